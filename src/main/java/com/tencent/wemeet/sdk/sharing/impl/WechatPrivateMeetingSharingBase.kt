/*
 * Base for sending a WeChat request that a subclass builds, with the outcome reported to one
 * optional callback as an integer code and message. send checks that WeChat is installed, then
 * suspends in buildRequest. For a non-null request it registers a self-removing response handler
 * before dispatching sendReq through the class's own scope.
 */
package com.tencent.wemeet.sdk.sharing.impl

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class WechatPrivateMeetingSharingBase(
    protected val name: String,
    val params: SharingParams?
) {

    /**
     * Used only to run sendReq on Default. Because it is separate from the MainScope whose Job
     * send returns, cancelling that Job after dispatch does not cancel the send.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    val sharingName: String
        get() {
            return name
        }

    /**
     * Appends the current time in milliseconds, or returns only the time when name is null; e.g.
     * "rec" at 1000 ms gives "rec1000".
     */
    protected fun withTimestamp(name: String?): String {
        return if (name == null) {
            System.currentTimeMillis().toString()
        } else {
            name + System.currentTimeMillis()
        }
    }

    protected fun isWeChatInstalled(): Boolean = WechatSdk.api.isWXAppInstalled

    fun send(resultCallback: ((Int, String) -> Unit)?): Job {
        // Main.immediate runs the body at once when send is already called on the main thread,
        // instead of posting it.
        return MainScope().launch(Dispatchers.Main.immediate) {
            if (isWeChatInstalled().not()) {
                resultCallback?.invoke(
                    3, "app not installed"
                )
                return@launch
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "wxAppSupportAPI:${WechatSdk.api.wxAppSupportAPI}", null,
                "WechatPrivateMeetingSharing.kt", "invokeSuspend", 45
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "SUPPORTED_SEND_MINIPROGRAM_SECRET_MESSAGE:654315776", null,
                "WechatPrivateMeetingSharing.kt", "invokeSuspend", 46
            )
            val req = buildRequest()

            // A null request means the installed WeChat cannot take it; the caller gets code 4 and
            // no handler is registered.
            if (req == null) {
                resultCallback?.invoke(
                    4,
                    "cloud record share error, WechatSdk not support"
                )
                return@launch
            }
            // 分享结果回调
            WechatSdk.addRespCallback(object : (BaseResp) -> Unit {
                override fun invoke(resp: BaseResp) {
                    // The finally block unregisters the handler even when resultCallback throws,
                    // so each send handles one response at most.
                    try {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name,
                            "COMMAND_PRELOAD_MINI_PROGRAM, code = ${resp.errCode}, msg = ${resp.errStr} ,code = ${resp.type}",
                            null, "WechatPrivateMeetingSharing.kt", "invoke", 57
                        )
                        resultCallback?.invoke(resp.errCode, resp.errStr)
                    } catch (e: Exception) {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name, null, e,
                            "WechatPrivateMeetingSharing.kt", "invoke", 60
                        )
                    } finally {
                        WechatSdk.removeRespCallback(this)
                    }
                }
            })
            // 在后台线程通过微信SDK发送请求
            scope.launch(Dispatchers.Default) {
                WechatSdk.api.sendReq(req)
            }

        }
    }

    protected abstract suspend fun buildRequest(): BaseReq?
}
