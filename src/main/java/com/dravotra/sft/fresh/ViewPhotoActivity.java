/*
 * Reads the url and matrix extras and the screen width in onCreate, then loads the image in
 * onResume through ImageDisplayUtils. The loading listener and the progress listener each receive
 * this activity, and mHolder, mMatrix and mScreenWidth are package-visible, so those listeners can
 * reach them. Creation and stop are reported to ApplicationUtils.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.dravotra.sft.fresh.utils.ApplicationUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;

public class ViewPhotoActivity extends Activity {
    private static final String TAG = ViewPhotoActivity.class.getSimpleName();
    
    private Context mContext;
    int mScreenWidth;

    LoadingPageHolder mHolder;
    private String mUrl;
    boolean mMatrix;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApplicationUtils.onActivityStateChanged(this,
                ApplicationUtils.ActivityState.ON_CREATE);
        Logger.info(TAG, "onCreate :: ");
        
        super.onCreate(savedInstanceState);
        
        mHolder = new LoadingPageHolder(this);
        
        mContext = this;
        mUrl = getIntent().getStringExtra("url");
        // Defaults to false when the extra is absent.
        mMatrix = getIntent().getBooleanExtra("matrix", false);
        
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Width in pixels of the default display, taken once at creation.
        mScreenWidth = metric.widthPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Runs on every resume, so returning to the screen starts the display call again.
        ImageDisplayUtils.displayWithListeners(mHolder.iconImage, mUrl,
                DisplayOptionsFactory.defaultOptions(R.drawable.image_error),
                new PhotoLoadingListener(this),
                new PhotoProgressListener(this));
    }

    @Override
    protected void onStop() {
        ApplicationUtils.onActivityStateChanged(this,
                ApplicationUtils.ActivityState.ON_STOP);
        
        super.onStop();
    }
}
