/*
 * Collects ids of shown notifications whose remove flag passes BitUtils.hasFlag with 1 and that
 * were not already cancelled, then cancels them all when the process lifecycle resumes.
 * handleMessage fills the set and onResume empties it through cancelBackgroundNotifications.
 */
package com.tencent.wemeet.sdk.push.handler

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.push.PushControllerHolder
import com.tencent.wemeet.sdk.push.PushParams
import com.tencent.wemeet.sdk.push.isShown
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.ui.BitUtils

/**
 * 记录在后台留存的通知，在应用回到前台时主动清除
 */
object MessageRemoveFlagHandler : DefaultLifecycleObserver {
    /**
     * A set, so an id recorded twice is cancelled only once.
     */
    private val notificationIds = HashSet<Int>()

    /**
     * Registration runs on first access of the object, so no onResume arrives before then.
     */
    init {
        ProcessLifecycleOwner.lifecycle.addObserver(this)
    }

    private fun cancelBackgroundNotifications(context: Context) {
        if (notificationIds.isEmpty()) {
            return
        }
        notificationIds.forEach { id ->
            PushControllerHolder.controller.cancelNotification(context, id)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cancel notifications ${notificationIds.size}", null,
            "MessageRemoveFlagHandler.kt", "cancelBackgroundNotifications", 47)
        // Cleared after cancelling so each id is cancelled on one resume only.
        notificationIds.clear()
    }

    fun handleMessage(
        pushParams: PushParams,
        message: XGPushShowedResult
    ) {
        val removeFlag = pushParams.removeFlag
        val canceled = message.isShown
        LoggerHolder.log(6, LogTag.DEFAULT.name, "removeFlag = $removeFlag, canceled = $canceled", null,
            "MessageRemoveFlagHandler.kt", "handleMessage", 29)
        // A result already cancelled by showOnce is not recorded again.
        if (canceled || !BitUtils.hasFlag(removeFlag, 1)) {
            return
        }
        notificationIds += message.notifactionId
    }

    /**
     * Runs each time the process lifecycle resumes, using the application context.
     */
    override fun onResume(owner: LifecycleOwner) {
        cancelBackgroundNotifications(AppGlobals.getApplication())
    }
}
