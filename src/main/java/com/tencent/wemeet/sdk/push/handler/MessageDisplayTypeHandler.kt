/*
 * Cancels a just-shown push notification when its display type is 1 and the process lifecycle is
 * in the RESUMED state.
 */
package com.tencent.wemeet.sdk.push.handler

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.sdk.app.ProcessLifecycleOwner
import com.tencent.wemeet.sdk.push.PushParams
import com.tencent.wemeet.sdk.push.showOnce
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object MessageDisplayTypeHandler : LifecycleObserver {
    fun handleMessage(
        context: Context,
        pushParams: PushParams,
        message: XGPushShowedResult
    ) {
        val state = ProcessLifecycleOwner.lifecycle.currentState
        val displayType = pushParams.displayType
        LoggerHolder.log(6, LogTag.DEFAULT.name, "currentState = $state, displayType = $displayType", null,
            "MessageDisplayTypeHandler.kt", "handleMessage", 24)
        // 应用处于前台时直接取消该通知
        if (displayType == 1 && state == Lifecycle.State.RESUMED) {
            // showOnce also marks the result as shown, which makes MessageRemoveFlagHandler skip
            // it afterwards.
            message.showOnce(context)
        }
    }
}
