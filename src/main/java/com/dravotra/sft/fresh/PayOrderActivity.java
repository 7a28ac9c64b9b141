/*
 * Pays for one order. onCreate copies the order id, order number, amount and product name from the
 * launching intent into static fields and rounds the amount. It then asks the server to sign a
 * payment string built from those fields. When the signed string arrives in onRequestFinished, a
 * PayOrderAlipayThread is started with it. Any other reply shows a toast and closes the screen
 * with a slide-down animation. The static fields are shared by all instances and keep their values
 * after the activity closes.
 */
package com.dravotra.sft.fresh;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.AlipayRsaRequest;
import com.dravotra.sft.fresh.http.AlipayRsaResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.NumberUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;

import java.net.URLEncoder;
import java.util.Date;

public class PayOrderActivity extends BaseActivity implements VoListener {
    static final String TAG = PayOrderActivity.class.getSimpleName();

    /**
     * These fields are static, so each onCreate overwrites what an earlier instance left.
     * buildPayParams reads them, so they must be set before it runs.
     */
    public static float payAmount = 0.0f;
    public static String userId = null;
    public static String orderId = null;
    public static String orderNum = null;

    public static String productName = null;

    private BlankPageLayout views;

    Handler handler = new PayOrderResultHandler(this);

    /**
     * start the payment in a background thread with the signed order info.
     * 
     */
    private void startPayment(String sign) {
        // Starting the thread is wrapped so that a failure there becomes a toast instead of a
        // crash; errors raised later inside the running thread are not caught here.
        try {
            new PayOrderAlipayThread(PayOrderActivity.this, sign)
                    .start();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(PayOrderActivity.this, "支付系统繁忙，请稍后再试",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * prepare pay info. 准备支付信息
     * 
     */
    private String buildPayParams() {
        // Produces key="value" pairs joined by &, each value in double quotes, in the order
        // out_trade_no, subject, body, total_fee.
        StringBuilder sb = new StringBuilder();
        /** 商户网站唯一订单号 **/
        String outTradeNo = TimeUtils.formatDate(new Date(),
                "yyyyMMddHHmmss") + (int) (Math.random() * 1000) + "";
        // The trade number is a 14-digit yyyyMMddHHmmss timestamp, then a random part, then an
        // underscore and the order id. For Math.random() = 0.4372 the random part is 437, so the
        // number ends in 437_ followed by orderId. The random part is not padded, so it has one to
        // three digits.
        outTradeNo += "_" + orderId;
        sb.append("out_trade_no=\"");
        sb.append(outTradeNo);
        sb.append("\"");

        /** 商品名称 **/
        sb.append("&subject=\"");
        sb.append(productName);
        sb.append("\"");

        /** 商品详情 **/
        sb.append("&body=\"");
        // The body packs order, user, app and device details as key=value pairs separated by ^.
        // The numbered %n$s placeholders take the eleven arguments in the order listed. A null
        // argument is written as the text null.
        sb.append(String.format(
                "order_id=%1$s^order_num=%2$s^user_id=%3$s^app_package=%4$s"
                        + "^app_name=%5$s^app_vname=%6$s^app_vcode=%7$s"
                        + "^device_brand=%8$s^device_model=%9$s^device_sdk=%10$s"
                        + "^app_channel=%11$s"
                        + "^client_ip=client_ip_xxxxx"
                        + "^client_area=client_area_xxxxx",
                orderId, orderNum,
                userId,
                this.getApplication().getPackageName(),
                getString(R.string.app_name),
                DeviceUtils.getVersionName(this),
                DeviceUtils.getVersionCode(this),
                Build.BRAND,
                Build.MODEL,
                DeviceUtils.getSdkVersion(),
                DeviceUtils.getMetaData(this, "UMENG_CHANNEL")));
        sb.append("\"");

        /** 商品金额 **/
        sb.append("&total_fee=\"");
        // total_fee is payAmount rounded to two decimal places; onCreate has already rounded it
        // once.
        sb.append(NumberUtils.round(payAmount, 2));
        sb.append("\"");

        return new String(sb);
    }

    private void requestPayParams() {
        AlipayRsaRequest request = new AlipayRsaRequest();
        try {
            // The whole string is URL-encoded as UTF-8 into the data parameter. If encoding
            // throws, the error is only printed and the request is still sent without data.
            request.getParams().put("data", URLEncoder.encode(buildPayParams(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestSender.send(this, request, this);
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        // Payment starts only for an HTTP 200 reply of type AlipayRsaResponse; a null or any other
        // response takes the else branch.
        if (response != null && response.getStatusCode() == 200 && response instanceof AlipayRsaResponse) {
            startPayment(((AlipayRsaResponse) response).getRsa());
        } else {
            Toast.makeText(this, "支付暂不可用，请稍后再试", Toast.LENGTH_SHORT).show();
            ActivityNavigator.finishActivityWithAnimation(this, R.anim.out_to_bottom);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);
        super.onCreate(savedInstanceState);
        views = new BlankPageLayout(this);

        orderId = getIntent().getStringExtra("app_order_id");
        orderNum = getIntent().getStringExtra("app_order_num");
        payAmount = getIntent().getFloatExtra("app_order_pay", 0f);
        productName = getIntent().getStringExtra("app_product_name");
        // userId is the device IMEI returned by DeviceUtils, not an account id.
        userId = DeviceUtils.getIMEI(this);

        Logger.debug(TAG, "pay order value:" + payAmount);
        // The amount is rounded to two places before anything reads it; the two debug lines log it
        // before and after rounding.
        payAmount = NumberUtils.round(payAmount, 2);
        Logger.debug(TAG, "pay order value formated:" + payAmount);
        // The sign request is sent every time the activity is created, and its reply comes back
        // through onRequestFinished.
        requestPayParams();
    }

    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);
        super.onStop();
    }

    /**
     * The public View parameter lets this be bound as a click handler. It closes with the same
     * slide-down animation as the failure path.
     */
    public void touchToFinish(View v) {
        ActivityNavigator.finishActivityWithAnimation(this, R.anim.out_to_bottom);
    }

}
