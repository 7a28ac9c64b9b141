/*
 * Receives payment result messages on the activity's handler. It shows the parsed result text as a
 * toast when it is present, then closes the payment screen with the fade-out animation.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.android.app.lib.Result;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.StringUtils;

class PayOrderResultHandler extends Handler {

    final PayOrderActivity activity;

    PayOrderResultHandler(final PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {

        // msg.obj is parsed before what is checked, so every message sent to this handler must
        // carry a String in obj.
        final Result result = new Result((String) msg.obj);
        switch (msg.what) {
            // Code 1 comes from PayOrderAlipayThread, and code 2 is handled the same way; any
            // other code is ignored and does not close the screen.
            case 1:
            case 2:
                if (result != null && !StringUtils.isEmpty(result.getResult())) {
                    final String resultInfo = result.getResult();
                    Toast.makeText(this.activity, resultInfo,
                            Toast.LENGTH_SHORT).show();
                }
                ActivityNavigator.finishActivityWithAnimation(this.activity, R.anim.fresh_alpha_out);
                break;
            default:
                break;
        }
    }

}
