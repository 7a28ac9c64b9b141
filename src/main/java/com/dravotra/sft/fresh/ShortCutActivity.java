/*
 * Screen with no UI that forwards an install request. It reads the "savePath" and "adv" string
 * extras and parses adv as JSON into an AppAdvertisement. It then starts SystemUpdateService with
 * the install action and both values, and finishes at once.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravotra.sft.fresh.model.AppAdvertisement;
import com.dravotra.sft.fresh.service.SystemUpdateService;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortCutActivity extends Activity {
    private static final String TAG = ShortCutActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other activities, the create state is reported before super.onCreate and the
        // stop state before super.onStop.
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);
        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        String savePath = getIntent().getStringExtra("savePath");
        String adv = getIntent().getStringExtra("adv");
        Logger.info(TAG, "onCreate :: savePath = " + savePath);
        Logger.info(TAG, "onCreate :: adv = " + adv);

        Intent onClickIntent = new Intent(ShortCutActivity.this, SystemUpdateService.class);
        onClickIntent.setAction("com.dravotra.sft.fresh.notification.install.app");
        onClickIntent.putExtra("savePath", savePath);
        // The parsed advertisement object is sent, not the raw JSON string.
        onClickIntent.putExtra("adv", parseAdvertisement(adv));
        startService(onClickIntent);

        // Finishes right after starting the service, so the screen never stays open.
        ActivityNavigator.finishActivity(this);
    }

    /**
     * Never returns null. On a JSONException the stack trace is printed and the object is returned
     * in whatever state initWithJson left it.
     */
    private AppAdvertisement parseAdvertisement(String adv) {
        AppAdvertisement adv1 = new AppAdvertisement();
        try {
            adv1.initWithJson(new JSONObject(adv));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info(TAG, "generateAdvbyString :: adv = " + adv1);
        return adv1;
    }

    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);
        super.onStop();
    }
}
