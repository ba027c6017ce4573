/*
 * Validates custom events (a name, a map of double metrics and a map of string dimensions), turns
 * each into JSON, and hands it to a CustomEventMonitor plugin or queues it until the plugin's
 * state is known. A volatile state is 0 while undecided, 1 once disabled and 2 once enabled.
 * recordEvent builds the JSON, calls checkMonitorState while the state is 0, then calls
 * tryDispatch. While the state is 0, up to 1000 events wait in a concurrent queue.
 * onMonitorStateChanged either moves to 2 and flushes that queue to the monitor, or moves to 1 and
 * drops it.
 */
package com.tencent.rmonitor.metrics.event;

import android.text.TextUtils;

import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.manager.PluginManager;

import app.report.config.EventReportConfig;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

import z6.VelleVelContext;

public class CustomEventDispatcher {

    /**
     * Time of the first check made before the context started; zero means it is not yet recorded.
     */
    private long lastCheckTime = 0;
    private volatile int state = 0;

    private CustomEventMonitor monitor = null;
    /**
     * Holds the JSONObject events built while the state is 0; tryDispatch stops adding once 1000
     * are queued.
     */
    private final ConcurrentLinkedQueue pendingEvents = new ConcurrentLinkedQueue();

    private static volatile CustomEventDispatcher instance = null;
    private CustomEventDispatcher() {}

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static CustomEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (CustomEventDispatcher.class) {
                if(instance == null) {
                    instance = new CustomEventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     *
     * @param eventInMills 毫秒级时间戳
     * @param name 事件名字
     * @param metrics 浮点类型
     * @param dimensions 字符串类型
     * @return 结果
     */
    public boolean recordEvent(
            long eventInMills, String name, Map metrics, Map dimensions) {
        // Once the monitor is disabled, events are refused before any validation or JSON work.
        if (1 == state) {
            return false;
        }
        JSONObject eventJson = buildEvent(eventInMills, name, metrics, dimensions);
        if (eventJson == null) {
            return false;
        }

        // Only an undecided dispatcher polls, so this call may move the state to 1 or 2 before
        // tryDispatch reads it.
        if (0 == state) {
            checkMonitorState();
        }

        boolean result = tryDispatch(name, eventJson);
        if (result) {
            Logger.INSTANCE.d(
                    "VelleVel_CustomEvent", String.format("event_name{%s} is appended/cached.", name));
        } else {
            Logger.INSTANCE.d(
                    "VelleVel_CustomEvent", String.format("event_name{%s} is discarded.", name));
        }
        return result;
    }

    private JSONObject buildEvent(
            long eventInMills, String name, Map metrics, Map dimensions) {

        // A name must be 1 to 64 characters; for example, a 65-character name yields null and
        // recordEvent returns false.
        if (TextUtils.isEmpty(name) || name.length() > 64) {
            Logger.INSTANCE.d(
                "VelleVel_CustomEvent", String.format("event_name{%s} is invalid", name));
            return null;
        }

        if (!checkMetrics(metrics)) {
            return null;
        }

        if (!checkDimensions(dimensions)) {
            return null;
        }
        return createEventJson(eventInMills, name, metrics, dimensions);
    }

    /**
     * A null map passes and later yields no "metrics" object. Otherwise every key must be 1 to 64
     * characters and every value a finite, non-null Double. For example, 51 entries with no
     * monitor set exceed the default limit of 50 and are rejected.
     */
    protected boolean checkMetrics(Map metrics) {
        if (metrics == null) {
            return true;
        }
        if (metrics.size() > getMaxMetrics()) {
            Logger.INSTANCE.d(
                "VelleVel_CustomEvent",
                String.format("size of metrics is over limit {%d}", metrics.size()));
            return false;
        }

        Set<Map.Entry<String, Double>> entrySet = metrics.entrySet();
        for (Map.Entry<String, Double> entry : entrySet) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(key) || key.length() > 64) {
                Logger.INSTANCE.d(
                        "VelleVel_CustomEvent", String.format("key{%s} is invalid", key));
                return false;
            }

            Double value = entry.getValue();
            if (value == null) {
                Logger.INSTANCE.d(
                        "VelleVel_CustomEvent", String.format("value of key{%s} is null", key));
                return false;
            }

            if (value.isInfinite() || value.isNaN()) {
                Logger.INSTANCE.d(
                        "VelleVel_CustomEvent", String.format("value of key{%s} is invalid", key));
                return false;
            }
        }
        return true;
    }

    /**
     * Same scheme as checkMetrics, but each value must be a non-empty string of at most 256
     * characters.
     */
    protected boolean checkDimensions(Map dimensions) {
        if (dimensions == null) {
            return true;
        }
        if (dimensions.size() > getMaxDimensions()) {
            Logger.INSTANCE.d(
                    "VelleVel_CustomEvent",
                    String.format("size of dimensions is over limit {%d}", dimensions.size()));
            return false;
        }

        Set<Map.Entry<String, String>> entrySet = dimensions.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(key) || key.length() > 64) {
                Logger.INSTANCE.d(
                    "VelleVel_CustomEvent", String.format("key{%s} is invalid", key));
                return false;
            }

