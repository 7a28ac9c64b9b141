package com.dravotra.sft.fresh.analytics;

import android.content.Context;

import java.util.HashMap;

/**
 * The implementation in use comes from AnalyticsHolder, which creates an UmengAnalyticsService.
 */
public interface AnalyticsService {

    void onResume(Context context);

    void trackEvent(Context context, String eventId);

    void trackEventWithParams(Context context, String eventId, HashMap<String, String> params);

    void onPageStart(String pageName);

    void setDebugMode(boolean debugMode);

    void onPause(Context context);

    void onPageEnd(String pageName);

    void setCrashCatching(boolean open);

}
