/*
 * Implements PermissionHandler from values fixed at construction and turns handler events into
 * calls on BaseActivity.PermissionCallbacks. Title and button texts fall back to string resources
 * when empty. The granted flag never changes. Request codes and pending requests are not tracked,
 * so hasPendingRequest answers false and the clearing and request-code methods do nothing.
 */
package com.tencent.wemeet.sdk.base

import android.text.TextUtils
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.permissionutils.PermissionHandler

internal class PermissionDialogHandler(
    private val rationale: String,
    private val title: String,
    private val activity: BaseActivity,
    private val positiveText: String,
    private val cancelText: String,
    private val settingsTip: String,
    private val fallbackText: String,
    private val callbacks: BaseActivity.PermissionCallbacks,
    private val granted: Boolean
) : PermissionHandler {
    override fun getRationale(): String {
        return this.rationale
    }

    // 0: title, 1: positive button, 2: negative button, 3 and 4: extra texts
    override fun getPermissionName(type: Int): String? {
        return when (type) {
            // An empty title yields the resource text instead; types 3 and 4 have no such fallback
            // and return their strings as given, even when empty.
            0 ->
                if (TextUtils.isEmpty(this.title)) {
                    activity.getString(R.string.permission_dialog_title)
                } else this.title

            1 ->
                if (TextUtils.isEmpty(this.positiveText)) {
                    activity.getString(R.string.permission_go_to_setting)
                } else this.positiveText

            2 ->
                if (TextUtils.isEmpty(this.cancelText)) {
                    activity.getString(R.string.permission_go_to_setting_cancel)
                } else this.cancelText

            3 -> this.settingsTip

            4 -> this.fallbackText

            else -> null
        }
    }

    override fun isGranted(): Boolean {
        return this.granted
    }

    override fun setPermission(permission: String) {
        BaseActivity.hidePermissionNotifyViewOf(this.activity, permission)
        // Each start hides the notify view first and then reports onRequestStarted, with no
        // request code recorded.
        this.callbacks.onRequestStarted()
    }

    /**
     * Reports a grant to the callbacks under each name they may use.
     */
    override fun onGranted(permission: String) {
        BaseActivity.hidePermissionNotifyViewOf(this.activity, permission)
        this.callbacks.onGranted(permission)
        this.callbacks.onPermissionGranted(permission)
        // The overall result is reported last, after both per-permission callbacks have run.
        this.callbacks.onPermissionResult(true)
    }

    /**
     * Hides the notify view for this permission on every denial before reporting it; result is
     * whether the user marked it never ask again.
     */
    override fun onResult(permission: String, result: Boolean) {
        BaseActivity.hidePermissionNotifyViewOf(this.activity, permission)
        this.callbacks.onDenied(permission, result)
        this.callbacks.onPermissionDenied(permission, result)
        // A denial always reports false as the overall result, whatever the never-ask-again flag
        // in result says.
        this.callbacks.onPermissionResult(false)
    }

    override fun clearPendingRequest() {
    }

    override fun setShowingRationale(showing: Boolean) {
        // Every rationale dialog choice is reported here, and onRationaleShown follows only when
        // showing is true, as the allow listener passes.
        this.callbacks.onRationaleDialogClicked(showing)
        if (showing) {
            this.callbacks.onRationaleShown()
        }
    }

    override fun hasPendingRequest(): Boolean = false

    override fun setRequestCode(requestCode: Int) {
    }
}
