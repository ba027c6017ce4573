/*
 * Abstract base for sharing an invitation through QQ, where subclasses supply the share Bundle
 * through createShareBundle and doShare hands it to the QQ SDK with this object as the UI
 * listener. The SDK's result comes back through the host activity's onActivityResult.
 * onPrepareActivity must therefore register this object on an ActivityResultHost before the share
 * runs, and onActivityResult removes it again, so each registration serves a single result. The
 * IUiListener callbacks then forward outcomes to the Sharing callbacks.
 */
package com.tencent.wemeet.sdk.share.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.tencent.wemeet.sdk.auth.ActivityResultHost
import com.tencent.wemeet.sdk.auth.ActivityResultListener
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import sharing2.InvitationShareParams

/**
 * qq分享
 *
 * 需要 Activity 实现 [ActivityResultHost] 接口
 *
 */
abstract class QQSharing(private val shareData: InvitationShareParams) :
    Sharing(), IUiListener, ActivityResultListener {

    /**
     * True while this object is registered on the activity held in activityRef; it is checked so a
     * registration can be undone before a new one is made.
     */
    private var observerAttached = false
    /**
     * Held weakly so a share still in progress does not keep a closed activity in memory.
     */
    private var activityRef: WeakReference<Activity>? = null

    override fun onPrepareActivity(activity: Activity) {
        // A finishing or destroyed activity is rejected, and any earlier registration stays as it
        // was.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "[Share_SDK]: activity is invalid",
                null,
                "QQSharing.kt",
                "addObserver",
                34
            )
            return
        }
        // The previous host is read before the reference is replaced, because its registration
        // must be removed from it.
        val oldHost = activityRef?.get()
        activityRef = WeakReference(activity)
        activityRef?.get()?.let {
            // A call with the same activity removes and then re-adds the observer, so it is never
            // registered twice. The cast below throws if the activity does not implement
            // ActivityResultHost.
            if (observerAttached) {
                (oldHost as? ActivityResultHost)?.removeActivityResultObserver(this)
                observerAttached = false
            }
            if (!observerAttached) {
                (it as ActivityResultHost).addActivityResultObserver(this)
                observerAttached = true
            }
        }
    }


    /**
     * Results with other request codes skip the SDK but still end the registration.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ分享请求码
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this)
        }
        // If the host has already been garbage-collected, nothing is removed and observerAttached
        // stays true.
        activityRef?.get()?.let {
            if (observerAttached && it is ActivityResultHost) {
                it.removeActivityResultObserver(this)
                observerAttached = false
            }
        }
    }

    override fun isAppInstalled(context: Context): Boolean {
        return QQSdk.instance.isQQInstalled()
    }

    override val sharingType: Int get() {
        return R.string.qq_not_installed
    }

    override fun onCancel() {
        LoggerHolder.d(LogTag.DEFAULT.name, "[Share_SDK]: ${javaClass.name} share cancel")
        onFinish?.invoke()
    }

    override fun onComplete(response: Any?) {
        LoggerHolder.d(LogTag.DEFAULT.name, "[Share_SDK]: ${javaClass.name} share complete")
        onStart?.invoke()
    }

    override fun onError(e: UiError?) {
        // A null error is dropped without notifying any callback.
        e ?: return
        LoggerHolder.e(LogTag.DEFAULT.name, "[Share_SDK]: ${javaClass.name} share error:$e")
        // The exception text joins errorDetail and errorMessage with no separator, and onComplete
        // gets the numeric code as a string.
        this.onException?.invoke(SharingException(this, e.errorCode, e.errorDetail + e.errorMessage))
        this.onComplete?.invoke(e.errorCode.toString(), e.errorMessage)
    }

    override fun onWarning(warning: Int) {
        LoggerHolder.w(LogTag.DEFAULT.name, "[Share_SDK]: ${javaClass.name} share warning:$warning")
    }

    override fun doShare(activity: Activity) {
        LoggerHolder.d(LogTag.DEFAULT.name, "[Share_SDK]: share qq message")
        onError?.invoke(1, "call api ok")
        // The outcome arrives later through onActivityResult, so onPrepareActivity must already
        // have run for this activity.
        QQSdk.instance.tencent.shareToQQ(activity, createShareBundle(), this)
    }

    protected abstract fun createShareBundle(): Bundle
}
