/*
 * Wraps the xhs share SDK, registering the app once in the companion's static initializer, so the
 * first use of any member triggers registration. The query members check the installed app's
 * capabilities through XhsShareSdkTools with the application context. The other two members set or
 * clear the share callback on XhsShareSdk.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.xingin.xhssharesdk.XhsShareSdkTools
import com.xingin.xhssharesdk.callback.XhsShareCallback
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig

abstract class XhsShareManager {
    companion object {
        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: xhs file provider authority:com.tencent.wemeet.app.xhs_provider", null, "XhsSdk.kt", "<clinit>", 27)
            // The config turns on SDK logging, clears the SDK cache after each completed share and
            // names the FileProvider authority the SDK uses, the same string logged above.
            // Registration outcomes arrive in the callback and are only logged, so nothing records
            // whether registration succeeded.
            XhsShareSdk.registerApp(
                AppGlobals.application.applicationContext,
                AuthConstants.apiSecret,
                XhsShareGlobalConfig()
                    .setEnableLog(true)
                    .setClearCacheWhenShareComplete(true)
                    .setFileProviderAuthority("com.tencent.wemeet.app.xhs_provider"),
                object : XhsShareRegisterCallback {
                    override fun onError(errorCode: Int, errorMessage: String, e: Exception?) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onError: 注册失败, errorCode: $errorCode, errorMessage: $errorMessage, exception: $e", null, "XhsSdk.kt", "onError", 47)
                    }

                    override fun onSuccess() {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: share xhs onSuccess: 注册成功", null, "XhsSdk.kt", "onSuccess", 39)
                    }
                },
            )
        }

        internal fun addXhsShareCallback(callback: XhsShareCallback) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: addXhsShareCallback, callback: $callback", null, "XhsSdk.kt", "addXhsShareCallback\$auth_productRelease", 72)
            // removeXhsShareCallback clears whatever is set here by passing null.
            XhsShareSdk.setShareCallback(callback)
        }

        fun isSupportShareNoteToXhs(): Boolean {
            val result = XhsShareSdkTools.isSupportShareNote(AppGlobals.application.applicationContext)
            // Result code -2 means sharing notes is not supported
            if (result.checkResultCode == -2) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: isNotSupportShareNoteToXhs, errorMessage: ${result.errorMessage}", null, "XhsSdk.kt", "isSupportShareNoteToXhs", 63)
                return false
            }
            // Every other result code, including other failures, counts as supported.
            return true
        }

        fun isXhsInstalled(): Boolean {
            // Uses the application context, so no activity is needed.
            return XhsShareSdkTools.isXhsInstalled(AppGlobals.application.applicationContext)
        }

        internal fun removeXhsShareCallback() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[Share_SDK]: removeXhsShareCallback", null, "XhsSdk.kt", "removeXhsShareCallback\$auth_productRelease", 78)
            XhsShareSdk.setShareCallback(null)
        }
    }
}
