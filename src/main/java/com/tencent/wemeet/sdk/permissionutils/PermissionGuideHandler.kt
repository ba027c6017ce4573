/*
 * Reads a permission name and five display strings from a view-model argument map once, at
 * construction. It hands the strings out by numeric id and the permission name as the rationale. A
 * request processor drives it through isGranted, getRationale, onGranted and onResult.
 * setRequestCode turns a dialog button choice into an optional action id that is sent to the
 * view's view model.
 */
package com.tencent.wemeet.sdk.permissionutils

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

/**
 * A guide-only request built from view-model arguments; it is never reported as granted. A grant
 * reaches subclasses through setPermission and onPermissionGranted, a denial through
 * onPermissionDenied; here they do nothing.
 */
open class PermissionGuideHandler(
    private val view: MVVMView<*>,
    args: Variant.Map,
    private val onPositiveAction: Int? = null,
    private val onNegativeAction: Int? = null
) : PermissionHandler {
    private val guideText = args.getString("guide_text")
    private val guideTitle = args.getString("guide_title")
    private val rationaleText = args.getString("rationale_text")
    private val confirmButtonText = args.getString("confirm_button_text")
    private val cancelButtonText = args.getString("cancel_button_text")
    private val permission = args.getString("permission")

    /**
     * The ids map as 0 title, 1 confirm, 2 cancel, 3 guide text, 4 rationale; for example, id 3
     * yields the guide_text value, and any other id yields null.
     */
    override fun getPermissionName(id: Int): String? {
        return when (id) {
            0 -> guideTitle
            1 -> confirmButtonText
            2 -> cancelButtonText
            3 -> guideText
            4 -> rationaleText
            else -> null
        }
    }

    /**
     * PermissionProcessor reads this as its forceShow flag, so the rationale dialog depends only
     * on the shouldShowRationale check.
     */
    override fun isGranted() = false

    override fun onGranted(permission: String) {
        setPermission(permission)
        onPermissionGranted(permission)
    }

    override fun setPermission(permission: String) {}

    open fun onPermissionGranted(permission: String) {}

    open fun onPermissionDenied(permission: String, rationale: Boolean) {}

    /**
     * PermissionProcessor uses the rationale as the permission to request and as the key for
     * spotting duplicates in its queue.
     */
    override fun getRationale(): String? = permission

    /**
     * PermissionProcessor passes its never-ask-again flag here, and denyAndAdvance passes true;
     * that value arrives as onPermissionDenied's rationale argument.
     */
    override fun onResult(permission: String, granted: Boolean) {
        onPermissionDenied(permission, granted)
    }

    override fun setRequestCode(code: Int) {
        // 0 positive, 1 negative
        val viewModel = view.getViewModel()
        when(code) {
            // A null action id sends nothing, and codes other than 0 and 1 are ignored.
            0 -> onPositiveAction?.also { viewModel.handle(it) }
            1 -> onNegativeAction?.also { viewModel.handle(it) }
        }
    }
}
