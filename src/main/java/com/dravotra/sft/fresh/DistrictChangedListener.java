/*
 * When the county wheel moves, records the county at the new position in activity.cities as the
 * selected district and refreshes the area text.
 */
package com.dravotra.sft.fresh;

import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.view.widget.wheel.OnWheelChangedListener;
import com.dravotra.sft.view.widget.wheel.WheelView;

class DistrictChangedListener implements OnWheelChangedListener {

    final DeliveryAddressActivity activity;

    DistrictChangedListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue must be a valid index into activity.cities. CityChangedListener refills that
        // list together with this wheel's adapter.
        activity.selectedDistrict = ((Address) activity.cities.get(newValue)).getName();
        activity.updateAreaText();
    }
}
