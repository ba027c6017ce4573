/*
 * Handles the outcome of the asynchronous registration started by
 * QCloudPushController.registerPush. Success marks the controller registered, posts a sticky init
 * event and replays the skipped tag and account steps; failure records the reason and clears the
 * flag.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context

import app.model.PushInitEvent

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import org.greenrobot.eventbus.EventBus

internal class RegisterCallback(private val context: Context) : XGIOperateCallback {
    override fun onSuccess(data: Any?, flag: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "app register push onSuccess token = $data ; flag = $flag", null, "PushController.kt", "onSuccess", 238)
        // Must come before the two replay calls below, because both return early while registered
        // is false.
        QCloudPushController.registered = true
        EventBus.getDefault().postSticky(PushInitEvent())
        QCloudPushController.setMessageCenterSupportTagIfNeed(context)
        QCloudPushController.bindAccountIfNotEmpty(context)
        QCloudPushController.statRegisterResult(true)
    }

    override fun onFail(data: Any?, errCode: Int, msg: String?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "app register push onFail data = $data ; flag = $errCode ;  error = $msg", null, "PushController.kt", "onFail", 247)
        QCloudPushController.statRegisterResult(false, msg)
        QCloudPushController.registered = false
    }
}
