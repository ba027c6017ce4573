/*
 * Turns the result of exchanging an SDK code into a login outcome for a WWLinkLoginCallback. On
 * success it switches the current profile to the returned openUserId and checks that a profile
 * exists. It then runs sdkLogin on the current LoginService. Only when that second step returns
 * server code 0 does it set WwLink's logged-in flag and openUserId and report OK. Every branch
 * reports one result code and then returns.
 */
package com.tencent.wework.foundation.logic

import app.util.AppLogger
import app.util.TextHelper
import app.protocol.ViewHelper
import com.tencent.wework.foundation.common.callback.ICommonStringCallback
import com.tencent.wework.foundation.common.callback.IExchangeStCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkLoginCallback
import com.tencent.wework.foundation.logic.wwlink.callback.WWLinkLoginErrorCode

/**
 * The wrapped callback may be null. Each report uses a safe call, so a null callback drops the
 * result, but the login state in WwLink is still updated.
 */
internal class LoginCallback(
    private val callback: WWLinkLoginCallback?
) : ICommonStringCallback {

    /**
     * errCode 0 means the exchange succeeded. The profile is switched and refreshed before
     * currentProfile is read, so the null check sees the switched profile.
     */
    override fun onResult(errCode: Int, openUserId: String?) {
        AppLogger.logVerbose("WwLink", "GetTgtBySDKCode errorCode", errCode, "openUserId", openUserId)
        if (errCode == 0) {
            Application.getInstance().GetProfileManager().changeCurrentProfileByOpenUserId(openUserId)
            Application.getInstance().GetProfileManager().refreshCurrentProfile()
            // A missing profile after the switch is reported as an invalid SDK code, not as a
            // generic error.
            if (Application.getInstance().GetProfileManager().currentProfile == null) {
                AppLogger.logInfo("WwLink", "Could not find profile!", "openUserId", openUserId)
                callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_SDKCode_Invalid)
                return
            }
            // If no login service is current, the login is reported as a generic error.
            val loginService = LoginService.getCurrent()
            if (loginService == null) {
                AppLogger.logInfo("WwLink", "login SDKLogin failed!")
                callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_ERROR)
                return
            }
            loginService.sdkLogin(object : IExchangeStCallback {

                override fun onResult(serverCode: Int, loginKeys: ViewHelper?) {
                    AppLogger.logVerbose("WwLink", "SDKLogin errorCode", "serverCode", serverCode)
                    if (serverCode == 0) {
                        AppLogger.logVerbose("WwLink", "login SDKLogin success!")
                        WwLink.mLoggedIn = true
                        // The stored id comes from the login keys returned by sdkLogin, not from
                        // the openUserId given to onResult. WwLink's guarded APIs compare callers'
                        // ids against it.
                        WwLink.mOpenUserId = TextHelper.bytesToString(loginKeys?.openUserId)
                        AppLogger.logVerbose("WwLink", "mOpenUserId", WwLink.mOpenUserId)
                        callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_OK)
                    } else {
                        AppLogger.logInfo("WwLink", "login SDKLogin failed!")
                        callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_ERROR)
                    }
                }
            })
            // Returning here keeps the fallback errors below from also being reported; the real
            // outcome arrives later through the nested callback.
            return
        }
        // -800068 is the only non-zero code with its own mapping; any other non-zero code falls
        // through to the generic error.
        if (errCode == -800068) {
            AppLogger.logInfo("WwLink", "login sdkcode Invalid!")
            callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_SDKCode_Invalid)
            return
        }
        AppLogger.logInfo("WwLink", "login SDKLogin failed!")
        callback?.onResult(WWLinkLoginErrorCode.WWLinkLoginErrorCode_ERROR)
    }
}
