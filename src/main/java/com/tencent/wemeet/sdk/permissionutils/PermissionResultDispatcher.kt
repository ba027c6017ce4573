/*
 * Passes permission events to every object returned by PermissionConstants.getPermissions(),
 * casting each one to PermissionListener.
 */
package com.tencent.wemeet.sdk.permissionutils

import le.PermissionListener

object PermissionResultDispatcher {
    fun notifyPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
        val listeners = PermissionConstants.getPermissions()
        // An object that is not a PermissionListener throws ClassCastException and stops the loop.
        // Each listener gets a fresh copy of the array.
        for (listener in listeners) {
            (listener as PermissionListener).onRequestPermissionResult(arrayOf(*permissions), grantResults)
        }
    }

    fun notifyPermissionRequested(
        permission: String,
        permissions: Array<String>
    ) {
        // The requested permission and its array go to each listener's onPermissionDenied.
        val listeners = PermissionConstants.getPermissions()
        for (listener in listeners) {
            (listener as PermissionListener).onPermissionDenied(permission, permissions)
        }
    }
}
