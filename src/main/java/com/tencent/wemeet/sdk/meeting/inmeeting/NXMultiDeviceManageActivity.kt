/*
 * Shows a panel over a transparent window, docked at the bottom in portrait and at the end in
 * landscape, with the rest of the screen covered by an outside view whose tap finishes the
 * activity. onActivityCreated makes the status and navigation bars transparent, caches the views
 * in fields, plays an open animation chosen by orientation and applies the layout.
 * onConfigurationChanged applies the layout again. The layout methods rewrite the same cached
 * views through safe calls, so a view that was not found is skipped. finish mirrors the open step
 * with an exit animation picked from the current orientation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.util.R as UtilR

class NXMultiDeviceManageActivity: NXUIHostActivity() {

    private var rootLinear: LinearLayout? = null

    private var nxContentContainer: View? = null

    private var outsideView: View? = null

    private var rootBackgroundView: View? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setRootBackgroundColor(android.graphics.Color.TRANSPARENT)
        setStatusBarColor(android.R.color.transparent)
        NavigationBarUtil.setTransparentNavigation(this, true)

        rootBackgroundView = findViewById(R.id.rootBackgroundView)
        rootLinear = findViewById(R.id.rootLinear)
        nxContentContainer = findViewById(R.id.nxContentContainer)

        outsideView = findViewById(R.id.outsideView)
        // A tap anywhere outside the panel closes the screen through finish, so the exit animation
        // always matches the orientation.
        outsideView?.setOnClickListener { onOutsideClicked(this@NXMultiDeviceManageActivity, it) }

        // Only an exact portrait value picks the first pair. Landscape and undefined orientations
        // both take the horizontal pair.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏使用底部动画
            transitionWithVersionCheck(TransitionType.OPEN, BaseR.anim.activity_anim_enter_up, BaseR.anim.activity_anim_exit_down)
        } else {
            transitionWithVersionCheck(TransitionType.OPEN, UtilR.anim.horizontal_bottom_sheet_dialog_enter, UtilR.anim.horizontal_bottom_sheet_dialog_out)
        }

        // 首次进入 Activity 时强制应用一次布局
        updateLayoutForOrientation()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_inmeeting_device
    }

    /**
     * The transition is set after super.finish with enter id 0, so only this screen's exit
     * animation is given.
     */
    override fun finish() {
        super.finish()
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            transitionWithVersionCheck(TransitionType.CLOSE, 0, BaseR.anim.activity_anim_exit_down)
        } else {
            transitionWithVersionCheck(TransitionType.CLOSE, 0, UtilR.anim.horizontal_bottom_sheet_dialog_out)
        }
    }

    /**
     * This runs only for changes the activity handles itself. Otherwise the activity is recreated
     * and onActivityCreated lays it out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    private fun setRootBackgroundColor(color: Int) {
        rootBackgroundView?.setBackgroundColor(color)
    }

    private fun updateLayoutForOrientation() {
        // This tests for landscape while the animation branches test for portrait, so an undefined
        // orientation gets the portrait layout here. The light navigation bar flag is on only in
        // portrait.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        NavigationBarUtil.setLightNavigationBar(this, !isLandscape)
        if (isLandscape) {
            updateLandscapeLayout()
        } else {
            updatePortraitLayout()
        }
    }

    private fun updateLandscapeLayout() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateLandscapeLayout", null, "NXMultiDeviceManageActivity.kt", "updateLandscapeLayout", 104)

        rootLinear?.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }

        NavigationBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, BaseR.color.transparent))

        // A width of 0 with weight 1 lets the outside view take the width the 400dp panel leaves.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        outsideView?.layoutParams = layoutParams

        nxContentContainer?.apply {
            val lp = this.layoutParams
            // Width and height are edited in place on the existing params. If the container has
            // none, only its background changes.
            if (lp != null) {
                lp.width = DimenUtil.dpToPx(400f)
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            background = contentView.getDrawable(R.drawable.wm_login_nx_device_bg_land)
        }
    }

    private fun updatePortraitLayout() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updatePortraitLayout", null, "NXMultiDeviceManageActivity.kt", "updatePortraitLayout", 86)

        rootLinear?.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.BOTTOM
        }

        NavigationBarUtil.setNavigationBarColor(this, ContextCompat.getColor(this, UtilR.color.wm_color_background_quinary))

        // A height of 0 with weight 1 lets the outside view fill the height above the wrap-content
        // panel, so a tap anywhere above the panel closes it.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
            weight = 1f
        }
        outsideView?.layoutParams = layoutParams

        nxContentContainer?.apply {
            val lp = this.layoutParams
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            background = contentView.getDrawable(R.drawable.wm_login_nx_device_top_bg)
        }
    }

    private fun onOutsideClicked(activity: NXMultiDeviceManageActivity, view: View) {
        activity.finish()
    }
}
