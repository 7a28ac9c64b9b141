/*
 * Settings screen. Titles come from R.array.settings and are shown through TitleSubtitleAdapter,
 * each with a top, center or bottom position. Clicks are matched by title text against string
 * resources. Clear-cache opens ClearCacheActivity for a result with request code 1. If that result
 * carries "clear" true, the progress bar shows and clearHandler receives message 1 after 3000 ms.
 * clearCache empties the image loader's memory and disk caches, the request cache and the stored
 * private messages, then hides the progress bar and shows a toast.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.privatemsg.db.PrivateMsgDao;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.view.adapter.TitleSubtitleAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();
    Context context;

    private ListDetailHolder binding;
    private TitleSubtitleAdapter settingAdapter;

    /**
     * Copies the array into a list in the same order, one entry per element.
     */
    private List toList(String[] values) {
        List alist = new ArrayList();
        for (String key : values) {
            alist.add(key);
        }
        return alist;
    }

    /**
     * Marks the first item "top", the last "bottom" and every item between them "center"; four
     * values give top, center, center, bottom.
     */
    private List buildPositions(String[] values) {
        List alist = new ArrayList();
        alist.add("top");
        for (int i = 1; i < values.length - 1; i++) {
            alist.add("center");
        }
        alist.add("bottom");
        return alist;
    }

    private void initTitleBar() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.backButton.setOnClickListener(new SettingFinishListener(this));
        binding.titleMarquee.setText(getTitle());
    }

    private void openClearCache() {
        Intent intent = new Intent(this, ClearCacheActivity.class);
        intent.setAction("ACTION_CLEAR_CACHE");
        // Request code 1 is the value that onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    private void clearFeedbackUnread() {
        PrivateMsgDao.getInstance(context).clearAllMsgs(context);
    }

    protected void clearCache() {
        Logger.info(TAG, "clearcache :: start");
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        RequestSender.clearCache();
        clearFeedbackUnread();
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
        Logger.info(TAG, "clearcache :: end");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as a cancel without a result, skips clearing entirely.
        if (requestCode == 1 && data != null) {
            if (data.getBooleanExtra("clear", false)) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // Shows progress and delays message 1 by 3000 ms; the progress bar is hidden again
                // at the end of clearCache.
                clearHandler.sendEmptyMessageDelayed(1, 3000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate ::");
        super.onCreate(savedInstanceState);
        binding = new ListDetailHolder(this);
        context = this;
        initTitleBar();

        String[] settings = this.getResources().getStringArray(R.array.settings);
        // Titles and positions are built from the same array, so index i in one list matches index
        // i in the other.
        settingAdapter = new TitleSubtitleAdapter(this, toList(settings), buildPositions(settings));

        binding.listView.setAdapter(settingAdapter);
        binding.listView.setOnItemClickListener(this);

        binding.footerTextOne.setText(Html.fromHtml(getString(R.string.about_website)));
        binding.footerTextOne.setOnClickListener(new SettingLicenseListener(this));
        binding.footerTextOne.setOnLongClickListener(new SettingDebugToggleListener(this));

        new com.umeng.fb.a_2(context).c();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Dispatch compares displayed titles, so each entry in R.array.settings must equal its t_
        // string exactly. An item with no match does nothing.
        String itemName = settingAdapter.getItem(position).toString();
        Logger.info(TAG, "onItemClick :: itemName =" + itemName);
        if (getString(R.string.t_clear_cache).equals(itemName)) {
            openClearCache();
        } else if (getString(R.string.t_check_feedback).equals(itemName)) {
            new com.umeng.fb.a_2(context).e();
        } else if (getString(R.string.t_check_update).equals(itemName)) {
            com.umeng.update.c.c(false);
            com.umeng.update.c.a(new SettingUpdateListener(this));
            com.umeng.update.c.a(context);
        }
    }

    /**
     * Assigned when the instance is constructed, so it already exists when onActivityResult runs.
     */
    private Handler clearHandler = new SettingHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean needSupper = true;
        switch (keyCode) {
        // Back finishes through ActivityNavigator and consumes the key; other keys go to the
        // superclass.
        case KeyEvent.KEYCODE_BACK: {
            ActivityNavigator.finishActivity(this);
            needSupper = false;
        }
        default:
            break;
        }
        return needSupper ? super.onKeyDown(keyCode, event) : true;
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
