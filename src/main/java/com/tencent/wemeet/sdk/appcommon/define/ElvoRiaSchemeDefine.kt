/*
 * Holds three page URI strings: one under quick_meeting/, one under nxui/, and
 * quick_meeting_setting as a top-level path.
 */
package com.tencent.wemeet.sdk.appcommon.define

object ElvoRiaSchemeDefine {
    const val SCHEME_QUICK_MEETING_INIT = "wemeet://page/quick_meeting/init"


    //quick_meeting_nxui_test
    const val SCHEME_NXUI_QUICK_MEETING_NXUI_TEST = "wemeet://page/nxui/quick_meeting_nxui_test"
    //quick_meeting_setting
    const val SCHEME_QUICK_MEETING_SETTING = "wemeet://page/quick_meeting_setting"
}
