/*
 * A click on the registration screen calls chooseAvatar on the held activity; this class holds no
 * other state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final UserRegisteActivity activity;

    RegisterClickListener(UserRegisteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseAvatar();
    }
}
