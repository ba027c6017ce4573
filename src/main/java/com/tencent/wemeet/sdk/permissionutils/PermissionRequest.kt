package com.tencent.wemeet.sdk.permissionutils

/**
 * A PermissionHandler with separate grant and denial callbacks. The processor's grant
 * (onGranted/setPermission) goes to onPermissionGranted, its result (sent only for denials, with
 * the never-ask-again flag) to onPermissionDenied; a mandatory request always shows the rationale
 * dialog first.
 */
interface PermissionRequest : PermissionHandler {

    fun onPermissionGranted(permission: String)

    fun onPermissionDenied(permission: String, neverAskAgain: Boolean)

    fun isMandatory(): Boolean

    override fun isGranted(): Boolean = isMandatory()

    override fun onGranted(permission: String) {
        onPermissionGranted(permission)
    }

    override fun setPermission(permission: String) {
        onPermissionGranted(permission)
    }

    override fun onResult(permission: String, granted: Boolean) {
        onPermissionDenied(permission, granted)
    }
}
