package com.dravotra.sft.fresh.analytics;

import android.content.Context;

import java.util.Map;

/**
 * The implementation in use comes from AnalyticsHolder, which creates an UmengAnalyticsService.
 */
public interface AnalyticsService {

    void onResume(Context context);

    void trackEvent(Context context, String eventId);

    void trackEventWithParams(Context context, String eventId, Map<String, String> params);

    void onPageStart(String pageName);

    void setDebugMode(boolean debugMode);

    void onPause(Context context);

    void onPageEnd(String pageName);

    void setCrashCatching(boolean open);

    /**
     * Switches the automatic per-activity tracking; screens that host fragments turn it off and
     * report their pages themselves.
     */
    void setEnabled(boolean enabled);

}
