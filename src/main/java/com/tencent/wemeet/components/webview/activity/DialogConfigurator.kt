/*
 * Fills a WmDialog from an options map and wires both buttons to send the same params to the view
 * model: code 25 for positive, 26 for negative.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class DialogConfigurator(private val value: Map<String, Any>,
        private val viewModel: RemoteViewModel,
        private val params: Map<String, Any>) : (WmDialog) -> Unit {
    override fun invoke(d: WmDialog) {
        // 配置dialog
        if (value.containsKey("title")) d.title(value["title"] as String)
        if (value.containsKey("content")) d.content(value["content"] as String)
        if (value.containsKey("cancelable")) d.setCancelable(value["cancelable"] as Boolean)
        // Unlike title, content and cancelable, both button texts are read without a presence
        // check, so value must hold them as strings.
        d.positiveBtn(value["positive_text"] as String) { dialog, which ->
            PositiveButtonAction(viewModel, params).invoke(dialog, which)
        }
        d.negativeBtn(value["negative_text"] as String) { dialog, which ->
            NegativeButtonAction(viewModel, params).invoke(dialog, which)
        }
    }
}
