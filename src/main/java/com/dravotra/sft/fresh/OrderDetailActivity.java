/*
 * Shows one order's details and drives its payment button, cancel or delete action, evaluation
 * entry and SMS reminder. onCreate draws the page at once from the Order passed in the intent.
 * Each onResume sends an order-message request and a pay-log request. onRequestFinished routes
 * each reply by type: order messages redraw the page, pay logs fill the payment-record list, and
 * order-detail replies complete a cancel or delete. apiGetOrderSuccess is the shared redraw step
 * and reads both the current order and the pay logs already loaded. startEvaluate,
 * confirmCancelOrder and requestCancelOrder are not called within the class itself.
 */
package com.dravotra.sft.fresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.OrderCreateRequest;
import com.dravotra.sft.fresh.http.OrderDetailRequest;
import com.dravotra.sft.fresh.http.OrderDetailResponse;
import com.dravotra.sft.fresh.http.OrderMessageRequest;
import com.dravotra.sft.fresh.http.OrderMessageResponse;
import com.dravotra.sft.fresh.http.PayLogRequest;
import com.dravotra.sft.fresh.http.PayLogResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.DeliveryAddress;
import com.dravotra.sft.fresh.model.ExpressData;
import com.dravotra.sft.fresh.model.Lineitem;
import com.dravotra.sft.fresh.model.Order;
import com.dravotra.sft.fresh.model.PayLog;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.utils.TimeUtils;
import com.dravotra.sft.fresh.view.adapter.LineitemListAdapter;
import com.dravotra.sft.fresh.view.adapter.PayLogAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能 显示订单详情,以及支付相关功能
 */
@SuppressLint("ResourceAsColor")
public class OrderDetailActivity extends BaseActivity implements VoListener {

    static final String TAG = OrderDetailActivity.class.getSimpleName();
    /**
     * View holder created in onCreate; every other method assumes it is already set.
     */
    ProductDetailLayout binding = null;
    /**
     * Backing list handed to lineItemAdapter in onCreate, so it is refilled in place rather than
     * replaced.
     */
    List lineItems = new ArrayList<>();
    private LineitemListAdapter lineItemAdapter = null;

    Context context = null;

    /**
     * Keeps the SMS reminder dialog to one launch per activity instance, even though every
     * onResume asks for order messages again.
     */
    private int dialogShowCount = 0;

    /**
     * Current order, replaced by each reply that carries a non-null order.
     */
    Order order = null;
    /**
     * Address loaded from the cache by refreshAddress; when it has an area it is shown in place of
     * the order's own address.
     */
    DeliveryAddress deliveryAddress = null;
    String orderNumber = null;

    /**
     * phoneNumber and messageContent keep earlier values when a later reply leaves them empty.
     */
    String phoneNumber;
    private String messageContent;


    /**
     * Backing list for payLogAdapter; getTotalPaid sums it, so the online-pay button depends on
     * which pay logs have arrived.
     */
    private List payLogs = new ArrayList();
    private PayLogAdapter payLogAdapter = null;


    /**
     * Taken from the "order_id" intent extra and used in the requests and in both cache keys.
     */
    private String orderId = null;
    private boolean fromNotification = false;

    /**
     * Decides how an OrderDetailResponse is handled: true finishes the page after a delete, false
     * redraws it after a cancel.
     */
    boolean isDeleting = false;

