/*
 * Lists orders, one row each with number, creation time, total, payment type, state and, when the
 * order has an express number, a tappable link. Row views are recycled through a LinearFormHolder
 * tag. The link's click goes to an ExpressInfoClickListener that reads this adapter's
 * package-visible context.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.LinearFormHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.http.OrderCreateRequest;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.TimeUtils;

import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private static final String TAG = OrderListAdapter.class.getSimpleName();

    /**
     * Package-visible because ExpressInfoClickListener starts its activity through it.
     */
    Context context;
    private List orders;

    public OrderListAdapter(Context context, List orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LinearFormHolder holder = null;
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_order, null);
            holder = new LinearFormHolder(view);
            view.setTag(holder);
        }else {
            holder = (LinearFormHolder)view.getTag();
        }

        Order order = (Order)getItem(position);
        holder.value1.setText(order.getNumber());
        // The pattern matches the "+08:00" offset as literal text, so only timestamps carrying
        // exactly that suffix parse; the result is then shown without any offset.
        Date date = TimeUtils.parseDate(order.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
        holder.value5.setText(TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        // The total gets the same fullwidth yen prefix used by the product rows.
        holder.value3.setText("\uffe5"+order.getTotal());
        // Each of the three PayType values maps to its own string resource; any other pay type
        // sets no text here.
        if(order.getPay_type() == OrderCreateRequest.PayType.HDFK.value) {
            Logger.debug(TAG, "PAY_TYPE_CASH_ON_DELIVERY");
            holder.value2.setText(context.getString(R.string.order_payment_direct));
        }else if(order.getPay_type() ==OrderCreateRequest.PayType.HK.value) {
            Logger.debug(TAG, "PAY_TYPE_REMITTANCE");
            holder.value2.setText(context.getString(R.string.order_payment_band));
        }else if(order.getPay_type() == OrderCreateRequest.PayType.ZXZF.value) {
            Logger.debug(TAG, "PAY_TYPE_zxzf");
            holder.value2.setText(context.getString(R.string.order_payment_online));
        }
        holder.value4.setText(order.getState());
        if(com.dravotra.sft.fresh.utils.StringUtils.isEmpty(order.getExpress_number())) {
            holder.value6.setVisibility(View.GONE);
        }else {
            holder.value6.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the link is hidden, and it is rebuilt on each bind so
        // it always targets this row's order.
        holder.value6.setOnClickListener(new ExpressInfoClickListener(this, order));
        return view;
    }
}
