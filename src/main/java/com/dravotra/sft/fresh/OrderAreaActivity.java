/*
 * Lets the user pick a province, then a city, then a district if the city has any, from the
 * address database. One list adapter is reused, and its items are swapped as the level field moves
 * through "province", "city" and "districta". onItemClick moves the level forward and records the
 * chosen name. onBackPressed moves it back by restoring the province and city lists already
 * loaded, and refreshTitle shows the path chosen so far. When a city has no districts, or a
 * district is picked, finishWithResult returns the joined area text and its parts to the caller as
 * RESULT_OK.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.address.AddressDao;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.model.Address;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区
 */
public class OrderAreaActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private final static String TAG = OrderAreaActivity.class.getSimpleName();
	private Context context;
	private ListItemAdapter adapter;
	/**
	 * Address items for each level, kept so that back navigation can show a level again without
	 * querying again.
	 */
	private List provinces = new ArrayList();
	private List cities = new ArrayList();
	private List districts = new ArrayList();
	/**
	 * Decides which list a click or back press acts on; onCreate sets it before the list can be
	 * clicked.
	 */
	private String level;
	/**
	 * The empty defaults keep the string joins in finishWithResult and refreshTitle free of null.
	 */
	private String province = "";
	private String city = "";
	private String district = "";
	private ListWithTitleHolder binding;

	/**
	 * The header shows the names chosen above the current list: the province at city level,
	 * "province city" at district level, and nothing at province level.
	 */
	private void refreshTitle() {
		if (level.equals("city")) {
			binding.headerText.setText(province);
			binding.headerText.setVisibility(View.VISIBLE);

		} else if (level.equals("districta")) {
			binding.headerText.setText(province + " " + city);
			binding.headerText.setVisibility(View.VISIBLE);

		} else {
			binding.headerText.setVisibility(View.GONE);

		}

	}

	/**
	 * s is the last chosen item (the district, or the city when it had no districts), and only its
	 * zip and delivery flag are sent. The area text drops the province when the city name already
	 * starts with it: province "北京" with city "北京市" and district "朝阳区" gives "北京市 朝阳区".
	 */
	private void finishWithResult(Address s) {
		Intent i = new Intent();
		String area = null;
		if (city.startsWith(province)) {
			area = city + " " + district;
		} else
			area = province + " " + city + " " + district;
		i.putExtra("area", area);
		i.putExtra("province", province);
		i.putExtra("city", city);
		i.putExtra("districta", district);
		i.putExtra("zip", s.getZip());
		i.putExtra("cash_on_delivery", s.isDelivery());
		this.setResult(RESULT_OK, i);
		ActivityNavigator.finishActivity(this);

	}

	@Override
	public void onBackPressed() {
		Logger.debug(TAG, "onBackPressed,type" + level);
		if (level.equals("districta")) {

			level = "city";
			binding.titleText.setText(getString(R.string.region_hint));
			adapter.setItems(cities);
			adapter.notifyDataSetChanged();
			refreshTitle();
		} else if (level.equals("city")) {

			level = "province";
			binding.titleText.setText(getString(R.string.province_hint));
			adapter.setItems(provinces);
			adapter.notifyDataSetChanged();

			refreshTitle();
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.debug(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		binding = new ListWithTitleHolder(this);
		binding.backButton.setVisibility(View.VISIBLE);
		binding.backButton.setOnClickListener(new OrderAreaBackListener(this));
		context = this;
		// Selection always begins at province level with the full province list.
		level = "province";
		provinces = AddressDao.getInstance(context).queryProvinces();
		adapter = new ListItemAdapter(context, provinces);
		binding.listView.setAdapter(adapter);
		binding.titleText.setText(getString(R.string.province_hint));
		binding.listView.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		if (level.equals("province")) {

			level = "city";
			binding.titleText.setText(getString(R.string.region_hint));
			Address address = (Address) adapter.getItem(position);
			this.province = address.getName();
			// Cities for the chosen province id replace any earlier city list.
			cities = AddressDao.getInstance(context).queryCities(address.getId());
			adapter.setItems(cities);
			adapter.notifyDataSetChanged();
			refreshTitle();
		} else if (level.equals("city")) {

			Address address = (Address) adapter.getItem(position);
			this.city = address.getName();
			binding.titleText.setText(getString(R.string.county_hint));
			// A null or empty district list marks the city as the final choice, so the result is
			// returned with the city item.
			districts = AddressDao.getInstance(context).queryCounties(address.getId());
			if (districts != null && districts.size() > 0) {
				level = "districta";
				adapter.setItems(districts);
				adapter.notifyDataSetChanged();
			} else {
				// 没有下级区县时直接返回所选城市
				finishWithResult(address);
			}
			refreshTitle();
		} else if (level.equals("districta")) {
			Address address = (Address) adapter.getItem(position);
			this.district = address.getName();
			finishWithResult(address);
			refreshTitle();
		}

	}

	@Override
	protected void onPause() {
		Logger.debug(TAG, "onPause ::");
		super.onPause();
		AnalyticsHolder.getService().onPause(this);
	}

	@Override
	protected void onResume() {
		Logger.debug(TAG, "onResume");
		super.onResume();
		AnalyticsHolder.getService().onResume(this);
	}

}
