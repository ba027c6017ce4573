/*
 * Reports a cancelled message share as code -1 to the registered error listener, if any, then
 * finishes the given activity.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Activity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

private class ShareMessageToAppCancel(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        ShareSDKSharing.shareCallback?.onError(-1, "cancel")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app cancel", null,
            "ShareSDKSharing.kt", "invoke", 156)
        // The finish is skipped if the activity is already finishing or destroyed.
        ShareSDKSharing.finishActivity(activity)
    }
}
