/*
 * Shows topic images, inflating a plain image layout for new rows and caching an ImageHolder in
 * the view tag. Each bind loads the TopicImage's file through ImageDisplayUtils with no-cache RGB
 * 565 options and new ImageLoadCallback and ImageProgressCallback objects tied to this adapter.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class TopicImageAdapter extends BaseAdapter {

    static final String TAG = TopicImageAdapter.class.getSimpleName();

    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount treats
     * null as empty.
     */
    List images = new ArrayList();
    private LayoutInflater inflater;
    Context context;

    public TopicImageAdapter(Context context, List images) {
        this.context = context;
        this.images = images;
        // The inflater is fetched once and reused for every new row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder viewHolder = null;

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.layout_image, null);
            viewHolder = new ImageHolder(convertView);

            convertView.setTag(viewHolder);
        } else
            viewHolder = (ImageHolder) convertView.getTag();

        // Elements must be TopicImage instances or this cast throws.
        TopicImage data = (TopicImage)images.get(position);

        DisplayImageOptions cacheOptions = DisplayOptionsFactory.noCacheRgb565Options(0);
        // New callbacks are made on each bind, and the load callback also receives the row
        // position, so each load reports against the row that started it.
        ImageDisplayUtils.displayWithListeners(viewHolder.image, data.getFile(), cacheOptions, new ImageLoadCallback(this, position), new ImageProgressCallback(this));

        return convertView;
    }

}