    /**
     * Redraws the page from order. flag is only applied to the action button in the online-pay
     * branch, and the payment cases below then decide its final state.
     */
    @SuppressLint("ResourceAsColor")
    private void apiGetOrderSuccess(boolean flag) {
        Logger.verbose(TAG, "apiGetOrderSuccess:" + flag);

        refreshEvaluateButton();

        // A null or empty item list keeps the previous items, and the visibility check below
        // follows whatever list is kept.
        if (order.getLine_items() != null && order.getLine_items().size() > 0) {
            Logger.verbose(TAG, "mOrder.getLine_items() size:" + order.getLine_items().size());
            lineItems.clear();
            lineItems.addAll(order.getLine_items());
            lineItemAdapter.notifyDataSetChanged();
        }
        binding.secondListLayout.setVisibility(lineItems != null && lineItems.size() > 0 ? View.VISIBLE : View.GONE);

        if(!StringUtils.isEmpty(order.getMsg_0()))
        {
            binding.listTitle.setText(order.getMsg_0());
            binding.listTitle.setVisibility(View.VISIBLE);
        }else
        {
            binding.listTitle.setVisibility(View.GONE);
        }
        binding.listFooter.setVisibility(View.GONE);
        binding.detailLabel.setText(order.getNumber());
        // The parse pattern expects a literal "+08:00" suffix on created_at; the display format
        // drops the offset.
        Date date = TimeUtils.parseDate(order.getCreated_at(), "yyyy-MM-dd'T'HH:mm:ss'+'08:00");
        binding.rowOneValue.setText(TimeUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"));
        binding.rowThreeValue.setText("￥" + order.getTotal());
        binding.rowThreeNote.setVisibility(View.GONE);

        // Cash on delivery and remittance hide the action button. Online pay works the button out
        // from payment_total. Any other pay type leaves the button as it was.
        if (order.getPay_type() == OrderCreateRequest.PayType.HDFK.value) {
            Logger.debug(TAG, "PAY_TYPE_CASH_ON_DELIVERY");
            binding.rowTwoValue.setText(getString(R.string.order_detail_payment_state_pay_by_cash_on_delivery));
            binding.actionButton.setVisibility(View.GONE);
        } else if (order.getPay_type() == OrderCreateRequest.PayType.HK.value) {
            Logger.debug(TAG, "PAY_TYPE_REMITTANCE");
            binding.rowTwoValue.setText(getString(R.string.order_detail_payment_state_pay_by_remittance));
            binding.actionButton.setVisibility(View.GONE);
        } else if (order.getPay_type() == OrderCreateRequest.PayType.ZXZF.value) {
            Logger.debug(TAG, "PAY_TYPE_zxzf,"+order.getPayment_total()+","+order.getTotal());
            binding.rowThreeNote.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            binding.actionButton.setEnabled(flag);
            binding.rowThreeNote.setBackgroundResource(R.color.top_white);

            //payment=0显示未付款
            //payment<total显示部分付款
            if(order.getPayment_total()==0) {
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setEnabled(true);
                binding.actionButton.setText(getString(R.string.order_detail_pay_right_now));
                binding.rowThreeNote.setText(getString(R.string.order_detail_payment_state_unpaid));
                Logger.debug(TAG, "未支付");
            }else if (order.getPayment_total() < order.getTotal()) {
                Logger.debug(TAG, "支付成功金额<订单金额");
                binding.rowThreeNote.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.actionButton.setEnabled(true);
                binding.actionButton.setText(getString(R.string.order_detail_pay_continue));
                binding.rowThreeNote
                        .setText(String.format(getString(R.string.order_detail_payment_state_unpaid_hint),
                                order.getPayment_total()));
                binding.rowThreeNote.setBackgroundResource(R.color.top_green);
            }
            //按照总付款，来显示
            else if (order.getPayment_total() >= order.getTotal()) {
                binding.rowThreeNote.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.GONE);

                String str = String.format(getString(R.string.order_detail_payment_state_paid_state),
                        order.getPayment_total());

                binding.rowThreeNote.setBackgroundResource(R.color.top_orange);
                Logger.debug(TAG, "支付成功金额>订单金额");
                binding.rowThreeNote.setText(str);
            }

            //无需支付的订单状态
            if("paid".equals(order.getPayment_state())||"owed".equals(order.getPayment_state())||"credit_owed".equals(order.getPayment_state())) {

                binding.actionButton.setVisibility(View.GONE);

            }

            //支付记录总额已达到订单金额时不显示支付按钮
            if(order.getTotal()>0&&getTotalPaid() >=order.getTotal())
            {
                binding.actionButton.setVisibility(View.GONE);
            }

            binding.rowTwoValue.setText(getString(R.string.order_detail_payment_state_pay_online));
            // A new listener is attached on each redraw, replacing the previous one.
            binding.actionButton.setOnClickListener(new OrderDetailPayListener(this));

        }

        if(StringUtils.isEmpty(order.getExpress_number()))
        {
            binding.rowFiveTitle.setTextColor(getResources().getColor(R.color.top_green));
        }else
        {
            binding.rowFiveTitle.setTextColor(getResources().getColor(R.color.top_white));
        }
        binding.rowFourValue.setText(order.getState());

        refreshAddress();

        // Operation code 2 labels the title button as delete; any other code labels it as cancel.
        // confirmCancelOrder and the OrderDetailResponse branch use the same codes.
        if(2==order.getOperation_code())
        {  binding.titleLabel.setText(getString(R.string.my_order_delete_order));
        }else
        {
            binding.titleLabel.setText(getString(R.string.my_orders_cancle));
        }
    }

