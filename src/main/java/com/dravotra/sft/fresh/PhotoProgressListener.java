/*
 * Mirrors image loading progress onto the spinner as a percentage from 0 to 100.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PhotoProgressListener implements ImageLoadingProgressListener {

  final ViewPhotoActivity activity;

  PhotoProgressListener(ViewPhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressUpdate(String imageUri, View view, int current, int total) {
    // Multiplying by 100.0f first avoids integer division; for example, current 512 of total 2048
    // gives 25.
    activity.mHolder.spinner.setProgress(Math.round(100.0f * current / total));
  }
}
