/*
 * When the city wheel moves, reloads the county wheel (dayWheel) with the counties of the chosen
 * city, then records that city and the first county as the selection and refreshes the area text.
 * activity.provinces holds the city list the city wheel shows. activity.cities holds the county
 * list that DistrictChangedListener indexes into.
 */
package com.dravotra.sft.fresh;

import com.dravotra.sft.fresh.address.AddressDao;
import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.view.widget.wheel.ArrayWheelAdapter;
import com.dravotra.sft.view.widget.wheel.OnWheelChangedListener;
import com.dravotra.sft.view.widget.wheel.WheelView;

import java.util.List;

class CityChangedListener implements OnWheelChangedListener {

    final DeliveryAddressActivity activity;

    CityChangedListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The old counties are cleared first, so the list always matches the adapter built below.
        activity.cities.clear();

        List<Address> result = AddressDao.getInstance(activity.context)
                .queryCounties(((Address) activity.provinces.get(newValue)).getId());

        activity.selectedCity = ((Address) activity.provinces.get(newValue)).getName();
        // The district is reset so that a city with no counties keeps no district from the
        // previous city.
        activity.selectedDistrict = "";

        if (result != null) {
            activity.cities.addAll(result);
            String[] items = activity.convertToDisplayNames(result, "districta");
            activity.binding.dayWheel.setAdapter(new ArrayWheelAdapter<String>(items));
            activity.binding.dayWheel.setCurrentItem(0);

            // Example: for a city with three counties the wheel sits at index 0 and the first
            // county becomes the district. With zero counties the district stays empty.
            if (result.size() > 0) {
                activity.selectedDistrict = ((Address) result.get(0)).getName();
            }
        } else {
            // A null query result leaves both the county wheel and activity.cities empty.
            activity.binding.dayWheel.setAdapter(new ArrayWheelAdapter<String>(new String[0]));
        }

        activity.updateAreaText();
    }
}
