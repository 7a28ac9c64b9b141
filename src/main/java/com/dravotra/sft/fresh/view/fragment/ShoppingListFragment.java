/*
 * Shows shopping lists for one filter as a paged pull-to-refresh list, ten per page. newInstance
 * stores the filter in the arguments, onCreate reads it back, and onCreateView builds the views
 * and loads page 1. loadShoppingLists tags each request with the filter. onRequestFinished accepts
 * only a successful response with the same tag and passes it to displayShoppingLists, which
 * replaces the list on page 1 and appends otherwise. requestPending tracks an unanswered request:
 * onStop cancels it, and onStart sends it again.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.dravotra.sft.fresh.PapashuoDetailActivity;
import com.dravotra.sft.fresh.PullRefreshListHolder;
import com.dravotra.sft.fresh.R;
import com.dravotra.sft.fresh.http.ShoppingListsRequest;
import com.dravotra.sft.fresh.http.ShoppingListsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.ShoppingList;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.ShoppingListAdapter;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListFragment extends Fragment
		implements
			android.widget.AdapterView.OnItemClickListener,
			VoListener {

	Context context;
	private ListView listView;
	private PullRefreshListHolder binding;
	private ShoppingListAdapter adapter;
	/**
	 * Used when no arguments are given. Also serves as the request tag for matching responses and
	 * cancelling requests.
	 */
	private String filter = "new";
	/**
	 * True from sending until onRequestFinished; onStop copies it into resendOnStart.
	 */
	private boolean requestPending = false;
	private boolean resendOnStart = false;
	/**
	 * Page number, starting at 1; page 1 replaces the list instead of appending to it.
	 */
	int page = 1;
	private List shoppingLists = new ArrayList();
	static final String TAG = ShoppingListFragment.class.getSimpleName();
	/**
	 * Loading-layout proxy for the start side only, taken in initViews.
	 */
	ILoadingLayout loadingLayout;

	/**
	 * The filter goes through the arguments bundle so it is still available when the fragment is
	 * recreated.
	 */
	public static ShoppingListFragment newInstance(String filter) {
		ShoppingListFragment fragment = new ShoppingListFragment();
		Bundle args = new Bundle();
		args.putString("shopping_filter", filter);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A null list (failed load) leaves the rows untouched and only ends the refresh animation.
	 */
	private void displayShoppingLists(List shoppingLists2) {
		Logger.info(TAG, ("updateUI :: "));
		if(shoppingLists2 != null) {
			if(page == 1)
				shoppingLists.clear();
			shoppingLists.addAll(shoppingLists2);
			adapter.setItems(shoppingLists);
		}
		binding.listView.onRefreshComplete();
		if(shoppingLists2 != null && shoppingLists2.size() < 10) {
		}
		if(shoppingLists != null && shoppingLists.size() < 10) {
			
		}
	}

	private void initViews() {
		// Mode.BOTH allows pulling from either end. The refresh and retry listeners receive this
		// fragment, and emptyPanel becomes the list's empty view.
		binding.listView.setMode(Mode.BOTH);
		binding.listView.setScrollEmptyView(false);
		loadingLayout = binding.listView.getLoadingLayoutProxy(true, false);
		binding.listView
				.setOnRefreshListener(new TopicRefreshListener(this));
		listView = (ListView) binding.listView.getRefreshableView();
		listView.setEmptyView(binding.emptyPanel);
		listView.setDividerHeight(0);
		adapter = new ShoppingListAdapter(context, shoppingLists);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		binding.emptyPanel.setOnClickListener(new TopicRetryClickListener(
				this));
	}

	final void loadShoppingLists() {
		Logger.info(TAG, "apiGetShoppingListByFilter :: ");
		// The progress bar replaces the empty panel only on a first load with nothing shown.
		if(page == 1 && shoppingLists.size() == 0) {
			binding.emptyPanel.setVisibility(View.GONE);
			binding.progressBar.setVisibility(View.VISIBLE);
		}
		ShoppingListsRequest request = new ShoppingListsRequest();
		request.getParams().put("filter", filter);
		request.getParams().put("page", page);
		request.getParams().put("per_page", 10);
		// The filter doubles as the request tag so responses for other filters are ignored
		request.setTag(filter);
		request.setCacheable(true);
		// Set before sending so onStop can tell whether a request is still outstanding.
		requestPending = true;
		RequestSender.send(context, request, this);
	}

	/* (non-Javadoc)
	 * @see com.dravotra.sft.fresh.http.volley.VoListener#onRequestFinished(com.dravotra.sft.fresh.http.volley.BaseResponse)
	 */
	@Override
	public void onRequestFinished(BaseResponse response) {
		Logger.info(TAG, ("onRequestFinished :: response = ") + response);
		// Cleared first so onStop never marks an answered request for resending.
		requestPending = false;
		binding.emptyPanel.setVisibility(View.GONE);
		binding.progressBar.setVisibility(View.GONE);
		
		// A failure, or a response whose tag differs from the current filter, falls into the error branch and
		// shows the error toast.
		if(response != null && response.getResultType() == VoListener.ResultType.SUCCESS
				&& (response instanceof ShoppingListsResponse)
				&& ((ShoppingListsResponse) response).getTag().equals(filter)) {
			ShoppingListsResponse shoppingListsResponse = (ShoppingListsResponse) response;
			displayShoppingLists(shoppingListsResponse.getShoppingLists());
		}else {
			Toast.makeText(context, R.string.fresh_get_data_failure, Toast.LENGTH_SHORT).show();
			// The empty text's icon and wording show whether the failure was a lost network or
			// missing data.
			if(response != null && response.getResultType() == VoListener.ResultType.NO_NETWORK) {
				binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_network, 0,
					0);
				binding.emptyText.setText(R.string.fresh_state_connect_exception);
			}else {
				binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_data, 0,
					0);
				binding.emptyText.setText(R.string.fresh_state_no_data);
			}
			// The empty panel appears only when nothing has loaded; a failed later page keeps the
			// current rows.
			if(shoppingLists.size() == 0)
				binding.emptyPanel.setVisibility(View.VISIBLE);
			displayShoppingLists((List) null);
		}
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if(getArguments() != null)
			filter = getArguments().getString("shopping_filter");
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fresh_item_papashuo, container, false);
		binding = new PullRefreshListHolder(v);
		initViews();
		// Each view creation starts over at page 1, so a rebuilt view fetches the first page
		// again.
		page = 1;
		loadShoppingLists();
		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Logger.info(TAG, "onItemClick :: parent = " + adapterview + " view = " + view + " position = " + i + " id = " + l);
		// Position 0 is skipped, and later positions map to adapter item i - 1. The filter and the
		// chosen list go to PapashuoDetailActivity.
		if(i == 0)
			return;
		ShoppingList shoppingList = (ShoppingList) adapter.getItem(i - 1);
		Intent intent = new Intent();
		intent.setClass(context, PapashuoDetailActivity.class);
		intent.putExtra("shopping_filter", filter);
		intent.putExtra("shopping_list", shoppingList);
		startActivity(intent);
	}

	@Override
	public void onStart() {
		super.onStart();
		// send again the request that onStop cancelled before it finished
		if (resendOnStart) {
			resendOnStart = false;
			loadShoppingLists();
		}
	}

	public void onStop() {
		// Cancels requests tagged with the current filter and records whether one was still
		// unanswered. Stopping during a load of page 2, for example, makes onStart request page 2
		// again, because page is unchanged.
		RequestQueueHolder.getRequestQueue().cancelAll(filter);
		resendOnStart = requestPending;
		super.onStop();
	}
}
