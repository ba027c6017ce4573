package com.tencent.wemeet.sdk.appcommon.define

/**
 * DorneNo Scheme定义
 */
object DorneNoSchemeDefine {
    const val SCHEME_PREMEETING_LIVE: String = "wemeet://page/premeeting/live"
    const val SCHEME_INMEETING_LIVE_REVISION: String = "wemeet://page/inmeeting/live_revision"
    /**
     * This value is a leading substring of the live_revision route above, so the two differ only
     * after inmeeting/live.
     */
    const val SCHEME_INMEETING_LIVE: String = "wemeet://page/inmeeting/live"
    const val SCHEME_OVERSEAS_LIVE: String = "wemeet://page/overseas_live"
    const val SCHEME_MEETING_LIVE_SETTING: String = "wemeet://page/meeting_live_setting"
    const val SCHEME_WATCH_LIVE: String = "wemeet://page/watch_live"
}
