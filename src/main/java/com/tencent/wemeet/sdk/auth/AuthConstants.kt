package com.tencent.wemeet.sdk.auth

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.wemeet.sdk.BuildFlags

/**
 * Keys and codes of the sign-in through other apps. The WeWork app id and scheme come from the
 * application view model at run time; until then they are empty. No other app's key ships here.
 */
object AuthConstants {
    /** The main app, like BuildFlags.isMainApp: its privacy agreement must be granted first. */
    val isMainApp: Boolean = BuildFlags.isMainApp

    val isDevBuild: Boolean = BuildFlags.isDevBuild

    /** The error code with which WeChat reports that the user cancelled. */
    const val errCodeUserCancel = BaseResp.ErrCode.ERR_USER_CANCEL

    /** The WeWork app id. */
    var wwCaKey: String = ""
        private set

    /** The scheme WeWork calls back into this app with. */
    var wwAuth3rdKey: String = ""
        private set

    /** The scheme registered with the WeWork SDK: the same as wwAuth3rdKey. */
    val AUTH_WEWORK_SCHEMA: String get() = wwAuth3rdKey

    /** The WeChat app id: none in this build. */
    val wxAppId: String = ""

    fun setWwCaKey(key: String) {
        wwCaKey = key
    }

    fun setWwAuth3rdKey(key: String) {
        wwAuth3rdKey = key
    }
}
