/*
 * Click handler for the dialog's negative button; it ignores the dialog and button id and sends
 * the stored params to the view model under code 26.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.DialogInterface
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel

internal class NegativeButtonAction(
    private val viewModel: RemoteViewModel,
    private val params: Map<String, Any>
) : (DialogInterface, Int) -> Unit {
    override fun invoke(di: DialogInterface, id: Int) {
        viewModel.handle(
            26,
            params
        )
    }
}
