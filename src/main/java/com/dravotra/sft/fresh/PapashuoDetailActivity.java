/*
 * Shows one shopping list passed in the intent. A header shows the author's avatar, name, level,
 * view count and posting time; below it are the list's items, followed by the products from its
 * order. The header is first bound from the intent's copy, then loadDetail fetches the list, and
 * onRequestFinished rebinds the header and replaces the items. Requests are tagged with TAG so
 * onStop can cancel them; requestPending marks a request still unanswered, and onRestart sends it
 * again. Product taps reach this activity only between onResume and onPause, while it is the
 * adapter's click listener.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.ShoppingListRequest;
import com.dravotra.sft.fresh.http.ShoppingListResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ShoppingList;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.dravotra.sft.fresh.view.adapter.CartItemAdapter;
import com.dravotra.sft.fresh.view.adapter.OnProductClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PapashuoDetailActivity extends Activity implements VoListener, OnProductClickListener {
    private static final String TAG = PapashuoDetailActivity.class.getSimpleName();

    private Context context;
    private ListFooterLayout layout;
    private CartItemAdapter adapter;

    private DualIconTextHolder headerHolder;
    /**
     * Picks the title text; onCreate overwrites it with the "shopping_filter" extra.
     */
    private String filter = "new";
    /**
     * A mixed list: the shopping items first, then Product objects taken from the order's line
     * items.
     */
    private List items = new ArrayList();
    private ShoppingList shoppingList;
    /**
     * Set just before a request is sent and cleared by any response, so a true value after onStop
     * means the request was cancelled.
     */
    private boolean requestPending = false;

    private void initViews() {
        // setup header views
        View headerView = getLayoutInflater().inflate(R.layout.papashuo_detail_header, null);
        headerHolder = new DualIconTextHolder(headerView);
        // setup list view
        layout.itemList.addHeaderView(headerView);
        // Binds from the intent's copy so the header shows before the request returns.
        bindHeader(shoppingList);
        // footerLayout doubles as the empty view and as the tap target that retries the load.
        layout.itemList.setEmptyView(layout.footerLayout);
        layout.itemList.setDividerHeight(0);
        adapter = new CartItemAdapter(context, items);
        layout.itemList.setAdapter(adapter);
        // setup footer views
        layout.footerLayout.setOnClickListener(new PapashuoDetailRefreshListener(this));
    }

    private void bindHeader(ShoppingList list) {
        Member member = list.getMember();
        // A missing member, an empty avatar or the value "default" all show the bundled icon; only
        // a real avatar value is downloaded.
        if (member != null && !StringUtils.isEmpty(member.getAvatar())) {
            // download headicon
            if (!"default".equals(member.getAvatar())) {
                ImageDisplayUtils.display(headerHolder.image1, member.getAvatar(), DisplayOptionsFactory.memoryAndDiskOptions(R.drawable.default_member_icon));
            } else {
                headerHolder.image1.setImageResource(R.drawable.default_member_icon);
            }
        } else {
            headerHolder.image1.setImageResource(R.drawable.default_member_icon);
        }
        // set nickname
        String nicknameString = member != null && !StringUtils.isEmpty(member.getNickname()) ? member.getNickname() : context.getString(R.string.papashuo_default_name);
        headerHolder.text1.setText(nicknameString);
        // set level
        if (member == null) {
            headerHolder.image2.setVisibility(View.GONE);
            headerHolder.image2.setImageResource(R.drawable.fresh_level);
        } else {
            headerHolder.image2.setVisibility(View.VISIBLE);
            // Levels up to 20 are looked up by name, e.g. level 7 gives fresh_ic_level_7; higher
            // levels use the generic fresh_level drawable.
            if (member.getLevel() <= 20) {
                headerHolder.image2.setImageResource(ResourceHelper.getInstance(context).getDrawableId("fresh_ic_level_" + (0 + member.getLevel())));
            } else {
                headerHolder.image2.setImageResource(R.drawable.fresh_level);
            }
        }
        // display view counts
        long viewCount = list.getView_count();
        String countText = viewCount + "";
        // Larger thresholds are checked first: 999 shows "999", 1500 shows "1k+" and 25000 shows
        // "1w+".
        if (viewCount >= 10000) {
            countText = "1w+";
        } else if (viewCount >= 1000) {
            countText = "1k+";
        }
        headerHolder.text3.setText(countText);
        // display time line
        headerHolder.text2.setText(TimeUtils.formatTimeline(context, list.getCreated_at()));
    }

    final void loadDetail() {
        // Hides the retry footer and shows the loading bar until onRequestFinished runs.
        layout.footerLayout.setVisibility(View.GONE);
        layout.loadingBar.setVisibility(View.VISIBLE);
        // send request
        ShoppingListRequest request = new ShoppingListRequest();
        // Always uses the id of the list from the intent; this class never replaces the field with
        // the fetched copy.
        request.setShoppingListId(shoppingList.getId());
        request.setTag(TAG);
        request.setCacheable(true);
        requestPending = true;
        RequestSender.send(context, request, this);
    }


    private void showItems(ShoppingList shoppingList) {
        // A null list, as passed after a failed request, leaves the current header and items in
        // place.
        if (shoppingList != null) {
            bindHeader(shoppingList);
            items.clear();
            items.addAll(shoppingList.getShopping_items());
            // The products of the list's order follow the items; the adapter opens them on a tap.
            if (shoppingList.getOrder() != null) {
                for (Lineitem lineitem : (List<Lineitem>) shoppingList.getOrder().getLine_items()) {
                    items.add(lineitem.getProduct());
                }
            }
            adapter.setItems(items);
        }
    }

    private void setupTitle() {
        layout.backButton.setVisibility(View.VISIBLE);
        layout.backButton.setOnClickListener(new PapashuoDetailBackListener(this));
        if (filter.equals("new")) {
            layout.titleText.setText(R.string.papashuo_latest);
        } else if (filter.equals("recommend")) {
            layout.titleText.setText(R.string.papashuo_recommend);
        }
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        // Cleared first so that onRestart does not resend a request that has already been
        // answered.
        requestPending = false;
        Logger.info(TAG, "onRequestFinished :: response = " + response);
        layout.footerLayout.setVisibility(View.GONE);
        layout.loadingBar.setVisibility(View.GONE);
        // Only a successful ShoppingListResponse updates the screen. Anything else shows a toast
        // and brings back the footer with a no-network or general-error message, and tapping it
        // retries.
        if (response != null && response.getResultType() == VoListener.ResultType.SUCCESS
                && response instanceof ShoppingListResponse) {
            showItems(((ShoppingListResponse) response).getShoppingList());
        } else {
            Toast.makeText(context, R.string.fresh_get_data_failure, Toast.LENGTH_SHORT).show();
            if (response != null && response.getResultType() == VoListener.ResultType.NO_NETWORK) {
                layout.footerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fresh_ic_nonetwork, 0, 0);
                layout.footerText.setText(R.string.msg_no_network);
            } else {
                layout.footerText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fresh_ic_busy, 0, 0);
                layout.footerText.setText(R.string.msg_error);
            }
            layout.footerLayout.setVisibility(View.VISIBLE);
            showItems(null);
        }
    }

    @Override
    public void onProductClick(Product product) {
        Intent intent = new Intent();
        intent.setClass(context, ProductDetailActivity.class);
        intent.putExtra("product", product);
        intent.putExtra("from_papashuo", true);
        startActivity(intent);
        // The analytics event records the product id as a string.
        HashMap params = new HashMap();
        params.put("product_id", product.getId() + "");
        AnalyticsHolder.getService().trackEventWithParams(context, "from_papashuodetail_toproductdetail", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
        Logger.info(TAG, "onCreate :: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_frame);
        context = this;

        layout = new ListFooterLayout(this);
        Intent intent = getIntent();
        filter = intent.getStringExtra("shopping_filter");
        shoppingList = (ShoppingList) intent.getSerializableExtra("shopping_list");

        // The order matters: setupTitle reads filter, initViews needs shoppingList for the header
        // and creates the adapter that onResume uses, and loadDetail needs shoppingList's id.
        setupTitle();
        initViews();
        loadDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching the listener while paused keeps a product tap from opening another activity.
        adapter.setProductClickListener(null);
        AnalyticsHolder.getService().onPause(context);
    }


    @Override
    protected void onResume() {
        super.onResume();
        adapter.setProductClickListener(this);
        AnalyticsHolder.getService().onResume(context);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // send again the request that onStop cancelled before it finished
        if (requestPending) {
            loadDetail();
        }
    }

    @Override
    public void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
        // Cancels unanswered requests with this TAG; requestPending stays true, so onRestart sends
        // the request again.
        RequestQueueHolder.getRequestQueue().cancelAll(TAG);
        super.onStop();
    }

}
