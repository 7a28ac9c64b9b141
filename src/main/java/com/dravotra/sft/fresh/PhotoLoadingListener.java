/*
 * Swaps the photo screen's views around an image load. While the image loads, the image is hidden
 * and a text container shows with its spinner reset to zero; on completion this is reversed. The
 * cancel and failure callbacks leave the views as they are, so after a failure the container stays
 * shown.
 */
package com.dravotra.sft.fresh;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoLoadingListener implements ImageLoadingListener {
  final ViewPhotoActivity activity;

  PhotoLoadingListener(ViewPhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {

  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    activity.mHolder.iconImage.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the container's layout space, so the image does not shift
    // position.
    activity.mHolder.textContainer.setVisibility(View.INVISIBLE);
    // With mMatrix false the method returns right after the visibility swap.
    if (!activity.mMatrix)
      return;
    float scale = (float)activity.mScreenWidth / (float)loadedImage.getWidth();
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    activity.mHolder.iconImage.setVisibility(View.INVISIBLE);
    activity.mHolder.textContainer.setVisibility(View.VISIBLE);
    activity.mHolder.spinner.setProgress(0);
  }
}
