/*
 * Dialog click handler that sets the handler's request code to 1 and dismisses the dialog; it
 * never checks which button was clicked.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

class PermissionSettingsGuideListener(
    private val permissionHandler: PermissionHandler,
    private val dialog: WmDialog
) : ((DialogInterface, Int) -> Unit) {
    override fun invoke(di: DialogInterface, which: Int) {
        this.permissionHandler.setRequestCode(1)
        this.dialog.dismiss()
    }

}
