/*
 * Shows a grid of 74 preset avatar image URLs and returns the tapped one to the caller as the
 * "avatar" extra with RESULT_OK, then closes. The URLs are built once in onCreate and handed to
 * the adapter, which onItemClick reads back by position. It extends plain Activity and reports
 * create and stop to ApplicationUtils itself.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.view.adapter.ImageUrlAdapter;

import java.util.ArrayList;

public class UserAvatarActivity extends Activity
		          implements OnItemClickListener  {
	private static final String TAG = UserAvatarActivity.class.getSimpleName();
	private GridPageHolder binding;
	private Context context;
	private ImageUrlAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_CREATE);
		super.onCreate(savedInstanceState);
		binding = new GridPageHolder(this);
		context = this;

		// Builds 74 entries numbered 0 to 73.
		ArrayList avas = prepareAvatars(74);
		adapter = new ImageUrlAdapter(context, avas);
		binding.gridView.setAdapter(adapter);
		binding.gridView.setOnItemClickListener(this);

		// A tap beside the grid closes the picker without a choice.
		binding.rootLayout.setOnClickListener(new AvatarCloseClickListener(this));

	}

	/**
	 * Each URL is the resolved base, then the three-digit number, then ".png".
	 */
	private ArrayList prepareAvatars(int num) {
		ArrayList<String> avas = new ArrayList<String>();
		for (int i = 0; i < num; i++) {
			avas.add(com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("http://images.example/v2/public-avatars/") + formatNum(i) + ".png");
		}
		return avas;
	}

	/**
	 * Pads to three digits: 5 gives "005", 42 gives "042", and 100 or more stays unchanged.
	 */
	private String formatNum(int num) {
		if (num < 10) {
			return "00" + num;
		} else if (num < 100) {
			return "0" + num;
		} else {
			return num + "";
		}
	}

	@Override
	protected void onStop() {
		ApplicationUtils.onActivityStateChanged(this, ApplicationUtils.ActivityState.ON_STOP);
		super.onStop();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// An empty entry is ignored, and the picker stays open.
		String selectedImg = (String) adapter.getItem(position);

		if (!TextUtils.isEmpty(selectedImg)) {
			Intent intent = new Intent();
			intent.putExtra("avatar", selectedImg);
			setResult(RESULT_OK, intent);
			ActivityNavigator.finishActivity(this);
		}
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
}
