/*
 * Lists banks loaded from string-array resources, and tapping a row opens that bank's image
 * full-size in ViewPhotoActivity. The rows are built once in onCreate. Only the first onResume
 * posts PayHelpScrollRunnable, after a 100 ms delay.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.ResourceHelper;
import com.dravotra.sft.fresh.view.adapter.InfoRowAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayHelpActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG16 = PayHelpActivity.class.getSimpleName();

    ExtendedListLayout binding;
    private Context context;
    private List items = new ArrayList();
    private boolean firstResume = true;
    private InfoRowAdapter adapter;

    private void setupHeader() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new PayHelpCloseListener(this));
        binding.titleText.setText(getTitle());
    }

    private void loadBankList() {
        // Each name in bank_resource_names refers to a string array, looked up through getArrayId.
        // Each array becomes one row.
        String[] bankNames = getResources().getStringArray(R.array.bank_resource_names);
        for (int i = 0; i < bankNames.length; i++) {
            int id = ResourceHelper.getInstance(context).getArrayId(bankNames[i]);
            // Each row is the whole string array; onItemClick reads index 4, so every array needs
            // at least five entries.
            String[] item = getResources().getStringArray(id);
            items.add(item);
        }
        binding.itemList.setSelector(R.drawable.fresh_list_item_bkg);
        adapter = new InfoRowAdapter(context, items);
        binding.itemList.setAdapter(adapter);
        binding.itemList.setOnItemClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ExtendedListLayout(this);
        context = this;
        setupHeader();
        loadBankList();
        binding.actionButton.setOnClickListener(new PayHelpBackListener(this));
    }

    @Override
    public void onItemClick(AdapterView itemParent, View item, int position, long id) {
        String[] info = (String[]) adapter.getItem(position);
        String matrixUrl = info[4];
        // The image name comes from the 1-based row number: position 0 gives bank_01 and position
        // 2 gives bank_03.
        String imgName = "bank_0" + (position + 1);
        // The image is fetched from FreshApplication's image base URL rather than from the row's
        // own data.
        String url = FreshApplication.getImageBaseUrl() + "adultshop/uploads/adultshop_config/" + imgName + ".jpg";
        // view full image
        Intent intent = new Intent(this, ViewPhotoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("matrix", true);
        startActivity(intent);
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
        Logger.debug(TAG16, "onResume :: x,y:" + binding.scrollView.getScrollX() + "," + binding.scrollView.getScrollY());
        // Later resumes skip the delayed scroll because firstResume is cleared just below.
        if (firstResume) {
            Handler handler = new Handler();
            handler.postDelayed(new PayHelpScrollRunnable(this), 100L);
        }
        firstResume = false;
    }
}
