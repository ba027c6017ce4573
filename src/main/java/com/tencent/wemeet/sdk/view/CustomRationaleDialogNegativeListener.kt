/*
 * Handles the guide dialog's negative button: it clears the handler's showing-rationale flag, then
 * registers the handler on the activity behind the dialog's context, but only if that context
 * unwraps to a BaseActivity.
 */
package com.tencent.wemeet.sdk.view

import android.content.DialogInterface
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

internal class CustomRationaleDialogNegativeListener(
    private val permissionHandler: PermissionHandler, private val dialog: WmDialog
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        permissionHandler.setShowingRationale(false)
        (dialog.context.asActivity() as? BaseActivity)?.setPermissionHandler(permissionHandler)
    }
}
