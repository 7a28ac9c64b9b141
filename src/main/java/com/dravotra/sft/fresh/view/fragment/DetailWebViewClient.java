/*
 * Drives the product detail WebView for ProductDetailFragment2. It toggles the fragment's progress
 * bar around each page load. It also takes over every link the page tries to open.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

class DetailWebViewClient extends WebViewClient {

    final ProductDetailFragment2 fragment;

    DetailWebViewClient(ProductDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.info(ProductDetailFragment2.TAG, "onPageFinished :: url = " + url);
        this.fragment.views.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.info(ProductDetailFragment2.TAG, "onPageStarted :: url = " + url);
        // The bar shown here is hidden again in onPageFinished. The fragment's onRequestFinished
        // also hides it.
        this.fragment.views.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.info(ProductDetailFragment2.TAG, "shouldOverrideUrlLoading :: url " + url);
        if (url != null && url.startsWith("app://api/v1/products?article_id=")) {
            String articleId = url.substring("app://api/v1/products?article_id=".length());
            Logger.debug(ProductDetailFragment2.TAG, "shouldOverrideUrlLoading :: tmpArticleId = " + articleId);
            final Intent intent = new Intent(this.fragment.getActivity(), ProductsWithCateActivity.class);
            intent.setFlags(67141632);
            intent.putExtra("article_id", articleId);
            ActivityNavigator.startActivityWithTransition(this.fragment.getActivity(), intent);
        }
        return true;
    }
}
