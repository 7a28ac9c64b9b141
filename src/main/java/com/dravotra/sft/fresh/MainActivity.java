/*
 * Hosts the app's main tab bar, with one embedded activity per tab. It keeps a cart-count badge
 * that is refreshed on each resume, while a receiver for the cart-change action is registered only
 * while the screen is started. Each resume it also runs the unlock-pattern check, and the back key
 * either needs a quick double press or, with items in the cart, opens an exit dialog. Tab
 * indicators are built in the same order as the tabs, so tabHolders indexes match tab indexes.
 * onCreate also starts background work, services and analytics events, and finish clears the
 * lock-checked flag.
 */
package com.dravotra.sft.fresh;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.CreateResultResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.service.SystemUpdateService;
import com.dravotra.sft.fresh.service.TopfunService;
import com.dravotra.sft.fresh.utils.AppConfig;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ChannelUtils;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.utils.LockGuard;
import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends ActivityGroup implements TabHost.OnTabChangeListener, VoListener {
	
	static final String tag = MainActivity.class.getSimpleName();
	
	TabHost tabHost;
	/**
	 * Read once in onCreate. It decides whether the Category tab exists, and therefore the index
	 * of every later tab.
	 */
	private boolean channelOpen;
    /**
     * The action string must match exactly what senders broadcast.
     */
    private IntentFilter tabFilter = new IntentFilter("ACTION_CART_PROUCTS_CHANGED");
    
    private BroadcastReceiver cartReceiver = new CartChangedReceiver(this);
    
	/**
	 * Holds one BannerItemViewHolder per tab, appended in tab order by createTabIndicator.
	 */
	private final List tabHolders = new ArrayList();
    private LayoutInflater inflater;
    Context context;

    /**
     * Uses a banner list item as the tab indicator, taking its right icon and title and hiding its
     * subtitle, which later serves as the badge. The first indicator built starts in the selected
     * look (disabled icon, grey title), because the first tab is current when the host starts.
     */
    private View createTabIndicator(int nameRes, int imageRes) {
    	View tabIndicator = inflater.inflate(R.layout.list_item_banner, null);
    	BannerItemViewHolder holder = new BannerItemViewHolder(tabIndicator);
        holder.rightIcon.setImageResource(imageRes);
        holder.titleText.setText(nameRes);
        holder.subtitleText.setVisibility(View.GONE);
        if (tabHolders.size() == 0) {
            holder.rightIcon.setEnabled(false);
            holder.titleText.setTextColor(getResources().getColor(R.color.grey_target_mall));
        }
        tabHolders.add(holder);
        return tabIndicator;
    }
    
    /**
     * Example: with the channel open the tabs are Mall 0, Category 1, Community 2 and Cart 3;
     * without it Cart sits at 2. A quantity of 0 hides the badge.
     */
    void updateCartBadge(Context context) {
    	// the category tab is only present when the channel is open
        BannerItemViewHolder holder = (BannerItemViewHolder) tabHolders.get(channelOpen ? 3 : 2);
        int cartPrice = FreshCache.getCartQuantity(context);
        holder.subtitleText.setText("" + cartPrice);
        holder.subtitleText.setVisibility(cartPrice > 0 ? View.VISIBLE : View.GONE);
    }
    
    /**
     * Returns whether the back press is consumed. With no cart products, the first press shows the
     * exit toast, and a second press within 1000 ms finishes and returns false. Example: presses
     * at 5000 and 5600 ms are 600 ms apart, so the app exits. With products in the cart, an exit
     * dialog is shown instead.
     */
    private boolean lastBack() {
        boolean handled = true;
        List products = FreshCache.getCartProducts(context);
        if (products == null || products.size() <= 0) {
        	long currentTime = System.currentTimeMillis();
            if ((currentTime - this.lastBackTime) >= 1000) {
                this.lastBackTime = currentTime;
                Toast.makeText(this, getString(R.string.back_exit), Toast.LENGTH_SHORT).show();
            } else {
                finish();
                handled = false;
            }
            
            return handled;
        } else {
            new MainExitDialog(this, this.context, R.style.qq_style_dialog).show();
            return handled;
        }
    }
    
    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(tag, "onResponse :: response = " + response);
        if (response != null && response instanceof CreateResultResponse) {
            if (((CreateResultResponse) response).isCreated()) {
            	PreferenceUtils.putBoolean(context, "device_uploaded", true);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
    	
    	Logger.info(tag, "dispatchKeyEvent :: event = " + event);
    	boolean handled = false;
        // 0 and 4 are KeyEvent.ACTION_DOWN and KEYCODE_BACK, so only the down half of a back press
        // runs lastBack.
        if (event.getAction() == 0 && event.getKeyCode() == 4) {
            handled = lastBack();
        }
        // Events that lastBack does not consume, including the final back press that finishes, go
        // on to the default dispatch.
        if (!handled) {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    protected void finalize() throws Throwable {
    	Logger.info(tag, "finalize ::");
        super.finalize();
    }

    @Override
    public void finish() {
        LockPatternStore passwordManager = new LockPatternStore(context);
        passwordManager.setLockChecked(false);
        super.finish();
    }
    
    /**
     * Because this starts at zero, the first back press is always at least 1000 ms after it and
     * shows the toast.
     */
    private long lastBackTime = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8 is the request code onResume uses to start LockActivity, so that result is passed to
        // LockGuard.
        if (requestCode == 8) {
            LockGuard.onLockActivityResult(this, requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	Logger.info(tag, "onCreate :: savedInstanceState = " + savedInstanceState);
        ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
        context = this;
        
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // Passing the local activity manager lets tabs host activities started from intents.
        tabHost.setup(this.getLocalActivityManager());

        TabWidget tabWidget = (TabWidget) this.findViewById(android.R.id.tabs);
		// setShowDividers exists only from Honeycomb onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
        	tabWidget.setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }
        
        tabHost.addTab(tabHost.newTabSpec("Mall")
                .setIndicator(createTabIndicator(R.string.tab_mall_name, R.drawable.icon_target_mall))
                .setContent(new Intent(context, TabMallActivity.class)));

        channelOpen = ChannelUtils.isChannelOpen(context);
        Logger.debug(tag, "onCreate :: isChannelOpen = " + channelOpen);
        // The Category tab is added between Mall and Community, which moves every later tab index
        // up by one.
        if (channelOpen) {
        	tabHost.addTab(tabHost.newTabSpec("Category")
					.setIndicator(createTabIndicator(R.string.tab_product_name, R.drawable.icon_target_product))
					.setContent(new Intent(context,TabProductCategoryActivity.class)));
        }
        
        tabHost.addTab(tabHost.newTabSpec("Community").setIndicator(createTabIndicator(R.string.tab_community_name, R.drawable.icon_target_community)).setContent(new Intent(context,TabCommunityHomeActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("Cart").setIndicator(createTabIndicator(R.string.tab_cart_name, R.drawable.icon_target_cart)).setContent(new Intent(context,TabCartActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("Account").setIndicator(createTabIndicator(R.string.tab_account_name, R.drawable.icon_target_account)).setContent(new Intent(context,TabAccountActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("PapaShuo").setIndicator(createTabIndicator(R.string.fresh_tab_item_name_papashuo, R.drawable.icon_target_papashuo)).setContent(new Intent(context,TabPapaShuoActivity.class)));

        tabHost.setOnTabChangedListener(this);
        
        AnalyticsHolder.getService().setEnabled(false);
        if (channelOpen) {
            AnalyticsHolder.getService().trackEvent(context, "from_splash_to_shop");
        } else {
            AnalyticsHolder.getService().trackEvent(context, "from_splash_to_skin");
        }
        
        // The runnable runs off the main thread, on a thread named "copy address".
        new Thread(new MainPostRunnable(this), "copy address").start();
        
        // Checks the channel again rather than using the field, and starts the update service with
        // its data action only when the channel is open.
        if (ChannelUtils.isChannelOpen(context)) {
			Intent i = new Intent(context.getApplicationContext(), SystemUpdateService.class);
			i.setAction("com.dravotra.sft.fresh.notification.get.data");
			startService(i);
		}
        
		com.umeng.update.c.b(false);
		com.umeng.update.c.a((com.umeng.update.l) null);
		
		com.umeng.update.c.a(this);
        
		Intent topfunOrderIntent = new Intent(context, TopfunService.class);
		topfunOrderIntent.setAction("com.dravotra.sft.fresh.order.yunfei.strategy");
		startService(topfunOrderIntent);
		
		// The WeChat-installed event is sent once; the stored flag stops it being sent again on
		// later launches.
		if(AppConfig.isWeChatInstalled(context)){
			if(AppConfig.isWxInstallUploaded(context)==false){
				AnalyticsHolder.getService().trackEvent(context, "weixin_installed");
				AppConfig.setWxInstallUploaded(context, true);
			}
		}
    }

    @Override
    protected void onDestroy() {
    	Logger.info(tag, "onDestroy ::");
    	// Stops the shared ImageLoader and frees its memory cache when the tab host goes away.
    	ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.stop();
        imageLoader.clearMemoryCache();
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
    	Logger.info(tag, "onPause ::");
    	super.onPause();
        AnalyticsHolder.getService().onPause(context);
    }

    @Override
    protected void onResume() {
    	Logger.info(tag, "onResume ::");
        super.onResume();
        // The badge is refreshed on every resume, because the cart receiver is unregistered while
        // the screen is stopped and misses changes made then.
        updateCartBadge(context);
        AnalyticsHolder.getService().onResume(this);
        // When the lock check has not passed, LockActivity is started with request code 8, and
        // onActivityResult passes its result to LockGuard.
        boolean isChecked = LockGuard.checkLockPassed(context);
        Logger.info(tag, "onResume :: isChecked = " + isChecked); 
        if (!isChecked) {
            startActivityForResult(new Intent(context, LockActivity.class), 8);
        }
        new com.umeng.fb.a_2(context).c();
    }
    
    @Override
    protected void onStart() {
    	Logger.info(tag, "onStart ::");
    	super.onStart();
        // Registered here and unregistered in onStop, so cart broadcasts are handled only between
        // start and stop.
        registerReceiver(cartReceiver, tabFilter);
    }
    
    @Override
    protected void onStop() {
    	Logger.info(tag, "onStop ::");
    	ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
        super.onStop();
        unregisterReceiver(cartReceiver);
    }

    @Override
    public void onTabChanged(String tabId) {
        for (BannerItemViewHolder holder : (List<BannerItemViewHolder>) tabHolders) {
        	holder.rightIcon.setEnabled(true);
            holder.titleText.setTextColor(Color.argb(255, 58, 58, 58));
        }
        ((BannerItemViewHolder) tabHolders.get(tabHost.getCurrentTab())).rightIcon.setEnabled(false);
        ((BannerItemViewHolder) tabHolders.get(tabHost.getCurrentTab())).titleText.setTextColor(getResources().getColor(R.color.grey_target_mall));
    }
}
