/*
 * Shows one image per URL string. New rows get a single-image layout with a SingleImageHolder kept
 * in the view tag for reuse. Each bind loads the URL through ImageDisplayUtils with default
 * options and the defaultpic placeholder.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.SingleImageHolder;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ImageUrlAdapter extends BaseAdapter {

    private ArrayList urls;
    private Context context;

    public ImageUrlAdapter(Context context, ArrayList urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view2 = convertView;
        SingleImageHolder viewHolder = null;

        if (null == view2) {
            LayoutInflater inflater = (LayoutInflater)context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view2 = inflater.inflate(R.layout.layout_single_image_view, null);

            viewHolder = new SingleImageHolder(view2);
            view2.setTag(viewHolder);
        } else
            viewHolder = (SingleImageHolder) view2.getTag();

        // Options are built again on each bind; the placeholder covers the image until the load
        // completes.
        DisplayImageOptions cacheOptions = DisplayOptionsFactory.defaultOptions(R.drawable.defaultpic);
        // Elements are cast to String, so the list must hold only URL strings, and the load
        // replaces whatever image the recycled view showed.
        ImageDisplayUtils.display(viewHolder.image, (String) urls.get(position), cacheOptions);

        return view2;
    }
}
