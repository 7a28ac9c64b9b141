/*
 * Logs every change to a watched text field at debug level under TopicDetailActivity.TAG,
 * recording only the current text in each callback.
 */
package com.dravotra.sft.fresh;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravotra.sft.fresh.utils.Logger;

class LoggingTextWatcher implements TextWatcher {
    final TopicDetailActivity activity;

    LoggingTextWatcher(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.debug(TopicDetailActivity.TAG, "afterTextChanged :: s = " + s);
    }

    /**
     * For each edit Android calls before, on, then after changed, so one keystroke yields three
     * log lines; the start, count and after values are never logged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        Logger.debug(TopicDetailActivity.TAG, "beforeTextChanged :: s = " + s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.debug(TopicDetailActivity.TAG, "onTextChanged :: s = " + s);
    }
}
