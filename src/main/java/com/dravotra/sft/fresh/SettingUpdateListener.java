/*
 * Implements l from com.umeng.update by mapping the int status passed to a onto the settings page.
 * Status 0 forwards the context and the UpdateResponse to c.a. Statuses 1, 2 and 3 each toast a
 * different string resource, built with activity.getString.
 */
package com.dravotra.sft.fresh;

import android.widget.Toast;

import com.umeng.update.UpdateResponse;
import com.umeng.update.c;
import com.umeng.update.l;

class SettingUpdateListener implements l {

    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int updateStatus, UpdateResponse updateInfo) {
        // A status outside 0 to 3 matches no case and is ignored silently.
        switch (updateStatus) {
            case 0:
                c.a(this.activity.context, updateInfo);
                break;
            case 1:
                Toast.makeText(this.activity.context,
                        this.activity.getString(R.string.fresh_setting_update_no_update),
                        Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this.activity.context,
                        this.activity.getString(R.string.fresh_setting_update_no_wifi),
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this.activity.context,
                        this.activity.getString(R.string.fresh_setting_update_timeout),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
