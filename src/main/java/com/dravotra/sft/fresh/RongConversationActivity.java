/*
 * Fragment-capable activity whose only work is setting activity_ronge_conversation as its content
 * view.
 */
package com.dravotra.sft.fresh;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class RongConversationActivity extends FragmentActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ronge_conversation);
    }

}
