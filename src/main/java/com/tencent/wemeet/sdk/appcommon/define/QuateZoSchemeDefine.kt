/*
 * Holds the page address for closing the after-meeting meeting summary.
 */
package com.tencent.wemeet.sdk.appcommon.define

object QuateZoSchemeDefine {
    /**
     * 会后-关闭会议纪要
     */
    const val SCHEME_AFTER_MEETING_CLOSE_MEETING_CONCLUSION = "wemeet://page/after_meeting/close_meeting_conclusion"
}