            String value = entry.getValue();
            if (TextUtils.isEmpty(value) || value.length() > 256) {
                Logger.INSTANCE.d(
                    "VelleVel_CustomEvent", String.format("value{%s} of key{%s} is invalid", value, key));
                return false;
            }
        }

        return true;
    }

    /**
     * Writes event_name and event_time_in_ms, and adds "metrics" and "dimensions" objects only for
     * maps that are non-null.
     */
    protected JSONObject createEventJson(
            long eventInMills, String name, Map metrics, Map dimensions) {
        JSONObject eventJson = null;
        try {
            eventJson= new JSONObject();
            eventJson.put("event_name", name);
            eventJson.put("event_time_in_ms", eventInMills);

            if (metrics != null) {
                JSONObject metricJson = new JSONObject();
                Set<Map.Entry<String, Double>> metricEntrySet = metrics.entrySet();
                for (Map.Entry<String, Double> entry : metricEntrySet) {
                    metricJson.put(entry.getKey(), entry.getValue());
                }
                eventJson.put("metrics", metricJson);
            }

            if (dimensions != null) {
                JSONObject dimensionJson = new JSONObject();
                Set<Map.Entry<String, String>> dimensionEntrySet = dimensions.entrySet();
                for (Map.Entry<String, String> entry : dimensionEntrySet) {
                    dimensionJson.put(entry.getKey(), entry.getValue());
                }
                eventJson.put("dimensions", dimensionJson);
            }
        } catch (Throwable t) {}

        return eventJson;
    }

    /**
     * State 2 gives the event to the monitor only if it enables this event name. State 1 empties
     * the queue and refuses the event. State 0 queues the event.
     */
    private boolean tryDispatch(String eventName, JSONObject event) {
        // The state is read into a local, and read again after an event is queued.
        int state = this.state;
        if (2 == state) {
            CustomEventMonitor m = this.monitor;
            if (m != null && m.isEventEnabled(eventName)) {
                m.addEvent(event);
                return true;
            }
        } else if (1 == state) {
            clearPending();
        }
        else {
            try {
                // With 1000 events already waiting, the event falls through and false is returned.
                if (0 == state && pendingEvents.size() < 1000) {
                    pendingEvents.offer(event);
                    // The state may have changed while the event was being queued.
                    int current = this.state;
                    if (2 == current) {
                        // A flush by onMonitorStateChanged may have run just before this offer, so
                        // the event is flushed here instead of left in the queue.
                        flushPending();
                    } else if (1 == current) {
                        clearPending();
                        return false;
                    }
                    return true;
                }
            } catch (Throwable t) {}
        }

        return false;
    }

    /**
     * When the context has started, the "custom_event" plugin decides the state: a
     * CustomEventMonitor enables it, and anything else, including null, disables it. Before the
     * start, the state turns to 1 once more than 1800000 ms (30 minutes) have passed since the
     * first check. Math.abs also counts a clock that moved backwards.
     */
    private void checkMonitorState() {
        if (VelleVelContext.INSTANCE.isStarted()) {
            QAPMMonitorPlugin plugin = PluginManager.INSTANCE.getPlugin("custom_event", false);
            if (plugin instanceof CustomEventMonitor) {
                onMonitorStateChanged((CustomEventMonitor) plugin, true);
            } else {
                onMonitorStateChanged(null, false);
            }
        } else {
            if (0 == lastCheckTime) {
                lastCheckTime = System.currentTimeMillis();
            }

            if (Math.abs(System.currentTimeMillis() - lastCheckTime) > 1800000L) {
                onMonitorStateChanged(null, false);
            }
        }
    }

    /**
     * The monitor is assigned before the volatile write of state, so a thread that reads state 2
     * also sees the monitor.
     */
    public void onMonitorStateChanged(CustomEventMonitor m, boolean enabled) {
        if (enabled) {
            this.monitor = m;
            state = 2;
            flushPending();
            Logger.INSTANCE.d("VelleVel_CustomEvent", "custom event monitor is enabled.");
        } else {
            // Clearing the monitor makes getMaxMetrics and getMaxDimensions fall back to 50.
            monitor = null;
            state = 1;
            clearPending();
            Logger.INSTANCE.d("VelleVel_CustomEvent", "custom event monitor is disabled.");
        }
        Logger.INSTANCE.d("VelleVel_CustomEvent",
                String.format("custom event monitor's state is %d", state));
    }

    /**
     * Drains the queue into the monitor and drops events whose names it does not enable. An
     * exception stops the drain and leaves the remaining events queued.
     */
    private void flushPending() {
        CustomEventMonitor m = monitor;
        if (m != null) {
            try {
                while(!pendingEvents.isEmpty()) {
                    JSONObject e = (JSONObject) pendingEvents.poll();
                    if (m.isEventEnabled(e.optString("event_name"))) {
                        m.addEvent(e);
                    }
                }
            } catch (Throwable t) {

            }

        }
    }

    private void clearPending(){
        try {
            if (pendingEvents.size() > 0) {
                pendingEvents.clear();
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Reads the limit from the monitor's config when both are present; otherwise returns 50.
     */
    protected int getMaxMetrics(){
        CustomEventMonitor m = monitor;
        if (m != null) {
            EventReportConfig c = m.getConfig();
            if (c != null) {
                return c.getMetricsLimit();
            }
        }
        return 50;
    }

    protected int getMaxDimensions(){
        CustomEventMonitor m = monitor;
        if (m != null) {
            EventReportConfig c = m.getConfig();
            if (c != null) {
                return c.getDimensionsLimit();
            }
        }
        return 50;
    }

}
