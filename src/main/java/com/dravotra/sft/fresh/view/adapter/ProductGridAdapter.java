/*
 * Supplies product grid cells showing an image, title, retail price, struck-through market price,
 * sold count and badges. The badges come from the product's labels and stock state.
 * ProductClickListener instances read the package-visible context when a cell's panel is tapped,
 * and callers may set imageSize to force a square image.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dravotra.sft.fresh.MarqueeCardHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ProductGridAdapter extends BaseAdapter {

    Context context;
    private List products;
    /**
     * Public so the owner can set a size in pixels; 0 or less keeps the layout's own image size.
     */
    public int imageSize = -1;

    public ProductGridAdapter(Context context, List products) {
        this.context = context;
        this.products = products;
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
        View view2 = convertView;
        MarqueeCardHolder viewHolder = null;
        if (null == view2) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view2 = inflater.inflate(R.layout.layout_title_onprice_sold_icon_view, null);

            viewHolder = new MarqueeCardHolder(view2);
            view2.setTag(viewHolder);
        } else
            viewHolder = (MarqueeCardHolder) view2.getTag();

        Product product = (Product) getItem(position);

        if (imageSize > 0) {
            // The new params carry only the square size, with none of the layout's rules or
            // margins; an imageSize of 200 gives a 200 x 200 image.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
            viewHolder.icon.setLayoutParams(layoutParams);
            viewHolder.icon.invalidate();
        }
        DisplayImageOptions cacheOptions = DisplayOptionsFactory.memoryCacheOptions(R.drawable.default_image_150x150);
        ImageDisplayUtils.display(viewHolder.icon, product.getImg_grid_url(), cacheOptions);

        viewHolder.titleMarquee.setText(product.getTitle());
        viewHolder.text1.setText("￥" + product.getRetail_price());

        // Shown only when the market price is positive and above retail: retail 10 with market 15
        // shows it, while market 10 or 0 hides it.
        viewHolder.text2.setVisibility(product.getMarket_price() > 0 && product.getMarket_price() > product.getRetail_price() ? View.VISIBLE : View.GONE);
        viewHolder.text2.setText("￥" + product.getMarket_price());
        // setFlags replaces all of the paint's flags with strike-through plus anti-alias.
        viewHolder.text2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        viewHolder.text3.setText(String.format(context.getResources().getString(R.string.format_sold_count), product.getVolume()));

        // The badges are reset before the labels are read, so a recycled cell for a product
        // without labels shows none. titleText uses INVISIBLE so that it keeps its space.
        viewHolder.image2.setVisibility(View.GONE);
        viewHolder.titleText.setVisibility(View.INVISIBLE);
        viewHolder.image1.setVisibility(View.GONE);

        if (product.getLabels() != null && product.getLabels().length > 0) {
            boolean isNew = false;
            String title = null;
            boolean isSchedule = false;

            // Each label is tested for the new marker first and then the schedule marker; anything
            // else becomes the title. With labels [A, B] where neither matches, B wins.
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

            viewHolder.titleText.setVisibility(title != null ? View.VISIBLE : View.INVISIBLE);
            viewHolder.titleText.setText(title == null ? "" : title);
        }

        // The stock check runs after the labels, so an out-of-stock product shows image1 even when
        // no schedule label set it.
        if (product.isOut_of_stock())//已卖光
            viewHolder.image1.setVisibility(View.VISIBLE);

        // Bound again for each cell so that a recycled cell opens the product it now shows.
        viewHolder.panel1.setOnClickListener(new ProductClickListener(this, product));

        return view2;
    }

}
