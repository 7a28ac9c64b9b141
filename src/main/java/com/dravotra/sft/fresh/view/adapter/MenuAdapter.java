/*
 * Builds the settings menu rows from an array of label strings, with fixed positions deciding
 * dividers, the info area and a call action. Each bind first resets the holder to a base state. It
 * then applies the lock-pattern checkbox to the row whose text matches R.string.handpass, and then
 * the per-position rules, so the order of labels in the array must match those positions.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.SelectableItemHolder;
import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.utils.Logger;

public class MenuAdapter extends BaseAdapter {

    private static final String TAG = MenuAdapter.class.getSimpleName();

    private String[] items;
    Context context;

    public MenuAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null; the count is simply the array length.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.info(TAG, "getView :: position = " + position);

        View view2 = convertView;
        SelectableItemHolder viewHolder = null;
        if (null == view2) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view2 = inflater.inflate(R.layout.layout_image_text_check_list_view, null);

            viewHolder = new SelectableItemHolder(view2);
            view2.setTag(viewHolder);
        } else
            viewHolder = (SelectableItemHolder) view2.getTag();

        // The base state is restored on every bind because recycled rows carry the previous row's
        // visibility and background.
        viewHolder.contentLayout.setBackgroundResource(R.drawable.selector_common_listview);
        viewHolder.checkLayout.setVisibility(View.VISIBLE);
        viewHolder.topDivider.setVisibility(View.GONE);
        viewHolder.bottomDivider.setVisibility(View.GONE);

        viewHolder.infoLayout.setVisibility(View.GONE);
        viewHolder.actionLayout.setVisibility(View.GONE);

        viewHolder.titleText.setText(items[position]);

        // Matched by text rather than by position, so the checkbox follows that label wherever it
        // sits in the array.
        if (items[position].equals(context.getString(R.string.handpass))) {
            viewHolder.thumbImage.setVisibility(View.GONE);
            viewHolder.selectBox.setVisibility(View.VISIBLE);

            // A new store is created on each bind, so the box reflects whether a pattern is saved
            // at the moment the row is drawn.
            LockPatternStore store = new LockPatternStore(context);
            boolean hasPass = store.hasPattern();

            viewHolder.selectBox.setChecked(hasPass);
            // Made neither focusable nor clickable, so taps reach the row instead of toggling the
            // box.
            viewHolder.selectBox.setFocusable(false);
            viewHolder.selectBox.setClickable(false);
        }

        // Rows 0, 2 and 4 open a section with a top divider and show the info area; rows 1 and 3
        // close one with a bottom divider.
        if (position == 0 || position == 2 || position == 4) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
        }

        if (position == 1 || position == 3)
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);

        // Row 6 gets the hotline background, loses the check area and shows the action area, wired
        // to a CallClickListener that holds this adapter.
        if (position == 6) {
            viewHolder.contentLayout.setBackgroundResource(R.drawable.selector_menu_hotline);

            viewHolder.checkLayout.setVisibility(View.GONE);
            viewHolder.actionLayout.setVisibility(View.VISIBLE);

            viewHolder.actionLayout.setOnClickListener(new CallClickListener(this));
        }

        return view2;
    }
}
