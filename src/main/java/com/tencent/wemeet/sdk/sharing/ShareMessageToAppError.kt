/*
 * Handles a sharing failure by sending code 0 and "error" to the registered error listener, if
 * any, then finishing the given activity.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Activity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

private class ShareMessageToAppError(
    private val activity: Activity
) : (SharingException) -> Unit {
    override fun invoke(it: SharingException) {
        ShareSDKSharing.shareCallback?.onError(0, "error")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app error", null,
            "ShareSDKSharing.kt", "invoke", 160)
        // The finish is skipped if the activity is already finishing or destroyed.
        ShareSDKSharing.finishActivity(activity)
    }
}
