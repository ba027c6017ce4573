/*
 * Dialog click callback that ignores the dialog and the button index, and forwards the stored map
 * to the container's view model with code 25.
 */
package com.tencent.wemeet.components.webview.main

import android.content.DialogInterface
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

class PositiveButtonHandler(
    private val container: WebViewMainCommonContainer,
    private val map: Variant.Map
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onPositiveClick(dialog, which)
    }

    private fun onPositiveClick(dialog: DialogInterface, which: Int) {
        container.viewModel.handle(25, map)
    }
}
