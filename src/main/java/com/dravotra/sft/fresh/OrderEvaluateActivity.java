/*
 * Lets the user rate the delivery and the individual products of an order passed in the intent.
 * The list adapter gets this activity as its rating callback. onProgress sends an express rating,
 * onProgressWithMessage sends a product rating, and each stores its OrderCommentRequest in
 * commentRequest. When the reply arrives, onRequestFinished uses that stored request's type to
 * mark either the order or the matching product as commented, then refreshes the list.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.callback.ProgressCallback;
import com.dravotra.sft.fresh.http.OrderCommentRequest;
import com.dravotra.sft.fresh.http.OrderSubmitResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.LineitemListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 订单评价页面
 * */
public class OrderEvaluateActivity extends BaseActivity implements ProgressCallback, VoListener {

    private static final String TAG = OrderEvaluateActivity.class.getSimpleName();
    private ListLoadingLayout binding = null;
    Context context = null;
    private LineitemListAdapter adapter = null;
    /**
     * Last request sent; the reply handler reads its comment type and line item id from here.
     */
    private OrderCommentRequest commentRequest = null;

    private List items = new ArrayList();
    Order order = null;

    /**
     * The adapter is given the order and rating mode, so commented flags on the order drive what
     * the list shows.
     */
    private void setupList() {
        adapter = new LineitemListAdapter(context, items);
        adapter.setOrder(order);
        adapter.setRatingEnabled(true);
        adapter.setRatingCallback(this);
        binding.itemList.setAdapter(adapter);
        binding.itemList.setOnItemClickListener(new OrderEvaluateItemClickListener(this));
    }

    /**
     * Shows the loading bar until onRequestFinished hides it. An express rating passes an empty
     * product id and comment.
     */
    private void submitComment(OrderCommentRequest.Comment_Type commentType, String productId,
            float rate, String productComment) {
        binding.loadingBar.setVisibility(View.VISIBLE);

        OrderCommentRequest request = new OrderCommentRequest(context, commentType);

        request.setDeviceId(DeviceUtils.getIMEI(context));
        request.setScore(rate);
        request.setLineItemId(productId);
        request.setContent(productComment);
        request.setApiKey(DeviceUtils.getMetaData(context, "aihuo_api_key"));
        request.setOrder(order);

        RequestSender.send(context, request, this);
        commentRequest = request;
    }

    /**
     * A null order is ignored; otherwise the adapter gets the updated order and redraws.
     */
    private void updateUI(Order mOrder) {
        Logger.info(TAG, "updateUI :: order = " + mOrder);
        if (mOrder != null) {
            order = mOrder;
            adapter.setOrder(mOrder);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupWriteButton() {
        binding.titleText.setText("写评价");
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new OrderEvaluateBackListener(this));
    }

    @Override
    public void onRequestFinished(BaseResponse baseResponse) {
        binding.loadingBar.setVisibility(View.GONE);

        // Success needs a SUCCESS result and an OrderSubmitResponse; any other reply shows the
        // failure toast.
        if (baseResponse.getResultType() == ResultType.SUCCESS && baseResponse != null && baseResponse instanceof OrderSubmitResponse) {
            Toast.makeText(context, "评价成功", Toast.LENGTH_SHORT).show();
            OrderSubmitResponse orderSubmitResponse = (OrderSubmitResponse)baseResponse;
            OrderCommentRequest.Comment_Type commentTypeDone = commentRequest.getCommentType();
            if (OrderCommentRequest.Comment_Type.EXPRESS == commentTypeDone) {
                order.setCommented(true);
            } else if (OrderCommentRequest.Comment_Type.PRODUCT == commentTypeDone) {
                // The product is matched by line item id; a null id marks nothing.
                String productId = commentRequest.getLineItemId();
                List items = order.getLine_items();
                for (Object object : items) {
                    Lineitem item = (Lineitem)object;
                    if (productId != null && productId.equals(item.getId())) {
                        item.getProduct().setCommented(true);
                    }
                }
                order.setLine_items(items);
            }
            Logger.info(TAG, "onRequestFinished :: mOrder = " + order);
            updateUI(order);
        } else {
            Toast.makeText(context, "评价失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(String message, float rate) {
        // The message argument is not used; only the rate is sent.
        submitComment(OrderCommentRequest.Comment_Type.EXPRESS, "", rate, "");
        AnalyticsHolder.getService().trackEvent(context, "from_orderdetail_create_express_evaluation");
    }

    @Override
    public void onProgressWithMessage(String productId, float rate, String productComment) {
        submitComment(OrderCommentRequest.Comment_Type.PRODUCT, productId, rate, productComment);
        AnalyticsHolder.getService().trackEvent(context, "from_orderdetail_create_product_evaluation");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ListLoadingLayout(this);
        context = this;
        // Reads the "order" extra written by OrderDetailActivity.startEvaluate. A null order shows
        // a toast and the page is asked to finish.
        order = (Order)getIntent().getExtras().get("order");
        if (order == null) {
            Toast.makeText(context, "订单出错", Toast.LENGTH_SHORT).show();
            ActivityNavigator.finishActivity(this);
        }
        setupWriteButton();
        setupList();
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
}
