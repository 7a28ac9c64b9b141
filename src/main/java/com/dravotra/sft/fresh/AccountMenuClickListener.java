/*
 * Routes taps on the account screen's menu list to other screens by comparing the tapped item's
 * text with localized string resources. It reads the host's menuAdapter, context and activity
 * fields, so these must be set before the list gets a tap. Each matching branch logs the choice,
 * sends an analytics event for some items, builds an Intent and starts it through
 * ActivityNavigator with a transition. Text that matches none of the resources leads to no action.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.LockPatternStore;
import com.dravotra.sft.fresh.utils.Logger;

class AccountMenuClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Host whose adapter, context and activity fields every branch reads.
	 */
	final TabAccountActivity activity;

	AccountMenuClickListener(TabAccountActivity host) {
		this.activity = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Logger.info(TabAccountActivity.TAG, "onItemClick :: position =" + position);
		Resources resources = activity.getResources();
		// Row 0 maps to no adapter item, and later rows shift down by one: a tap on row 3 reads
		// adapter item 2.
		if (position < 1) return;
		position--;
		// The cast requires the adapter's items to be Strings, and branches are chosen by
		// displayed text, so each item's text must equal one of the resource strings below to do
		// anything.
		String str = (String) activity.menuAdapter.getItem(position);
		if (str.equals(resources.getString(com.dravotra.sft.fresh.R.string.ucenter_personalinformationmanage))) {
			Logger.info(TabAccountActivity.TAG, "onItemClick :: item =" + str);
			Intent intent = new Intent();
			intent.setClass(activity.context, UserDetailActivity.class);
            ActivityNavigator.startActivityWithTransition(activity.activity, intent);
        } else if (str.equals(resources.getString(com.dravotra.sft.fresh.R.string.ucenter_myProduct))) {
			Logger.info(TabAccountActivity.TAG, "onItemClick :: item =" + str);
            AnalyticsHolder.getService().trackEvent(activity.context, "from_userinfo_to_myfav");
			Intent intent = new Intent();
        	intent.setClass(activity.context, FavoriteActivity.class);
        	// Both favorite branches open FavoriteActivity and differ only in the Intent action;
        	// here it is set with setAction, in the article branch through the Intent constructor.
        	intent.setAction("com.dravotra.sft.fresh.favo.product");
            ActivityNavigator.startActivityWithTransition(activity.activity, intent);
		} else if (str.equals(resources.getString(com.dravotra.sft.fresh.R.string.ucenter_myArticle))) {
			Logger.info(TabAccountActivity.TAG, "onItemClick :: item =" + str);
            AnalyticsHolder.getService().trackEvent(activity.context, "from_userinfo_to_myfav");
			Intent intent = new Intent("com.dravotra.sft.fresh.favo.article");
			intent.setClass(activity.context, FavoriteActivity.class);
            ActivityNavigator.startActivityWithTransition(activity.activity, intent);
		} else if (str.equals(resources.getString(com.dravotra.sft.fresh.R.string.ucenter_myAdv))) {
			Logger.info(TabAccountActivity.TAG, "onItemClick :: item =" + str);
			Intent intent = new Intent();
        	intent.setClass(activity.context, AdvListActivity.class);
            ActivityNavigator.startActivityWithTransition(activity.activity, intent);
		} else if (str.equals(resources.getString(com.dravotra.sft.fresh.R.string.ucenter_recharge))) {
			Logger.info(TabAccountActivity.TAG, "onItemClick :: item =" + str);
			Intent intent = new Intent();
        	intent.setClass(activity.context, GoldMoneyActivity.class);
            ActivityNavigator.startActivityWithTransition(activity.activity, intent);
		} else if (str.equals(resources.getString(com.dravotra.sft.fresh.R.string.ucenter_privacy))) {
            AnalyticsHolder.getService().trackEvent(activity.context, "from_userinfo_to_pricavy");
			Intent intent = new Intent();
            LockPatternStore storage = new LockPatternStore(activity.context);
            // With a stored pattern, LockActivity gets the extra unsetpasswd=true; without one it
            // starts with no extra.
            boolean islock = storage.hasPattern();
            intent.setClass(activity.context, LockActivity.class);
            Logger.info(TabAccountActivity.TAG, "onItemClick :: item =" + str + " islock=" + islock);
            if (islock) {
            	intent.putExtra("unsetpasswd", true);
            }
            ActivityNavigator.startActivityWithTransition(activity.activity, intent);
		}
	}
}
