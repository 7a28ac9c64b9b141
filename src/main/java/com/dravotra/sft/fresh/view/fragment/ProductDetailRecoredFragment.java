/*
 * Shows a product's trade records in a pull-down list, loading 20 per page for the public product
 * field, with a filter between all and rated records. loadTrades sends the request.
 * onRequestFinished resets the header and footer and passes the trades, or null on failure, to
 * updateTrades. updateTrades merges pages and decides whether more can be loaded. onRefresh
 * restarts from page 1, onLoadMore advances the page, and page start and end are reported to the
 * analytics service on resume and pause.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravotra.sft.fresh.PullDownViewHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.ProductTradesRequest;
import com.dravotra.sft.fresh.http.ProductTradesResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.Rotate3dAnimation;
import com.dravotra.sft.fresh.view.adapter.CommentAdapter;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailRecoredFragment extends Fragment implements VoListener, OnPullDownListener {

    /**
     * The current value is put as the request's filter parameter in loadTrades.
     */
    public static enum PurchaseFilter {
        all("all"),
        rated("rated");

        public final String nativeString;
        PurchaseFilter(String str) { nativeString = str; }
    }
    private static final String TAG = ProductDetailRecoredFragment.class.getSimpleName();
    List trades = new ArrayList();

    PurchaseFilter filter = PurchaseFilter.all;

    PullDownViewHolder views;

    /**
     * Page number, starting at 1. A page-1 response replaces trades and later pages append to it.
     */
    int page = 1;

    private CommentAdapter adapter;

    private Context context;

    /**
     * Must be assigned before onCreateView. setupList hands it to the adapter, and while it is
     * null loadTrades only logs a warning.
     */
    public Product product;

    /**
     * Rotates the image about its centre using f and f1 as the start and end arguments, over 500
     * ms with acceleration. A 200 by 100 image pivots at (100, 50). ImageResourceAnimationListener
     * receives the view and the resource id i. Because fill-after is off, the final rotation is
     * not kept.
     */
    final void flipImage(ImageView imageview, int i, float f, float f1)
    {
        float f2 = (float)imageview.getWidth() / 2.0F;
        float f3 = (float)imageview.getHeight() / 2.0F;
        Rotate3dAnimation rotate3danimation = new Rotate3dAnimation(f, f1, f2, f3, 0.0F, true);
        rotate3danimation.setDuration(500L);
        rotate3danimation.setFillAfter(false);
        rotate3danimation.setInterpolator(new AccelerateInterpolator());
        rotate3danimation.setAnimationListener(new ImageResourceAnimationListener(this, imageview, i));
        imageview.startAnimation(rotate3danimation);
    }

    private void updateTrades(List list)
    {
        // Page 1 replaces the list and later pages append. A null list leaves the current rows
        // untouched.
        if(list != null) {
            if(1 == page) {
                trades.clear();
            }
            trades.addAll(list);
            adapter.setComments(trades);
        }
        views.pullDownView.notifyRefreshComplete();
        views.pullDownView.finishLoading();
        // Further loading stays on only when a full page of 20 arrived. A page of 20 keeps it on,
        // while a page of 12 or a failure turns it off. With no trades at all, the header layout
        // is shown as the empty or error view.
        if(trades != null && trades.size() != 0) {
            if(list == null || list.size() < 20) {
                views.pullDownView.setLoadState(false, 1);
            } else {
                views.pullDownView.setLoadState(true, 1);
            }
            if(trades != null && trades.size() < 20) {
                views.pullDownView.setHideFooter();
            }
        } else {
            views.pullDownView.setHideFooter();
            views.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupList()
    {
        // The adapter shares the trades list, and loading starts out enabled.
        adapter = new CommentAdapter(context, trades, product);
        views.pullDownView.getListView().setAdapter(adapter);
        views.pullDownView.setLoadState(true, 1);
        views.pullDownView.setOnPullDownListener(this);
    }

    final void loadTrades()
    {
        Logger.info(TAG, "apiGetProductTrades ::");
        if(product == null) {
            Logger.warn(TAG, "apiGetProductTrades :: product is null");
        } else {
            // Loading page 1 hides the header, action layout and footer and shows the progress
            // bar. Later pages keep the current list visible.
            views.headerLayout.setVisibility(View.GONE);
            if(page == 1) {
                views.progressBar.setVisibility(View.VISIBLE);
                views.headerLayout.setVisibility(View.GONE);
                views.actionLayout.setVisibility(View.GONE);
                views.pullDownView.setHideFooter();
            }
            ProductTradesRequest request = new ProductTradesRequest();
            request.setProductId(product.getId());
            request.getParams().put("page", Integer.valueOf(page));
            request.getParams().put("per_page", Integer.valueOf(20));
            request.getParams().put("filter", filter);
            request.setCacheable(true);
            RequestSender.send(context, request, this);
        }
    }


    // Listener
    @Override
    public void onRefresh() {
        // Pull-down restarts from the first page, so the response replaces the list.
        page = 1;
        loadTrades();
    }

    @Override
    public void onRequestFinished(BaseResponse baseResponse) {
        Logger.info(TAG, "onResponse :: response = " + baseResponse);
        // The progress bar and header are hidden and the header and footer re-shown before any
        // branch, so updateTrades can re-show the header only when the list is empty.
        views.progressBar.setVisibility(View.GONE);
        views.headerLayout.setVisibility(View.GONE);
        views.pullDownView.setShowHeader();
        views.pullDownView.setShowFooter();
        // Success requires a SUCCESS result carried by a ProductTradesResponse. On failure, the
        // header icon and text are set to no-network or no-data, and updateTrades(null) keeps the
        // existing rows.
        if(baseResponse.getResultType() == ResultType.SUCCESS && baseResponse != null
            && (baseResponse instanceof ProductTradesResponse)) {
            List list = ((ProductTradesResponse)baseResponse).getTrades();
            updateTrades(list);
        } else {
            Toast.makeText(context, R.string.fresh_get_data_failure, Toast.LENGTH_SHORT).show();
            if(baseResponse.getResultType() == ResultType.NO_NETWORK) {
                views.headerIcon.setImageResource(R.drawable.no_network);
                views.headerText.setText(R.string.fresh_state_connect_exception);
            } else {
                views.headerIcon.setImageResource(R.drawable.no_data);
                views.headerText.setText(R.string.fresh_state_no_data);
            }
            updateTrades((List)null);
        }
    }

    @Override
    public void onLoadMore() {
        // Advances to the next page, and updateTrades appends the result.
        page = 1 + page;
        loadTrades();
    }

    // end listener
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fresh_item_product_detail_tab_recored, null);
        views = new PullDownViewHolder(view);
        // The list is set up before loadTrades so the response handler has an adapter to fill.
        setupList();
        views.backButton.setOnClickListener(new PurchaseFilterClickListener(this));
        views.headerLayout.setOnClickListener(new HideHeaderClickListener(this));
        page = 1;
        loadTrades();
        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with onPageStart in onResume under the same class name.
        AnalyticsHolder.getService().onPageEnd(ProductDetailRecoredFragment.class.getSimpleName());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsHolder.getService().onPageStart(ProductDetailRecoredFragment.class.getSimpleName());
    }
}
