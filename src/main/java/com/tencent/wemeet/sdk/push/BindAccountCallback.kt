/*
 * Wraps the callback passed to an account upsert. Success is logged and passed on. A failure first
 * re-sends the controller's stored accounts, under the controller's shared lock, then is logged
 * and passed on. The wrapped callback therefore hears every failure, including ones followed by a
 * retry.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class BindAccountCallback(private val callback: XGIOperateCallback?) : XGIOperateCallback {
    override fun onSuccess(data: Any?, flag: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "app push by bindAccount onSuccess token = $data ; flag = $flag", null, "PushController.kt", "onSuccess", 349)
        callback?.onSuccess(data, flag)
    }

    override fun onFail(data: Any?, flag: Int, error: String?) {
        try {
            QCloudPushController.lock.lock()
            // Counts 0, 1 and 2 pass this check, so up to three retries run; a later failure only
            // logs and forwards.
            if (QCloudPushController.retryCount.get() < 3) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "bindAccount fail, retry " + QCloudPushController.retryCount, null, "PushController.kt", "onFail", 357)
                QCloudPushController.retryCount.incrementAndGet()
                val context: Context = AppGlobals.application.applicationContext
                // Called with no ids, so it re-sends whatever accountMap already holds without
                // changing it.
                QCloudPushController.bindAccountIfNotEmpty(context)
            }
        } finally {
            QCloudPushController.lock.unlock()
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "app push by bindAccount onFail data = $data ; flag = $flag ;  error = $error", null,
            "PushController.kt", "onFail", 364
        )
        callback?.onFail(data, flag, error)
    }
}
