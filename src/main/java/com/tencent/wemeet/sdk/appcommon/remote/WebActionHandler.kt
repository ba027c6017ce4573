/*
 * Routes an integer action code from another process to local work: finishing or querying the top
 * activity, or handing alert parameters to WebUIProcessor. WebServiceCallback calls handle with a
 * null result for delayed actions and with the caller's bundle for on-time ones, so only the
 * on-time path can carry an answer back.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.SchemeManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 按 WebActions 分发收到的消息
 */
object WebActionHandler {
    /**
     * Codes with no branch here, such as Push or Pop, match nothing in the when and do nothing
     * beyond the log line.
     */
    fun handle(action: Int, params: Bundle?, result: Bundle?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$action, $params, $result", null, "WebActionHandler.kt", "handle", 15)
        when (action) {
            WebActions.FinishTopActivity -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$this finish function is called", null, "WebActionHandler.kt", "handle", 24)
                // With no activity on top, the call is skipped.
                AppGlobals.topActivity?.finish()
            }
            WebActions.TopScheme -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "WebActionHandler: topscheme is called", null, "WebActionHandler.kt", "handle", 18)
                val activity = AppGlobals.topActivity
                activity?.run {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "WebActionHandler:  ${SchemeManager.getSchemeByActivity(this::class.java)}", null, "WebActionHandler.kt", "handle", 20)
                    // The answer is written under the key "topScheme" only when there is both a
                    // top activity and a result bundle; otherwise the bundle stays as it was.
                    result?.putString("topScheme", SchemeManager.getSchemeByActivity(this::class.java))
                }
            }
            WebActions.DisposeAlert -> {
                // Each alert action passes params, which may be null, to WebUIProcessor unchanged.
                WebUIProcessor.disposeAlert(params)
            }
            WebActions.BuildAlert -> {
                WebUIProcessor.buildAlert(params)
            }
            WebActions.ShowAlert -> {
                WebUIProcessor.showAlert(params)
            }
            WebActions.UpdateAlert -> {
                WebUIProcessor.updateAlert(params)
            }
        }
    }
}
