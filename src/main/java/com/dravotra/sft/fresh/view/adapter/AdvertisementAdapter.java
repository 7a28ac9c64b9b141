/*
 * Binds a list of AppAdvertisement objects to list rows. Each row is inflated from
 * layout_image_text_button once, and its ImageTextButtonHolder is kept in the view tag, so a
 * recycled row skips inflation and only rebinds the icon, title, description and button handler. A
 * null list counts as empty. A click on a row's button goes to an AdvertisementClickListener built
 * from this adapter and that row's advertisement.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageTextButtonHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class AdvertisementAdapter extends BaseAdapter {
    private List advertisements;
    private Context context;
    /**
     * Callback given at construction and held with package access; none of the adapter's own
     * methods call it.
     */
    AdvertisementClickCallback listener;

    public AdvertisementAdapter(Context context, List advertisements,
            AdvertisementClickCallback listener) {
        this.context = context;
        this.advertisements = advertisements;
        this.listener = listener;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged before the list redraws
     * with the new data.
     */
    public void setAdvertisements(List advertisements) {
        this.advertisements = advertisements;
    }

    @Override
    public int getCount() {
        return advertisements == null ? 0 : advertisements.size();
    }

    @Override
    public Object getItem(int index) {
        return advertisements == null ? null : (AppAdvertisement) advertisements
                .get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ImageTextButtonHolder holder = null;
        // A recycled view is reused only when its tag is an ImageTextButtonHolder. Any other view
        // is inflated fresh, so the cast in the else branch cannot fail.
        if (convertView == null || convertView.getTag() == null
                || !(convertView.getTag() instanceof ImageTextButtonHolder)) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(
                    R.layout.layout_image_text_button, null);
            holder = new ImageTextButtonHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextButtonHolder) convertView.getTag();
        }
        AppAdvertisement advertisement = (AppAdvertisement) advertisements
                .get(index);
        {
            ImageDisplayUtils.display(holder.iconImage,
                    advertisement.getIcon(),
                    DisplayOptionsFactory.defaultOptions(R.drawable.ic_class));
        }
        
        holder.titleText.setText(advertisement.getTitle());
        holder.subtitleText.setText(advertisement.getDescription());

        // A new listener is set on every bind because a recycled button may still carry the
        // listener for a different advertisement.
        holder.actionButton.setOnClickListener(new AdvertisementClickListener(this,
                advertisement));
        return convertView;
    }

}
