/*
 * Keeps one shared set of expected plugin names behind the lazily created getInstance singleton.
 * updateExpectedPlugins adds or removes batches, isExpectedPlugin tests membership,
 * getExpectedPlugins returns a snapshot and clear empties the set.
 */
package vellevel.plugins;

import com.tencent.rmonitor.common.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PluginTracker {
    private static PluginTracker instance = null;

    /**
     * Backed by ConcurrentHashMap keys, so duplicates collapse to one entry and null names are
     * rejected.
     */
    protected final Set expectedPlugins = Collections.newSetFromMap(new ConcurrentHashMap());

    // 根据输入的列表来跟踪插件
    // appendPlugins == true: 添加列表中的插件
    // appendPlugins == false: 删除列表中的插件
    public void updateExpectedPlugins(List plugins, boolean appendPlugins) {
        // Null or empty lists are ignored silently; an exception during the update, such as one
        // caused by a null element, is caught and logged at debug level instead of being thrown.
        if (plugins != null) {
            if (!plugins.isEmpty()) {
                try {
                    Logger.g.i("VelleVel_plugins", String.format("trackExpectedPlugin, %s: %s, current: %s", appendPlugins ? "append" : "remove", plugins, expectedPlugins));
                    if (appendPlugins) {
                        expectedPlugins.addAll(plugins);
                    } else {
                        expectedPlugins.removeAll(plugins);
                    }
                } catch (Throwable e) {
                    Logger.g.d("VelleVel_plugins", "trackExpectedPlugin error: " + e.getMessage());
                }
            }
        }
    }

    // 清除跟踪的插件信息
    public void clear() {
        expectedPlugins.clear();
        Logger.g.i("VelleVel_plugins", "abolish");
    }

    // 获取跟踪的插件列表
    public List getExpectedPlugins() {
        // A new ArrayList on each call, so later changes to either the list or the set do not
        // affect the other.
        return new ArrayList(this.expectedPlugins);
    }

    public boolean isExpectedPlugin(String plugin) {
        return this.expectedPlugins.contains(plugin);
    }

    private PluginTracker() {

    }

    public static PluginTracker getInstance() {
        if (instance == null) {
            synchronized (PluginTracker.class) {
                if (instance == null) {
                    instance = new PluginTracker();
                }
            }
        }

        return instance;
    }
}
