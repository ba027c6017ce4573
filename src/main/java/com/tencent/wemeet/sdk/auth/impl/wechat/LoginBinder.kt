/*
 * Exposes the WeChat login as a binder service: a remote client registers an AuthListener, which
 * is wrapped so the "WX" login processor's callbacks reach it. The wrapper forwards start, error,
 * cancel and success to the listener. After error, cancel or success it detaches itself from the
 * processor.
 */
package com.tencent.wemeet.sdk.auth.impl.wechat

import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.LoginProcessors
import com.tencent.wemeet.sdk.auth.WeworkAuthCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import auth.oauth.AuthCallback
import auth.oauth.OAuth2Param
import wxauth.AuthListener
import wxauth.IWxAuthService

/**
 * 自身登录入口类
 */
internal class LoginBinder : IWxAuthService.Stub() {

    override fun registerCallback(callback: AuthListener) {
        val cbWrapper = LoginCallbackWrapper(callback)
        // Observers are cleared before the new wrapper is added, so this registration doesn't
        // share the processor with observers left from an earlier one.
        LoginProcessors.lookup("WX").clearObservers()
        LoginProcessors.lookup("WX").addCallback(cbWrapper)
        // Registering alone starts a login: handleBundle is called with no data right after the
        // wrapper is attached.
        LoginProcessors.lookup("WX").handleBundle(null)
    }

    /**
     * 用户回调包装类
     */
    internal class LoginCallbackWrapper(private val callback: AuthListener) : WeworkAuthCallback {

        private val loginProcessor: LoginProcessor = LoginProcessors.lookup("WX")

        override fun onStart() {
            callback.onAuthStart()
        }

        override fun onError(errCode: Int, detail: String) {
            callback.onAuthError(errCode, detail)
            loginProcessor.removeCallback(this)
        }

        override fun onCancel() {
            callback.onAuthCancel()
            loginProcessor.removeCallback(this)
        }

        override fun setShareListener(listener: AuthCallback?) {
            // A listener that is null or not an OAuth2Param yields an empty code, which is still
            // reported through onAuthSuccess.
            val authToken = (listener as? OAuth2Param)?.authCode ?: ""
            callback.onAuthSuccess(authToken)

            loginProcessor.removeCallback(this)
        }

        override fun onProgress(node: Int, index: Int) {
            LogTag.DEFAULT.d("onProgress: node: $node, index: $index")
        }
    }
}