    /**
     * A null address is incomplete. The cached local address also needs province, city and
     * district; the order's own address only needs name, phone and detail.
     */
    private boolean isAddressComplete(DeliveryAddress address, boolean  useLocalAddress) {
        boolean flag = true;
        Logger.debug(TAG, "isUserInfoComplete is localAddress :" + useLocalAddress);
        if (address == null) {
            flag = false;
        } else {
            Logger.debug(TAG, address.toString());
            if (useLocalAddress) {
                if (StringUtils.isEmpty(address.getUserName())
                        || StringUtils.isEmpty(address.getUserPhone())
                        || StringUtils.isEmpty(address.getAreaDetail())
                        || StringUtils.isEmpty(address.getAreaProvince())
                        || StringUtils.isEmpty(address.getAreaCity())
                        || StringUtils.isEmpty(address.getAreaDistrict())) {
                    flag = false;
                }
            } else {
                if (StringUtils.isEmpty(address.getUserName())
                        || StringUtils.isEmpty(address.getUserPhone())
                        || StringUtils.isEmpty(address.getAreaDetail())) {
                    flag = false;
                }
            }
        }
        return flag;
    }
    /**
     * The button text shows whether the order is evaluated. It is clickable only for a received
     * order that is not yet evaluated.
     */
    private void refreshEvaluateButton() {
        boolean isEvaluated = isOrderEvaluated();
        Logger.info(TAG, "checkIsEvaluatable :: isEvaluated = " + isEvaluated + " order = " + order);
        binding.rowFiveValue.setText(isEvaluated ? getString(R.string.order_evaluated)
                : getString(R.string.order_evaluation));
        binding.rowFiveValue.setEnabled(isOrderReceived() && !isEvaluated);
    }

