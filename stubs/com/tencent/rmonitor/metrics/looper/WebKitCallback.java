// Stand-in for the performance-monitor SDK: the listener ActivityLifecycleTracker tells of the
// current activity's name and of the app going to the foreground or background.
package com.tencent.rmonitor.metrics.looper;

public interface WebKitCallback {
    void onActivityChanged(String activityName);

    void onForeground();

    void onBackground();
}
