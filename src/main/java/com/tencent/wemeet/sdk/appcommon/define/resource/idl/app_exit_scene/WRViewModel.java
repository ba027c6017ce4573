/*
 * Holds a single action code, named for reporting info on exit.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.app_exit_scene;

public class WRViewModel {

    // clang-format off
    public static final int Action_AppExitScene_kReportInfo = 539961;
    // clang-format on
}
