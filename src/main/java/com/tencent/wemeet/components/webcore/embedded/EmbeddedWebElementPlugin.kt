package com.tencent.wemeet.components.webcore.embedded

import com.tencent.wemeet.components.webcore.plugin.BasePlugin
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant

internal class EmbeddedWebElementPlugin(browserView: BaseBrowserView) : BasePlugin(browserView) {
    private fun reportLoadFailure(data: Variant.Map) {
        val param = data["param"].asMap()
        val result = browserView.getEmbeddedElements(param) ?: return
        when (result.resultCode) {
            X5EmbeddedElements.LoadElementResultCode.FAILURE -> {
                sendEvent(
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

    override fun handleCallback(callbackType: Int, data: Variant.Map): Boolean {
        return when (data.getInt("callback_action")) {
            863 -> {
                reportLoadFailure(data)
                true
            }
            else -> super.handleCallback(callbackType, data)
        }
    }

    companion object {
        private const val TAG = "EmbeddedWebElementPlugin"
    }
}
