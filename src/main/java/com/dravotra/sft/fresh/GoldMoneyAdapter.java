/*
 * Shows GoldMoneyActivity.menuItems as text-image rows, one per array entry. Only the first text
 * field is used; the other two are always hidden.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class GoldMoneyAdapter extends BaseAdapter {

    final GoldMoneyActivity activity;

    GoldMoneyAdapter(GoldMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextImageHolder holder;
        if (convertView == null) {
            // The row is inflated with the list as parent but not attached, so it takes its layout
            // params from the list. Its holder is cached in the tag for reuse.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_text_image, parent, false);
            holder = new TextImageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextImageHolder) convertView.getTag();
        }
        // Positions 0 to 2 hide the image and position 3 onward show it. The value is set on every
        // call because rows are recycled.
        holder.image.setVisibility(position < 3 ? View.GONE : View.VISIBLE);
        holder.text3.setVisibility(View.GONE);
        holder.text2.setVisibility(View.GONE);
        holder.text1.setText(activity.menuItems[position]);
        return convertView;
    }
}
