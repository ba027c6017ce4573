/*
 * Maps a plugin name to a new config object for memory-related plugins, using exact,
 * case-sensitive String.equals checks, so each call returns a fresh instance. Names not listed get
 * null. createConfig returns null for any name.
 */
package com.tencent.rmonitor.base.config.creator;

import com.tencent.rmonitor.base.config.data.NatMemPluginConfig;
import com.tencent.rmonitor.base.config.data.AsanPluginConfig;
import com.tencent.rmonitor.base.config.data.FdLeakPluginConfig;
import com.tencent.rmonitor.base.config.data.JavaMemoryCeilingHprofPluginConfig;
import com.tencent.rmonitor.base.config.data.ActivityLeakPluginConfig;
import com.tencent.rmonitor.base.config.data.Config;
import com.tencent.rmonitor.base.config.data.ConfigItem;
import com.tencent.rmonitor.base.config.ConfigCreator;

public class MemoryConfigCreator implements ConfigCreator {
    @Override
    public ConfigItem createPluginConfig(String pluginName) {
        if ("java_memory_ceiling_hprof".equals(pluginName)) {
            return new JavaMemoryCeilingHprofPluginConfig();
        } else if ("big_bitmap".equals(pluginName)) {
            // big_bitmap has no dedicated subclass, so a plain ConfigItem is built from literal
            // values, with the same key string as its first argument.
            return new ConfigItem(
                    "big_bitmap",
                    false,
                    100,
                    ((float) 0.0F),
                    150);
        } else if ("activity_leak".equals(pluginName)) {
            return new ActivityLeakPluginConfig();
        } else if ("fd_leak".equals(pluginName)) {
            return new FdLeakPluginConfig();
        } else if ("native_memory".equals(pluginName)) {
            return new NatMemPluginConfig();
        } else if ("asan".equals(pluginName)) {
            return new AsanPluginConfig();
        }
        // A null pluginName also lands here, because each literal is the receiver of equals and so
        // no NullPointerException is thrown.
        return null;
    }

    @Override
    public Config createConfig(String pluginName) {
        return null;
    }
}
