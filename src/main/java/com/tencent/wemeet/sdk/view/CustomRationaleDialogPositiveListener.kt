/*
 * Handles the guide dialog's positive button: it sets the handler's showing-rationale flag to true
 * before calling userPermitPermission, so the flag is already set while that callback runs.
 */
package com.tencent.wemeet.sdk.view

import android.content.DialogInterface
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler

internal class CustomRationaleDialogPositiveListener(
    private val permissionHandler: PermissionHandler,
    private val userPermitPermission: () -> Unit
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, i: Int) {
        permissionHandler.setShowingRationale(true)
        userPermitPermission()
    }
}
