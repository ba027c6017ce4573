/*
 * Wraps another PermissionHandler and forwards every call to it, adding two behaviours on the way.
 * Missing dialog texts are filled in from the activity's string resources. The activity's
 * permission notify view is hidden before setPermission, onGranted and onResult reach the
 * delegate. Request codes, rationale state and pending requests are left entirely to the delegate.
 */
package com.tencent.wemeet.sdk.base

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler

internal class DefaultTextPermissionHandler(
    private val delegate: PermissionHandler, private val activity: BaseActivity
) : PermissionHandler {

    override fun setRequestCode(requestCode: Int) {
        delegate.setRequestCode(requestCode)
    }

    override fun getRationale(): String? {
        return delegate.getRationale()
    }

    override fun isGranted(): Boolean {
        return delegate.isGranted()
    }

    // Falls back to default texts: 0 title, 1 positive button, 2 negative button
    override fun getPermissionName(type: Int): String? {
        // The delegate's text wins whenever it is non-null, even if it is empty; only a null
        // answer falls through to the defaults below, and any type outside 0 to 2 stays null.
        val permissionName = this.delegate.getPermissionName(type)
        if (permissionName != null) {
            return permissionName
        }
        return when (type) {
            0 ->
                activity.getString(R.string.permission_dialog_title)

            1 ->
                activity.getString(R.string.permission_go_to_setting)

            2 ->
                activity.getString(R.string.permission_go_to_setting_cancel)

            else -> null
        }
    }

    override fun setPermission(permission: String) {
        // Hiding comes before forwarding, so the delegate already sees the notify view for this
        // permission removed; onGranted and onResult keep the same order.
        BaseActivity.hidePermissionNotifyViewOf(this.activity, permission)
        this.delegate.setPermission(permission)
    }

    override fun onGranted(permission: String) {
        BaseActivity.hidePermissionNotifyViewOf(this.activity, permission)
        this.delegate.onGranted(permission)
    }

    override fun onResult(permission: String, result: Boolean) {
        BaseActivity.hidePermissionNotifyViewOf(this.activity, permission)
        this.delegate.onResult(permission, result)
    }

    override fun clearPendingRequest() {
        this.delegate.clearPendingRequest()
    }

    override fun hasPendingRequest(): Boolean = this.delegate.hasPendingRequest()

    override fun setShowingRationale(showingRationale: Boolean) {
        this.delegate.setShowingRationale(showingRationale)
    }

}
