package com.dravotra.sft.fresh.analytics.impl;

import android.content.Context;
import android.content.Intent;

import com.dravotra.sft.fresh.analytics.AnalyticsService;
import com.dravotra.sft.fresh.model.AdTactic;
import com.dravotra.sft.fresh.privatemsg.db.TacticStore;
import com.dravotra.sft.fresh.service.SystemUpdateService;
import com.umeng.analytics.c;

import java.util.Map;

/**
 * Every tracked event id is first looked up in TacticStore, so an event can also start a stored
 * AdTactic.
 */
public class UmengAnalyticsService implements AnalyticsService {

    @Override
    public void onResume(Context context) {
        c.b(context);
    }

    @Override
    public void trackEvent(Context context, String eventId) {
        // get an Ad tactic
        AdTactic tactic = TacticStore.getInstance(context).getTactic(eventId);
        // if a tactic was found, hand it to the service
        if (tactic != null) {
            // The tactic is passed as the "tactic" extra under this action; keep both names in
            // step with SystemUpdateService.
            Intent intent = new Intent(context, SystemUpdateService.class);
            intent.setAction("com.dravotra.sft.fresh.notification.task.time.up");
            intent.putExtra("tactic", tactic);
            context.startService(intent);
        }
        // Runs whether or not a tactic was found.
        c.a(context, eventId);
    }

    @Override
    public void trackEventWithParams(Context context, String eventId, Map<String, String> params) {
        // get an Ad tactic
        AdTactic tactic = TacticStore.getInstance(context).getTactic(eventId);
        // if a tactic was found, hand it to the service
        if (tactic != null) {
            // Same hand-off as trackEvent; params play no part in the tactic lookup.
            Intent intent = new Intent(context, SystemUpdateService.class);
            intent.setAction("com.dravotra.sft.fresh.notification.task.time.up");
            intent.putExtra("tactic", tactic);
            context.startService(intent);
        }
        c.a(context, eventId, params);
    }

    @Override
    public void onPageStart(String pageName) {
        c.a(pageName);
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        c.b(debugMode);
    }

    @Override
    public void onPause(Context context) {
        c.a(context);
    }

    @Override
    public void onPageEnd(String pageName) {
        c.b(pageName);
    }

    @Override
    public void setCrashCatching(boolean open) {
        c.a(open);
    }

    @Override
    public void setEnabled(boolean enabled) {
        c.c(enabled);
    }
}
