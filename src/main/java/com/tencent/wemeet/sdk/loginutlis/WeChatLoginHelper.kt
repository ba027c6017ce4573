/*
 * Runs one WeChat authorization round and reports the outcome to the action callback as a map with
 * an integer "code". startLogin checks the WX processor's availability, clears any earlier binding
 * and binds the in-app WxLoginService. onServiceConnected then wraps the binder and registers the
 * AuthListener. The success, error and cancel callbacks each unbind first and then notify. The
 * bound flag is the shared state that decides whether unbindService actually calls
 * Context.unbindService.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.sdk.auth.LoginProcessors
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import wxauth.AuthListener
import wxauth.IWxAuthService
import java.lang.ref.WeakReference

/**
 * 微信登录操作类
 *
 * 封装绑定 WxLoginService、注册 AuthListener、解绑等操作。
 *
 * @param ctx  上下文（内部用 WeakReference 存储）
 * @param action  登录结果回调；result 为 Map，包含键 "code"（Int）和可选键 "auth_code"（String）
 */
class WeChatLoginHelper(ctx: Context, private val action: (Map<String, Any>) -> Unit) {

    /**
     * Held weakly. Once the context is collected, startLogin reports code 1 and unbindService
     * returns early without clearing bound.
     */
    private val contextRef = WeakReference(ctx)
    /**
     * Set in onServiceConnected and cleared on disconnect; registerAuthListener does nothing while
     * it is null.
     */
    private var service: IWxAuthService? = null
    /**
     * Set right after the bind call in startLogin and cleared by the next unbindService that still
     * has a context.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            LogTag.DEFAULT
            // Registration happens only here, so the listener is attached only after the binder
            // has arrived.
            this@WeChatLoginHelper.service = IWxAuthService.Stub.asInterface(service)
            registerAuthListener()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogTag.DEFAULT
            service = null
        }
    }

    private val authListener = object : AuthListener.Stub() {
        override fun onAuthStart() {
            LogTag.DEFAULT
        }

        override fun onAuthSuccess(code: String?) {
            // Unbinding comes before notifying, so a caller reacting to the result can start a new
            // login without a stale connection.
            unbindService()
            // A null or empty code counts as failure (code 1) even though the service reported
            // success.
            if (code.isNullOrEmpty()) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthSuccess, but no code.", null,
                    "WeChatAuth.kt", "onAuthSuccess", 45)
                notifyResult(mapOf("code" to 1))
            } else {
                LogTag.DEFAULT
                // This is the only path that yields code 0 and the only result that carries
                // "auth_code".
                notifyResult(mapOf("code" to 0, "auth_code" to code))
            }
        }

        override fun onAuthError(errCode: Int, errMsg: String?) {
            unbindService()
            val tag = LogTag.DEFAULT
            LoggerHolder.log(4, tag.name, "onAuthError code=$errCode msg=$errMsg", null,
                "WeChatAuth.kt", "onAuthError", 67)
            notifyResult(mapOf("code" to 1))
        }

        override fun onAuthCancel() {
            unbindService()
            LogTag.DEFAULT
            notifyResult(mapOf("code" to 2))
        }

        fun onAuthEnd() {
            LogTag.DEFAULT
        }
    }

    private fun notifyResult(result: Map<String, Any>) {
        action(result)
    }

    private fun registerAuthListener() {
        service?.registerCallback(authListener)
    }

    private fun unbindService() {
        // With no context left, bound stays as it was.
        val ctx = contextRef.get() ?: run {
            LogTag.DEFAULT
            return
        }
        if (bound) {
            ctx.unbindService(connection)
        }
        bound = false
    }

    // ── 公开 API ──────────────────────────────────────────────────────────────

    fun startLogin() {
        val weChatProcessor = LoginProcessors.lookup("WX")
        // If the context is already gone, code 1 is reported before availability is even checked.
        if (!weChatProcessor.isAvailable(contextRef.get() ?: return notifyResult(mapOf("code" to 1)))) {
            LogTag.DEFAULT
            notifyResult(mapOf("code" to 3)) // SDK 不可用
            return
        }
        val ctx = contextRef.get() ?: run {
            LogTag.DEFAULT
            notifyResult(mapOf("code" to 1))
            return
        }
        // Drops a connection left by an earlier startLogin so repeated calls do not leave several
        // bindings open.
        unbindService()
        val intent = Intent(ctx, WxLoginService::class.java)
        // Restricting the intent to this app's own package keeps the bind inside the app.
        intent.setPackage(ctx.packageName)
        // BIND_AUTO_CREATE starts WxLoginService if it is not already running.
        RelationBootMonitor.bindService(ctx, intent, connection, Context.BIND_AUTO_CREATE)
        bound = true 
    }
}
