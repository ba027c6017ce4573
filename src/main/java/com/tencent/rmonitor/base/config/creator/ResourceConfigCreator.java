/*
 * Resource-related plugins follow the same lookup: three exact names each map to a new config
 * instance, and any other name, including null, gives null. createConfig returns null for every
 * name.
 */
package com.tencent.rmonitor.base.config.creator;

import com.tencent.bugly.proguard.NetQualityPluginConfig;
import com.tencent.rmonitor.base.config.data.TrafficDetailPluginConfig;
import com.tencent.rmonitor.base.config.data.BatteryElementPluginConfig;
import com.tencent.rmonitor.base.config.data.Config;
import com.tencent.rmonitor.base.config.data.ConfigItem;
import com.tencent.rmonitor.base.config.ConfigCreator;

public class ResourceConfigCreator implements ConfigCreator {
    @Override
    public ConfigItem createPluginConfig(String pluginName) {
        if ("traffic_detail".equals(pluginName)) {
            return new TrafficDetailPluginConfig();
        } else if ("net_quality".equals(pluginName)) {
            return new NetQualityPluginConfig();
        } else if ("battery_element".equals(pluginName)) {
            return new BatteryElementPluginConfig();
        }
        // Callers must check for null, because returning null is the only signal that a name was
        // not recognised.
        return null;
    }

    @Override
    public Config createConfig(String pluginName) {
        return null;
    }
}
