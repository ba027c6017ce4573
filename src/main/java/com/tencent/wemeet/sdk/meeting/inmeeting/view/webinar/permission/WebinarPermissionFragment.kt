/*
 * Shows the webinar permission panel as a bottom sheet under a fixed tag, refusing to open a
 * second copy while one is visible and hiding the topmost existing bottom sheet before adding the
 * new panel.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

class WebinarPermissionFragment : PanelStackBottomSheetFragment() {

    companion object {
        const val DIALOG_TAG = "dialog_webinar_permissions"

        /**
         * Returns false and adds nothing when a fragment under the tag already shows its dialog;
         * otherwise it dismisses any stale, hidden copy and returns true after queuing the add.
         */
        fun showPermissionDialog(host: BaseBottomSheetFragment.BottomSheetHost): Boolean {
            val existDialog = host.baseActivity.supportFragmentManager.findFragmentByTag(DIALOG_TAG) as? BaseBottomSheetFragment
            if (existDialog?.dialog?.isShowing == true) {
                return false
            } else {
                existDialog?.dialog?.dismiss()
            }

            val fragmentManager = host.baseActivity.supportFragmentManager
            (fragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog?.hide() //隐藏原本的bottom FrgDialog

            fragmentManager.beginTransaction().add(WebinarPermissionFragment(), DIALOG_TAG).commitAllowingStateLoss()
            return true
        }
    }

    override fun getPanelLayoutId() = R.layout.fragment_webinar_permissions
}
