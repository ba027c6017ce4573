/*
 * Hosts the enterprise-type selection dialog for one pending request. onCreate reads a request id
 * from the launching intent and looks up the callback registered for it. It then shows the dialog
 * with the delegate's supported types. An invalid id or a missing callback finishes the activity
 * at once. Dismissing or cancelling the dialog releases the request through WeworkSelectHelper and
 * finishes the activity.
 */
package com.tencent.wemeet.sdk.wework

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault

/**
 * 企业选择Dialog弹窗
 */
class WeWorkSelectActivity : Activity() {

    /**
     * 请求id
     */
    private var requestId: Int = -1

    /**
     * 弹窗
     */
    private var dialog: WeWorkSelectDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework select activity created", null,
            "WeWorkSelectActivity.kt", "onCreate", 18)
        requestId = WeworkSelectHelper.getRequestIdFromIntent(intent)
        // With a rejected id no dialog is created and release is never called, so dialog stays
        // null.
        if (!WeworkSelectHelper.isValidRequestId(requestId)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "error request id:$requestId", null,
                "WeWorkSelectActivity.kt", "onCreate", 21)
            finish()
            return
        }
        val selectCallback = WeworkSelectHelper.findSelectCallback(requestId)
        if (selectCallback == null) {
            logFault("cannot find selectCallback from request id:$requestId", "WeWorkSelectActivity.kt",
                "onCreate", 27)
            finish()
            return
        }
        // Unchecked cast of the delegate's supported types. A mutable copy is handed to the
        // dialog.
        val types = WeworkSdk.getDelegate().supportedTypes as List<WeworkSdk.WeworkType>
        val dialog = WeWorkSelectDialog(this, types.toMutableList())
        this.dialog = dialog
        // The looked-up callback receives the user's chosen type.
        dialog.setWeworkTypeSelectedCallback(selectCallback)
        dialog.show()
        // Both the dismiss and the cancel listener end in releaseRequest, so either way out of the
        // dialog frees the request and closes the activity.
        dialog.setOnDismissListener { onDialogDismissed(this, it) }
        dialog.setOnCancelListener { onDialogCancelled(this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework select activity destroyed", null,
            "WeWorkSelectActivity.kt", "onDestroy", 61)
    }

    override fun onResume() {
        super.onResume()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework select activity resumed", null,
            "WeWorkSelectActivity.kt", "onResume", 56)
    }

    override fun finish() {
        super.finish()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wework select activity finished", null,
            "WeWorkSelectActivity.kt", "finish", 66)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The safe call skips resizing when onCreate exited early and no dialog exists.
        this.dialog?.resizeDialogHeightIfNeeded(newConfig.orientation)
    }

    private fun onDialogDismissed(activity: WeWorkSelectActivity, de: DialogInterface) {
        activity.releaseRequest()
    }

    private fun onDialogCancelled(activity: WeWorkSelectActivity, de: DialogInterface) {
        activity.releaseRequest()
    }

    /**
     * Releases the helper's entry for requestId before finishing.
     */
    private fun releaseRequest() {
        WeworkSelectHelper.release(requestId)
        finish()
    }
}
