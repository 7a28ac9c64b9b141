/*
 * Applies focus-driven layout to the activity's binding.searchInput, changing only its line count,
 * its gravity and its left compound drawable.
 */
package com.dravotra.sft.fresh;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Switches the reply input between a three-line, top-aligned editor while focused and a one-line
 * field with a send icon otherwise.
 */
class TopicDetailFocusListener implements View.OnFocusChangeListener {
    final TopicDetailActivity activity;

    TopicDetailFocusListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.binding.searchInput.setLines(3);
            activity.binding.searchInput.setGravity(Gravity.LEFT
                    | Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Passing null for all four sides clears the send icon that was set while the field
            // was unfocused.
            activity.binding.searchInput.setCompoundDrawables(null,
                    null,
                    null,
                    null);
        } else {
            activity.binding.searchInput.setLines(1);
            activity.binding.searchInput.setGravity(Gravity.LEFT
                    | Gravity.CENTER_VERTICAL);
            // The icon is loaded again from the activity's context resources on every loss of
            // focus rather than being cached.
            Drawable drawable = activity.context.getResources()
                    .getDrawable(R.drawable.icon_send_grey);
            // setCompoundDrawables draws with the drawable's own bounds, which start empty, so
            // without this 28 by 28 pixel box the icon would not appear.
            drawable.setBounds(0, 0, 28, 28);
            activity.binding.searchInput.setCompoundDrawables(drawable,
                    null,
                    null,
                    null);
        }
    }
}
