/*
 * Click handler for the allow button of a permission rationale dialog: it tells the handler the
 * rationale was accepted, runs the supplied userPermitPermission action, then dismisses the
 * dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class PermissionRationaleAllowListener(
    private val permissionHandler: PermissionHandler,
    private val userPermitPermission: () -> Unit,
    private val dialog: WmDialog
) : ((DialogInterface, Int) -> Unit) {
    override fun invoke(di: DialogInterface, which: Int) {
        this.permissionHandler.setShowingRationale(true)
        this.userPermitPermission.invoke()
        this.dialog.dismiss()
    }
}
