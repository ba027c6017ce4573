/*
 * Handles a view click by logging and reporting e#x5_update_popout_click with the map from
 * X5EmbeddedElements.buildStatParams plus result "0"; it does nothing else.
 */
package com.tencent.wemeet.components.webview.embedded

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.log.logInfo

internal class RebootLaterListener(private val elements: X5EmbeddedElements) : (View) -> Unit {
    override fun invoke(it: View) {
        logInfo("reboot later")
        val statParams = elements.buildStatParams()
        statParams["result"] = "0"
        Statistics.stat("e#x5_update_popout_click", statParams)
    }
}
