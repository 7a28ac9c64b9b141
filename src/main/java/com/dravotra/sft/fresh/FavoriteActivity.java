/*
 * Hosts the favourites screen: one tab per entry of array_fave_tabs in a ViewPager, joined to a
 * tab strip. A list-or-layer view mode is kept in viewType. loadViewType reads it from the cache
 * key "6_products_view_type" and saveViewType writes it back. The right button's toggle listener
 * is built with this activity. The intent action picks which tab opens first.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseFragmentActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.view.adapter.TabPagerAdapter;

import java.util.Arrays;

public class FavoriteActivity extends BaseFragmentActivity {

    private static final String logTag = FavoriteActivity.class.getSimpleName();

    SimpleTabPagerHolder binding;

    private TabPagerAdapter pagerAdapter;
    private Context context;
    /**
     * Stays LIST when nothing is cached or the cached string matches neither mode's name.
     */
    public ProductsWithCateActivity.ViewType viewType = ProductsWithCateActivity.ViewType.LIST;

    /**
     * Example: a cached value equal to LAYER.name gives LAYER and the list icon; a missing value
     * keeps LIST and shows the layer icon.
     */
    private void loadViewType() {
        String type = FreshCache.getCache(this, "6_products_view_type", (String) null);
        if (ProductsWithCateActivity.ViewType.LAYER.name.equals(type)) {
            viewType = ProductsWithCateActivity.ViewType.LAYER;
        }
        if (ProductsWithCateActivity.ViewType.LIST.name.equals(type)) {
            viewType = ProductsWithCateActivity.ViewType.LIST;
        }

        binding.rightButton.setImageResource(viewType == ProductsWithCateActivity.ViewType.LAYER ? R.drawable.content_top_listview : R.drawable.content_top_layerview);
    }

    /**
     * Stores the name field, the same string loadViewType compares against, so a saved mode comes
     * back intact on the next load.
     */
    final void saveViewType() {
        FreshCache.saveCache(this, "6_products_view_type", viewType.name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = new SimpleTabPagerHolder(this);
        context = this;

        String[] titles = getResources().getStringArray(R.array.array_fave_tabs);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), Arrays.asList(titles));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabStrip.setTextColor(Color.rgb(139, 139, 139));
        // Converts 19sp to pixels for the current display density; the int cast drops any
        // fraction.
        binding.tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19, getResources().getDisplayMetrics()));
        binding.tabStrip.setViewPager(binding.viewPager);

        // Must follow the holder's creation, since it sets the right button's image.
        loadViewType();

        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new FavoriteBackClickListener(this));

        binding.rightButton.setVisibility(View.VISIBLE);
        binding.rightButton.setImageDrawable(getResources().getDrawable(R.drawable.content_top_listview));
        binding.rightButton.setOnClickListener(new FavoriteViewToggleListener(this));
        binding.rightButton.setVisibility(View.VISIBLE);

        binding.tabStrip.setOnPageChangeListener(new FavoritePageChangeListener(this));

        // "favo.article" opens the third tab (index 2), "favo.content" the second, and any other
        // action, including none, the first. The tab array therefore needs at least three entries.
        String action = getIntent().getAction();
        if ("com.dravotra.sft.fresh.favo.article".equals(action)) {
            binding.viewPager.setCurrentItem(2);
        } else if ("com.dravotra.sft.fresh.favo.content".equals(action)) {
            binding.viewPager.setCurrentItem(1);
        } else {
            binding.viewPager.setCurrentItem(0);
        }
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
        // Paired with the onResume call below to report foreground time to analytics.
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }
}
