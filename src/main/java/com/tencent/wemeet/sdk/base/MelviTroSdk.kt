/*
 * Bridges file sharing to an external messaging API through one shared API instance. That instance
 * is created when the companion is first used, and it reports which content types are supported
 * and sends messages. sendMsgToMelviTro routes typed file messages through FileSharingHelper and
 * plain ones straight to the API. It then maps the returned error code onto the caller's
 * FileSharingCallback as success, cancel or error.
 */
package com.tencent.wemeet.sdk.base

import android.app.Activity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.util.FileSharingHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.yb.opensdk.ErrorCode
import melvitro.SendMsgCallback
import melvitro.YbApiFactory
import message.FileMsg
import message.TypedFileMsg

abstract class MelviTroSdk {
    companion object {
        /**
         * Built once, when the companion initializes, from the application context and a key in
         * AuthConstants, and every method below uses it.
         */
        private val ybApi = YbApiFactory.create(AppGlobals.application.applicationContext, AuthConstants.opaqueKey)

        /**
         * Maps 0 to text support, 1 to file support and 2 to image support, logging each answer,
         * and any other type is unsupported; for example, contentType 2 returns
         * isSupportImageMsg().
         */
        fun isSupportContentType(contentType: Int): Boolean {
            return when (contentType) {
                0 -> isSupportTextMsg().also { LoggerHolder.log(6, LogTag.DEFAULT.name, "[MelviTroSdk] isSupportTextMsg: $it", null, "MelviTroSdk.kt", "isSupportContentType", 81) }
                1 -> isSupportFileMsg().also { LoggerHolder.log(6, LogTag.DEFAULT.name, "[MelviTroSdk] isSupportFileMsg: $it", null, "MelviTroSdk.kt", "isSupportContentType", 88) }
                2 -> isSupportImageMsg().also { LoggerHolder.log(6, LogTag.DEFAULT.name, "[MelviTroSdk] isSupportImageMsg: $it", null, "MelviTroSdk.kt", "isSupportContentType", 95) }
                else -> false
            }
        }

        fun isSupportFileMsg(): Boolean {
            return ybApi.isSupportFileMsg
        }

        fun isSupportImageMsg(): Boolean {
            return ybApi.isSupportImageMsg
        }

        fun isSupportTextMsg(): Boolean {
            return ybApi.isSupportTextMsg
        }

        private fun doSendMsg(activity: Activity, msg: FileMsg, callback: SendMsgCallback) {
            // A TypedFileMsg needs the helper's sending path, while any other FileMsg goes to the
            // API's sendMsg.
            if (msg is TypedFileMsg) {
                FileSharingHelper.sendFileMsg(ybApi, activity, msg, callback)
            } else {
                ybApi.sendMsg(activity, msg, callback)
            }
        }

        /**
         * Success and a go-to-login result both reach onSuccess, and a user cancel reaches
         * onCancel. Any other code passes its numeric value and message to onError, which needs a
         * non-null message.
         */
        private fun handleSendResult(callback: FileSharingCallback, errorCode: ErrorCode, errorMsg: String?) {
            when {
                errorCode.isSuccess -> callback.onSuccess()
                errorCode === ErrorCode.MSG_GO_TO_LOGIN -> {
                    callback.onSuccess()
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "[MelviTroSdk], need login to melvitro", null, "MelviTroSdk.kt", "sendMsgToMelviTro\$lambda\$2", 51)
                }

                errorCode === ErrorCode.ERROR_SEND_USER_CANCEL -> {
                    callback.onCancel()
                    LoggerHolder.log(4, LogTag.DEFAULT.name, "[MelviTroSdk], user has canceled", null, "MelviTroSdk.kt", "sendMsgToMelviTro\$lambda\$2", 57)
                }

                else -> callback.onError(errorCode.value, errorMsg!!)
            }
        }

        fun sendMsgToMelviTro(activity: Activity, fileMsg: FileMsg, fileSharingCallback: FileSharingCallback) {
            doSendMsg(activity, fileMsg) { errorCode, errorMsg ->
                handleSendResult(fileSharingCallback, errorCode, errorMsg)
            }
        }
    }

    interface FileSharingCallback {
        fun onError(errorCode: Int, errorMsg: String)

        fun onCancel()

        fun onSuccess()
    }
}
