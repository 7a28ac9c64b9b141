/*
 * Feeds the activity's coupon list to a list view, reading activity.coupons on every call, so the
 * adapter keeps no copy of its own. Each row shows the category text, the title, the validity
 * dates, a header colour chosen by category and a condition line prefixed by pay type. The row at
 * activity.selectedPosition is checked when its coupon is enabled, and it gets its minus money
 * from CouponsActivity.calculateCouponDiscount using the activity's payType and productsTotal.
 * Checkboxes are hidden when the activity has no action.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.http.OrderCreateRequest.PayType;
import com.dravotra.sft.fresh.model.Coupon;
import com.dravotra.sft.fresh.model.Coupon.CouponCategory;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;

import java.util.Date;

class CouponsAdapter extends BaseAdapter {

    final CouponsActivity activity;

    CouponsAdapter(CouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes straight from the activity's list, so changes to that list appear once
        // the adapter is told its data changed.
        return activity.coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so rows have no stable ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableItemHolder2 holder;
        // A view is inflated once and then reused, with its holder kept in the tag. Each field
        // below is set again on every call because a reused view still shows the previous row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gallery_coupon_item2, null);
            holder = new CheckableItemHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckableItemHolder2) convertView.getTag();
        }

        Coupon coupon = (Coupon) activity.coupons.get(position);

        // discount coupons show the rate as tenths
        String text;
        // A category description containing 折 gets the amount times ten: a getMoney() of 0.5
        // formats as "5.0". Other categories pass the raw amount, so 20.0 stays "20.0".
        if (coupon.getCategory().desc.contains("折")) {
            text = String.format(coupon.getCategory().desc, "" + coupon.getMoney() * 10.0F);
        } else {
            text = String.format(coupon.getCategory().desc, "" + coupon.getMoney());
        }
        holder.subtitle.setText(text);
        holder.title.setText(coupon.getTitle());

        // Start and end times are parsed with the +08:00 offset written into the pattern as fixed
        // text, then shown as dates only, one per line.
        Date s1 = TimeUtils.parseDate(coupon.getStart_time(),
                "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
        Date s2 = TimeUtils.parseDate(coupon.getEnd_time(),
                "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
        holder.label2.setText(TimeUtils.formatDate(s1, "yyyy-MM-dd") + "\n"
                + TimeUtils.formatDate(s2, "yyyy-MM-dd"));

        if (coupon.getCategory() == CouponCategory.YUNFEI) {
            holder.header.setBackgroundColor(activity.getResources().getColor(
                    R.color.coupon_2));
        }
        if (coupon.getCategory() == CouponCategory.TOTAL_ZHEKOU) {
            holder.header.setBackgroundColor(activity.getResources().getColor(
                    R.color.coupon_totalzhekou));
        }
        if (coupon.getCategory() == CouponCategory.TOTAL_JIANMIAN) {
            holder.header.setBackgroundColor(activity.getResources().getColor(
                    R.color.coupon_totaljianmian));
        }
        String pay_type;
        // The prefix depends on which of the two PayType values the coupon carries; any other
        // value adds nothing before the condition text, which is formatted with
        // getAdditional_condition().
        if (PayType.HDFK.value == coupon.getPay_type()) {
            pay_type = "【货到付款】";
        } else if (PayType.ZXZF.value == coupon.getPay_type()) {
            pay_type = "【在线支付】";
        } else {
            pay_type = "";
        }
        holder.count.setText(pay_type
                + String.format(coupon.getCondition().desc,
                        coupon.getAdditional_condition()));
        // Unchecked first, since a reused row may still be checked from another position.
        holder.checkBox.setChecked(false);
        Logger.debug(CouponsActivity.TAG7, "position:" + position + ","
                + activity.selectedPosition);
        // Only the selected row is checked, and only when its coupon is enabled. Its minus money
        // is recalculated each time this row is drawn, so it follows the activity's current
        // payType and productsTotal.
        if (activity.selectedPosition == position) {
            Logger.info(CouponsActivity.TAG7, "position:" + position + ","
                    + activity.selectedPosition);
            if (coupon.isEnabled()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            ((Coupon) activity.coupons.get(position))
                    .setMinusMoney(CouponsActivity.calculateCouponDiscount(coupon,
                            activity.payType, activity.productsTotal));
        }
        // The activity's own binding runs after the defaults above, so any view it sets again
        // keeps the activity's value.
        activity.bindCouponView(coupon, holder);
        // An empty action hides the checkbox with GONE, so it takes no space in the row.
        if (StringUtils.isEmpty(activity.action)) {
            holder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

}
