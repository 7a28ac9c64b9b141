/*
 * Shows a prompt with the message text that OrderDetailActivity passes in intent extras, and
 * attaches an SMS listener to its confirm button. The phone number, address and order number are
 * stored in fields as well.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;

/**
 *功能:显示通知客服的短信提示窗口
*/
public class OrderDetailDialogActivity extends BaseActivity
{
    private static final String TAG = OrderDetailDialogActivity.class.getSimpleName();

    private ConfirmDialogLayout binding = null;
    Context context = null;

    String phoneNumber;
    private String messageContent;
    String address,orderNumber;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = new ConfirmDialogLayout(this);
        Intent intent=getIntent();
        // These keys must match the extras written by OrderDetailActivity exactly.
        phoneNumber=intent.getStringExtra("orderdetail_dialog_phonenumber");
        messageContent=intent.getStringExtra("orderdetail_dialog_messagecontent");
        address= intent.getStringExtra("orderdetail_dialog_address");
        orderNumber=intent.getStringExtra("orderdetail_dialog_orderumber");
        binding.messageText.setText(messageContent);

        binding.confirmButton.setOnClickListener(new OrderDetailDialogSmsListener(this));
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }

    /**
     * The stop state is reported to ApplicationUtils before the superclass handles onStop.
     */
    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);
        super.onStop();
    }
}
