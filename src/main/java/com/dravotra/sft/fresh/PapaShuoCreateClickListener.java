/*
 * Opens PapaTalkCreateActivity with a transition when the create control is tapped.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class PapaShuoCreateClickListener implements View.OnClickListener{

    final TabPapaShuoActivity activity;

    PapaShuoCreateClickListener(TabPapaShuoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {

        // 启动创建爸爸说的Activity
        Intent intent = new Intent(activity.context, PapaTalkCreateActivity.class);
        // The launcher is the host's parent activity, not the host, so the transition runs on the
        // enclosing activity.
        ActivityNavigator.startActivityWithTransition(activity.getParent(), intent);

    }

}
