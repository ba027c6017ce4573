// Stand-in for the performance-monitor SDK: one plugin's config (name, enabled, limits, sample rate).
package com.tencent.rmonitor.base.config.data;

import org.json.JSONObject;

public class ConfigItem implements Cloneable {
    public final String name;
    public boolean enabled;
    public int threshold;
    public float sampleRatio;

    public ConfigItem(String name, boolean enabled, int threshold, float sampleRatio) {
        this.name = name;
        this.enabled = enabled;
        this.threshold = threshold;
        this.sampleRatio = sampleRatio;
    }

    public void parsePluginConfig(JSONObject config) {
        if (config == null) return;
        enabled = config.optBoolean("enabled", enabled);
        threshold = config.optInt("threshold", threshold);
        sampleRatio = (float) config.optDouble("sample_ratio", sampleRatio);
    }

    public void update(ConfigItem dataSource) {
        if (dataSource == null) return;
        enabled = dataSource.enabled;
        threshold = dataSource.threshold;
        sampleRatio = dataSource.sampleRatio;
    }

    @Override
    public ConfigItem clone() {
        ConfigItem item = new ConfigItem(name, enabled, threshold, sampleRatio);
        item.update(this);
        return item;
    }
}
