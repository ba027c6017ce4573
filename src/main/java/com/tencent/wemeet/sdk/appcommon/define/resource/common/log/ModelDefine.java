/*
 * Integer codes for the log-report model, split into call-function codes and event codes that both
 * start at 0. The same value means different things in each set: 1 is encrypting log info as a
 * call but progress as an event.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int LogReport_kCallFuncReportRecentLog = 0;
    public static final int LogReport_kCallFuncEncryptLogInfo = 1;
    public static final int LogReport_kEventLogReportResult = 0;
    public static final int LogReport_kEventLogRportProgress = 1;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLogReportLogReportCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetLogReportLogReportEvent {}
}
