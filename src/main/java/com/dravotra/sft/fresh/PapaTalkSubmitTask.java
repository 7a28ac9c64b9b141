/*
 * Uploads images with the given share text off the main thread, then hides the loading bar and
 * reports the outcome with a toast.
 */
package com.dravotra.sft.fresh;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class PapaTalkSubmitTask extends AsyncTask<String, Void, String> {

    final PapaTalkCreateActivity activity;
    private String shareText;

    PapaTalkSubmitTask(final PapaTalkCreateActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    /**
     * The params are ignored; the member comes from the activity and the text from the
     * constructor.
     */
    @Override
    protected String doInBackground(String... params) {
        return this.activity.uploadImages(this.activity.member, this.shareText);
    }

    @Override
    protected void onPostExecute(String result) {
        this.activity.binding.loadingBar.setVisibility(View.GONE);
        // Only the exact string "error" counts as failure. Any other result, including null, shows
        // the second toast and finishes the activity.
        if ("error".equals(result)) {
            Toast.makeText(this.activity.context, "晒单失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity.context, "晒单成功", Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
        super.onPostExecute(result);
    }
}
