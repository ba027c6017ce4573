/*
 * Forwards a dialog button click to a remote view model as a fixed code plus the stored
 * parameters.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.DialogInterface
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel

internal class PositiveButtonAction(
    private val viewModel: RemoteViewModel, private val params: Map<String, Any>
) : (DialogInterface, Int) -> Unit {
    /**
     * The dialog and button index are ignored.
     */
    override fun invoke(dialog: DialogInterface, which: Int) {
        viewModel.handle(
            25,
            params
        )
    }
}
