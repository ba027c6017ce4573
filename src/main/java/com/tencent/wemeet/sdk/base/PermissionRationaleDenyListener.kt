/*
 * Click handler for the deny button of a permission rationale dialog: it tells the handler the
 * rationale was refused, calls denyAndAdvance on the activity's permission processor with that
 * same handler, then dismisses the dialog.
 */
package com.tencent.wemeet.sdk.base

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog

class PermissionRationaleDenyListener(
    private val permissionHandler: PermissionHandler,
    private val activity: BaseActivity,
    private val dialog: WmDialog
) : (DialogInterface, Int) -> Unit {
    override fun invoke(di: DialogInterface, which: Int) {
        this.permissionHandler.setShowingRationale(false)
        BaseActivity.getPermissionProcessorOf(this.activity).denyAndAdvance(this.permissionHandler)
        this.dialog.dismiss()
    }

}