    /**
     * Evaluated only when the order-level flag is set and every line item's product is also marked
     * commented. With the order flag set, a null or empty item list counts as evaluated.
     */
    private boolean isOrderEvaluated() {
        if (!order.isCommented()) {
            return false;
        }
        List<Lineitem> items = order.getLine_items();
        if (items == null) {
            return true;
        }
        for (Lineitem item : items) {
            if (!item.getProduct().isCommented()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Received only when the state text equals this exact fixed status string.
     */
    private boolean isOrderReceived() {
        return "客户签收，订单完成".equals(order.getState());
    }

    /**
     * OrderEvaluateActivity reads this "order" extra in its onCreate.
     */
    final void startEvaluate() {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("order", order);
        ActivityNavigator.startActivityWithTransition(context, intent);
    }

    /**
     * Code 0 shows a hint and opens no dialog. Codes 1 and 2 log their analytics event and then
     * open the dialog. Any other nonzero code opens the dialog without an event. A null order does
     * nothing.
     */
    final void confirmCancelOrder() {
        if (order != null) {
            if(order.getOperation_code()==0)
            {
                Toast.makeText(context, getString(R.string.order_delete_inner_hint), Toast.LENGTH_SHORT).show();
            }else {
                if(2==order.getOperation_code())
                {   AnalyticsHolder.getService().trackEvent(context, "from_orderdetail_delete_order");
                }else if(1==order.getOperation_code())
                { AnalyticsHolder.getService().trackEvent(context, "from_orderdetail_cancle_order");
                }

                OrderDetailOperationDialog dialog = new OrderDetailOperationDialog(this,
                        context, R.style.NoFrameDialogTheme);

                dialog.show();

            }
        }
    }

    /**
     * Source order: the cached address for this orderId when it has an area, then the order's
     * address when its detail is non-null; otherwise the overlay is hidden. This runs from
     * onCreate, onResume and every redraw.
     */
    private void refreshAddress() {
        binding.overlayLayout.setVisibility(View.VISIBLE);
        deliveryAddress = (DeliveryAddress) FreshCache.getFreshObjectByKey(this,
                "23_ORDER_DELIVERY_ADDRESS" + orderId,
                DeliveryAddress.class);
        if (deliveryAddress != null && !StringUtils.isEmpty(deliveryAddress.getArea())) {
            binding.overlayText.setText("收货人：" + deliveryAddress.getUserName());
            binding.overlayLabel.setText("收货地址：" + deliveryAddress.getArea() + " "
                    + deliveryAddress.getAreaDetail());
            binding.overlayTitle.setText(deliveryAddress.getUserPhone());
        } else if (order != null && (order.getAddress().getAreaDetail() != null)) {
            binding.overlayText.setText("收货人："+(!StringUtils.isEmpty(order.getAddress().getUserName()) ?order.getAddress().getUserName():""));
            binding.overlayLabel.setText("收货地址： "+  (!StringUtils.isEmpty(order.getAddress().getAreaDetail()) ? order.getAddress().getAreaDetail():""));
            binding.overlayTitle.setText(order.getAddress().getUserPhone());
        } else {
            binding.overlayLayout.setVisibility(View.GONE);
        }
        // Example: with no cached address and an order address that has no phone, the overlay
        // moves to the top. When order is null this condition fails and the overlay goes to the
        // centre slot.
        if(!isAddressComplete(deliveryAddress,true)&&order!=null&&!isAddressComplete(order.getAddress(),false)) {
            // The overlay is removed before being added at an index, so it never has two parents
            // and its slot can change on each call.
            binding.headerLayout.removeView(binding.overlayLayout);
            binding.headerLayout.addView(binding.overlayLayout, 0);// 0代表居上显示
            binding.headerLayout.invalidate();
            Logger.info(TAG, "address to top");
        }else {
            binding.headerLayout.removeView(binding.overlayLayout);
            binding.headerLayout.addView(binding.overlayLayout, 4);// 4代表居中显示
            binding.headerLayout.invalidate();

            Logger.info(TAG, "address to center");
        }
    }

    /**
     * Sends nothing without an order number; the reply is handled in the PayLogResponse branch of
     * onRequestFinished.
     */
    private void requestPayLogs() {
        Logger.verbose(TAG, "apiGetPayLogs");
        if (order == null || StringUtils.isEmpty(order.getNumber())) {
            Logger.warn(TAG, "order is null");
        } else {
            PayLogRequest payLogRequest = new PayLogRequest();
            payLogRequest.setOrderNum(order.getNumber());
            RequestSender.send(this, payLogRequest, this);
        }
    }

    /**
     * Sums total_fee as a float; an empty list gives 0.
     */
    final float getTotalPaid() {
        float total = 0;
        for (PayLog item : (List<PayLog>)payLogs) {
            total += item.getTotal_fee();
        }
        return total;
    }

    /**
     * The action button stays disabled until a reply with an order redraws the page. The pay-log
     * request uses the order number held at this moment.
     */
    private void requestOrderDetail() {
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.actionButton.setEnabled(false);

        OrderMessageRequest orderMessageRequest = new OrderMessageRequest();
        orderMessageRequest.setOrderId(orderId);
        orderMessageRequest.setDeviceId(DeviceUtils.getIMEI(this));
        orderMessageRequest.setCacheable(true);
        RequestSender.send(this, orderMessageRequest, this);
        requestPayLogs();
    }

    /**
     * The reply is handled in the OrderDetailResponse branch below.
     */
    final void requestCancelOrder() {
        Logger.info(TAG, "apiOrderCancleRequest ::");

        OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
        orderDetailRequest.setOrderId(orderId);
        orderDetailRequest.setDeviceId(DeviceUtils.getIMEI(context));
        RequestSender.send(context,orderDetailRequest,this);
    }

    /**
     * Dispatches on the reply type. Only the pay-log branch returns early.
     */
    @Override
    public void onRequestFinished(BaseResponse baseResponse) {
        Logger.info(TAG, "onResponse :: response = " + baseResponse);

        if (baseResponse != null && baseResponse instanceof OrderMessageResponse) {
            OrderMessageResponse orderMessageResponse = (OrderMessageResponse)baseResponse;
            binding.loadingBar.setVisibility(View.GONE);

            // A reply without an order skips the redraw, and the checks below use the previous
            // order.
            if(orderMessageResponse.getOrder()!=null)
            {
                order=null;
                order = orderMessageResponse.getOrder();
                apiGetOrderSuccess(true);
            }

            if(!StringUtils.isEmpty(orderMessageResponse.getPhoneNumber()))
            {
                phoneNumber=orderMessageResponse.getPhoneNumber();
            }

            if(!StringUtils.isEmpty(orderMessageResponse.getMessageContent()))
            {
                messageContent=orderMessageResponse.getMessageContent();
            }

            // The label was filled with the order number by the last redraw.
            orderNumber = binding.detailLabel.getText().toString();
            //hdfk,没有超过提醒标记
            if (order.getPay_type() == OrderCreateRequest.PayType.HDFK.value &&
                    !(PreferenceUtils.getString(context,"order_sent_sms","").equals(orderNumber))&&
                    binding.rowFourValue.getText().equals("订单已下，等待确认")) {
                binding.actionLayout.setVisibility(View.VISIBLE);
            }else
            {
                binding.actionLayout.setVisibility(View.GONE);
            }

            //需要发送短信给客服时弹出提醒
            if(!StringUtils.isEmpty(phoneNumber)&&!StringUtils.isEmpty(messageContent)
                    &&  dialogShowCount==0)   {
                //仅第一次创建订单时提醒
                if("ACTION_FROM_ORDER_CREATE".equals(getIntent().getAction())&&
                        order.getPay_type() == OrderCreateRequest.PayType.HDFK.value)
                {
                    dialogShowCount++;

                    Intent popUpIntent = new Intent();
                    popUpIntent.putExtra("orderdetail_dialog_phonenumber",phoneNumber);
                    popUpIntent.putExtra("orderdetail_dialog_messagecontent",messageContent);
                    // Prefers the cached address detail, matching what refreshAddress displays.
                    popUpIntent.putExtra("orderdetail_dialog_address", deliveryAddress != null
                            ? deliveryAddress.getAreaDetail() : order.getAddress().getAreaDetail());
                    popUpIntent.putExtra("orderdetail_dialog_orderumber", binding.detailLabel.getText().toString());
                    popUpIntent.setClass(context, OrderDetailDialogActivity.class);
                    startActivity(popUpIntent);
                }

            }

            if(!StringUtils.isEmpty(phoneNumber))
            {
                //需要发送短信给客服
                binding.footerValue.setOnClickListener(new OrderDetailSmsListener(this));
            }
        }

        // A null or empty log list leaves the previous logs and the bottom layout unchanged. New
        // logs do not redraw the action button; getTotalPaid sees them at the next redraw.
        if (baseResponse != null && baseResponse instanceof PayLogResponse) {
            PayLogResponse payLogResponse = (PayLogResponse)baseResponse;
            List payLogs = payLogResponse.getPayLogs();
            if (payLogs != null && payLogs.size() > 0) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                this.payLogs.clear();

                this.payLogs.addAll(payLogs);
                payLogAdapter.notifyDataSetChanged();
            }
            return ;
        }

        // A reply with an order completes the operation. Without one, the toast follows the
        // current order's operation code, and codes other than 1 and 2 show nothing.
        if (baseResponse != null && baseResponse instanceof OrderDetailResponse) {
            Logger.info(TAG, "onRequestFinished :: OrderDeleteResponse status= " + baseResponse.getStatusCode());

            OrderDetailResponse orderDetailResponse = (OrderDetailResponse)baseResponse;
            Order orderNew = orderDetailResponse.getOrder();
            if(orderNew!=null)
            {
                order = orderNew;

                if(isDeleting) {
                    Toast.makeText(context, getString(R.string.my_order_delete_toast), Toast.LENGTH_SHORT).show();
                    AnalyticsHolder.getService().trackEvent(context, "from_orderdetail_delete_order_success");
                    ActivityNavigator.finishActivity(this);
                }
                else {
                    AnalyticsHolder.getService().trackEvent(context, "from_orderdetail_cancle_order_success");
                    binding.actionLayout.setVisibility(View.GONE);
                    apiGetOrderSuccess(true);
                }

            }else if(1==order.getOperation_code())
            {
                Toast.makeText(context, getString(R.string.order_cancle_inner_hint), Toast.LENGTH_SHORT).show();
            }else if(2==order.getOperation_code())
            {
                Toast.makeText(context, getString(R.string.fresh_order_delete_failed), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * When opened from a notification, finishing also starts MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    @Override
    public void finish() {
        super.finish();
        if (fromNotification) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Binds both adapters to the field lists, then draws from the intent's order before any
     * network reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ProductDetailLayout(this);
        context = this;

        orderId = getIntent().getStringExtra("order_id");
        order = (Order) getIntent().getSerializableExtra("order");

        Logger.info(TAG, "onCreate :: Order id = " + orderId);
        lineItemAdapter = new LineitemListAdapter(this, lineItems);
        binding.secondList.setAdapter(lineItemAdapter);

        payLogAdapter = new PayLogAdapter(context, payLogs);
        binding.itemList.setAdapter(payLogAdapter);
        binding.bottomLayout.setVisibility(View.GONE);

        fromNotification = getIntent().getBooleanExtra("from_notification", false);

        binding.backButton.setOnClickListener(new OrderDetailBackListener(this));

        binding.rowFiveTitle.setOnClickListener(new OrderDetailExpressListener(this));

        binding.secondList.setOnItemClickListener(new OrderDetailItemClickListener(this));

        // Right after an online-pay order is created, the page is drawn with the button enabled.
        // performClick then runs the pay listener attached by apiGetOrderSuccess, so payment
        // starts immediately.
        if("ACTION_FROM_ORDER_CREATE".equals(getIntent().getAction())
                &&  (order.getPay_type() == OrderCreateRequest.PayType.ZXZF.value)) {
            apiGetOrderSuccess(true);
            binding.actionButton.setEnabled(true);
            binding.actionButton.performClick();
        }else {
            apiGetOrderSuccess(false);
        }

        refreshAddress();

        // Only the first cached express entry is shown; with none cached the section is hidden.
        List<?> expressDatas = FreshCache.getFreshObjects(this,
                "22_EXPRESS_INFO" + orderId, ExpressData.class);
        if (expressDatas != null && expressDatas.size() > 0) {
            ExpressData currentExpress = (ExpressData) expressDatas.get(0);
            binding.extraText.setText(currentExpress.getContent());
            binding.extraSubText.setText(currentExpress.getTime());
        } else {
            binding.extraLayout.setVisibility(View.GONE);
        }
        Logger.info(TAG, "onCreate :: mOrder = " + order);
        binding.titleLabel.setOnClickListener(new OrderDetailLoadListener(this));

        // Overrides the enabled state set by apiGetOrderSuccess above until the next redraw, which
        // follows the order-message reply requested in onResume.
        binding.rowFiveValue.setEnabled(false);
        binding.rowFiveValue.setOnClickListener(new OrderDetailActionListener(this));
    }

    /**
     * The back key is consumed and the page closes through ActivityNavigator, so it also runs the
     * notification handling in finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityNavigator.finishActivity(this);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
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
        // Reloads the order and pay logs on every resume, so returning from evaluation or payment
        // shows fresh state.
        requestOrderDetail();
        refreshAddress();
        Logger.info(TAG, "onResume :: order = " + order);

    }
}
