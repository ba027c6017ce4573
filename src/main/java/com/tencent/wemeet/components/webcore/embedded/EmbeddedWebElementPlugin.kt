/*
 * Handles the callback action 863 by asking the browser view for the embedded elements described
 * in the data's param map. When that lookup reports FAILURE, it sends external action 28 with the
 * element id and error message. Every other action goes to the base plugin.
 */
package com.tencent.wemeet.components.webcore.embedded

import com.tencent.wemeet.components.webcore.plugin.BasePlugin
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant

internal class EmbeddedWebElementPlugin(browserView: BaseBrowserView) : BasePlugin(browserView) {
    private fun reportLoadFailure(data: Variant.Map) {
        val param = data["param"].asMap()
        // Returns without sending anything when the browser view gives no result; result codes
        // other than FAILURE are also ignored.
        val result = getBrowserView().getEmbeddedElements(param) ?: return
        when (result.code) {
            X5EmbeddedElements.LoadElementResultCode.FAILURE -> {
                handleExternalAction(
                    TAG,
                    28,
                    Variant.ofMap(
                        Pair("id", param.getString("id")),
                        Pair("error_msg", result.errorMsg)
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onExternalAction(callbackType: Int, data: Variant.Map): Boolean {
        return when (data.getInt("callback_action")) {
            863 -> {
                reportLoadFailure(data)
                // The method returns true here even when reportLoadFailure sent nothing.
                true
            }
            else -> super.onExternalAction(callbackType, data)
        }
    }

    companion object {
        private const val TAG = "EmbeddedWebElementPlugin"
    }
}
