/*
 * A lazily created singleton AttaReporter that forwards report calls to an AttaReportImpl built by
 * reflection on first use; if building it fails, the error is logged and every report is dropped.
 */
package com.tencent.rmonitor.sla;

import com.tencent.rmonitor.common.logger.Logger;

public class AttaReportProxy implements AttaReporter {
    private final AttaReporter delegate;

    abstract static class AttaReporterHolder {
        private static final AttaReportProxy instance = new AttaReportProxy();

        private AttaReporterHolder() {
        }
    }

    public static AttaReporter getInstance() {
        return AttaReporterHolder.instance;
    }

    private AttaReportProxy() {
        AttaReporter concreteImpl;
        try {
            // newInstance runs the no-argument constructor, and any Throwable from it or from
            // reflection ends in the catch below.
            concreteImpl = (AttaReporter) AttaReportImpl.class.newInstance();
        } catch (Throwable cause) {
            Logger.INSTANCE.logException("", "init atta report fail", cause);
            concreteImpl = null;
        }
        this.delegate = concreteImpl;
    }

    @Override
    public void report(String eventCode, int type, int numType, long numValue) {
        AttaReporter reporter = this.delegate;
        // A null delegate means construction failed, so the report is skipped.
        if (reporter != null) {
            reporter.report(eventCode, type, numType, numValue);
        }
    }
}
