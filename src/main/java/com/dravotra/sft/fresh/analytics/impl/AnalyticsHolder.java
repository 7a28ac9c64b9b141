package com.dravotra.sft.fresh.analytics.impl;

import com.dravotra.sft.fresh.analytics.AnalyticsService;

public class AnalyticsHolder {

    private static AnalyticsService service;

    private static AnalyticsHolder instance;

    private AnalyticsHolder() {

    }

    /**
     * Repeat calls do nothing; the service is created once, on the first call.
     */
    public static void init() {
        if (instance == null) {
            instance = new AnalyticsHolder();
            service = new UmengAnalyticsService();
        }
    }

    public static AnalyticsService getService() {
        // Calling this before init() throws instead of returning null.
        if (service == null) {
            throw new IllegalStateException("Not initialized");
        }
        return service;
    }

}
