/*
 * Loads a bitmap off the main thread through an AdDispatcher and passes it to an ImageCallback on
 * the main thread when done. The first execute argument is taken as the image URL.
 */
package com.dravotra.sft.fresh.download;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dravotra.sft.fresh.utils.Logger;

public class ImageLoadTask extends AsyncTask {

    private ImageCallback callback;
    final AdDispatcher loader;

    public ImageLoadTask(AdDispatcher loader, ImageCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * Only params[0] is used, and any further arguments are ignored.
     */
    protected Bitmap loadBitmap(String... params) {
        Logger.info(AdDispatcher.TAG, "image get....");
        String url = params[0];
        Bitmap bitmap = loader.getBitmap(url);
        Logger.info(AdDispatcher.TAG, "image get complete" + bitmap);
        return bitmap;
    }

    @Override
    protected Object doInBackground(Object[] args) {
        return loadBitmap((String[]) args);
    }

    /**
     * callback is called unconditionally, so it must not be null.
     */
    protected void deliverBitmap(Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap);
        super.onPostExecute(bitmap);
    }

    @Override
    protected void onPostExecute(Object obj) {
        deliverBitmap((Bitmap) obj);
    }
}
