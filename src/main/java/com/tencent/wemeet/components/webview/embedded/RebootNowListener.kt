/*
 * Handles a view click by reporting e#x5_update_popout_click with the map from
 * X5EmbeddedElements.buildStatParams plus result "1", then calling ProcessUtil.restoreWebCache
 * with the web view's context, so the stat is sent first.
 */
package com.tencent.wemeet.components.webview.embedded

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.logInfo

internal class RebootNowListener(private val elements: X5EmbeddedElements) : (View) -> Unit {
    override fun invoke(it: View) {
        logInfo("reboot now")
        val statParams = elements.buildStatParams()
        statParams["result"] = "1"
        Statistics.stat("e#x5_update_popout_click", statParams)
        ProcessUtil.restoreWebCache(elements.getWebView().context)
    }
}
