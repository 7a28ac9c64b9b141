/*
 * Backs a list that mixes ShoppingItem and Product entries, picking a row layout for each by its
 * runtime type. ShoppingItem rows show text and an image that opens ViewPhotoActivity through
 * ImagePreviewClickListener. Product rows show title, price, SKU value and quantity, and report
 * taps through ProductClickListener2 to the OnProductClickListener given to
 * setProductClickListener. Recycled row views carry their holder in the view tag. Each branch
 * reads back the holder type that matches its layout.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.DetailRowHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.SquareImageRowHolder;
import com.dravotra.sft.fresh.model.Image;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ShoppingItem;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends BaseAdapter {
	private List items = new ArrayList();

    /**
     * Package-visible so ImagePreviewClickListener can start the preview activity from it.
     */
    Context context;
    private LayoutInflater inflater;
    
    /**
     * Read by ProductClickListener2 at tap time, so it must be set before any product row is
     * tapped; it is null until setProductClickListener is called.
     */
    OnProductClickListener productClickListener;
    
    public CartItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
    
    

    public void setProductClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }



    /**
     * Replaces the backing list and redraws; a null list shows as empty because getCount treats
     * null as zero.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getItemViewType(int position) {
    	// Type 0 is any ShoppingItem and every other item is type 1, which getView casts to
    	// Product, so the list may hold only these two kinds.
    	return (getItem(position) instanceof ShoppingItem) ? 0 : 1;
    }
    
    @Override
    public int getViewTypeCount() {
    	// Matches the two values getItemViewType returns, so the ListView keeps separate recycle
    	// pools and a convertView always holds the holder class its branch casts to.
    	return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	int itemType = getItemViewType(position);
        
        if(itemType == 0){
        	
        	SquareImageRowHolder sirh = null;

            if(convertView == null)
            {
            	convertView = this.inflater.inflate(R.layout.shoppinglist_row, parent, false);
            	sirh = new SquareImageRowHolder(convertView);
                convertView.setTag(sirh);
            }
            else
            {
                sirh = (SquareImageRowHolder) convertView.getTag();
            }
            
            //hide the bottom divider of item view when a product row follows
            if(position + 1 < getCount() && this.getItemViewType(position + 1) == 1){
            	sirh.divider.setVisibility(View.INVISIBLE);
            }
            else {
            	// Reset to visible so a recycled view that was hidden for an earlier position
            	// shows its divider again.
            	sirh.divider.setVisibility(View.VISIBLE);
            }
            
            ShoppingItem item = (ShoppingItem)this.getItem(position);
            sirh.text.setText(item.getContent());

            // Loads getRetain() of the item's image with memory-cache options and default_image as
            // placeholder; getImage() must be non-null here.
            ImageDisplayUtils.display(sirh.image, item.getImage().getRetain(), DisplayOptionsFactory.memoryCacheOptions(R.drawable.default_image));
            
            final Image image = item.getImage();
            
            // A new listener on every bind replaces whatever a recycled view held, so a tap always
            // previews this row's image.
            sirh.image.setOnClickListener(new ImagePreviewClickListener(this, image));
        }
        else if(itemType == 1){
        	DetailRowHolder drh = null;

            if(convertView == null)
            {
            	convertView = this.inflater.inflate(R.layout.cart_item_row, parent, false);
            	drh = new DetailRowHolder(convertView);
                convertView.setTag(drh);
            }
            else
            {
                drh = (DetailRowHolder) convertView.getTag();
            }
            
            final Product product = (Product)this.getItem(position);
            
            // Rebound on every bind for the same reason as the image listener, so a tap reports
            // this position's product.
            convertView.setOnClickListener(new ProductClickListener2(this, product));

            ImageDisplayUtils.display(drh.image, product.getImg_grid_url(), DisplayOptionsFactory.memoryAndDiskRgb565Options(R.drawable.default_image));
            
            drh.title.setText(product.getTitle());
            drh.text3.setText("￥" + product.getRetail_price());
            
            drh.text4.setText(product.getSku().getValue());
            // Quantity is prefixed with x, so 3 shows as x3; getSku() must be non-null for both
            // lines.
            drh.text2.setText("x" + product.getSku().getQuantity());
        }

        return convertView;
    }
}
