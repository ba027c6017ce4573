/*
 * Receives activity results for UIWebViewActivity and logs every one; only request code 2020 is
 * forwarded to the activity's plugin notifier.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.Intent
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class ActivityResultListener(private val activity: UIWebViewActivity) : BaseActivity.OnBaseActivityResultListener {
    override fun onBaseActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$requestCode, $resultCode, $data", null,
            "UIWebViewActivity.kt", "onBaseActivityResult", 598)
        // Any other request code ends after the log line with no further action.
        if (requestCode == 2020) {
            activity.notifyPlugin("DevicePlugin", 238)
        }
    }
}
