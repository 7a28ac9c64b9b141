/*
 * Click handler bound to one advertisement that forwards each click to the callback stored in the
 * owning adapter's listener field.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.dravotra.sft.fresh.model.AppAdvertisement;

class AdvertisementClickListener implements View.OnClickListener {
    final AdvertisementAdapter owner;
    final AppAdvertisement advertisement;

    AdvertisementClickListener(AdvertisementAdapter owner, AppAdvertisement advertisement) {
        this.owner = owner;
        this.advertisement = advertisement;
    }

    @Override
    public void onClick(View view) {
        // The callback is read from the adapter at click time, so it must be set before the first
        // click or this call throws a NullPointerException.
        owner.listener.onAdvertisementClick(advertisement);
    }
}
