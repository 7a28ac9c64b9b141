/*
 * Opens the messaging app addressed to the activity's phone number with a prefilled body, tracks
 * the tap in analytics and records the order number in preferences. Unlike the dialog version, it
 * leaves the activity open.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;

class OrderDetailSmsListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailSmsListener(final OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AnalyticsHolder.getService().trackEvent(this.activity.context,
                "orderdetail_sent_sms");

        final Uri smsToUri = Uri.parse("smsto:" + this.activity.phoneNumber);
        final Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        // The template depends on whether an area detail is known; both fill their placeholder
        // with the order number shown in detailLabel.
        if (this.activity.deliveryAddress != null
                && !StringUtils.isEmpty(this.activity.deliveryAddress.getAreaDetail())) {
            // deliveryAddress is checked for null before getAreaDetail is called, so a missing
            // address falls back to the no-address template.
            intent.putExtra("sms_body",
                    String.format(this.activity.getResources().getString(R.string.fresh_order_dialog_address),
                            this.activity.binding.detailLabel.getText().toString()));
        } else {
            intent.putExtra("sms_body", String
                    .format(this.activity.getResources().getString(R.string.fresh_order_dialog_noaddress),
                            this.activity.binding.detailLabel.getText().toString()));
        }
        // startActivity returns at once, so the preference write below happens whether or not the
        // message is sent.
        this.activity.startActivity(intent);

        // The key order_sent_sms is also written by OrderDetailDialogSmsListener, so whichever
        // listener ran last decides the stored order number.
        PreferenceUtils.putString(this.activity, "order_sent_sms",
                this.activity.orderNumber);
    }

}
