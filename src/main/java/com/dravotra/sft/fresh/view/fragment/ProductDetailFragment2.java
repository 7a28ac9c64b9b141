/*
 * Shows a product's detail page as HTML inside a WebView. A detail broadcast receiver is
 * registered in onAttach and removed in onDetach, so broadcasts arriving while attached replace
 * the product and call loadDetail. loadDetail fetches the HTML through RequestSender, with this
 * fragment as listener. onRequestFinished then either renders the HTML or shows the loading layout
 * again as a fallback. The requestInProgress flag allows only one detail request at a time, and
 * the flag is cleared when the response arrives. DetailWebViewClient drives the progress bar and
 * takes over link taps.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.http.DescriptionRequest;
import com.dravotra.sft.fresh.http.DescriptionResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.WebViewHolder2;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

public class ProductDetailFragment2 extends Fragment implements VoListener {

    final static String TAG = ProductDetailFragment2.class.getSimpleName();
    private Context context;
    private String detailLink;
    public Product product;
    /**
     * Set in loadDetail and cleared in onRequestFinished. While it is true, further loadDetail
     * calls only re-check the product and send nothing.
     */
    private boolean requestInProgress;
    WebViewHolder2 views;
    private int resumeState;
    /**
     * Created together with the fragment, so the same receiver instance is used for both
     * registering and unregistering.
     */
    private DetailBroadcastReceiver detailReceiver = new DetailBroadcastReceiver(this);

    private IntentFilter receiverFilter = new IntentFilter("action_detail_tab_detail");

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Also resets loadingText to loading_data on every call. Callers that want a different text
     * must set it afterwards, as onCreateView does.
     */
    private void setViewsVisible(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        views.loadingLayout.setVisibility(visibility);
        views.loadingText.setVisibility(visibility);
        views.loadingIcon.setVisibility(visibility);
        views.loadingText.setText(getString(R.string.loading_data));
    }

    final void loadDetail() {
        Logger.info(TAG, "startDetailRequest :: ");

        if (product == null) {
            Logger.warn(TAG, "startDetailRequest :: product is null");
            return;
        }

        // When the fragment's product has no detail link, the product is taken from the host
        // activity instead. This assumes the activity is a ProductDetailActivity; any other host
        // would make the cast throw.
        String link = product.getDetail_link();
        if (TextUtils.isEmpty(link)) {
            product = ((ProductDetailActivity)getActivity()).getProduct();
            Logger.debug(TAG, "startDetailRequest :: From activity product = " + product);
            if (TextUtils.isEmpty(product.getDetail_link())) {
                Logger.warn(TAG, "startDetailRequest :: product is null");
                return;
            }
            link = product.getDetail_link();
        }
        Logger.debug(TAG, "startDetailRequest :: product = " + product);

        // Sending only while attached keeps context and views usable. The flag stops a second
        // broadcast from starting an overlapping request.
        if (isAdded() && !requestInProgress) {
            requestInProgress = true;

            setViewsVisible(false);
            views.progressBar.setVisibility(View.VISIBLE);

            DescriptionRequest request = new DescriptionRequest();
            request.setBaseUrl(link);
            detailLink = link;
            request.getHeaders().put("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/535.1 (KHTML, like Gecko) Chrome/14.0.835.202 Safari/535.1");

            if (!TextUtils.isEmpty(detailLink) && !detailLink.equals(link))
                views.webView.loadUrl(detailLink);
            else
                RequestSender.send(context, request, this);
        }
    }

    private void registerDetailReceiver() {
        try {
            // Failures are only printed, so a failed registration leaves the fragment without
            // broadcast updates instead of crashing.
            getActivity().registerReceiver(this.detailReceiver, this.receiverFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterDetailReceiver() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException.
            // That exception is caught here, so onDetach completes anyway.
            getActivity().unregisterReceiver(this.detailReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onResponse :: response = " + response);
        // Cleared before the isAdded check, so a response arriving after detach still unlocks
        // later requests.
        requestInProgress = false;
        views.progressBar.setVisibility(View.GONE);

        try {
            if (isAdded()) {
                if (response != null && response instanceof DescriptionResponse) {
                    String html = ((DescriptionResponse)response).getDescription();
                    Logger.info(TAG, "htmlCode:" + html);
                    if (html != null) {
                        views.loadingLayout.setVisibility(View.GONE);
                        // The HTML is rendered from the response string rather than by loading the
                        // link, so the request's headers decide what the server returns.
                        views.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    } else
                        setViewsVisible(true);
                } else
                    setViewsVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
    public void onAttach(Activity activity) {
		// Registered on every attach and balanced by the unregister in onDetach.
		registerDetailReceiver();
        super.onAttach(activity);
        Logger.debug(TAG, "onAttach");
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        // Cached activity context used for RequestSender calls, so it is only valid from onCreate
        // onward.
        context = getActivity();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_webview, container, false);

        views = new WebViewHolder2(root);
        views.webView.getSettings().setJavaScriptEnabled(true);
        views.webView.getSettings().setSupportZoom(true);
        views.webView.getSettings().setBuiltInZoomControls(true);
        views.webView.getSettings().setDefaultTextEncodingName("GBK");
        // The client must be set before any load so that progress and link handling apply to the
        // first page too.
        views.webView.setWebViewClient(new DetailWebViewClient(this));

        setViewsVisible(true);
        // Must follow setViewsVisible, which would otherwise overwrite this text with
        // loading_data.
        views.loadingText.setText(getString(R.string.loading_detail));
        views.progressBar.setVisibility(View.GONE);
        // Called only after views exists, because loadDetail and the response handler both use
        // views.
        loadDetail();
        
        return root;
    }

	@Override
    public void onDetach() {
        Logger.info(TAG, "onDetach ::");
		unregisterDetailReceiver();
        super.onDetach();
    }

	@Override
    public void onPause() {
        Logger.debug(TAG, "onPause");
        super.onPause();
        AnalyticsHolder.getService().onPageEnd(ProductDetailFragment2.class.getSimpleName());
    }

	@Override
    public void onResume() {
        Logger.debug(TAG, "onResume:" + resumeState);
        super.onResume();
        AnalyticsHolder.getService().onPageStart(ProductDetailFragment2.class.getSimpleName());
    }

}
