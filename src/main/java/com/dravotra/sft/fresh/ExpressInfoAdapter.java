/*
 * Lists express tracking entries from ExpressInfoActivity.expressList, one marquee row each,
 * showing the entry's content and time. Row 0 is styled as the latest entry: icon shown, badge
 * hidden, icon panel invisible and a green title. Every other row shows the badge and the icon
 * panel and uses the info text colour.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.model.ExpressData;

class ExpressInfoAdapter extends BaseAdapter {

    final ExpressInfoActivity activity;

    ExpressInfoAdapter(ExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.expressList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.expressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MarqueeRowHolder holder;
        // Rows are recycled. A row is inflated and its holder stored as the tag only when
        // convertView is null; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_marquee_row, null);
            holder = new MarqueeRowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MarqueeRowHolder) convertView.getTag();
        }
        ExpressData data = (ExpressData) getItem(position);
        // Every visibility and colour is set on each call, because a recycled row still carries
        // the state of the position it showed last.
        holder.icon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The badge is always the inverse of the icon. Position 0 gives icon VISIBLE and badge
        // GONE; position 3 gives icon GONE and badge VISIBLE.
        holder.badge.setVisibility(holder.icon.getVisibility() == View.VISIBLE? View.GONE : View.VISIBLE);
        holder.titleMarquee.setText(data.getContent());
        holder.subtitleMarquee.setText(data.getTime());
        // INVISIBLE rather than GONE keeps the panel's space in row 0, so the row layout lines up
        // with the others.
        holder.iconPanel.setVisibility(position == 0? View.INVISIBLE : View.VISIBLE);
        holder.titleMarquee.setTextColor(position == 0? activity.getResources().getColor(R.color.text_green) : activity.getResources().getColor(R.color.text_info));
        return convertView;
    }
}
