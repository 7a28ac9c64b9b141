/*
 * Shows a list of coin purchase options under a title bar with a back button.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.view.adapter.BuyCoinsAdapter;

public class BuyCoinsActivity extends BaseActivity {

    private ProductInfoViewHolder binding;
    private Context context;
    private BuyCoinsAdapter adapter;

    private void initTitleBar() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new BuyCoinsClickListener(this));
        binding.titleView.setText("购买金币");
    }

    private void initRecycler() {
        adapter = new BuyCoinsAdapter(this.context);
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before initRecycler, which hands it to BuyCoinsAdapter, and binding
        // must exist before both init calls.
        context = this;
        binding = new ProductInfoViewHolder(this);

        initTitleBar();
        initRecycler();
    }
}
