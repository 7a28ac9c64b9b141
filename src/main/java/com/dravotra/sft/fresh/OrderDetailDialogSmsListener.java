/*
 * Composes an SMS to the activity's phone number from the dialog. It tracks an analytics event,
 * picks a message template by whether an address is set, and opens the messaging app. It then
 * records the order number in preferences and closes the dialog activity.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;

class OrderDetailDialogSmsListener implements View.OnClickListener {

    final OrderDetailDialogActivity activity;

    OrderDetailDialogSmsListener(final OrderDetailDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        AnalyticsHolder.getService().trackEvent(this.activity.context,
                "orderdetail_dialog_sent_sms");

        // The smsto scheme used with ACTION_SENDTO asks a messaging app to open with the recipient
        // already filled in.
        final Uri smsToUri =
                Uri.parse("smsto:" + this.activity.phoneNumber);
        final Intent intent =
                new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        // Both templates are formatted with only the order number; the address decides which
        // template is used but is not put into the text.
        if (!StringUtils.isEmpty(this.activity.address)) {
            intent.putExtra("sms_body",
                    String.format(this.activity.getResources()
                            .getString(R.string.fresh_order_dialog_address), this.activity.orderNumber));
        } else {
            intent.putExtra("sms_body",
                    String.format(this.activity.getResources()
                            .getString(R.string.fresh_order_dialog_noaddress), this.activity.orderNumber));
        }
        this.activity.startActivity(intent);
        // startActivity returns at once, so the order number is saved under order_sent_sms whether
        // or not the user actually sends the message.
        PreferenceUtils.putString(this.activity,
                "order_sent_sms", this.activity.orderNumber);
        this.activity.finish();
    }

}
