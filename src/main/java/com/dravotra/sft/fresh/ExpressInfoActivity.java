/*
 * Shows the tracking history for one order's shipment. onCreate reads the Order from the "order"
 * extra and fills expressList at once from entries cached under that order's id. It then draws the
 * header from the order and sends a query for the carrier and tracking number. onRequestFinished
 * replaces expressList with the server's entries, newest first, refreshes the adapter, and writes
 * the list back to the cache so a later opening can show it before the network replies.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.ExpressQueryRequest;
import com.dravotra.sft.fresh.http.ExpressQueryResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.ExpressData;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExpressInfoActivity extends BaseActivity implements VoListener {

    private static final String logTag = ExpressInfoActivity.class.getSimpleName();
    /**
     * Filled from the cache in onCreate, then cleared and refilled in place on each non-empty
     * response; the adapter is notified after each refill.
     */
    List expressList = new ArrayList<>();
    private ListWithHeaderHolder binding;
    private Order order;
    private Context context;
    /**
     * Built while fields are initialised, with this activity passed in; it is attached to the list
     * view in onCreate.
     */
    private BaseAdapter adapter = new ExpressInfoAdapter(this);

    /**
     * Needs order to be set, so it runs only as the last step of onCreate. "com" carries the
     * carrier's name field and "nu" the tracking number, and this activity receives the reply in
     * onRequestFinished.
     */
    private void loadExpressInfo() {
        ExpressQueryRequest eaResult = new ExpressQueryRequest();
        eaResult.getParams().put("com", order.getExpressType().name);
        eaResult.getParams().put("nu", order.getExpress_number());
        RequestSender.send(this,eaResult, this);
    }

    @Override
    public void onRequestFinished(BaseResponse baseResponse) {
        Logger.info(logTag, "onResponse :: response = " + baseResponse);
        // A null response or any other type is ignored, and a missing or empty data list leaves
        // the cached entries on screen.
        if (baseResponse != null && baseResponse instanceof ExpressQueryResponse) {
            ExpressQueryResponse eaResponse = (ExpressQueryResponse) baseResponse;
            if (eaResponse.getExpressInfo() != null && eaResponse.getExpressInfo().getDatas().size() > 0) {
                expressList.clear();
                // ascending data is reversed so the newest entry comes first
                if ("asc".equals(eaResponse.getExpressInfo().getOrd().toLowerCase())) {
                    for (int i = eaResponse.getExpressInfo().getDatas().size() - 1; i >= 0; i--) {
                        expressList.add(eaResponse.getExpressInfo().getDatas().get(i));
                    }
                } else {
                    expressList.addAll(eaResponse.getExpressInfo().getDatas());
                }
                adapter.notifyDataSetChanged();
                // The key must match the one read in onCreate, the prefix plus the order id, or
                // the cached history is never found again.
                FreshCache.saveFreshObjectList(this,"22_EXPRESS_INFO" + order.getId(), expressList);

                // Replaces the enum constant name set in onCreate with the carrier text from the
                // server.
                binding.titleLabel.setText(eaResponse.getExpressInfo().getExpTextName());
                binding.countLabel.setTag(eaResponse.getExpressInfo().getMailNo());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        binding = new ListWithHeaderHolder(this);

        // Every later step dereferences order, so the intent must carry it as a serializable
        // extra.
        order = (Order) getIntent().getSerializableExtra("order");

        // Read before the request is sent, so the last saved history shows while the query is in
        // flight.
        List<ExpressData> expressInfoList = FreshCache.getFreshObjects(this,"22_EXPRESS_INFO" + order.getId(), ExpressData.class);
        if (expressInfoList != null && expressInfoList.size() > 0) {
            expressList.addAll(expressInfoList);
        }
        binding.listView.setAdapter(adapter);

        binding.titleText.setText("物流信息");
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new ExpressInfoBackClickListener(this));

        binding.countLabel.setText(order.getExpress_number());
        binding.titleLabel.setText(order.getExpressType().name());

        // Only these two carriers get an icon; other types keep the holder's default image.
        if (order.getExpressType() == Order.ExpressType.SHUN_FENG) {
            binding.headerIcon.setImageResource(R.drawable.icon_shunfeng);
        }

        if (order.getExpressType() == Order.ExpressType.YUAN_TONG) {
            binding.headerIcon.setImageResource(R.drawable.icon_yuantong);
        }

        loadExpressInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean reVal = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityNavigator.finishActivity(this);
                reVal = true;
                break;
            default:
                reVal = super.onKeyDown(keyCode, event);
        }

        return reVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, so analytics sees each stretch of time the screen
        // is in the foreground.
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }
}
