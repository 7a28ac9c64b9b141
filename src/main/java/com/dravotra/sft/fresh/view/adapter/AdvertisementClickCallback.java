/*
 * Callback through which an adapter hands a clicked advertisement to its host.
 */
package com.dravotra.sft.fresh.view.adapter;

import com.dravotra.sft.fresh.model.AppAdvertisement;

public interface AdvertisementClickCallback {
    public void onAdvertisementClick(AppAdvertisement advertisement);
}
