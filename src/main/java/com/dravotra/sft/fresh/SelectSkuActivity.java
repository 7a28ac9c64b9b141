/*
 * Option and quantity picker for a product passed in the "product" extra. onCreate takes the
 * product's current sku and shows one of three action views, chosen by the intent action. It then
 * renders every ProductProp as a label in imageRow through showProps. On the first resume,
 * SkuRefreshRunnable is posted 300 ms later. layoutPropRows uses the measured widths of those
 * labels to wrap fresh copies into rows inside contentContainer. updatePropSelection highlights
 * the label matching sku and attaches the option click listener. broadcastSku stores the typed
 * quantity on sku, broadcasts the product under "action_sku_select" and closes the screen.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.model.ProductProp;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectSkuActivity extends BaseActivity {

    protected static final String TAG = SelectSkuActivity.class.getSimpleName();
    private List props = new ArrayList();
    Context context;
    private LayoutInflater inflater;
    ScrollDetailHolder binding;
    Product product;

    /**
     * Current choice. Null means nothing is chosen: the price shows ￥0, back just closes, and
     * broadcastSku sends nothing.
     */
    ProductProp sku = null;

    private View.OnClickListener skuClickListener = new SkuCancelListener(this);

    private TextWatcher quantityWatcher = new SkuQuantityWatcher(this);

    private View.OnClickListener quantityClickListener = new SkuQuantityListener(this);

    // 商品属性列表点击事件
    private View.OnClickListener propClickListener = new SkuOptionClickListener(this);
    /**
     * Makes onResume post the delayed refresh and update the cart badge only once per activity
     * instance.
     */
    private boolean animated = false;

    /**
     * Set to true at the end of every updatePropSelection pass. Only the first pass can highlight
     * the sku's label; later passes only clear selections and reattach the listener.
     */
    private boolean propSelected = false;

    /**
     * The text read into number is only logged; the quantity actually stored comes from
     * typedQuantity. The activity finishes only after a broadcast has been sent.
     */
    final void broadcastSku() {
        if (sku == null) {
            Logger.debug(TAG, "sendBroadCastToProductDetail :: product is null");
        } else {
            Intent intent = new Intent("action_sku_select");
            String number = binding.tagText.getText().toString();
            Logger.debug(TAG, " sendBroadCastToProductDetail :: number = " + number);
            sku.setQuantity(typedQuantity());
            product.setSku(sku);
            intent.putExtra("product", product);
            sendBroadcast(intent);
            // 发送广播之后finish自己
            ActivityNavigator.finishActivityWithAnimation(SelectSkuActivity.this, R.anim.fade);
        }
    }

    /**
     * Returns the inflated view and its holder as a two-element array. The label's tag is set to
     * the prop so that updatePropSelection can map a label back to its option. Margins are right
     * 10, top 5 and bottom 5, in pixels.
     */
    private Object[] createPropView(ProductProp value) {
        View view = inflater.inflate(R.layout.simple_textview, null);
        final LinearLayout.LayoutParams params_prop = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_prop.rightMargin = 10;
        params_prop.bottomMargin = 5;
        params_prop.topMargin = 5;
        view.setLayoutParams(params_prop);
        SingleTextViewHolder holder = new SingleTextViewHolder(view);
        holder.label.setTag(value);
        return new Object[] { view, holder };
    }

    /**
     * Rebuilds props from the product, where null props give an empty list, and adds one label per
     * prop to imageRow in the same order. layoutPropRows relies on that order, because it indexes
     * props by child position.
     */
    private void showProps() {
        props.clear();
        if (product.getProps() != null) {
            props.addAll(product.getProps());
        }
        binding.imageRow.removeAllViews();
        for (Iterator iterator2 = props.iterator(); iterator2.hasNext();) {
            ProductProp value = (ProductProp) iterator2.next();
            Object[] objs = createPropView(value);
            View view = (View) objs[0];
            SingleTextViewHolder holder = (SingleTextViewHolder) objs[1];
            holder.label.setText(value.getValue());
            this.binding.imageRow.addView(view);
        }
        binding.imageRow.invalidate();
        updatePrice();
    }

    /**
     * The quantity in tagText. Empty or unparsable text counts as 1, as SkuQuantityWatcher reads
     * it.
     */
    final int typedQuantity() {
        // Plain integer parse: "3" gives 3 and "-2" gives -2, while a value beyond int range
        // throws and therefore also yields 1.
        try {
            return Integer.valueOf(binding.tagText.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Price is retail price times the typed quantity; for example, a retail price of 12 with
     * quantity 3 shows ￥36.
     */
    final void updatePrice() {
        if (sku != null) {
            binding.priceText.setText("￥"
                    + (sku.getRetail_price() * typedQuantity()));
        } else {
            binding.priceText.setText("￥0");
        }
    }

    /**
     * Expects each child of contentContainer to be a LinearLayout of RelativeLayouts whose first
     * child is the TextView label. This is the shape that layoutPropRows builds from
     * simple_textview.
     */
    final void updatePropSelection() {
        RelativeLayout layout_tmp;
        TextView text;
        for (int i = 0; i < binding.contentContainer.getChildCount(); i++) {
            LinearLayout sku_1 = (LinearLayout) binding.contentContainer.getChildAt(i);
            for (int j = 0; j < sku_1.getChildCount(); j++) {
                layout_tmp = (RelativeLayout) sku_1.getChildAt(j);
                text = (TextView) layout_tmp.getChildAt(0);
                text.setSelected(false);
                // Matches by id rather than identity, because sku comes from the product extra and
                // not from the label tags. The propSelected guard stops any further match after
                // the first one.
                if (!propSelected && sku != null && text.getTag() != null && text.getTag() instanceof ProductProp
                        && ((ProductProp) text.getTag()).getId().equals(this.sku.getId())) {
                    text.setSelected(true);
                    propSelected = true;
                }
                text.setOnClickListener(propClickListener);
            }
        }
        propSelected = true;
    }

    /**
     * Wraps labels into rows. The available width is infoContainer's width minus twice
     * detail_left_right, and each label counts as its width plus 10 for its right margin. With 300
     * available and labels 100 wide, the running totals are 110, 220 and 330, so the third label
     * opens row two, which restarts at 110. Unmeasured views report width 0, so they all fit on
     * one row.
     */
    final void layoutPropRows() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = (int) (binding.infoContainer.getWidth() - 2 * getResources().getDimension(
                R.dimen.detail_left_right));

        List rows = new ArrayList();

        // Seeding one empty row keeps rows.get(rows.size() - 1) valid; with no props, an empty row
        // is still added to the container.
        rows.add(new LinearLayout(this));

        Logger.debug(TAG, "mSku1Layoutchild.size:" + binding.imageRow.getChildCount());
        int rowWith = 0;
        for (int i = 0; i < binding.imageRow.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.get(rows.size() - 1);
            View v = binding.imageRow.getChildAt(i);
            rowWith += v.getWidth() + 10;

            Logger.info(TAG, "screenWidth:" + screenWidth + " rowWith:" + rowWith + " ," + v.getWidth());
            if (rowWith > screenWidth) {
                row = new LinearLayout(this);
                rowWith = v.getWidth() + 10;
                rows.add(row);
            }

            // New label views are inflated instead of moving imageRow's children, which would need
            // detaching from their current parent first.
            Object[] objs = createPropView((ProductProp) props.get(i));
            View view = (View) objs[0];
            SingleTextViewHolder holder = (SingleTextViewHolder) objs[1];
            holder.label.setText(((ProductProp) props.get(i)).getValue());

            row.addView(view);
        }

        Logger.debug(TAG, "rows.size:" + rows.size());
        binding.contentContainer.removeAllViews();
        for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
            LinearLayout row = (LinearLayout) iterator.next();
            RelativeLayout.LayoutParams params_row = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params_row.bottomMargin = 10;
            row.setLayoutParams(params_row);
            this.binding.contentContainer.addView(row);
        }
        updatePropSelection();
    }

    /**
     * Shows the cart total from FreshCache and hides the badge when the total is 0.
     */
    final void updateCartBadge() {
        int totalcnt = FreshCache.getCartQuantity(this);
        this.binding.reviewTitleText.setText(totalcnt + "");

        this.binding.reviewHeader.setVisibility(totalcnt > 0 ? View.VISIBLE : View.GONE);
        this.binding.reviewHeader.setOnClickListener(new SkuNoOpListener(this));
    }

    @Override
    public void onBackPressed() {
        // With a sku chosen, back delivers it through broadcastSku, which finishes the activity
        // itself; without one, normal back handling runs.
        if (sku != null) {
            broadcastSku();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ScrollDetailHolder(this);
        context = this;
        product = (Product) getIntent().getSerializableExtra("product");
        // The "product" extra is required, since its sku is read immediately.
        sku = product.getSku();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding.bottomIcon.setOnClickListener(skuClickListener);
        binding.topBar.setOnClickListener(skuClickListener);

        binding.shareIcon.setOnClickListener(quantityClickListener);
        binding.tagIcon.setOnClickListener(quantityClickListener);
        binding.tagText.addTextChangedListener(quantityWatcher);

        binding.sellerInfoText.setVisibility(View.GONE);
        binding.bottomContainer.setVisibility(View.GONE);
        binding.sellerContainer.setVisibility(View.GONE);
        // Exactly one of the three action views ends up visible: add-to-cart, buy-now, or the
        // confirm text for any other action.
        if ("action_addtocart".equals(getIntent().getAction())) {
            binding.bottomContainer.setVisibility(View.VISIBLE);
        } else if ("action_buynow".equals(getIntent().getAction())) {
            binding.sellerContainer.setVisibility(View.VISIBLE);
        } else {
            binding.sellerInfoText.setVisibility(View.VISIBLE);
        }
        binding.bottomContainer.setOnClickListener(new SkuAddToCartListener(this));
        binding.sellerContainer.setOnClickListener(new SkuBuyNowListener(this));

        binding.sellerInfoText.setOnClickListener(new SkuConfirmListener(this));

        showProps();

        // Runs after showProps, so the price is first drawn from the empty field, which counts as
        // 1. Setting the text then fires quantityWatcher with the sku's stored quantity.
        if (sku != null) {
            binding.tagText.setText(sku.getQuantity() + "");
        }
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
        // Only the first resume posts SkuRefreshRunnable, 300 ms later on this thread's looper,
        // and refreshes the cart badge.
        if (!this.animated) {
            this.animated = true;
            new Handler().postDelayed(new SkuRefreshRunnable(this), 300);
            updateCartBadge();
        }
    }

}
