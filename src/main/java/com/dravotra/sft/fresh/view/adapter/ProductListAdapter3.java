/*
 * Cart list adapter that shows products with a thumbnail, title, select box, retail price and
 * quantity, and exposes price, shipping and total figures. getView binds each row and installs
 * listeners for its position: a check listener for selection, and plus and minus listeners that
 * change the SKU quantity, save it to the cart cache and refresh the list. Products whose image
 * details are missing take the cached product's JSON. The editable flag shows or hides the
 * quantity buttons.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.OrderItemViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class ProductListAdapter3 extends BaseAdapter {
	Context context;
	/**
	 * Raw list of Product objects shared with the row listeners, which read and change entries by
	 * position.
	 */
	List products;
    static final String TAG = ProductListAdapter3.class.getSimpleName();
    private float originalPrice = 0.00f;
    private float price = 0.00f;
    private float discountAmount = 0.00f;
    private float taxAmount = 0.00f;
    private float couponAmount = 0.00f;
    /**
     * Public and read on every bind; after changing it the caller must refresh the list for rows
     * to show the new state.
     */
    public boolean editable = false;

    public ProductListAdapter3(){}

	public ProductListAdapter3(Context context, List products, boolean editable) {
        this.editable = editable;
		this.context = context;
		this.products = products;
	}

    /**
     * A flat fee of 20 whenever the price is nonzero, otherwise 0; e.g. a price of 35.5 gives a
     * fee of 20 and a total of 55.5.
     */
    public float getShippingFee() {
        float fee = 0;
        if(getPrice()!=0)
            fee = 20;

        return fee;
    }

    public void setProducts(List products) {
        this.products = products;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public float getTotal(){

        float total = getPrice() + getShippingFee();

        return total;
    }

    public float getPrice() {
         return price;
    }

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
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
		OrderItemViewHolder holder;
		if (convertView == null) {
			convertView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.order_item_5, null);
					
			holder = new OrderItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderItemViewHolder) convertView.getTag();

            // The row's old listeners are removed first, so setChecked below does not fire the
            // previous position's listener and overwrite that product's checked flag.
            holder.selectBox.setOnCheckedChangeListener(null);

            holder.primaryButton.setOnClickListener(null);

            holder.secondaryButton.setOnClickListener(null);
		}

		Product product = (Product)getItem(position);

        Logger.debug(TAG, "getView :: product = " + product);

        // A product counts as complete only when it has both photos and a grid image URL.
        if (product.getPhotos() != null && product.getImg_grid_url() != null) {
            ImageDisplayUtils.display(holder.thumbImage, product.getImg_grid_url(), DisplayOptionsFactory.memoryAndDiskRgb565Options(R.drawable.default_image_150x150));
        }
        else {
            // the product in the list lacks its details, so take them from the cache
            Product cacheProduct = FreshCache.getCachedProduct(context, product.getId());

            Logger.debug(TAG, "getView :: cacheProduct = " + cacheProduct);

            if (cacheProduct != null) {
                ((Product)products.get(position)).json = cacheProduct.json;
                ImageDisplayUtils.display(holder.thumbImage, cacheProduct.getImg_grid_url(), DisplayOptionsFactory.memoryAndDiskRgb565Options(R.drawable.default_image_150x150));
            }
        }


        holder.titleText.setText(((Product)products.get(position)).getTitle());

        // The box mirrors the product's stored checked flag, which the check listener and the
        // quantity listeners write.
        holder.selectBox.setChecked(((Product)products.get(position)).checked);
        Logger.debug(TAG, "checkBoxChecked:"+position+","+((Product)products.get(position)).checked);
        holder.selectBox.setOnCheckedChangeListener(new ProductCheckListener(this, position));


        if (((Product)products.get(position)).getSku() != null) {
        // Price and quantity labels are filled only when the product has a SKU.
        holder.subStatusText.setText("￥"+((Product)products.get(position)).getSku().getRetail_price());
        holder.statusText.setText("x"+((Product)products.get(position)).getSku().getQuantity());
        holder.totalText.setText(((Product)products.get(position)).getSku().getQuantity()+"");
        }

        // Both quantity listeners call getSku on click, so they rely on the product having a SKU.
        holder.primaryButton.setOnClickListener(new QuantityPlusListener(this, position, holder));

        holder.secondaryButton.setOnClickListener(new QuantityMinusListener(this, position, holder));

        ProductProp prop = ((Product)products.get(position)).getSku();
        if (prop != null) {
            holder.countText.setText(prop.getValue() + "");
        }
        else {
            // Without a SKU the price and count views are hidden.
            holder.priceText.setVisibility(View.GONE);

            holder.countText.setVisibility(View.GONE);
        }

        holder.buttonLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
        }
        // The icon shows only for products marked deleted.
        holder.iconImage.setVisibility(product.isDeleted() ? View.VISIBLE : View.GONE);
		return convertView;
	}


}
