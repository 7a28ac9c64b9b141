/*
 * Shows filter options for the ProductCategory passed in the "product_category" extra, as an
 * expandable list. The background, group clicks, child clicks and the submit text each get their
 * own listener, built with this activity. The chosen category, brand and price live in public
 * static fields, so they outlast this instance and can be read from any class. Lifecycle changes
 * are reported to ApplicationUtils on create and stop.
 */
package com.dravotra.sft.fresh;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.ProductCategory;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.ApplicationUtils.ActivityState;

/**
 * Products filter window.
 */
public class ProductsFilterActivity extends FragmentActivity {

    protected static final String LOG_TAG = ProductsFilterActivity.class.getSimpleName();

    /**
     * Static, so values persist after the activity finishes until some code assigns them again.
     */
    public static String filterCategory = null;
    public static String filterBrand = null;
    public static String filterPrice = null;

    ExpandableFilterLayout binding;
    /**
     * Static, and overwritten on each onCreate. It is null if the extra is absent.
     */
    static ProductCategory category;
    ProductsFilterExpandableAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reported before super.onCreate. onStop reports ON_STOP before super.onStop in the same
        // way.
        ApplicationUtils.onActivityStateChanged(this, ActivityState.ON_CREATE);
        super.onCreate(savedInstanceState);

        binding = new ExpandableFilterLayout(this);

        category = (ProductCategory) getIntent().getSerializableExtra("product_category");

        // Background, clicking returns products page.
        binding.root.setOnClickListener(new ProductsFilterBackListener(this));

        // Category indicator.
        binding.expandableList.setGroupIndicator(null);

        adapter = new ProductsFilterExpandableAdapter(this);
        binding.expandableList.setAdapter(adapter);

        // Expand / Collapse management
        binding.expandableList.setOnItemClickListener(new ProductsFilterItemClickListener(this));

        // Cache the selected item
        binding.expandableList.setOnChildClickListener(new ProductsFilterChildClickListener(this));

        // Confirm and reload products.
        binding.submitText.setOnClickListener(new ProductsFilterConfirmListener(this));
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

    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
        super.onStop();
    }
}
