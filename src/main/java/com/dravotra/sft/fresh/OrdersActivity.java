/*
 * Shows a paged list of this device's orders and opens an order's detail screen when a row is
 * tapped. Every resume and pull-to-refresh resets `page` to 1, and onLoadMore asks for whatever
 * page is current. Each request goes out through RequestSender with this activity as the listener,
 * so the rows arrive in onRequestFinished. That method appends them, moves `page` forward and
 * switches between the list and the empty view. Because `page` is shared by loadOrders and
 * onRequestFinished, each response is treated as belonging to the page value held when it arrives.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.OrderListRequest;
import com.dravotra.sft.fresh.http.OrderListResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.OrderListAdapter;
import com.dravotra.view.OnPullDownListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseActivity implements AdapterView.OnItemClickListener, VoListener, OnPullDownListener {
    private static final String TAG14 = OrdersActivity.class.getSimpleName();

    private PullDownLayout binding;
    private List orders = new ArrayList();
    private OrderListAdapter adapter = null;
    /**
     * The next 1-based page to request; onRequestFinished raises it after each order-list
     * response.
     */
    private int page = 1;
    /**
     * Also decides whether more pages exist: a reply holding exactly this many orders keeps the
     * load-more footer.
     */
    private int pageSize = 10;

    /**
     * Fires one request for the page held in `page` and returns at once; the result comes back
     * asynchronously through onRequestFinished.
     */
    private void loadOrders() {
        OrderListRequest request = new OrderListRequest();
        request.getParams().put("device_id", DeviceUtils.getIMEI(this));
        request.getParams().put("page", page);
        request.getParams().put("per_page", pageSize);
        request.setCacheable(true);
        RequestSender.send(this, request, this);
    }

    @Override
    public void onRefresh() {
        Logger.info(TAG14, "onRefresh ::");
        // With page back at 1, onRequestFinished clears the list before adding, so a refresh
        // replaces the rows instead of appending to them.
        page = 1;
        loadOrders();
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG14, "onResponse :: response = " + response);
        // Any other response, including null, is ignored, so the pull and loading indicators keep
        // their current state.
        if (response != null && response instanceof OrderListResponse) {
            binding.pullDownView.notifyRefreshComplete();
            binding.pullDownView.finishLoading();
            OrderListResponse orderListResponse = (OrderListResponse) response;
            // `page` still holds the number that was requested, so 1 here means a fresh load.
            if (page == 1) {
                orders.clear();
            }
            if (orderListResponse.getOrders() != null && orderListResponse.getOrders().size() > 0) {
                orders.addAll(orderListResponse.getOrders());
                adapter.notifyDataSetChanged();
                // Example with pageSize 10: a reply of 10 orders keeps the footer for another
                // load, while a reply of 7 is taken as the last page and hides it.
                if (orderListResponse.getOrders().size() == pageSize) {
                    binding.pullDownView.setShowFooter();
                    binding.pullDownView.finishLoading();
                } else {
                    // hide footer
                    binding.pullDownView.setLoadState(false, 1);
                    binding.pullDownView.setHideFooter();
                }
            } else {
                // hide footer
                binding.pullDownView.setLoadState(false, 1);
                binding.pullDownView.setHideFooter();
            }
            // Advanced even when the reply is empty, so the next onLoadMore asks for the following
            // page.
            page = page + 1;
            // With no orders at all, footerLayout takes the list's place as the empty-state view.
            if (orders.size() == 0) {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.pullDownView.setVisibility(View.GONE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
                binding.pullDownView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        Logger.info(TAG14, "onMore ::");
        // Unlike onRefresh, this keeps `page`, so the results are appended to the rows already
        // shown.
        loadOrders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new PullDownLayout(this);

        adapter = new OrderListAdapter(this, orders);
        // set header
        binding.titleLabel.setVisibility(View.VISIBLE);
        binding.titleLabel.setText("如何转账?");
        binding.titleLabel.setOnClickListener(new OrdersPayHelpListener(this));

        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new OrdersBackListener(this));

        adapter = new OrderListAdapter(this, orders);
        binding.pullDownView.getListView().setAdapter(adapter);
        binding.pullDownView.getListView().setOnItemClickListener(this);
        binding.pullDownView.getListView().setSelector(R.drawable.fresh_list_item_bkg);
        binding.pullDownView.setOnPullDownListener(this);
        // Only sets the initial load state; the first data arrives through the onRefresh call in
        // onResume.
        binding.pullDownView.setLoadState(true, 1);
    }

    @Override
    public void onItemClick(AdapterView itemParent, View item, int position, long id) {
        // Position 0 is skipped and the others are shifted down by one, which matches a header row
        // in the list: position 3 opens orders.get(2). The upper bound keeps the footer row from
        // opening anything.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_id", ((Order) orders.get(position - 1)).getId());
            // Passes both the id and the whole order; each element must be Serializable for this
            // cast to succeed.
            intent.putExtra("order", (Serializable) orders.get(position - 1));
            ActivityNavigator.startActivityWithTransition(this, intent);
        }
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        if (pKeyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is routed through ActivityNavigator, and returning true stops the
            // default handling.
            ActivityNavigator.finishActivity(this);
            return true;
        }
        return super.onKeyDown(pKeyCode, pEvent);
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
        // Reloads page 1 on every resume, so the list is fresh again after returning from an
        // order's detail screen.
        onRefresh();
    }
}
