/*
 * Logs the click under DeliveryAddressActivity's tag and then closes the delivery address screen
 * through ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

class DeliveryAddressBackListener implements View.OnClickListener 
{
    final DeliveryAddressActivity activity;
    
    DeliveryAddressBackListener(DeliveryAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Logger.info(DeliveryAddressActivity.TAG8, "onClick ::");
        ActivityNavigator.finishActivity(activity);
    }
    
}
