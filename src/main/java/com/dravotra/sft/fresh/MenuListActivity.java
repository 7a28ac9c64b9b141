/*
 * Shows the categories of a SerialList, passed in the "listobject" extra, as a side list. Item
 * clicks and taps on the top and bottom areas each go to their own listener, and the screen closes
 * at once when the extra is missing.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dravotra.sft.fresh.model.SerialList;
import com.dravotra.sft.fresh.view.adapter.CategoryTagAdapter;

public class MenuListActivity extends Activity {

	static final String tag = MenuListActivity.class.getSimpleName();
    private SerialList serialList = null;
    CategoryTagAdapter adapter;
    private Context context;

	private ListSidebarHolder binding;

	private void setupList() {
		adapter = new CategoryTagAdapter(context);
		adapter.setCategories(serialList.getList());
		binding.listView.setAdapter(adapter);
		binding.listView.setOnItemClickListener(new MenuItemClickListener(this));
		
		binding.bottomLayout.setOnClickListener(new MenuCancelClickListener(this));
		binding.topLayout.setOnClickListener(new MenuCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = new ListSidebarHolder(this);
		context = this;
		serialList = (SerialList) getIntent().getSerializableExtra("listobject");
		// Returning here keeps setupList from reading the list of a null SerialList.
		if(serialList == null){
			finish();
			return;
		}
		setupList();

	}


}
