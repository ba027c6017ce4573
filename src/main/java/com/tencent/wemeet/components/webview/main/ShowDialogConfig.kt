/*
 * Fills in a WmDialog from a Variant map. Title, content and cancelable are applied only when
 * their keys are present, but both buttons are always added, and each button passes the extra map
 * to the view model when clicked.
 */
package com.tencent.wemeet.components.webview.main

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

class ShowDialogConfig(
    private val config: Variant.Map,
    private val container: WebViewMainCommonContainer,
    private val extra: Variant.Map
) : (WmDialog) -> Unit {
    override fun invoke(dialog: WmDialog) {
        configure(dialog)
    }

    private fun configure(d: WmDialog) {
        if (config.has("title")) {
            d.title(config["title"].asString())
        }
        if (config.has("content")) {
            d.content(config["content"].asString())
        }
        if (config.has("cancelable")) {
            d.setCancelable(config["cancelable"].asBoolean())
        }
        // positive_text and negative_text are read without a has check, so the config map is
        // expected to contain both keys.
        d.positiveBtn(
            config["positive_text"].asString(), function = PositiveButtonHandler(
                container, extra
            )
        )
        d.negativeBtn(
            config["negative_text"].asString(), function = NegativeButtonHandler(
                container, extra
            )
        )
    }
}
