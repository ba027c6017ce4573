/*
 * Reports a finished message share as code 1 to the registered error listener, if any, then
 * finishes the given activity.
 */
package com.tencent.wemeet.sdk.sharing

import android.app.Activity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

private class ShareMessageToAppComplete(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // Success also goes through onError, and code 1 is what marks it.
        ShareSDKSharing.shareCallback?.onError(1, "success")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "share message to app complete", null,
            "ShareSDKSharing.kt", "invoke", 152)
        ShareSDKSharing.finishActivity(activity)
    }
}
