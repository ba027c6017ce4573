package com.tencent.wemeet.sdk.permissionutils

/**
 * Broadcasts permission events, in list order, to every listener registered in
 * PermissionConstants.permissions.
 */
object PermissionResultDispatcher {
    fun notifyPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        val listeners = PermissionConstants.permissions
        for (listener in listeners) {
            listener.onPermissionsResult(permissions, grantResults)
        }
    }

    fun notifyPermissionRequested(
        permission: String,
        permissions: Array<String>
    ) {
        val listeners = PermissionConstants.permissions
        for (listener in listeners) {
            listener.onPermissionRequested(permission, permissions)
        }
    }
}
