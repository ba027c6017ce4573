// Stand-in for the performance-monitor SDK: its service-level event reporter. Nothing is reported.
package com.tencent.rmonitor.sla;

public class AttaReportImpl implements AttaReporter {
    @Override
    public void report(String eventCode, int type, int numType, long numValue) {
    }
}
