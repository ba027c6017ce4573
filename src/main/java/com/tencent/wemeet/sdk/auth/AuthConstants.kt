package com.tencent.wemeet.sdk.auth

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.wemeet.sdk.BuildFlags

/**
 * Keys and codes of the sign-in through other apps. The WeWork app id and scheme come from the
 * application view model at run time. No other app's key ships here: a scheme that is not known
 * is NO_SCHEME, which no link holds, so no link is taken for it (an empty one would match every
 * link). Codes whose values the code does not hold are distinct codes of this build.
 */
object AuthConstants {
    /** The main app, like BuildFlags.isMainApp: its privacy agreement must be granted first. */
    val isMainApp: Boolean = BuildFlags.isMainApp

    val isDevBuild: Boolean = BuildFlags.isDevBuild

    /** The error code with which WeChat reports that the user cancelled. */
    const val errCodeUserCancel = BaseResp.ErrCode.ERR_USER_CANCEL

    private const val NO_SCHEME = "\u0000"

    /** The legacy WeWork scheme that links are rewritten from: none ships in this build. */
    val wwAuthKey: String = NO_SCHEME

    /** WWLoginProcessor's codes: the WeWork app is not installed, the user is not in range. */
    const val loginCodeC = 12620
    const val loginCodeD = 10036

    const val loginCodeA = -1001
    const val loginCodeB = -1002
    const val loginCodeE = -1005
    const val loginCodeF = -1006
    const val primaryAuthType = -1011
    const val primaryAppId = -1012
    const val secondaryAppId = -1013
    const val cancelLoginCode = -1021
    const val cancelErrorCode = -1022
    const val loginErrorCode = -1023

    /** Keys of the assistant app's and the note app's SDKs: none in this build. */
    const val opaqueKey = ""
    const val apiSecret = ""

    /** The WeWork app id. */
    var wwCaKey: String = ""
        private set

    /** The scheme WeWork calls back into this app with. */
    var wwAuth3rdKey: String = NO_SCHEME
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
