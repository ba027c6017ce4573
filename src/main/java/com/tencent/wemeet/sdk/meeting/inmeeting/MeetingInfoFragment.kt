/*
 * Bottom-sheet panel that shows meeting information on top of another sheet. showDialog keeps a
 * single instance under TAG, hides the last open bottom sheet and adds a new panel. Once its view
 * exists, the panel sizes itself from its content in portrait and lets the embedded
 * MeetingInfoView dismiss it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.DensityUtil
import kotlin.math.max

/**
 *  会议信息面板
 */
class MeetingInfoFragment : BottomSheetFragment() {

    companion object {
        /**
         * Used both to add the panel and to look it up, so showDialog can detect one that is
         * already open.
         */
        private const val TAG = "dialog_meeting_info"

        fun show(host: BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag(TAG, host)
        }

        /**
         * 显示会议信息弹框
         */
        fun showDialog(host: BottomSheetHost) {

            val fm = host.getBaseActivity().supportFragmentManager
            // If a panel is already showing, nothing happens. A panel whose dialog is not showing
            // is dismissed and replaced by a new one.
            val existingDialog = fm.findFragmentByTag(TAG) as? BaseBottomSheetFragment
            existingDialog?.dialog?.let { dialog ->
                if (dialog.isShowing) return
                dialog.dismiss()
            }

            // 隐藏父面板
            val parentDialogFragment =
                host.getBaseActivity().supportFragmentManager.fragments.lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment
            // hide() keeps the parent sheet's dialog alive but invisible. Only a fragment that is
            // also a BottomSheetFragment gets hidden.
            parentDialogFragment?.dialog?.hide()

            // 显示会议信息对话框
            fm.beginTransaction().add(MeetingInfoFragment(), TAG).commitAllowingStateLoss()

        }
    }

    override fun getFixedHeight(): Int =
        DimenUtil.dimenToPx(R.dimen.meeting_info_panel_hei)

    private fun updatePanelHeight() {
        val llContainer = view?.findViewById<LinearLayout>(R.id.llContainer) ?: return
        // Waits for the next layout so that llContainer.height is measured. The listener removes
        // itself after one pass, so each call changes the height at most once, and in landscape it
        // only removes itself.
        llContainer.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val orientation = context?.resources?.configuration?.orientation
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The height is the larger of the fixed height and the content height plus
                    // 20dp. For example, a fixed 600px and content of 700px at density 2 gives
                    // max(600, 740) = 740px.
                    setSheetHeight(
                        max(
                            getFixedHeight(),
                            llContainer.height + DensityUtil.dpToPxInt(20)
                        )
                    )
                }
                llContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_meeting_info, container, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape changes leave the sheet height as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updatePanelHeight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePanelHeight()
        view.findViewById<MeetingInfoView>(R.id.userListViewContainer)
            .dismissProvider = object : MeetingDismissListener {
                override fun onDismiss() {
                    dismiss()
                }
            }
    }
}
