/*
 * Base class for one share target. Callers register callbacks through chained setters, then call
 * shareWithActivity or shareWithContext. Each entry point first asks isAppInstalled. If the app is
 * missing, it reports through onException and onError. Otherwise it runs the prepare hook, runs
 * doShare on the activity path only, and then fires onSuccess. Subclasses supply doShare and may
 * override sharingType and the toast resource ids.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Activity
import android.content.Context
import androidx.annotation.CallSuper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * @brief 分享总接口
 *
 */
abstract class Sharing internal constructor() {

    var onStart: (() -> Unit)? = null
        private set

    var onFinish: (() -> Unit)? = null
        private set

    var onException: ((SharingException) -> Unit)? = null
        private set

    var onComplete: ((String?, String?) -> Unit)? = null
        private set

    /**
     * Unlike the other callbacks, this one has no public getter, so only setOnSuccess and the two
     * share methods can reach it.
     */
    private var onSuccess: (() -> Unit)? = null

    var onError: ((Int, String) -> Unit)? = null
        private set

    /**
     * 准备分享入参的上下文
     */
    @CallSuper
    open fun onPrepareActivity(activity: Activity) {}

    @CallSuper
    open fun onPrepareContext(context: Context) {}

    /**
     * 检查app是否存在
     */
    @CallSuper
    protected open fun isAppInstalled(context: Context): Boolean {
        // The default is true, so the base class never reports a missing app; a subclass must
        // override this to enable the not-installed path.
        return true
    }

    /**
     * Each setter returns this so that registrations can be chained before a share call.
     */
    fun setOnError(callback: (Int, String) -> Unit): Sharing {
        onError = callback
        return this
    }

    /**
     * -1 is what callers get when a subclass does not define its type.
     */
    open val sharingType: Int
        get() = -1

    fun setOnFinish(callback: () -> Unit): Sharing {
        onFinish = callback
        return this
    }

    fun setOnStart(callback: () -> Unit): Sharing {
        onStart = callback
        return this
    }

    fun setOnException(callback: (SharingException) -> Unit): Sharing {
        onException = callback
        return this
    }

    fun setOnComplete(callback: (String?, String?) -> Unit): Sharing {
        onComplete = callback
        return this
    }

    fun setOnSuccess(callback: () -> Unit): Sharing {
        onSuccess = callback
        return this
    }

    /**
     * 调起分享
     *
     * @param activity
     */
    fun shareWithActivity(activity: Activity) {
        if (!isAppInstalled(activity)) {
            onException?.invoke(
                SharingException(
                    this,
                    SharingException.Companion.CODE_APP_NOT_FOUND,
                    SharingException.Companion.MSG_APP_NOT_INSTALLED
                )
            )
            // onError receives 0 here, not CODE_APP_NOT_FOUND, along with the same message given
            // to onException.
            onError?.invoke(
                0,
                SharingException.Companion.MSG_APP_NOT_INSTALLED
            )
        } else {
            LogTag.DEFAULT
            onPrepareActivity(activity)
            doShare(activity)
            // This runs only if doShare returns without throwing, so it means the share was
            // launched; it does not report the target app's outcome.
            onSuccess?.invoke()
        }
    }

    fun shareWithContext(context: Context) {
        if (!isAppInstalled(context)) {
            onException?.invoke(
                SharingException(
                    this,
                    SharingException.Companion.CODE_APP_NOT_FOUND,
                    SharingException.Companion.MSG_APP_NOT_INSTALLED
                )
            )
            onError?.invoke(
                0,
                SharingException.Companion.MSG_APP_NOT_INSTALLED
            )
        } else {
            LogTag.DEFAULT
            // The context path never calls doShare; it only runs the prepare hook and then reports
            // success.
            onPrepareContext(context)
            onSuccess?.invoke()
        }
    }

    /**
     * Only shareWithActivity calls this, after onPrepareActivity.
     */
    protected abstract fun doShare(context: Activity)

    open val toastSuccessResId: Int
        get() {
            // Logs each time it is read and returns -1 unless a subclass overrides it.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "sharing toast success", null, "Sharing.kt", "toastSuccessResId", 85)
            return -1
        }
    open val toastErrorResId: Int
        get() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "sharing toast error", null, "Sharing.kt", "toastErrorResId", 90)
            return -1
        }

    companion object
}
