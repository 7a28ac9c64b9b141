/*
 * Shows one product in a tabbed pager and controls its buy-now, add-to-cart and cart-badge views.
 * onCreate picks the product from a "view" scheme deep link or from the serialized "product"
 * extra, hands it to the pager adapter, then sets the button state and click listeners. The
 * buttons are enabled only when the product has at least one prop, and buy-now is turned off again
 * when the SKU's retail price casts to 0. The cart badge is refreshed on every resume. finish
 * opens MainActivity first when the screen was reached from a notification.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.CipherUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.ProductDetailPagerAdapter;

import java.util.HashMap;

/**
 * Product detail activity.
 */
public class ProductDetailActivity extends BaseFragmentActivity {

    static final String LOG_TAG = ProductDetailActivity.class.getSimpleName();

    public TabPagerLayout binding;

    /**
     * Product on display. Set in onCreate from the deep link or the "product" extra, and still
     * null if neither supplies one.
     */
    Product product;
    /**
     * Read from the "from_notification" extra. When true, finish starts MainActivity before
     * closing.
     */
    private boolean fromNotification = false;
    boolean fromPapashuo = false;
    Context context;
    private ProductDetailPagerAdapter adapter;

    /**
     * 检测购买按钮是否可用
     */
    final boolean isPurchaseBlocked(Product product) {
        // True when auto pick-up is off or no SKU is set. The product must not be null.
        return !product.isAuto_pick_up() || product.getSku() == null;
    }


    /**
     * 刷新购买按钮，加入果篮按钮状态
     */
    private void refreshBuyAddCartButtons() {
        Logger.info(LOG_TAG, "refreshProductBuyAddCart :: mProduct = " + product);

        // With no product the listeners are never attached, so both buttons keep their layout
        // defaults.
        if (product != null) {
            // Product not available check.
            updateBuyAndCartState(product);

            // buy now
            binding.tabTwoLayout.setOnClickListener(new ProductDetailBuyNowListener(this));
            // add to cart
            binding.tabThreeLayout.setOnClickListener(new ProductDetailAddToCartListener(this));
        }
    }

    /**
     * 检测product是否可用,更新购买和加入果篮按钮状态
     */
    private void updateBuyAndCartState(Product p) {
        Logger.info(LOG_TAG, "updateBuyAndCartState :: ");

        // A null product or one with no props disables both buttons. Only a product with at least
        // one prop enables them, and the price rule in setBuyAndCartEnabled still applies.
        if (null == p) {
            this.setBuyAndCartEnabled(p, false);
        } else if (p.getProps() == null || p.getProps().size() == 0) {
            this.setBuyAndCartEnabled(p, false);
        } else {
            this.setBuyAndCartEnabled(p, true);
        }
    }

    /**
     * 更新购物车气泡.
     */
    final void updateCartBadge() {
        int quantity = FreshCache.getCartQuantity(this);
        binding.bottomText.setText("" + quantity);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // The layout is always shown, but the count text is hidden when the cached quantity is 0
        // or less.
        binding.bottomText.setVisibility(quantity <= 0 ? View.GONE : View.VISIBLE);
        binding.bottomLayout.setOnClickListener(new ProductDetailClickListener(this));
    }

    /**
     * 去购物车.
     */
    final void gotoCart() {
        AnalyticsHolder.getService().trackEvent(context, "from_productdetail_gotocart");

        Intent intent = new Intent();
        intent.setClass(context, TabCartActivity.class);
        intent.putExtra("com.dravotra.sft.fresh.show.back", true);
        ActivityNavigator.startActivityWithTransition(context, intent);
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product pro) {
        this.product = pro;
        // adapter is built in onCreate, so this must not be called before onCreate has run.
        adapter.notifyDataSetChanged();
    }

    public void setBuyAndCartEnabled(Product pro, boolean status) {
        binding.tabThreeLayout.setEnabled(status);
        binding.tabTwoLayout.setEnabled(status);
        // After the shared state is applied, buy-now alone is disabled again when the retail price
        // casts to int 0. For example, 0.5 truncates to 0, while add-to-cart keeps status.
        if (pro != null && pro.getSku() != null && (int) pro.getSku().getRetail_price() == 0) {
            binding.tabTwoLayout.setEnabled(false);
        }
    }

    @Override
    public void finish() {
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, which reuses an instance already
        // in the task and closes the activities above it. This activity then finishes.
        if (fromNotification) {
            Intent mainIntent = new Intent();
            mainIntent.setClass(context, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(LOG_TAG, "onCreate :: ");
        super.onCreate(savedInstanceState);

        context = this;

        binding = new TabPagerLayout(this);

        AnalyticsHolder.getService().setEnabled(false);


        Uri uri = getIntent().getData();
        Uri checkUri = Uri.parse("view://product");

        // IM 跳转
        if (uri != null && uri.getScheme().equals(checkUri.getScheme())) {
            String id = uri.getQueryParameter("id");
            if (id != null && id.length() != 32) {
                product = new Product();
                // The query id is passed through CipherUtils, and the result becomes the product
                // id.
                String plainText = CipherUtils.cipherWithKeyTwo(id);
                product.setId(plainText);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("product_id", "" + product.getId());
                AnalyticsHolder.getService().trackEventWithParams(context, "from_im_to_productdetail", map);
            }
        }
        // A product built from the deep link wins. Otherwise the serialized extra is used.
        if (product == null) {
            product = (Product) getIntent().getSerializableExtra("product");
        }
        fromNotification = getIntent().getBooleanExtra("from_notification", false);
        fromPapashuo = getIntent().getBooleanExtra("from_papashuo", false);
        Logger.debug(LOG_TAG, "onCreate :: Product = " + product + " isFromNotification = "
                + fromNotification);
        // The product is given to the adapter here, and setProduct relies on this adapter
        // existing.
        adapter = new ProductDetailPagerAdapter(this, getSupportFragmentManager(), product);
        binding.viewPager.setAdapter(adapter);

        binding.tabStrip.setTextColor(Color.rgb(0x8b, 0x8b, 0x8b));
        // 18 sp is converted to pixels with the display's scaled density. For example, a
        // scaledDensity of 3 gives 54 px.
        final int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        binding.tabStrip.setTextSize(textSize);
        binding.tabStrip.setViewPager(binding.viewPager);

        // refresh button state
        refreshBuyAddCartButtons();
    }

    @Override
    protected void onDestroy() {
        Logger.info(LOG_TAG, "onDestroy ::");

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through ActivityNavigator and is consumed, so the default back handling
            // does not run.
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

        // Runs on every resume, so the badge picks up cart changes made while this screen was
        // covered.
        updateCartBadge();
    }

    @Override
    protected void onStop() {
        Logger.info(LOG_TAG, "onStop ::");

        super.onStop();
    }
}
