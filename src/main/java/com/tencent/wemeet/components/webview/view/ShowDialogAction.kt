/*
 * Deferred show step that runs the caller's setup function and then shows the dialog. The setup
 * call sits outside the try block, so its exceptions propagate, while exceptions from showing are
 * only printed.
 */
package com.tencent.wemeet.components.webview.view

import appcore.DialogHelper

class ShowDialogAction(
    private val func: ((dialog: ThirdAppPermissionDialog) -> Unit),
    private val dialog: ThirdAppPermissionDialog
) : () -> Unit {
    override operator fun invoke() {
        func(dialog)
        try {
            // skip showing when the host context is no longer usable
            if (DialogHelper.isContextGone(dialog.context)) {
                return
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
