/*
 * Backs a strip of picked image URIs followed by one extra add cell. getCount reports the list
 * size plus one, and the final position shows the add button instead of an image. Each cell
 * forwards taps on image3 to the listener's onAddClicked and taps on image2 to onItemClicked with
 * the cell's index. Both go through small listener objects created on each bind.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageTextButtonHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.SquareImagePairHolder;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

import java.util.List;

public class ImageStripAdapter extends BaseAdapter {
    private List images;
    private Context context;
    ImageStripListener listener;

    public ImageStripAdapter(Context context, List images, ImageStripListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // With no list there is still one cell, the add button.
        if(images == null) return 1;
        return images.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // This is valid only for indices below the list size, since the add cell's index has no
        // entry; getView never asks for that index.
        return images == null ? null : (Uri) images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup container) {
        Logger.info(ImageStripAdapter.class.getSimpleName(), "getView :: position = " + index);
        SquareImagePairHolder holder = null;
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageTextButtonHolder)) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.fresh_item_img_upload, container, false);
            holder = new SquareImagePairHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SquareImagePairHolder)convertView.getTag();
        }
        // The last cell is the add button
        if(index == getCount() - 1) {
            holder.image3.setVisibility(View.VISIBLE);
            holder.image1.setVisibility(View.GONE);
            holder.image2.setVisibility(View.GONE);
        } else {
            // Image cells fill image1 from the URI string, with a memory-only cache and a default
            // placeholder.
            Uri item = (Uri) getItem(index);
            ImageDisplayUtils.display(
                    holder.image1, item.toString(),
                    DisplayOptionsFactory.memoryOnlyRgb565Options(R.drawable.default_image_150x150));
        }


        // Both listeners are set on every cell, including the add cell. The index captured here is
        // the position used for this bind.
        holder.image3.setOnClickListener(new AddClickListener(this));

        holder.image2.setOnClickListener(new ItemClickListener(this, index));

        return convertView;
    }
}
