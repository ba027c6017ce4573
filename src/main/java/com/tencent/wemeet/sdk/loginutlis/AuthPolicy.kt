/*
 * Base for login flows that wrap one LoginProcessor, looked up by method name. A listener is
 * attached first through setLoginListener. setCallback then hands a login action to that listener,
 * which calls start and runs the action only if the processor is both supported and available. A
 * successful result comes back through setAuthListener, is converted by the subclass's
 * convertParam and is passed to the stored success callback. stop resets the processor and drops
 * both the listener and the callback.
 */
package com.tencent.wemeet.sdk.loginutlis

import android.content.Context
import android.os.Bundle
import auth.oauth.AuthCallback
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.LoginProcessor
import com.tencent.wemeet.sdk.auth.LoginProcessors
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal abstract class AuthPolicy(method: String) : LoginFlow, ContactsCallbackHolder {

    /**
     * Looked up once at construction, so the processor never changes for an instance.
     */
    protected val loginProcessor: LoginProcessor = LoginProcessors.lookup(method)
    private var loginListener: LoginAuthListener? = null
    private var successCallback: ((Any) -> Unit)? = null

    override fun start(activity: BaseActivity, receiver: LoginViewCallback): Boolean {
        return checkSupported(activity, receiver) && checkAvailable(activity, receiver)
    }

    override fun setCallback(cb: (Any) -> Unit) {
        // Nothing happens if no listener was set, because runWithListener only forwards to it. The
        // callback is stored only when the listener actually runs the action.
        runWithListener {
            successCallback = cb
            loginProcessor.login(it, buildLoginArguments(it))
        }
    }

    override fun stop() {
        loginProcessor.reset()
        loginListener = null
        successCallback = null
    }

    override fun setLoginListener(controller: LoginAuthListener) {
        loginListener = controller
        loginProcessor.apply {
            clearObservers()
            addCallback(controller)
        }
    }

    override fun setAuthListener(a: AuthCallback?) {
        // A null result or one convertParam rejects is logged and dropped, so the success callback
        // never sees it.
        val authParam = a ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "success param is null", null,
                "AuthController.kt", "onSuccess", 135)
            return
        }
        val data = convertParam(authParam) ?: run {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "success param type is invalid", null,
                "AuthController.kt", "onSuccess", 141)
            return
        }
        successCallback?.invoke(data)
    }

    /**
     * This is a string resource id, not a numeric request code. InviteDialogFactory.onCancel shows
     * it as a toast when it is nonzero.
     */
    override fun getRequestCode(): Int = R.string.login_cancel

    protected fun runWithListener(action: (BaseActivity) -> Unit) {
        loginListener?.setResultCallback(action)
    }

    open fun checkSupported(activity: BaseActivity, receiver: LoginViewCallback): Boolean {
        return if (!loginProcessor.isSupported()) {
            // The not-installed toast is posted to the UI thread and skipped when the receiver
            // reports itself inactive. The state code is reported either way.
            activity.runOnUiThread { showNotInstalledToast(activity, receiver) }
            receiver.setState(AuthConstants.loginCodeF)
            false
        } else true
    }

    private fun showNotInstalledToast(activity: BaseActivity, receiver: LoginViewCallback) = if (receiver.isActive) {
        activity.showToast(notInstalledRes())
    } else null

    open fun checkAvailable(activity: BaseActivity, receiver: LoginViewCallback): Boolean {
        val appCtx = activity.applicationContext
        return if (loginProcessor.isAvailable(appCtx)) {
            true
        } else {
            if (receiver.isActive) {
                activity.showToast(unavailableRes())
            }
            receiver.setState(AuthConstants.loginCodeE)
            false
        }
    }

    protected open fun buildLoginArguments(ctx: Context): Bundle {
        return Bundle().apply {
            putInt("LOGIN_ARGUMENT_LOGO", ModuleBase.appLogoRes)
            putString("LOGIN_ARGUMENT_TITLE", ctx.getString(ModuleBase.appNameRes))
        }

    }

    /**
     * Lets subclasses store a callback without starting a login, unlike setCallback.
     */
    protected fun setSuccessCallback(cb: (Any) -> Unit) {
        successCallback = cb
    }

    protected abstract fun notInstalledRes(): Int

    protected abstract fun convertParam(c: AuthCallback): Any?

    protected open fun unavailableRes(): Int = 0
}
