/*
 * Shows the weak-network audio guide as a sheet over a transparent window. In portrait the content
 * sits at the bottom below a tappable outside area; in landscape it is a fixed-width panel on the
 * right. onContentCreated makes the window transparent and immersive, chooses the open animation
 * by orientation and applies the layout. onConfigurationChanged reapplies the layout after each
 * rotation. updateLayoutForOrientation sets the navigation bar and picks one of the two layout
 * methods, and finish picks the exit animation that matches the orientation. Tapping the outside
 * area closes the activity.
 */
package com.tencent.wemeet.module.audio.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import audio.binding.WeakNetworkAudioGuideBinding
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil

class NXWeakNetworkAudioGuideActivity : NXUIHostActivity() {

    /**
     * Assigned in initViewBinding; onContentCreated, finish-time layout calls and the layout
     * methods all dereference it, so it must be set before any of them run.
     */
    private lateinit var binding: WeakNetworkAudioGuideBinding

    private var backEnabled: Boolean = true

    fun isBackEnabled(): Boolean {
        return backEnabled
    }

    /**
     * Reapplies the orientation-specific layout params, backgrounds and navigation-bar state to
     * the existing views after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_audio_nx_weak_network_audio_guide_activity
    }

    override fun onContentCreated(savedInstanceState: Bundle?) {
        super.onContentCreated(savedInstanceState)
        // The root background, status bar and navigation bar are made transparent or immersive, so
        // the content container's own background is the only one painted.
        binding.rootConstraint.setBackgroundColor(Color.TRANSPARENT)
        setStatusBarColor(android.R.color.transparent)
        NavigationBarUtil.setImmersiveNavigationBar(this, true)
        binding.outsideView.setOnClickListener {
            onCloseClicked(it)
        }
        // The orientation at creation decides the open animation. Portrait slides up from the
        // bottom; landscape uses the horizontal bottom-sheet enter and out animations. Later
        // rotations do not change this choice.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            transitionWithVersionCheck(
                TransitionType.OPEN,
                com.tencent.wemeet.module.base.R.anim.activity_anim_enter_up,
                com.tencent.wemeet.module.base.R.anim.activity_anim_exit_down
            )
        } else {
            transitionWithVersionCheck(
                TransitionType.OPEN,
                com.tencent.wemeet.sdk.util.R.anim.horizontal_bottom_sheet_dialog_enter,
                com.tencent.wemeet.sdk.util.R.anim.horizontal_bottom_sheet_dialog_out,
            )
        }
        // Applied here as well because onConfigurationChanged only reports later changes, not the
        // starting orientation.
        updateLayoutForOrientation()
    }

    override fun isViewBindingEnabled(): Boolean = true

    override fun initViewBinding() {
        super.initViewBinding()
        binding = WeakNetworkAudioGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The exit animation follows the orientation at the moment of closing, which may differ from
     * the one used on open; 0 is passed for the enter slot.
     */
    override fun finish() {
        super.finish()
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            transitionWithVersionCheck(
                TransitionType.CLOSE,
                0,
                com.tencent.wemeet.module.base.R.anim.activity_anim_exit_down
            )
        } else {
            transitionWithVersionCheck(
                TransitionType.CLOSE,
                0,
                com.tencent.wemeet.sdk.util.R.anim.horizontal_bottom_sheet_dialog_out,
            )
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun updateLayoutForOrientation() {
        // Anything other than landscape, including an undefined orientation, takes the portrait
        // branch and shows the navigation bar.
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        NavigationBarUtil.setNavigationBarVisible(this, !isLandscape)

        if (isLandscape) {
            applyLandscapeLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * 横屏布局：RootLinear 水平排列，outsideView 在左侧，nxContentContainer 在右侧
     */
    private fun applyLandscapeLayout() {
        // 设置 RootLinear 为横屏方向布局
        binding.rootLinear.apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        // Transparent here, while the portrait branch sets a background color instead; each
        // rotation overwrites the color set by the other branch.
        NavigationBarUtil.setNavigationBarColor(
            this,
            androidx.core.content.ContextCompat.getColor(
                this,
                com.tencent.wemeet.module.base.R.color.transparent
            )
        )

        // outsideView 占据左侧剩余空间
        val outsideLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Width 0 with weight 1 gives outsideView all the width left after the fixed
            // container. For example, on a 2400 px screen at density 3, the 411 dp container takes
            // 1233 px and outsideView gets 1167 px.
            weight = 1f
        }
        binding.outsideView.layoutParams = outsideLayoutParams

        // nxContentContainer 固定宽度在右侧
        binding.nxContentContainer.layoutParams?.apply {
            // When layoutParams is null this block is skipped and the container keeps its size;
            // only the background below is updated.
            width =
                DimenUtil.dp2px(411f)
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // 设置横屏背景
        binding.nxContentContainer.background =
            contentView.getDrawable(R.drawable.wm_audio_nx_weak_network_guide_bg)
    }

    /**
     * 竖屏布局：RootLinear 垂直排列，outsideView 在顶部，nxContentContainer 在底部
     */
    private fun applyPortraitLayout() {
        // 设置 RootLinear 为竖屏方向布局
        binding.rootLinear.apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.BOTTOM
        }
        NavigationBarUtil.setNavigationBarColor(
            this, androidx.core.content.ContextCompat.getColor(
                this,
                com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary
            )
        )

        // outsideView 占据顶部剩余空间
        val outsideLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        ).apply {
            // Height 0 with weight 1 lets outsideView fill whatever height the wrap-content
            // container leaves above it, so taps above the sheet reach onCloseClicked.
            weight = 1f
        }
        binding.outsideView.layoutParams = outsideLayoutParams

        // nxContentContainer 占据全宽在底部
        binding.nxContentContainer.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // 设置竖屏背景
        binding.nxContentContainer.background =
            contentView.getDrawable(R.drawable.wm_audio_nx_weak_network_guide_top_bg)
    }
}
