package com.tencent.wemeet.sdk.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import auth.oauth.AuthCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A way of signing in through another app. Subclasses start the sign-in and report its course
 * through the notify methods, which hand it on to every observer added with addCallback.
 */
abstract class LoginProcessor {
    private val callbacks = CopyOnWriteArrayList<WeworkAuthCallback>()

    abstract fun isSupported(): Boolean

    abstract fun isAvailable(context: Context): Boolean

    abstract fun login(activity: Activity, args: Bundle?): Int

    open fun handleBundle(data: Bundle?): Int = 0

    open fun onReset() {
    }

    fun reset() {
        onReset()
    }

    fun addCallback(callback: WeworkAuthCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: WeworkAuthCallback) {
        callbacks.remove(callback)
    }

    fun clearObservers() {
        callbacks.clear()
    }

    protected fun notifyStarted() {
        callbacks.forEach { it.onStart() }
    }

    protected fun notifyProgress(current: Int, total: Int) {
        callbacks.forEach { it.onProgress(current, total) }
    }

    protected fun notifySucceeded(result: AuthCallback) {
        callbacks.forEach { it.setShareListener(result) }
    }

    protected fun notifyFailed(code: Int, message: String) {
        callbacks.forEach { it.onError(code, message) }
    }

    /**
     * Ends a flow that the user left (cancelled) without a result.
     */
    protected fun notifyFinished() {
        callbacks.forEach { it.onCancel() }
    }
}
