/*
 * Toggles FavoriteActivity between list and layer view. It updates the toggle icon, broadcasts the
 * new mode and then persists it.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

class FavoriteViewToggleListener implements View.OnClickListener {

    final FavoriteActivity activity;

    FavoriteViewToggleListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // LIST becomes LAYER, and any other value becomes LIST.
        activity.viewType = activity.viewType == ProductsWithCateActivity.ViewType.LIST ? ProductsWithCateActivity.ViewType.LAYER : ProductsWithCateActivity.ViewType.LIST;
        // The icon shows the mode the next click switches to: in LAYER mode it shows view_list.
        activity.binding.rightButton.setImageResource(activity.viewType == ProductsWithCateActivity.ViewType.LAYER? R.drawable.view_list : R.drawable.view_layer);

        // The broadcast action is the enum's name field, so receivers must register for that exact
        // string.
        Intent intent = new Intent(activity.viewType.name);
        activity.sendBroadcast(intent);
        activity.saveViewType();
    }
}
