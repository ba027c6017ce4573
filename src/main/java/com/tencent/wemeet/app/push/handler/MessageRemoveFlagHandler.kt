/*
 * Collects the notification ids of pushes whose removeFlag carries flag 1, then cancels them all
 * the next time the app resumes. handleRemoveFlag adds to a shared set, and the ON_RESUME callback
 * drains that set through the push controller and clears it. The object hooks itself into the app
 * lifecycle when it is first initialised.
 */
package com.tencent.wemeet.app.push.handler

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.android.tpush.XGPushShowedResult
import app.ui.BitUtils
import com.tencent.wemeet.sdk.push.PushControllerHolder
import com.tencent.wemeet.sdk.push.PushParams
import com.tencent.wemeet.sdk.push.isShown
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.app.AppLifecycleOwner

object MessageRemoveFlagHandler : LifecycleObserver {

    /**
     * A HashSet keeps each id only once, so a notification reported twice is cancelled once.
     */
    private val pendingNotificationIds = HashSet<Int>()

    /**
     * Kotlin runs this block on first access of the object, so resumes that happen before any
     * member is first touched are not observed.
     */
    init {
        AppLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("UNUSED_PARAMETER")
    fun onProcessResume(owner: LifecycleOwner) {
        cancelPendingNotifications(AppContextHolder.getContext())
    }

    fun handleRemoveFlag(pushParams: PushParams, message: XGPushShowedResult) {
        val removeFlag = pushParams.removeFlag
        val isCancelShow = message.isShown
        WeMeetLog.i("Log", "removeFlag = $removeFlag, canceled = $isCancelShow")
        // Messages whose isShown is true are never queued.
        if (isCancelShow) {
            // 已取消展示的通知不处理
            return
        }

        if (BitUtils.hasFlag(removeFlag, 1)) {
            pendingNotificationIds.add(message.notifactionId)
        }
    }

    private fun cancelPendingNotifications(context: Context) {
        // An empty set returns early, so no cancel log is written.
        if (pendingNotificationIds.isEmpty()) {
            return
        }

        for (notificationId in pendingNotificationIds) {
            PushControllerHolder.controller.cancelNotification(notificationId)
        }
        // Logged before the set is cleared, so the count equals the number of cancel calls just
        // made.
        WeMeetLog.i("Log", "cancel notifications ${pendingNotificationIds.size}")
        // The set is cleared after the loop, because removing entries during iteration would throw
        // a ConcurrentModificationException. Each queued id is cancelled at most once.
        pendingNotificationIds.clear()
    }

}
