/*
 * Saves the delivery address form. Once all four validations pass, it copies the form fields and
 * the current wheel selection into activity.address and stores it in FreshCache under
 * "21_DELIVERY_ADDRESS". It then shows a toast, sets RESULT_OK and finishes.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.StringUtils;

class SaveAddressClickListener implements View.OnClickListener {

    final DeliveryAddressActivity activity;

    SaveAddressClickListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 校验属性
        if (!activity.validateName() || !activity.validatePhone() || !activity.validateArea(false) || !activity.validateDetailAddress()) {
            // The checks short-circuit: the first failing one stops the rest, and nothing is saved
            // or closed.
            return;
        }

        // zipEdit's text is stored as the area detail and addressEdit's text as the area; keep
        // this mapping when changing the form.
        activity.address.setAreaDetail(activity.binding.zipEdit.getText().toString());
        activity.address.setArea(activity.binding.addressEdit.getText().toString());
        // Province, city and district are stored only when the area text is non-empty. An empty
        // area stores an empty string for all three, whatever the wheels hold.
        activity.address.setAreaProvince(StringUtils.isEmpty(activity.binding.addressEdit.getText().toString()) ? "" : activity.selectedProvince);
        activity.address.setAreaCity(StringUtils.isEmpty(activity.binding.addressEdit.getText().toString()) ? "" : activity.selectedCity);
        activity.address.setAreaDistrict(StringUtils.isEmpty(activity.binding.addressEdit.getText().toString()) ? "" : activity.selectedDistrict);
        activity.address.setUserName(activity.binding.nameEdit.getText().toString());
        activity.address.setUserPhone(activity.binding.phoneEdit.getText().toString());

        FreshCache.saveFreshObject(activity, "21_DELIVERY_ADDRESS", activity.address);

        Toast.makeText(activity, "收货地址保存成功", Toast.LENGTH_SHORT).show();
        // The result is set before finishing so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);

        ActivityNavigator.finishActivity(activity);
    }
}
