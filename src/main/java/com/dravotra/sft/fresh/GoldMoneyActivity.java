/*
 * Shows the member's coin total in the header above a menu, loaded from array_coin_menu, of ways
 * to earn coins. A tap's position indexes menuItems, and its text is compared with string
 * resources to choose the action. The adapter's rows must therefore line up with that array. Text
 * that matches no resource does nothing.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.model.Member;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.AppConfig;

public class GoldMoneyActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Loaded in onCreate and indexed by click position.
     */
    String[] menuItems;
    private ListWithEmptyHeaderHolder binding;
    private Context context;
    private BaseAdapter adapter = new GoldMoneyAdapter(this);

    /**
     * Example: a member with coin_total 25 shows "$25"; with no member the header shows "$0".
     */
    private void showCoinTotal() {
        Member member = AppConfig.getInstance().getMember(context);

        String coin_total = "$0";
        if (member != null) {
            coin_total = "$" + member.getCoin_total();
        }

        binding.subtitleLabel.setText(coin_total);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ListWithEmptyHeaderHolder(this);
        context = this;

        binding.backButton.setVisibility(View.VISIBLE);
        binding.titleText.setText(getTitle());
        binding.backButton.setOnClickListener(new GoldMoneyBackClickListener(this));

        menuItems = getResources().getStringArray(R.array.array_coin_menu);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);

        // Read once at creation; the header is not refreshed when the screen resumes.
        showCoinTotal();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Opens verification only when there is no member or the member is unverified; for a
        // verified member the tap does nothing.
        if (menuItems[position].equals(getString(R.string.label_coin_howto_enter_shop))) { // verify
            Member member = AppConfig.getInstance().getMember(context);
            if(member == null || !member.isVerified()){
                ActivityNavigator.startActivityByClass(this, UserValidateActivity.class);
            }

        }

        if (menuItems[position].equals(getString(R.string.label_coin_howto_buy_products))) {
            // The "ACTION_OPEN_PRODUCTS" action tells the products screen how to open.
            Intent intent = new Intent(this, ProductsWithCateActivity.class);
            intent.setAction("ACTION_OPEN_PRODUCTS");
            ActivityNavigator.startActivityWithTransition(this, intent);

        }

        if (menuItems[position].equals(getString(R.string.label_coin_howto_join_groups))) {
            ActivityNavigator.startActivityByClass(this, GroupsAllActivity.class);
        }

        if (menuItems[position].equals(getString(R.string.label_coin_howto_notify_products))) {
            // This entry only shows a toast and opens no screen.
            Toast.makeText(context, "本版本暂不支持,即将上线.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean reVal = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityNavigator.finishActivity(this);
                reVal = true;
                break;
            default:
                reVal = super.onKeyDown(keyCode, event);
        }

        return reVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below to report foreground time to analytics.
        AnalyticsHolder.getService().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }
}
