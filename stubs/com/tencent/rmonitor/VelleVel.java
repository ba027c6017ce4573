// Stand-in for the performance-monitor SDK: keeps the properties it is given; no monitor runs and nothing is reported.
package com.tencent.rmonitor;

import com.tencent.rmonitor.custom.ICustomDataEditorForIssue;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VelleVel {
    private static final Map<Integer, Object> properties = new HashMap<>();
    private static final Set<String> startedMonitors = new LinkedHashSet<>();
    private static final ICustomDataEditorForIssue globalEditor = new ICustomDataEditorForIssue.MapEditor();

    public static boolean setProperty(int key, Object value) {
        synchronized (properties) { properties.put(key, value); }
        return true;
    }

    public static boolean addProperty(int key, Object value) { return setProperty(key, value); }

    public static void startMonitor(String pluginName) {
        synchronized (startedMonitors) { startedMonitors.add(pluginName); }
    }

    public static void startMonitors(List<String> pluginNames) {
        synchronized (startedMonitors) { startedMonitors.addAll(pluginNames); }
    }

    public static void stopMonitor(String pluginName) {
        synchronized (startedMonitors) { startedMonitors.remove(pluginName); }
    }

    public static ICustomDataEditorForIssue getGlobalCustomDataEditor() { return globalEditor; }
}
