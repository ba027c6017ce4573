/*
 * Batches custom events received from CustomEventDispatcher into one pending report and sends it.
 * start registers a background callback, loads the custom_event config and tells the dispatcher to
 * route events here; stop removes the callback and tells the dispatcher to disable. addEvent
 * creates the report and its event_infos array on demand and appends each event. It then either
 * sends the batch once it reaches the batch size or schedules a delayed write of the pending
 * report to the cache store. reportEvents detaches the batch before sending it, and moving to the
 * background also triggers it.
 */
package com.tencent.rmonitor.metrics.event;

import android.app.Application;

import com.tencent.bugly.common.meta.UserMeta;
import com.tencent.bugly.common.reporter.builder.ReportDataBuilder;
import com.tencent.bugly.common.reporter.data.ReportData;
import com.tencent.bugly.common.reporter.data.ReportStrategy;
import com.tencent.rmonitor.base.config.ConfigProxy;
import com.tencent.rmonitor.base.config.data.ConfigItem;
import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.base.plugin.monitor.RMonitorPlugin;
import com.tencent.rmonitor.common.logger.Logger;

import app.report.config.EventReportConfig;

import h7.ActivityCallbacks;
import h7.ActivityLifecycleHooks;

import org.json.JSONArray;
import org.json.JSONObject;

import x6.ReportCacheStore;

import z6.VelleVelContext;

public class CustomEventMonitor extends RMonitorPlugin {

    private boolean running = false;
    private ActivityCallbacks lifecycleListener = null;

    /**
     * Pending report whose Attributes object holds cachedEvents as event_infos; reportEvents
     * resets both fields together.
     */
    private ReportData reportData = null;
    private JSONArray cachedEvents = null;

    private EventReportConfig config = null;

    /**
     * Non-null while a delayed cache write is posted, so at most one is pending at a time.
     */
    private Runnable flushTask = null;

    @Override
    public String getPluginName() {
        return "custom_event";
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        Logger.INSTANCE.d("VelleVel_CustomEvent", "start CustomEventMonitor");

        running = true;

        // The listener is created once and reused each time the monitor is started again.
        if (lifecycleListener == null) {
            lifecycleListener = new ActivityCallbacks() {
                @Override
                public void onBackground() {
                    CustomEventMonitor.this.reportEvents("onBackground");
                }
            };
        }
        ActivityLifecycleHooks.registerCallback(lifecycleListener);

        // If the item is not an EventReportConfig, the field keeps its earlier value; while it is
        // null, batch size and interval use their defaults.
        ConfigItem config = ConfigProxy.INSTANCE.getConfig().getConfigItem("custom_event");
        if (config instanceof EventReportConfig) {
            this.config = (EventReportConfig)config;
        }

        // Called last so that the dispatcher's flush of pending events filters them with the
        // config loaded above.
        CustomEventDispatcher.getInstance().onMonitorStateChanged(this, true);
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        Logger.INSTANCE.d("VelleVel_CustomEvent", "stop CustomEventMonitor");

        running = false;
        if (lifecycleListener != null) {
            ActivityLifecycleHooks.unregisterCallback(lifecycleListener);
        }
        CustomEventDispatcher.getInstance().onMonitorStateChanged(this, false);
    }

    protected void addEvent(JSONObject event) {
        if (event == null){
            return;
        }
        ReportData rd = reportData;
        JSONArray ev = cachedEvents;

        // A new report is built only when none is pending; if makeParam returns null, both fields
        // stay null, this event is not stored and the next event tries again.
        if(rd == null || ev == null) {
            try {
                Application app = BaseInfo.app;
                UserMeta userMeta = BaseInfo.userMeta;

                JSONObject params = ReportDataBuilder.makeParam(
                        app, "metric", "custom_event", userMeta);
                if (params != null) {
                    JSONObject attrs = ReportDataBuilder.makeAttributes();
                    ev = new JSONArray();
                    attrs.put("event_infos", ev);
                    params.put("Attributes", attrs);

                    rd = new ReportData(userMeta.uin, 1, "custom_event", params);
                } else {
                    Logger.INSTANCE.d("VelleVel_CustomEvent", "add event fail for params is null.");
                }
            } catch (Throwable t) {
                Logger.INSTANCE.d("VelleVel_CustomEvent", "add event fail for " + t.getMessage());
            }

            cachedEvents = ev;
            reportData = rd;
        }

        if (ev != null) {
            try {
                ev.put(event);
            } catch (Throwable t) {}

            // With the default batch count of 20, the 20th event sends the batch at once; smaller
            // batches only arm the delayed cache write.
            if (ev.length() >= getMaxBatchCount()) { // 上报
                reportEvents("meet_batch_count");
            }  else {
                    scheduleFlush();
            }
        }
    }

    protected void scheduleFlush() {
        if (flushTask != null){
            return;
        }
        // Saves the report holding the events gathered so far to the cache store, then clears
        // flushTask so a later event can schedule another; the batch itself stays in memory.
        flushTask = new Runnable() {
            @Override
            public void run() {
                JSONArray ev = cachedEvents;
                try {
                    ReportData rd = reportData;
                    if(rd != null && ev != null) {
                        Logger.INSTANCE.d("VelleVel_CustomEvent", "cacheEvents, cacheEvent: " + ev.length());

                        ReportCacheStore store = new ReportCacheStore();
                        store.updateReportDataToCache(rd);
                    }
                } catch (Throwable t) {

                }
                flushTask = null;
            }
        };
        VelleVelContext.INSTANCE.postDelayed(flushTask, getFlushInterval());
    }

    public EventReportConfig getConfig(){
        return config;
    }

    public boolean isEventEnabled(String eventName) {
        EventReportConfig config = this.config;
        // Without a config every event name is refused, so the dispatcher drops those events.
        return config != null && config.isEventAllowed(eventName);
    }

    protected int getMaxBatchCount() {
        EventReportConfig config = this.config;
        if (config == null) {
            return 20; // 默认20条。
        }
        return config.getBatchLength();
    }

    protected long getFlushInterval() {
        EventReportConfig config = this.config;
        if (config == null) {
            return 300 * 1000; // 默认300秒。
        }
        return config.getCacheIntervalMs();
    }


    /**
     * Both fields are cleared before sending, so events added after this point start a new report
     * rather than joining the one being sent.
     */
    protected void reportEvents(String reason) {
        JSONArray ev = cachedEvents;
        ReportData rd = reportData;
        this.reportData = null;
        this.cachedEvents = null;

        if(rd != null && ev != null) {
            try {
                Logger.INSTANCE.d("VelleVel_CustomEvent",
                                "reportEvent, reason: " + reason +
                                ", event_count: " + ev.length());
                rd.getReportStrategy().setUploadStrategy(ReportStrategy.UploadStrategy.UPLOAD_ANY);
                VelleVelContext.INSTANCE.reportNow(rd, null);
            } catch (Throwable t) {
            }
        }
    }

}
