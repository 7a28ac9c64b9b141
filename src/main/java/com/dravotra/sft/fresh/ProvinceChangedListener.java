/*
 * When the province wheel moves, records the province and reloads the city wheel (monthWheel) with
 * its cities. It selects the first city, empties the county wheel and refreshes the area text.
 * items is the province list the wheel was built from. activity.provinces is refilled with the
 * chosen province's cities for CityChangedListener to index.
 */
package com.dravotra.sft.fresh;

import com.dravotra.sft.fresh.address.AddressDao;
import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.view.widget.wheel.ArrayWheelAdapter;
import com.dravotra.sft.view.widget.wheel.OnWheelChangedListener;
import com.dravotra.sft.view.widget.wheel.WheelView;

import java.util.List;

class ProvinceChangedListener implements OnWheelChangedListener {

    final DeliveryAddressActivity activity;
    final List items;

    ProvinceChangedListener(DeliveryAddressActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.provinces.clear();
        // The county wheel is emptied at once, because its counties belonged to the previous
        // province.
        activity.binding.dayWheel.setAdapter(new ArrayWheelAdapter<String>(new String[0]));

        activity.selectedProvince = ((Address) items.get(newValue)).getName();
        // City and district are cleared so that a province with no cities keeps neither from the
        // previous choice.
        activity.selectedCity = "";
        activity.selectedDistrict = "";

        List<Address> result = AddressDao
                .getInstance(activity.context).queryCities(((Address) items.get(newValue)).getId());

        if (result != null) {
            activity.provinces.addAll(result);
            // This local items shadows the field; from here on it is the array of city display
            // names.
            String[] items = activity.convertToDisplayNames(result, "city");
            activity.binding.monthWheel.setAdapter(new ArrayWheelAdapter<String>(items));
            activity.binding.monthWheel.setCurrentItem(items.length / 2);
            activity.binding.monthWheel.setCurrentItem(0);

            // Example: for a province with five cities the wheel ends at index 0 and selectedCity
            // is the first city's name, while the district stays empty.
            if (result.size() > 0) {
                activity.selectedCity = result.get(0).getName();
            }
        } else {
            activity.binding.monthWheel.setAdapter(new ArrayWheelAdapter<String>(new String[0]));
        }

        activity.updateAreaText();
    }
}
