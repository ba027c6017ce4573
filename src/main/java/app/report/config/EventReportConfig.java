/*
 * Holds event reporting settings on top of the ConfigItem base: a list of allowed event names, a
 * batch length, a cache interval, and dimension and metric limits. parsePluginConfig reads these
 * from JSON after the base class parses its own part. update copies them from another instance,
 * and clone builds a fresh instance by running update from this one. isEventAllowed and the
 * getters read the current values.
 */
package app.report.config;

import android.text.TextUtils;

import com.tencent.rmonitor.base.config.data.ConfigItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报多维配置
 */
public class EventReportConfig extends ConfigItem {

    //事件名上报的白名单
    private final ArrayList<String> eventWhitelist = new ArrayList<>();
    /**
     * 批处理长度
     */
    private int batchLength = 20;
    /**
     * 批处理定时上报间隔
     * 单位：秒
     */
    private long cacheIntervalSecond = 5 * 60L;

    /**
     * 维度数量上限
     */
    private int dimensionsLimit = 50;

    /**
     * 指标数量上限
     */
    private int metricsLimit = 50;

    public EventReportConfig(String name) {
        super(name, true, 100000, 1.0f);
    }

    /**
     * 获取允许上报的事件
     */
    private void parseEvents(JSONObject config) throws JSONException {
        if (config.has("events")) {
            JSONArray events = config.optJSONArray("events");
            if (events != null) {
                // The old list is cleared only when events is a real array; a missing key or a
                // non-array value leaves the previous whitelist untouched.
                eventWhitelist.clear();
                for (int i = 0; i < events.length(); i++) {
                    String event = events.getString(i);
                    // Empty strings are skipped, but duplicates are kept.
                    if (!TextUtils.isEmpty(event)) {
                        eventWhitelist.add(event);
                    }
                }
            }
        }
    }

    /**
     * 解析批量上报长度配置项
     */
    private void parseBatchConfig(JSONObject config) {
        if (config.has("batch_length")) {
            int batchLen = config.optInt("batch_length", 20);
            // Negative values fall back to 20 while zero is kept, so -3 gives 20. A non-numeric
            // value also yields 20 through optInt's default, and the interval below follows the
            // same rules.
            this.batchLength = batchLen >= 0 ? batchLen : 20;
        }

        if (config.has("cache_interval_second")) {
            long batchInterval = config.optLong("cache_interval_second", 5 * 60L);
            this.cacheIntervalSecond = batchInterval >= 0 ? batchInterval : 5 * 60L;
        }
    }

    /**
     * 解析维度和指标数量
     */
    private void parseLimits(JSONObject config) {
        if (config.has("dimensions_limit")) {
            int limit = config.optInt("dimensions_limit", 50);
            this.dimensionsLimit = limit >= 0 ? limit : 50;
        }
        if (config.has("metrics_limit")) {
            int limit = config.optInt("metrics_limit", 50);
            this.metricsLimit = limit >= 0 ? limit : 50;
        }
    }

    public int getBatchLength() {
        return batchLength;
    }

    public long getCacheIntervalMs() {
        // The interval is stored in seconds, so the default of 300 becomes 300000 ms.
        return cacheIntervalSecond * 1000;
    }

    public int getDimensionsLimit() {
        return dimensionsLimit;
    }

    public int getMetricsLimit() {
        return metricsLimit;
    }

    /**
     * 事件名是否允许上报
     * @param eventName 事件名
     * @return 是否允许上报
     */
    public boolean isEventAllowed(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        // Uses an exact, case-sensitive match against the whitelist; with an empty whitelist every
        // event is rejected.
        return eventWhitelist.contains(eventName);
    }

    @Override
    public void parsePluginConfig(JSONObject config) {
        // A null config returns before super.parsePluginConfig is called, so the base class parses
        // nothing either.
        if (config == null) {
            return;
        }
        super.parsePluginConfig(config);
        // A JSONException from parseEvents is swallowed, but it skips parseBatchConfig and
        // parseLimits for this call and can leave the whitelist holding only the entries read
        // before the failure.
        try {
            parseEvents(config);
            parseBatchConfig(config);
            parseLimits(config);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void update(ConfigItem dataSource) {
        super.update(dataSource);
        if (dataSource instanceof EventReportConfig) {
            EventReportConfig targetConfig = (EventReportConfig) dataSource;
            // The whitelist entries are copied into this instance's own list rather than the list
            // being shared, so later changes to either list do not affect the other.
            this.eventWhitelist.clear();
            this.eventWhitelist.addAll(targetConfig.eventWhitelist);
            this.batchLength = targetConfig.batchLength;
            this.cacheIntervalSecond = targetConfig.cacheIntervalSecond;
            this.dimensionsLimit = targetConfig.dimensionsLimit;
            this.metricsLimit = targetConfig.metricsLimit;
        }
    }

    @Override
    public ConfigItem clone() {
        EventReportConfig config = new EventReportConfig(this.name);
        config.update(this);
        return config;
    }
}
