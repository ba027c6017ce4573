/*
 * Runs a bottom sheet for picking a specified host and keeps its height in step with how many rows
 * the embedded list holds. The companion opens or closes the sheet under the tag
 * "dialog_specified_host". onViewCreated links the list view back to this fragment as its height
 * listener. Each height the view reports goes through calculateHeight, is stored in height for
 * getFixedHeight, and resizes the sheet only in portrait.
 */
package com.tencent.wemeet.module.member.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil

class SpecifiedHostFragment : PanelStackBottomSheetFragment(), MemberPositionListener {
    companion object {


        /**
         * Dismisses whatever sheet carries the "dialog_specified_host" tag on this host.
         */
        fun showSpecifiedHost(host: BottomSheetHost) {
            BaseBottomSheetFragment.dismissByTag("dialog_specified_host", host)
        }

        /**
         * 该弹窗已在显示时不重复打开；否则隐藏当前的底部弹窗后再打开
         */
        fun replaceWithSpecifiedHost(host: BottomSheetHost, data: Bundle?): Boolean {
            val fm = host.getBaseActivity().supportFragmentManager
            fm.findFragmentByTag("dialog_specified_host")?.let {
                if (it is BaseBottomSheetFragment) {
                    // A registered copy whose dialog is hidden is dismissed first, so at most one
                    // fragment under this tag is left afterwards.
                    it.dialog?.let { dialog ->
                        if (dialog.isShowing) return false
                        dialog.dismiss()
                    }
                }
            }

            // The topmost other sheet is only hidden, not dismissed, so its fragment stays in the
            // manager behind the new one.
            fm.fragments.lastOrNull { it is BaseBottomSheetFragment }?.let {
                if (it is BottomSheetFragment) it.dialog?.hide()
            }
            val fragment = SpecifiedHostFragment()
            fragment.arguments = data
            fm.beginTransaction().add(fragment, "dialog_specified_host").commit()
            return true
        }
    }


    private lateinit var specifiedHostView: SpecifiedHostListFragmentView
    override fun getPanelLayoutId() = R.layout.fragment_specified_host
    /**
     * -1 until onCreate; calculateHeight passes negative values through unchanged.
     */
    private var height: Int = -1
        private set

    override fun getFixedHeight(): Int = height
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts at the two-row height, the same minimum that notifyHeightChanged uses, so the
        // first layout matches an empty or one-row list.
        height =
            calculateHeight(DensityUtil.dpToPx(210f) + DensityUtil.dpToPx(52f) * 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        specifiedHostView = view.findViewById(R.id.specifiedHostView)
        // updateView in the list view clicks this button when the data says the sheet is not
        // visible, so that path also ends here.
        specifiedHostView.binding.mBack.setOnThrottleClickListener {
            this.dismissAllowingStateLoss()
        }
        specifiedHostView.setChangeHeightListener(this)
    }

    private fun calculateHeight(height: Int): Int {
        // Passes -1 (ten or more rows) through untouched.
        if (height < 0) return height
        // The top offset minus the navigation bar height gives a top inset, floored at 0.
        var topInset = topOffset - NavigationBarUtil.getNavigationBarHeight()
        if (topInset <= 0) {
            topInset = 0
        }
        val displayWidth = DensityUtil.getScreenWidth()
        val displayHeight = DensityUtil.getScreenHeight()
        // Uses the short side in landscape and the long side in portrait. Example: 942px wanted,
        // portrait screen 1080x2400, topOffset 300, nav bar 100 gives an inset of 200 and a cap of
        // 2200, so 942 is kept.
        val screenHeight =
            if (isLandscape()) Math.min(displayWidth, displayHeight) else Math.max(
                displayWidth,
                displayHeight
            )
        return Math.min(height, screenHeight - topInset)
    }

    override fun onPositionChanged(newHeight: Int) {
        // The height is always stored, so getFixedHeight reflects it even in landscape, where the
        // sheet is not resized.
        height = calculateHeight(newHeight)
        if (!this.isLandscape()) {
            setSheetHeight(height)
        }
    }

    private fun isLandscape(): Boolean {
        val isLandscape = DensityUtil.getScreenWidth() > DensityUtil.getScreenHeight()
        // Either signal counts; resources is read only while a context is attached.
        return isLandscape || (context != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation changes the screen bound, so the view reports its height again, which calls
        // back into onPositionChanged. This requires onViewCreated to have run.
        specifiedHostView.notifyHeightChanged()
    }
}
