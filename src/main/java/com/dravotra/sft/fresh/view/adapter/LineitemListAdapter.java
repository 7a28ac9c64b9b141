/*
 * Shows the line items of an order, each with photo, title, price, sku value and quantity, and
 * optionally a rating form. When rating is enabled, an item not yet commented gets an editable
 * rating bar, a text input and a submit link, and a commented one shows its rating read-only. The
 * last row also carries a rating form for the whole order. The per-row listeners are package
 * classes that read this adapter's ratingCallback, lineitems, handler and expandedPosition fields,
 * so results flow back to the caller through the ProgressCallback.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.RatingFormHolder;
import com.dravotra.sft.fresh.callback.ProgressCallback;
import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class LineitemListAdapter extends BaseAdapter {

    final static String TAG = LineitemListAdapter.class.getSimpleName();
    private Order order;
    ProgressCallback ratingCallback;
    List lineitems;
    /**
     * Row whose comment input currently claims focus, or -1 for none; RatingFocusListener clears
     * it and RequestFocusTask sets it.
     */
    int expandedPosition = -1;
    /**
     * Bound to the thread that builds the adapter, which is where the delayed focus requests run.
     */
    Handler handler = new Handler();
    private boolean ratingEnabled = false;
    private Context context;

    public LineitemListAdapter(Context context, List lineitems) {
        this.context = context;
        this.lineitems = lineitems;

    }

    public void setRatingCallback(ProgressCallback ratingCallback) {
        this.ratingCallback = ratingCallback;
    }

    /**
     * Takes the item list from the order. The order itself is read when the last row is drawn with
     * rating on, so rating needs this call rather than only the constructor list.
     */
    public void setOrder(Order order) {
        this.order = order;
        this.lineitems = order.getLine_items();
    }

    public void setRatingEnabled(boolean ratingEnabled) {
        this.ratingEnabled = ratingEnabled;
    }

    @Override
    public int getCount() {
        return lineitems != null? lineitems.size() : 0;
    }

    @Override
    public Object getItem(int location) {
        return lineitems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RatingFormHolder holder = null;
        Logger.info(TAG, "getView :: position = "+position+" size = "+getCount());
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_rating, null);
            holder = new RatingFormHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (RatingFormHolder)convertView.getTag();
        }
        final Lineitem lineitem = (Lineitem)getItem(position);
        Logger.info(TAG, "getView :: lineitem id= "+lineitem.getId()+" product = "+lineitem.getProduct());
        // The product's own grid URL is used only when it is non-empty and starts with "http".
        // Otherwise the image comes from the cached product with the same id, and if none is
        // cached the photo is not set.
        if(lineitem.getProduct().getImg_grid_url() != null && lineitem.getProduct().getImg_grid_url().length() > 0 && !com.dravotra.sft.fresh.utils.StringUtils.isEmpty(lineitem.getProduct().getImg_grid_url()) && lineitem.getProduct().getImg_grid_url().startsWith("http")) {
            ImageDisplayUtils.display(holder.photo, lineitem.getProduct().getImg_grid_url(), DisplayOptionsFactory.memoryAndDiskRgb565Options(R.drawable.no_photos));
        }else {
            Product product = FreshCache.getCachedProduct(context, lineitem.getProduct().getId());
            if(product != null) {
                ImageDisplayUtils.display(holder.photo, product.getImg_grid_url(), DisplayOptionsFactory.memoryAndDiskRgb565Options(R.drawable.no_photos));
            }
        }

        holder.label1.setText(lineitem.getProduct().getTitle());
        holder.text1.setText("\uffe5"+lineitem.getProduct().getSku().getRetail_price());
        holder.text5.setText(lineitem.getProduct().getSku().getValue());
        holder.text2.setText("x"+lineitem.getProduct().getSku().getQuantity());

        // With rating off, text6 is removed with GONE. With rating on, the branches below make it
        // INVISIBLE, keeping its space, for an open item, or VISIBLE for a submitted one.
        holder.text6.setVisibility(this.ratingEnabled ? View.VISIBLE : View.GONE);
        if(ratingEnabled) {
            holder.panel2.setVisibility(View.VISIBLE);
            if(!lineitem.getProduct().isCommented()) {
                holder.text6.setVisibility(View.INVISIBLE);
                holder.text6.setText(context.getString(R.string.rating_submit_link));
                // The focus and submit listeners set here are rebuilt on every bind, so a recycled
                // view carries this position and holder rather than a previous row's.
                holder.input.setVisibility(View.VISIBLE);
                //Set focus listener
                holder.input.setOnFocusChangeListener(new RatingFocusListener(this, position, holder));

                holder.ratingBar1.setIsIndicator(false);
                holder.text8.setVisibility(View.VISIBLE);
                holder.text8.setOnClickListener(new RatingSubmitListener(this, position, holder));
            } else {
                holder.ratingBar1.setIsIndicator(true);
                holder.input.setVisibility(View.GONE);
                holder.text6.setVisibility(View.VISIBLE);
                holder.text6.setEnabled(false);
                holder.text6.setText(context.getString(R.string.rating_submitted_label));
                holder.text8.setVisibility(View.GONE);
            }

            // Only the last row shows panel3, the order-level rating, whose state follows
            // order.isCommented() rather than the item's.
            if (position == getCount() - 1) {
                if (this.order.isCommented()) {
                    holder.text10.setEnabled(false);
                    holder.text10.setText(context.getString(R.string.rating_submitted_label));
                    holder.ratingBar2.setIsIndicator(true);
                } else {
                    holder.text10.setText(context.getString(R.string.rating_total_link));
                    holder.text10.setEnabled(true);
                    holder.ratingBar2.setIsIndicator(false);
                }
                holder.panel3.setVisibility(View.VISIBLE);
                holder.text10.setOnClickListener(new OrderRatingClickListener(this, holder));
            } else {
                holder.panel3.setVisibility(View.GONE);
            }
        }else {
            // With rating off both panels are hidden, so recycled rows drop any rating form.
            holder.panel2.setVisibility(View.GONE);
            holder.panel3.setVisibility(View.GONE);
        }
        return convertView;
    }


}
