// Stand-in for the performance-monitor SDK: writes custom data into a report.
package com.tencent.rmonitor.custom;

import java.util.HashMap;
import java.util.Map;

public interface ICustomDataEditorForIssue {
    boolean putUserData(String key, String value);
    boolean putStringParam(String key, String value);

    class MapEditor implements ICustomDataEditorForIssue {
        private final Map<String, String> values = new HashMap<>();

        @Override public synchronized boolean putUserData(String key, String value) { values.put(key, value); return true; }
        @Override public synchronized boolean putStringParam(String key, String value) { values.put(key, value); return true; }
        public synchronized String get(String key) { return values.get(key); }
    }
}
