/*
 * Supplies product list rows. getView passes over items that are not products and gives each
 * Product to bindProduct, which fills the image, title, retail price and sold count and sets
 * badges from the labels and stock state. Labels are handled as in ProductGridAdapter, but the
 * extra label text goes to text5, which collapses when there is none.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.CardHolder;
import com.dravotra.sft.fresh.EmptyViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.FreshObject;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    private Context context;
    private List products;

    public ProductListAdapter(Context context, List products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Called on every bind, so each visibility is set explicitly to clear state left by the
     * previous product in a recycled row.
     */
    private void bindProduct(Product product, CardHolder viewHolder) {
        DisplayImageOptions cacheOptions = DisplayOptionsFactory.memoryCacheOptions(R.drawable.default_image_150x150);
        ImageDisplayUtils.display(viewHolder.icon, product.getImg_grid_url(), cacheOptions);
        viewHolder.titleText.setText(product.getTitle());
        viewHolder.text1.setText("￥" + product.getRetail_price());

        // Shown only when the market price is positive and above retail: retail 10 with market 15
        // passes, market 0 fails.
        viewHolder.text2.setVisibility(product.getMarket_price() > 0 && product.getMarket_price() > product.getRetail_price() ? View.VISIBLE : View.GONE);
        viewHolder.text2.setText("￥" + product.getMarket_price());
        viewHolder.text2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        viewHolder.text3.setText(String.format(context.getResources().getString(R.string.format_product_sold_count), product.getVolume()));

        // This hides the market price on every row, overriding the visibility chosen above; the
        // text and the strike-through flag are still set on it.
        viewHolder.text2.setVisibility(View.GONE);

        // The badges and title are reset before the labels are read, so a product without labels
        // shows none of them.
        viewHolder.image2.setVisibility(View.GONE);
        viewHolder.text5.setVisibility(View.GONE);
        viewHolder.image1.setVisibility(View.GONE);

        if (product.getLabels() != null && product.getLabels().length > 0) {
            boolean isNew = false;
            String title = null;
            boolean isSchedule = false;

            // Each label is tested for the new marker and then the schedule marker; any other
            // label becomes the title, so the last non-matching label wins.
            for (String s : product.getLabels()) {
                if (s.contains(context.getString(R.string.text_new)))
                    isNew = true;
                else if (s.contains(context.getString(R.string.text_schedule)))
                    isSchedule = true;
                else
                    title = s;
            }

            viewHolder.image2.setVisibility(isNew ? View.VISIBLE : View.GONE);
            viewHolder.image1.setVisibility(isSchedule ? View.VISIBLE : View.GONE);

            // GONE rather than INVISIBLE, so the row closes the gap when there is no title label.
            viewHolder.text5.setVisibility(title != null ? View.VISIBLE : View.GONE);
            viewHolder.text5.setText(title == null ? "" : title);
        }

        // Checked after the labels, so out of stock forces image1 on whatever the schedule label
        // decided.
        if (product.isOut_of_stock())//已卖光
            viewHolder.image1.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCount() {
        return products != null ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every element must be a FreshObject or this cast throws.
        FreshObject item = (FreshObject) products.get(position);

        // Non-product items return the recycled view as it is, without binding it, or an empty view.
        if (!(item instanceof Product))
            return convertView != null ? convertView : new View(context);

        View view2 = convertView;
        CardHolder viewHolder = null;

        if (null == view2 || view2.getTag() == null || !(view2.getTag() instanceof EmptyViewHolder)) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view2 = inflater.inflate(R.layout.layout_title_onprice_sold_number_icon_view, null);

            viewHolder = new CardHolder(view2);
            view2.setTag(viewHolder);
        } else
            viewHolder = (CardHolder) view2.getTag();
        // Binding happens on every call, fresh or recycled, so the row always reflects this
        // position's product.
        bindProduct((Product) item, viewHolder);

        return view2;
    }

}
