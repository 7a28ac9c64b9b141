/*
 * Lists articles stored locally in FreshCache under the "19_FAVORITE_ARTICLE_" prefix, 20 at a
 * time, with a footer row that fetches the next page. onResume resets to page 1 and reloads, so
 * the list is rebuilt whenever the fragment returns. FavoriteArticlesLoadMoreListener calls
 * loadArticles again when the footer is tapped. When no articles exist, an empty panel is shown
 * whose tap opens ArticleListActivity. The OnPageChangeListener methods have empty bodies.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravotra.sft.fresh.ListPanelHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Article;
import com.dravotra.sft.fresh.utils.FreshCache;
import com.dravotra.sft.fresh.view.FooterView;
import com.dravotra.sft.fresh.view.adapter.ArticleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteArticlesFragment extends Fragment implements OnPageChangeListener{
		
	private ListPanelHolder binding;
	private ArticleListAdapter articleAdapter;
	/**
	 * Package-private so the load-more listener can compare the clicked position against its size;
	 * the adapter holds this same list.
	 */
	List<Article> articles = new ArrayList<Article>();
	FooterView footer = new FooterView();	
	
	private final int pageSize = 20;
	/**
	 * 1-based number of the next page to read; loadArticles advances it only when rows come back.
	 */
	private int page = 1;
	
	private void updateItemWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Raw screen width in pixels, with no margin subtracted.
		articleAdapter.setScreenWidth(dm.widthPixels);
		articleAdapter.notifyDataSetChanged();
	}	
	
	/**
	 * Reads rows at offset (page - 1) * 20, so page 1 covers rows 0–19 and page 3 rows 40–59. Page
	 * 1 clears the list first so a resume does not duplicate rows. A full page of 20 keeps the
	 * footer for another load; a short or empty page hides it.
	 */
	final void loadArticles() {
		List<Article> objects = FreshCache.queryFreshObjects(getActivity(),
		"19_FAVORITE_ARTICLE_", Article.class, (page - 1) * pageSize,
		pageSize);
		if (page == 1) {
			articles.clear();
		}
		if (objects != null && objects.size() > 0) {
			articles.addAll(objects);
			page++;
			if (objects.size() == pageSize) {
				footer.stopLoading();
			}else {
				footer.setFooterGone();
			}
		} else {
			footer.setFooterGone();
		}
		
		// The empty panel depends on the total list, not on the last page, so a later empty page
		// leaves earlier rows visible.
		if (articles.size() == 0) {
			binding.emptyText.setText(R.string.loading_faile_pull_refresh);
			binding.emptyPanel.setVisibility(View.VISIBLE);
		} else {
			binding.emptyPanel.setVisibility(View.GONE);
		}
		articleAdapter.notifyDataSetChanged();
		binding.emptyPanel.setOnClickListener(new FavoriteArticlesBrowseListener(FavoriteArticlesFragment.this));
	}
	
	@Override
	public View getView() {
		return super.getView();
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onAttach(Activity activity) {		
		super.onAttach(activity);
		 
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so layout params from a container are not applied.
		View view = inflater.inflate(R.layout.msg_favorite_articles, null);
		binding = new ListPanelHolder(view);
		page = 1;
		articles.clear();
		articleAdapter = new ArticleListAdapter(getActivity(), articles);
		// The footer is added before setAdapter, which older ListView versions require for
		// footers.
		binding.listView.addFooterView(footer.instance(getActivity()));
		footer.startLoading();
		binding.listView.setAdapter(articleAdapter);
		binding.listView.setOnItemClickListener(new FavoriteArticlesLoadMoreListener(FavoriteArticlesFragment.this));
		return view;		
	}
		
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {		
		
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHolder.getService().onPageEnd(FavoriteArticlesFragment.class.getSimpleName());;
	}
	
	@Override
	public void onResume() {
		// Resetting page before loading makes loadArticles clear and refill from the first row;
		// the width is applied afterwards to the refreshed adapter.
		page = 1;
		loadArticles();
		updateItemWidth();
		super.onResume();
		AnalyticsHolder.getService().onPageStart(FavoriteArticlesFragment.class.getSimpleName());;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
