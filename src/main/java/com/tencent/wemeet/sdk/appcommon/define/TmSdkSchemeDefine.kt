/*
 * Holds SDK route constants; only SCHEME_WARM_UP lacks the page segment.
 */
package com.tencent.wemeet.sdk.appcommon.define

object TmSdkSchemeDefine {
    const val SCHEME_TM_SDK = "wemeet://page/tm_sdk"
    // 快速入会
    const val SCHEME_PREMEETING_QUICK_JOIN = "wemeet://page/premeeting/quick_join"

    // SDK 预热 scheme
    const val SCHEME_WARM_UP = "wemeet://warm_up"
}
