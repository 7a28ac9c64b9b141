/*
 * Search screen that opens the product list for a keyword, which is either typed and submitted or
 * picked from a suggestion grid. Suggestions come from a cacheable TagsRequest. onRequestFinished
 * packs the returned words into rows with arrangeHotWords, which rewrites hotWordGroups in place,
 * and that list is the same instance the WordListAdapter was built over. The adapter is then
 * notified. This activity is also the adapter's word-selected listener, and onValue routes the
 * chosen word to search.
 */
package com.dravotra.sft.fresh;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.base.BaseActivity;
import com.dravotra.sft.fresh.callback.StringCallback;
import com.dravotra.sft.fresh.http.TagsRequest;
import com.dravotra.sft.fresh.http.TagsResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.dravotra.sft.fresh.view.adapter.WordListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener, StringCallback,
        VoListener {

    private List historyWords = new ArrayList();
    /**
     * Holds String[] rows for the adapter; it must be cleared and refilled, never reassigned, or
     * the adapter would keep showing the old list.
     */
    private List hotWordGroups = new ArrayList();

    private Context context;

    SearchLayoutHolder binding;

    private WordListAdapter hotWordAdapter;

    private static final String TAG = SearchActivity.class.getSimpleName();

    private boolean loaded = false;

    private LayoutInflater inflater;

    private void requestHotWords() {
        TagsRequest req = new TagsRequest();
        req.setCacheable(true);

        RequestSender.send(this, req, this);
    }

    /**
     * Takes Object so both the input's text and a plain String from onValue can be passed; the
     * value goes through String.valueOf before the empty check and again for the "tag" extra.
     */
    void search(Object s) {
        if (StringUtils.isEmpty(String.valueOf(s))) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ProductsWithCateActivity.class);
            intent.setAction("ACTION_OPEN_PRODUCTS");
            intent.putExtra("tag", String.valueOf(s));
            AnalyticsHolder.getService().trackEvent(this, "from_search_to_productlist");
            ActivityNavigator.startActivityWithTransition(context, intent);
        }
    }

    /**
     * Groups words into display rows, where a word longer than three characters is "long". With
     * short words only, a row grows to three: ["ab","cd","ef","gh"] gives [ab,cd,ef] and then
     * [gh]. A long word joins a one-word row and closes it, so ["ab","milkshake"] gives one row. A
     * short word that follows a long word closes that row: ["milkshake","ab"] is one row. An empty
     * list produces no rows.
     */
    private void arrangeHotWords(List words) {
        Logger.info(TAG, "arrangeHotWords :: " + words);
        hotWordGroups.clear();
        ArrayList tempList = null;
        for (Iterator iterator = words.iterator(); iterator.hasNext();) {
            String word = (String) iterator.next();
            if (tempList == null) {
                tempList = new ArrayList();
                tempList.add(word);
            } else {
                // Long-word branch: pair it with a lone word, or close a row of two or more and
                // start a new row with it.
                if (word.length() > 3) {
                    if (tempList.size() < 2) {
                        // 字数超长时,如果已经有一个词,则拼上
                        tempList.add(word);
                        String[] arr_tempList = (String[]) tempList.toArray(new String[tempList.size()]);
                        hotWordGroups.add(arr_tempList);
                        tempList = null;
                    } else {
                        // 有两个词时,左端,直接打印
                        String[] arr_tempList = (String[]) tempList.toArray(new String[tempList.size()]);
                        hotWordGroups.add(arr_tempList);
                        tempList = new ArrayList();
                        tempList.add(word);
                    }
                } else {
                    // 词较短时,如果已经有一个超长词,则拼后面
                    if (hasLongWord(tempList)) {
                        // 有超长词,直接打印
                        tempList.add(word);
                        String[] arr_tempList = (String[]) tempList.toArray(new String[tempList.size()]);
                        hotWordGroups.add(arr_tempList);
                        tempList = null;
                    } else {
                        // 无超长词
                        if (tempList.size() > 2) {
                            // 超过两个短词,直接打印
                            String[] arr_tempList = (String[]) tempList.toArray(new String[tempList.size()]);
                            hotWordGroups.add(arr_tempList);
                            tempList = new ArrayList();
                            tempList.add(word);
                        } else {
                            tempList.add(word);
                        }
                    }
                }
            }
        }
        // Flushes the last open row, which was never emitted inside the loop.
        if (tempList != null) {
            String[] arr_tempList = (String[]) tempList.toArray(new String[tempList.size()]);
            hotWordGroups.add(arr_tempList);
        }
        Logger.info(TAG, "arrangeHotWords :: " + hotWordGroups.size());
    }

    /**
     * Returns true as soon as any word in the row is longer than three characters.
     */
    private boolean hasLongWord(ArrayList words) {
        boolean hasLongWord = false;
        for (Iterator iterator = words.iterator(); iterator.hasNext();) {
            String word = (String) iterator.next();
            if (word.length() > 3) {
                hasLongWord = true;
                break;
            }
        }
        return hasLongWord;
    }

    @Override
    public void onRequestFinished(BaseResponse response) {
        Logger.info(TAG, "onResponse :: response = " + response);
        if (response != null && response instanceof TagsResponse) {
            TagsResponse resp = (TagsResponse) response;
            if (resp.getCategories() != null && resp.getCategories().size() > 0) {
                // Server words are only applied while historyWords is empty; an empty or missing
                // category list leaves the current rows untouched.
                if (historyWords == null || historyWords.size() <= 0) {
                    hotWordGroups.clear();
                    arrangeHotWords(resp.getCategories());
                    hotWordAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onValue(String value) {
        search(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new SearchLayoutHolder(this);
        context = this;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding.clearButton.setOnClickListener(new SearchCloseListener(this));

        Drawable dw = this.getResources().getDrawable(R.drawable.ic_search_hint);
        // Converts 20 dp to pixels, e.g. 40 px at density 2.0. setCompoundDrawables draws with the
        // drawable's own bounds, so setBounds has to run first.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                this.getResources().getDisplayMetrics());
        dw.setBounds(0, 0, h, h);
        binding.searchInput.setCompoundDrawables(dw, null, null, null);

        binding.searchButton.setOnClickListener(new SearchActionListener(this));

        // Groups the (initially empty) history before the adapter is created, so the adapter
        // receives the same list object that later updates refill.
        arrangeHotWords(historyWords);
        hotWordAdapter = new WordListAdapter(this, hotWordGroups);
        hotWordAdapter.setOnWordSelectedListener(this);
        binding.suggestionList.setAdapter(hotWordAdapter);

        // The request is sent after the adapter exists, because onRequestFinished calls
        // notifyDataSetChanged on it.
        requestHotWords();

        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.searchInput.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
        case EditorInfo.IME_ACTION_SEARCH:
            search(binding.searchInput.getText());
            break;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean needSupper = true;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK: {
            ActivityNavigator.finishActivityWithAnimation(this, R.anim.fade);
            needSupper = false;
        }
        default:
            break;
        }
        return needSupper ? super.onKeyDown(keyCode, event) : true;
    }

    @Override
    protected void onPause() {
        // Here the analytics pause is reported before super.onPause, unlike onResume, where it
        // comes after.
        AnalyticsHolder.getService().onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHolder.getService().onResume(this);
    }

}
