/*
 * Handles the end of a download started from AdvListActivity. It hides the progress bar and shows
 * a success or failure toast. When a successful download left a file whose path ends in ".apk", it
 * opens that file with a view intent so the system package installer can handle it.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dravotra.sft.fresh.utils.StringUtils;

import java.io.File;

class AdvApkDownloadListener implements com.dravotra.sft.fresh.download.DownloadCallback {

    final AdvListActivity activity;

    AdvApkDownloadListener(AdvListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete(boolean downloaded, String path) {
        activity.binding.progressBar.setVisibility(View.GONE);
        if (downloaded) {
            Toast.makeText(activity.context, "下载成功", Toast.LENGTH_SHORT).show();
            // A successful download with an empty path, or a path to any other kind of file, only
            // shows the toast and launches nothing.
            if (!StringUtils.isEmpty(path) && path.endsWith(".apk")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file URI is paired with the Android package MIME type, which routes the
                // intent to the installer rather than to a generic viewer.
                intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            Toast.makeText(activity.context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
