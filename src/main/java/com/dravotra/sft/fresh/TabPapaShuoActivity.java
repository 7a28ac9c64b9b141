/*
 * Shows a titled screen with a menu button for posting a text card, above a tabbed pager whose tab
 * titles come from a string-array resource. onCreate sets the layout and builds the view holder
 * before the title bar and pager, since both read the holder. The tab strip is bound to the pager
 * and forwards page changes back here. Analytics are told about resume and pause, and the state
 * hook about create and stop.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;
import com.dravotra.sft.fresh.view.adapter.ProductPagerAdapter;

public class TabPapaShuoActivity extends BaseFragmentActivity implements OnPageChangeListener {

	private static final String TAG = TabPapaShuoActivity.class.getSimpleName();

	Context context;

	private PagerTabHolder binding;

	private ProductPagerAdapter pagerAdapter;

	private void setupTitleBar() {
		binding.titleMarquee.setText(R.string.title_papashuo);
		binding.menuText.setVisibility(View.VISIBLE);
		binding.menuText.setText(R.string.post_textcard);
		binding.menuText.setOnClickListener(new PapaShuoCreateClickListener(
				this));
	}

	/**
	 * Creates one page per title in the array. The pager is set to page 0 before the strip is
	 * bound, so the strip starts on the first tab.
	 */
	private void setupPager() {
		String[] tabTitles = getResources().getStringArray(
				R.array.papashuo_tab_titles);
		pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(),
				tabTitles);
		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.setCurrentItem(0);
		binding.tabStrip.setViewPager(binding.viewPager);
		// The strip takes the pager's listener, and hands the page changes on to this one.
		binding.tabStrip.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_papashuo_filters);
		context = this;
		binding = new PagerTabHolder(this);
		setupTitleBar();
		setupPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHolder.getService().onResume(context);
	}

	@Override
	protected void onStop() {
		ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_STOP);
		super.onStop();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Moves the pager to the page it has just reported as selected; the other two page
		// callbacks do nothing.
		binding.viewPager.setCurrentItem(position);
	}

}
