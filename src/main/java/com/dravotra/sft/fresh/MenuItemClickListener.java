/*
 * Returns the tapped category to the caller. The adapter item at the clicked position is put into
 * the result under "tag" with RESULT_OK, and the menu closes.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.model.CategoryTag;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MenuListActivity activity;

    MenuItemClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CategoryTag tag = (CategoryTag) activity.adapter.getItem(position);
        // A null item leaves the menu open and sets no result.
        if (tag != null) {
            Intent data = new Intent();
            // CategoryTag is stored as an Intent extra, so it must be Parcelable or Serializable.
            data.putExtra("tag", tag);

            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
