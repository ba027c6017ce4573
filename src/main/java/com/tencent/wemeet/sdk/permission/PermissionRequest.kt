package com.tencent.wemeet.sdk.permission

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler

/**
 * A permission request built from a view model's arguments, as [PermissionGuideHandler] reads
 * them; the two actions go to the view model when the guide's positive or negative button is
 * pressed. A grant reaches onPermission and onPermissionGranted, a denial onPermissionDenied, and
 * either one onPermissionResult.
 */
abstract class PermissionRequest(
    view: MVVMView<*>,
    args: Variant.Map,
    onPositiveAction: Int? = null,
    onNegativeAction: Int? = null
) : PermissionGuideHandler(view, args, onPositiveAction, onNegativeAction) {

    open fun onPermission(permission: String) {}

    open fun onPermissionResult(permission: String) {}

    override fun setPermission(permission: String) {
        onPermission(permission)
        onPermissionResult(permission)
    }

    override fun onResult(permission: String, granted: Boolean) {
        super.onResult(permission, granted)
        onPermissionResult(permission)
    }
}
