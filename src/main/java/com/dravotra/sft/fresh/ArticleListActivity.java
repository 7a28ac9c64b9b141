/*
 * Shows a paged article list in a pull-down list view, fetching ten articles per request.
 * loadArticles builds the request from page and pageSize. onRequestFinished reads the articles and
 * the x-total-pages header, and showArticles merges them into the shared articles list and sets
 * the footer's load state. onRefresh resets page to 1 and onLoadMore increments it before calling
 * loadArticles; showArticles clears the list only when page is 1. Requests carry the tag so onStop
 * can cancel them, and requestPending lets onRestart resend one that was cut off.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.ArticlesRequest;
import com.dravotra.sft.fresh.http.ArticlesResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.utils.ChannelUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.ArticleListAdapter2;
import com.dravotra.view.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ArticleListActivity extends SwipeBackActivity implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, VoListener, OnPullDownListener {

    /**
     * Also used as the request tag, which onStop passes to cancelAll.
     */
    protected static final String tag = ArticleListActivity.class.getSimpleName();

    private Context context;

    private ArticleListAdapter2 adapter;
    /**
     * 1-based page number sent as the page parameter; showArticles treats 1 as a fresh load that
     * replaces the list.
     */
    int page = 1;
    private final int pageSize = 10;
    /**
     * True from sending a request until onRequestFinished runs; onRestart checks it to resend a
     * request that onStop cancelled.
     */
    private boolean requestPending = false;

    /**
     * Read from the x-total-pages response header; stays 0 until a header value parses, which
     * keeps the page header hidden and makes updatePageInfo do nothing.
     */
    private int totalPages = 0;
    private int currentPage = 1;

    /**
     * Shared with the adapter; each response is appended here, so it holds every page loaded since
     * the last page-1 load.
     */
    private List articles = new ArrayList();
    PullDownListViewHolder binding;

    void updatePageInfo(int page) {
        if (totalPages != 0) {
            // Turns an item position into a 1-based page: for position 25, 25 / 10 + 1 gives page
            // 3.
            currentPage = (page / pageSize) + 1;
            binding.headerText.setText(String.format(getString(R.string.current_page), currentPage, totalPages));
        }
    }

    private void showArticles(List as) {
        // Clearing before appending makes a refresh replace the old list instead of adding to it;
        // this runs even when as is null, so a failed first-page load empties the list.
        if (page == 1 && articles != null) articles.clear();
        if (as != null) {
            articles.addAll(as);
            adapter.setArticles(articles);
            adapter.notifyDataSetChanged();
        }
        // The header is shown only once a total page count is known.
        binding.headerLayout.setVisibility(totalPages > 0 ? View.VISIBLE : View.GONE);
        // Both indicators are ended whether or not data arrived.
        binding.pullDownView.notifyRefreshComplete();
        binding.pullDownView.finishLoading();

        // An empty list shows loadingLayout, whose image and text onRequestFinished may already
        // have switched to the no-network or failure version.
        if (articles == null || articles.size() == 0) { // no data
            binding.pullDownView.setHideFooter();
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            // A short page means no more data: 7 articles with pageSize 10 turns load-more off,
            // while a full 10 keeps it on; a null page also turns it off.
            if (as == null || as.size() < pageSize) { // reach at the end of all
                // articles
                binding.pullDownView.setLoadState(false, 1);
            } else {
                binding.pullDownView.setLoadState(true, 1);
            }
            // Fewer than ten items in total, the footer is hidden.
            if (articles == null || articles.size() < pageSize) { // articles not enough to fill view
                binding.pullDownView.setHideFooter();
            }
        }
    }

    /**
     * *********************************************
     * title bar
     * ********************************************
     */
    private void initTitleBar() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new ArticleListClickListener2(this));
        binding.titleView.setText(getString(R.string.article_list_title));
    }

    /**
     * *********************************************
     * pull down loading list
     */
    private void initList() {

        // The adapter gets the same list object that showArticles fills, so notifyDataSetChanged
        // is enough to show new items.
        adapter = new ArticleListAdapter2(context, articles);
        binding.pullDownView.getListView().setAdapter(adapter);
        binding.pullDownView.getListView().setOnScrollListener(new ArticleListScrollListener(this));
        binding.pullDownView.getListView().setOnItemClickListener(this);
        binding.pullDownView.getListView().setSelector(R.drawable.layout_mask);
        // Load-more starts enabled before the first response arrives.
        binding.pullDownView.setLoadState(true, 1);
        binding.pullDownView.setOnPullDownListener(this);
    }

    private void updateColumnWidth() {
        DisplayMetrics m = new DisplayMetrics();
        // The width is re-read on each onResume and passed to the adapter, which is then redrawn.
        getWindowManager().getDefaultDisplay().getMetrics(m);
        adapter.setScreenWidth(m.widthPixels);
        adapter.notifyDataSetChanged();
    }

    final void loadArticles() {
        Logger.info(tag, "apiGetArticlesData :: ");

        ArticlesRequest request;

        // The full-screen progress bar appears only for the very first load; refreshes and later
        // pages rely on the list's own indicators.
        if (page == 1 && articles.size() == 0) {// if is the first page and no data, show loading at first
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.pullDownView.setHideFooter();
        }

        binding.loadingLayout.setVisibility(View.GONE);

        request = new ArticlesRequest();
        request.getParams().put("page", page);
        request.getParams().put("per_page", pageSize);

        // The filter parameter is added only when ChannelUtils reports the channel closed.
        if (!ChannelUtils.isChannelOpen(context)) {
            request.getParams().put("filter", "healthy");
        }
        // register_date is sent only when a non-empty value is stored in preferences.
        String registerDate = PreferenceUtils.getString(context, "device_register_date");
        if (!StringUtils.isEmpty(registerDate)) {
            request.getParams().put("register_date", registerDate);
        }
        request.setTag(tag);
        request.setCacheable(true);
        // Set before sending, so a cancellation in onStop leaves it true for onRestart.
        requestPending = true;
        RequestSender.send(context, request, this);
    }

    @Override
    public void onRefresh() {
        // 刷新
        page = 1;
        loadArticles();
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        // Runs for both success and failure. A successful ArticlesResponse takes the first branch;
        // anything else is a failure.
        Logger.info(tag, "onResponse :: response = " + response);
        requestPending = false;

        // hide loading view
        binding.progressBar.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);

        // Header and footer may have been hidden for the first load; they are restored here before
        // showArticles decides which to hide again.
        binding.pullDownView.setShowHeader();
        binding.pullDownView.setShowFooter();

        List as = null;
        if (response != null && response instanceof ArticlesResponse
                && response.getResultType() == VoListener.ResultType.SUCCESS) {

            ArticlesResponse articlesResponse = (ArticlesResponse) response;
            as = articlesResponse.getArticles();

            // get total page count from the response headers
            if (articlesResponse.getHeaders() != null) {
                // Keys are lower-cased so the header matches in any case; a value that does not
                // parse is logged and totalPages keeps its earlier value.
                for (Map.Entry entry : (Set<Map.Entry>) articlesResponse.getHeaders().entrySet()) {
                    String key = ((String) entry.getKey()).toLowerCase();
                    if ("x-total-pages".equals(key)) {
                        try {
                            totalPages = Integer.valueOf((String) entry.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            showArticles(as);

        } else {
            Toast.makeText(context, R.string.load_failed, Toast.LENGTH_SHORT).show();

            // NO_NETWORK picks the no-network image and text; any other failure, including a null
            // response, picks the generic failure ones.
            if (response != null && response.getResultType() == VoListener.ResultType.NO_NETWORK) {
                // replace loading view with no network view
                binding.loadingIcon.setImageResource(R.drawable.yujin_background_no_network);
                binding.emptyText.setText(R.string.loading_no_network);
            } else {
                // replace with cannot loading trace info view
                binding.loadingIcon.setImageResource(R.drawable.yujin_background_loading_failure);
                binding.emptyText.setText(R.string.loading_failed);
            }
            // Passing null still runs the list bookkeeping, ending the indicators and showing
            // loadingLayout when the list is empty.
            showArticles(null);
        }
    }

    /**
     * page is advanced before loadArticles, which reads it for the page parameter.
     */
    @Override
    public void onLoadMore() {
        // loading more
        page++;
        loadArticles();
    }

    /**
     * *********************************************
     * life cycle
     * ********************************************
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initTitleBar and initList, and context before initList, which
        // hands it to the adapter.
        binding = new PullDownListViewHolder(this);
        context = this;

        initTitleBar();
        initList();

        binding.loadingLayout.setOnClickListener(new ArticleListClickListener(this));

        // Starting at page 1 makes showArticles treat the first response as a fresh list.
        page = 1;
        loadArticles();
    }

    @Override
    protected void onStop() {
        // cancel all network requests for this activity
        RequestQueueHolder.getRequestQueue().cancelAll(tag);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // send again the request that onStop cancelled before it finished
        if (requestPending) {
            loadArticles();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHolder.getService().onPause(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(context);
        updateColumnWidth();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

}
