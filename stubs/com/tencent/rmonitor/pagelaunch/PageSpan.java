// Stand-in for the performance-monitor SDK: one page's launch record (PageLaunchMonitor keeps one
// per activity or fragment). Holds the times PageLaunchMonitor sets; spans and launches are not
// measured or reported.
package com.tencent.rmonitor.pagelaunch;

class PageSpan {
    final int hash;
    final String name;
    long createUptime;
    long createTimestamp;
    long visibleUptime;
    PageLaunchMonitor.WindowFocusListener focusListener;

    PageSpan(int hash, String name) {
        this.hash = hash;
        this.name = name;
    }

    void startSpan(String cgiUrl, String spanTag) {
    }

    void endSpan(String spanTag) {
    }

    void reportFullLaunch() {
    }
}
