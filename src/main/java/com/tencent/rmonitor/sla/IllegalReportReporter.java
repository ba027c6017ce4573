/*
 * Reports an illegal state as an event with code "RMIllegalReport_Client" through
 * AttaEventReporter, carrying process, situation, stack, thread and timestamp, but only when
 * AttaSampler passes that code.
 */
package com.tencent.rmonitor.sla;

import com.tencent.rmonitor.common.logger.Logger;

public abstract class IllegalReportReporter {
    public static void reportIllegal(String processName, String crashSituation, String crashStack, String threadName, String timeStamp) {
        // An event that is not sampled is logged at debug level and dropped before any event
        // object is built.
        if (!AttaSampler.getInstance().isSampled("RMIllegalReport_Client")) {
            Logger.INSTANCE.d("VelleVel_config_atta", "report fail for not sampling");
            return;
        }
        BinderCallback item = new BinderCallback("RMIllegalReport_Client");
        item.setProcessName(processName);
        item.setCrashSituation(crashSituation);
        item.setCrashStack(crashStack);
        item.setThreadName(threadName);
        item.setTimeStamp(timeStamp);
        AttaEventReporter.Companion.getInstance().addEvent(item, true);
    }
}
