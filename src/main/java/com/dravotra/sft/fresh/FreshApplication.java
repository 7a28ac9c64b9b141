/*
 * Sets up process-wide services and fetches the shop owner's keys. onCreate stores the application
 * context, configures the image loader and the shared request queue, and turns on Volley and
 * analytics debug output when Logger.enabled is set. fetchShopsEnter sends the device IMEI and the
 * UMENG_CHANNEL meta-data. The reply comes back to onRequestFinished, which stores non-empty api
 * and secret keys in preferences. Both methods read appContext, so they depend on onCreate having
 * run first.
 */
package com.dravotra.sft.fresh;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyLog;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.http.EnterShopRequest;
import com.dravotra.sft.fresh.http.ShopOwnerDetailResponse;
import com.dravotra.sft.fresh.http.volley.BaseResponse;
import com.dravotra.sft.fresh.http.volley.RequestQueueHolder;
import com.dravotra.sft.fresh.http.volley.RequestSender;
import com.dravotra.sft.fresh.http.volley.VoListener;
import com.dravotra.sft.fresh.model.ShopOwnerDetail;
import com.dravotra.sft.fresh.service.SystemUpdateService;
import com.dravotra.sft.fresh.utils.DeviceUtils;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.PreferenceUtils;
import com.dravotra.sft.fresh.utils.StringUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class FreshApplication extends Application implements VoListener {

    private static final String logTag = FreshApplication.class.getSimpleName();

    /**
     * Null until onCreate assigns it.
     */
    private Context appContext;

    /**
     * Returns what VoServerConfig.resolve gives for a fixed base image address; the empty
     * Logger.enabled block has no effect.
     */
    public static String getImageBaseUrl() {
        if (Logger.enabled) {
        }
        return com.dravotra.sft.fresh.http.volley.VoServerConfig.resolve("http://image.shop.example/");
    }

    /**
     * Static, so any context can call it; the cache directory is taken from the application
     * context. Images are cached on disk under "sqsx" with no size limit and MD5 file names, and
     * in memory through weak references at one size per image. Three threads load them, and LIFO
     * order serves the most recent request first.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context.getApplicationContext(), "sqsx");
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(0)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // Configures the shared ImageLoader singleton that the rest of the app uses.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void onRequestFinished(BaseResponse baseResponse) {
        Logger.info(logTag, "onRequestFinished :: response = " + baseResponse);
        // Only shop-owner replies are handled; a null detail ends the method. Each key is written
        // only when non-empty, so a blank value never overwrites one already stored.
        if (baseResponse != null && baseResponse instanceof ShopOwnerDetailResponse) {
            ShopOwnerDetailResponse response = (ShopOwnerDetailResponse) baseResponse;
            ShopOwnerDetail mDetail = response.getShopOwnerDetail();

            Logger.info(logTag, "onRequestFinished :: mDetail = " + mDetail);
            if (mDetail == null) {
                return;
            }
            if (!StringUtils.isEmpty(mDetail.getApi_key())) {
                PreferenceUtils.putString(appContext, "aihuo_api_key", mDetail.getApi_key());
            }

            if (!StringUtils.isEmpty(mDetail.getSecret_key())) {
                PreferenceUtils.putString(appContext, "aihuo_secret_key", mDetail.getSecret_key());
            }

        }
    }

    /**
     * Starts SystemUpdateService with a fixed action string; what runs for that action is decided
     * by the service.
     */
    public void startUpdateService() {
        Logger.warn(logTag, "applicaton run in backgroud");
        Intent updateService = new Intent(this, SystemUpdateService.class);
        updateService.setAction("com.dravotra.sft.fresh.notification.show.backgroud.running.ad");
        startService(updateService);
    }

    public void fetchShopsEnter() {
        Logger.info(logTag, "apiGetShopsEnterFromServer :: ");

        EnterShopRequest request = new EnterShopRequest();
        // appContext must already be set by onCreate, or this call and the send below get null.
        request.setDeviceId(DeviceUtils.getIMEI(appContext));
        request.setChannel(DeviceUtils.getMetaData(appContext, "UMENG_CHANNEL"));
        // Tags the request with this class's simple name.
        request.setTag(logTag);
        RequestSender.send(appContext, request, this);
    }

    @Override
    public void onCreate() {
        Logger.info(logTag, " onCreate ::");
        super.onCreate();

        appContext = getApplicationContext();
        initImageLoader(getApplicationContext());
        // Must run before any activity calls RequestSender.send, since it initialises the shared
        // queue.
        RequestQueueHolder.initialize(appContext);

        // Volley's debug logging follows the app's own logger switch.
        VolleyLog.DEBUG = Logger.enabled;

        AnalyticsHolder.init();
        AnalyticsHolder.getService().setDebugMode(Logger.enabled);
    }

    @Override
    public void onLowMemory() {
        Logger.info(logTag, " onLowMemory ::");
        // Runs a collection, then pending finalizers, then a second collection, so objects freed
        // by finalizers can be reclaimed before the framework handler runs.
        System.gc();
        System.runFinalization();
        System.gc();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // 程序终止时执行
        Logger.info(logTag, " onTerminate ::");
        super.onTerminate();
    }
}
