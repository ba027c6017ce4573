// Stand-in for the performance-monitor SDK: the reporter of its own service-level events (Atta).
package com.tencent.rmonitor.sla;

public interface AttaReporter {
    void report(String eventCode, int type, int numType, long numValue);
}
