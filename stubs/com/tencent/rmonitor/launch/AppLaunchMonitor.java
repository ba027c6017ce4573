// Stand-in for the performance-monitor SDK: the launch tracer; keeps spans and tags, reports nothing.
package com.tencent.rmonitor.launch;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLaunchMonitor {
    private static final AppLaunchMonitor INSTANCE = new AppLaunchMonitor();
    private final Map<String, Long> openSpans = new HashMap<>();
    private final Map<String, Long> spanDurations = new HashMap<>();
    private final List<String> tags = new ArrayList<>();

    public static AppLaunchMonitor getInstance() { return INSTANCE; }

    public synchronized void spanStart(String span, String parentSpan) { openSpans.put(span, SystemClock.uptimeMillis()); }

    public synchronized void spanEnd(String span) {
        Long start = openSpans.remove(span);
        if (start != null) spanDurations.put(span, SystemClock.uptimeMillis() - start);
    }

    public synchronized void addSpan(String span, String parentSpan, long startTime, long duration) { spanDurations.put(span, duration); }

    public synchronized void addTag(String tag) { tags.add(tag); }

    public void reportAppFullLaunch() {}
}
