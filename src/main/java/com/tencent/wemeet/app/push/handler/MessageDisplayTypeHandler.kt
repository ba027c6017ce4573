/*
 * Decides whether an incoming push message is shown again while the app is in the foreground. It
 * reads the state of the app-wide lifecycle owner and the push's display type, and calls showOnce
 * only when both match.
 */
package com.tencent.wemeet.app.push.handler

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.wemeet.sdk.push.PushParams
import com.tencent.wemeet.sdk.push.showOnce
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.app.AppLifecycleOwner

object MessageDisplayTypeHandler : LifecycleObserver {

    fun display(context: Context, pushParams: PushParams, message: XGPushShowedResult) {
        val currentState = AppLifecycleOwner.lifecycle.currentState
        val displayType = pushParams.displayType
        WeMeetLog.i("Log", "currentState = $currentState, displayType = $displayType")
        // Both conditions must hold. With displayType 1 and state RESUMED the message is shown.
        // With displayType 1 and state STARTED, or with any other displayType, nothing happens.
        if (displayType == 1 && currentState == Lifecycle.State.RESUMED) {
            message.showOnce(context)
        }
    }
}
