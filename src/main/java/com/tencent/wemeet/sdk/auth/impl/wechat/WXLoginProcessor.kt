/*
 * Drives a WeChat OAuth sign-in. handleBundle builds a SendAuth request with a fresh random state,
 * sends it on an IO coroutine and returns 0 at once. The response arrives later through the
 * callback registered in init, which passes it to onLoginResult and then onLoginInternalResult.
 * The error code decides which notify method runs, and only ERR_OK with a matching state reaches
 * notifySucceeded. The state field links a request to its response, so a newer login overwrites it
 * and an earlier response no longer matches.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import auth.oauth.OAuth2Param
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 进行自身登录流程
 */
object WXLoginProcessor : LoginProcessor() {

    private val TAG = WXLoginProcessor::class.java.simpleName

    /**
     * Length of each state nonce: with 62 possible characters, 16 of them give 62^16 possible
     * values.
     */
    private const val NONCE_LENGTH = 16

    /**
     * Nonce of the most recent request. It stays empty until handleBundle first runs and is
     * compared against each response's state.
     */
    private var state = ""

    /**
     * Each character is picked on its own with SecureRandom.nextInt(62), which yields 0..61, so
     * every index falls inside the 62-character alphabet.
     */
    private fun generateNonce(length: Int): String {
        val random = SecureRandom()
        return buildString {
            repeat(length) {
                append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[random.nextInt(62)])
            }
        }
    }

    /**
     * Read once when the object is initialised, and used for both the installation check and every
     * send.
     */
    private val api: IWXAPI = WechatSdk.api

    /**
     * This scope has no parent job, so coroutines launched here are not tied to any Activity
     * lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun isSupported(): Boolean {
        return api.isWXAppInstalled()
    }

    override fun isAvailable(context: Context): Boolean {
        return true
    }

    /**
     * The activity is not used; login only delegates to handleBundle.
     */
    override fun login(activity: Activity, data: Bundle?): Int {
        return handleBundle(data)
    }

    override fun handleBundle(data: Bundle?): Int {
        // Regenerated on every call, so only the response to the latest request can pass the state
        // check.
        state = generateNonce(NONCE_LENGTH)

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        // Runs before the send, so a send failure is always reported after the start notification.
        notifyStarted()

        // sendReq runs off the caller's thread; a failed send is logged and reported as a failure.
        scope.launch(Dispatchers.IO) {
            val ret = api.sendReq(req)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ret $ret, ${Thread.currentThread().name}", null,
                "WXLoginProcessor.kt", "invokeSuspend", 49)
            if (!ret) {
                notifyFailed(BaseResp.ErrCode.ERR_SENT_FAILED, "send failed")
            }
        }

        // Returned before sendReq has run, so the value says nothing about whether the send
        // succeeded.
        return 0
    }

    override fun onReset() {
        super.onReset()
    }

    /**
     * Registered once, on first access to the object, and every response the callback receives
     * goes to onLoginResult.
     */
    init {
        WechatSdk.addRespCallback {
            LoggerHolder.log(6, LogTag.DEFAULT.name, Thread.currentThread().name, null,
                "WXLoginProcessor.kt", "invoke", 30)
            onLoginResult(it)
        }
    }

    fun onLoginResult(resp: Any) {
        // Responses of any other type are ignored.
        if (resp !is SendAuth.Resp) return
        // 处理返回结果
        onLoginInternalResult(resp)
    }

    private fun onLoginInternalResult(resp: Any?) {
        if (resp !is SendAuth.Resp) return

        LoggerHolder.log(3, LogTag.DEFAULT.name, " onLoginResult: errCode = ${resp.errCode}", null,
            "WXLoginProcessor.kt", "onLoginInternalResult", 78)
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_BAN -> {
                notifyFailed(resp.errCode, "ERR_BAN")
                return
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, " login result, auth denied!", null,
                    "WXLoginProcessor.kt", "onLoginInternalResult", 93)
                notifyFailed(BaseResp.ErrCode.ERR_AUTH_DENIED, "auth denied!")
                return
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, " login result, user cancel!", null,
                    "WXLoginProcessor.kt", "onLoginInternalResult", 89)
                // A user cancel is reported as finished rather than failed.
                notifyFinished()
                return
            }

            BaseResp.ErrCode.ERR_COMM -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "login result, ERR_COMM ", null,
                    "WXLoginProcessor.kt", "onLoginInternalResult", 101)
                notifyFailed(resp.errCode, "ERR_COMM")
                return
            }

            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                LoggerHolder.log(3, LogTag.DEFAULT.name, " login result, version not support!", null,
                    "WXLoginProcessor.kt", "onLoginInternalResult", 97)
                notifyFailed(BaseResp.ErrCode.ERR_UNSUPPORT, "version not support")
                return
            }

            // Unlike the other branches, success does not return and falls through to the state
            // check.
            BaseResp.ErrCode.ERR_OK -> {
                LoggerHolder.log(4, LogTag.DEFAULT.name, " login result, success!", null,
                    "WXLoginProcessor.kt", "onLoginInternalResult", 81)
            }

            else -> {
                // Any error code not listed above is reported as a failure.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "unkonwn resp.errCode, plase check resp: $resp", null,
                    "WXLoginProcessor.kt", "onLoginInternalResult", 105)
                notifyFailed(resp.errCode, "unknown errCode")
                return
            }
        }

        // On a mismatch the result is only logged, and no notify method is called.
        if (resp.state != state) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, " login result, state text error! state = ${resp.state}", null,
                "WXLoginProcessor.kt", "onLoginInternalResult", 83)
            return
        }

        // The response code is passed on as the token, tagged "WX".
        val token = resp.code
        notifySucceeded(OAuth2Param(token, "WX"))
    }

}
