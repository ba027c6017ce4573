package com.tencent.wemeet.sdk.appcommon.define

object MiscSchemeDefine {
    //跨账号场景下的提示
    const val SCHEME_CROSS_ACCOUNT_SNACKBAR = "wemeet://page/cross_account_snackbar"
    //webinar_trail
    const val SCHEME_WEBINAR_TRAIL = "wemeet://page/webinar_trail"
}
