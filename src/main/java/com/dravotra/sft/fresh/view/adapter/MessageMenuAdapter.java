/*
 * Builds message menu rows from two parallel arrays, one of drawable names and one of labels. Each
 * name is resolved through ResourceHelper to a drawable placed to the left of the title. Row 1
 * also shows a badge when the "has_unread_msg" flag in the "asconf" preferences is true; the flag
 * is read again on each bind.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.ImageTextHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;

public class MessageMenuAdapter extends BaseAdapter {

    private static final String TAG = MessageMenuAdapter.class.getSimpleName();

    private String[] icons;
    private String[] labels;
    private Context context;

    public MessageMenuAdapter(Context context, String[] icons, String[] labels) {
        this.context = context;
        this.icons = icons;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // The count follows labels, so icons needs at least as many entries, or getView throws for
        // the extra rows.
        return labels == null ? 0 : labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.info(TAG, "getView :: position = " + position);

        View view = convertView;
        ImageTextHolder viewHolder = null;
        if (null == view) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_image_text_list_item_view, null);

            viewHolder = new ImageTextHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ImageTextHolder) view.getTag();

        // Only the left drawable is set; passing 0 for the other sides leaves them empty.
        viewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getInstance(context).getDrawableId(icons[position]), 0, 0, 0);
        viewHolder.titleText.setText(labels[position]);

        // Every path sets the badge's visibility, so a recycled view from row 1 doesn't carry its
        // badge into other rows.
        if (position == 1) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("asconf", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("has_unread_msg", false))
                viewHolder.iconImage.setVisibility(View.VISIBLE);
            else
                viewHolder.iconImage.setVisibility(View.GONE);
        } else
            viewHolder.iconImage.setVisibility(View.GONE);

        return view;
    }
}
