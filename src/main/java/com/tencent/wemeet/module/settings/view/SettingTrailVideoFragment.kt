/*
 * Presents a fixed-height bottom sheet with a half-strength dim that holds the trail video layout.
 * The companion shows it under one fixed tag, either through the base class or directly on the
 * fragment manager, which hides the topmost other sheet and adds a fresh instance.
 */
package com.tencent.wemeet.module.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil

class SettingTrailVideoFragment : BottomSheetFragment() {
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // When attachToRoot is true and container is non-null, inflate attaches the layout and
        // returns the container itself, not the inflated root.
        return inflater.inflate(R.layout.settings_trail_video_fragment_view, container, true)
    }

    override fun getFixedHeight(): Int {
        return DimenUtil.getDimensionPixelSize(R.dimen.setting_trail_fragment_height)
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    companion object {
        fun showTrailVideoDialog(host: BaseBottomSheetFragment.BottomSheetHost) {
            BaseBottomSheetFragment.showByTag("dialog_meeting_setting_video_trail", host)
        }

        fun showTrailVideoDialogAndHideOthers(host: BaseBottomSheetFragment.BottomSheetHost, params: Bundle?): Boolean {
            val tag = "dialog_meeting_setting_video_trail"
            val manager = host.getBaseActivity().supportFragmentManager
            (manager.findFragmentByTag(tag) as? BaseBottomSheetFragment)
                ?.dialog?.let { dialog ->
                    if (dialog.isShowing) {
                        // If a sheet under this tag is still showing, nothing is added and the
                        // caller gets false.
                        return false
                    }
                    // A leftover instance whose dialog is not showing is dismissed before a new
                    // one is added under the same tag.
                    dialog.dismiss()
                }
            // The last BaseBottomSheetFragment in the manager's list has its dialog hidden, not
            // dismissed, so that fragment stays added.
            host.getBaseActivity().supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment }
                ?.let { (it as? BottomSheetFragment)?.dialog }?.hide()
            val transaction = manager.beginTransaction()
            // commitNowAllowingStateLoss runs the add synchronously, even after state is saved, so
            // the sheet exists once true is returned.
            transaction.add(
                SettingTrailVideoFragment().also { fragment ->
                    if (params != null) {
                        fragment.arguments = params
                    }
                }, tag
            ).commitNowAllowingStateLoss()
            return true
        }
    }
}
