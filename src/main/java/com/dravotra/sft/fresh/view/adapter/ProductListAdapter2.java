/*
 * Renders products as rows from the goods_item_panel layout: list image, title, price, quantity
 * and sku value. Rows are recycled through a GoodsItemViewHolder tag. A product without a sku gets
 * a blank price and quantity and hidden status and count views.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.GoodsItemViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter2 extends BaseAdapter {

    private static final String TAG = ProductListAdapter2.class.getSimpleName();

    /**
     * Starts empty for the no-argument constructor; the two-argument constructor replaces it with
     * the caller's list by reference.
     */
    private List products = new ArrayList();

    private Context context;

    private float paddingLeft = 0;
    private float paddingTop = 0;
    private float paddingRight = 0;
    private float paddingBottom = 0;
    private float spacing = 0;

    /**
     * Leaves context null, and getView inflates through context, so rows can only be built after
     * the two-argument constructor.
     */
    public ProductListAdapter2() {
    }

    public ProductListAdapter2(Context context, List products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products == null? 0 : products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Logger.info(TAG, "getView :: position = "+position+" convertView = "+view+" parent = "+parent);

        GoodsItemViewHolder holder = null;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.goods_item_panel, null);
            holder = new GoodsItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GoodsItemViewHolder) view.getTag();
        }

        // getItem is cast without a check, so the list must hold only Product objects.
        Product product = (Product)getItem(position);
        // Set image

        ImageDisplayUtils.display(holder.iconImage, product.getImg_list_url(), DisplayOptionsFactory.memoryAndDiskRgb565Options(R.drawable.no_photos));
        holder.nameText.setText(product.getTitle());
        // The price is prefixed with the fullwidth yen sign. Without a sku, price and quantity
        // are left blank.
        holder.subtitleText.setText(product.getSku() != null ? "\uffe5"+product.getSku().getRetail_price() : "");
        holder.titleText.setText(product.getSku() != null ? "x" + product.getSku().getQuantity() : "");

        {
            ProductProp prop = product.getSku();
            if(prop != null) {
                // Concatenating with an empty string turns the sku value into text whatever its
                // type.
                holder.countText.setText(""+prop.getValue());
            }else {
                // Without a sku, both the status and count views are taken out of the layout with
                // GONE.
                holder.statusText.setVisibility(View.GONE);
                holder.countText.setVisibility(View.GONE);
            }
        }

        return view;
    }

}
