/*
 * Stacks banner item views in a vertical list as the MVVM framework adds and removes children,
 * putting the newest at the top. Only the first maxItemCount children stay visible and the rest
 * are set to GONE. When a child is removed, the current height is pinned so the exit
 * AutoTransition has room to play. TransitionTracker counts the removal transitions and restores
 * WRAP_CONTENT when the last one ends, and a one-shot pre-draw check restores it if none started.
 * Width follows orientation changes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notification

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

import com.tencent.wemeet.sdk.appcommon.define.resource.idl.in_meeting_notification_center_banner.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * 应用内横幅通知容器
 */
@WemeetModule(name = "app")
class InMeetingNotificationBannerView(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs), MVVMViewGroup<InMeetingNotificationBannerView> {

    /**
     * Stays at 1 until the view model sends a value; a change only takes effect on the next add or
     * remove.
     */
    private var maxItemCount = 1

    // 统计进行中的过渡动画，全部结束后恢复自适应高度
    private inner class TransitionTracker : TransitionListenerAdapter() {
        /**
         * Only removal transitions register this listener, so this counts overlapping removals and
         * nothing else.
         */
        private var activeCount = 0

        override fun onTransitionStart(transition: Transition) {
            activeCount++
        }

        override fun onTransitionEnd(transition: Transition) {
            activeCount--
            if (activeCount == 0) {
                // The height is released only after the last overlapping removal ends, so the
                // pinned height lasts through chained removals.
                ViewUtils.setLayoutHeight(
                    this@InMeetingNotificationBannerView,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        fun isTransitioning(): Boolean {
            return activeCount > 0
        }
    }

    private val transitionTracker = TransitionTracker()

    override val viewModelMetadata get() =
        ViewModelMetadata.ofApp(339)

    init {
        this.orientation = VERTICAL
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The fixed 450dp width applies only after a configuration change; the initial
                // width comes from the layout params.
                ViewUtils.setLayoutWidth(this, DensityUtil.dpToPx(450))
            } else {
                ViewUtils.setLayoutWidth(this, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends any transitions still running on this view when it leaves the window.
        TransitionManager.endTransitions(this)
    }

    @VMProperty(name = WRViewModel.Prop_InMeetingNotificationCenterBanner_kIntegerMaxDisplayCount)
    fun onUpdateMaxItemCount(n: Int) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "maxItemCount = $n",
            null,
            "InMeetingNotificationBannerView.kt",
            "onUpdateMaxItemCount",
            91
        )
        maxItemCount = n
    }

    private fun updateVisibility() {
        // 仅显示maxItemCount份
        if (childCount > maxItemCount) {
            // Hides children from index maxItemCount onward. The scan stops at the first child
            // that is not VISIBLE, because the ones after it were hidden by earlier calls. For
            // example, with max 2 and three children after an add, index 2 becomes GONE.
            for (i in maxItemCount until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.VISIBLE) {
                    break
                }
                child.visibility = View.GONE
            }
        }
    }

    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        childItem.applyPropertiesToView()
        childItem.view.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = DensityUtil.dpToPx(8)
            }
        // Starting the transition before addView lets the insertion and the push-down of older
        // items animate.
        TransitionManager.beginDelayedTransition(this, AutoTransition())
        // Index 0 puts the newest item on top, which pushes the oldest visible item past the
        // limit.
        this.addView(childItem.view, 0)
        updateVisibility()
    }

    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        val componentTransition = AutoTransition()
        componentTransition.addListener(transitionTracker)
        // Only the first of several overlapping removals captures the height, so later ones keep
        // that full height rather than a mid-animation value.
        if (!transitionTracker.isTransitioning()) {
            // 记录高度，在子view消失后在停留一段时间直到退场动画结束
            ViewUtils.setLayoutHeight(this, this.height)
        }
        this.removeView(childItem.view)
        TransitionManager.beginDelayedTransition(this, componentTransition)
        // 若过渡没有开始（同一帧已有过渡或尚未布局），在下次绘制前恢复自适应高度
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself first makes this a one-shot check on the next frame.
                this@InMeetingNotificationBannerView.viewTreeObserver.removeOnPreDrawListener(this)
                if (!transitionTracker.isTransitioning()) {
                    ViewUtils.setLayoutHeight(
                        this@InMeetingNotificationBannerView,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Returning true lets the pending frame draw.
                return true
            }
        })
        // Reveals hidden children back up to the limit, scanning down from the last allowed slot
        // and stopping at the first visible one. coerceAtMost keeps the index inside childCount.
        // For example, with max 2 and two children left where index 1 is GONE, index 1 becomes
        // VISIBLE and the scan then stops at index 0.
        for (i in maxItemCount.coerceAtMost(childCount) - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                break
            }
            child.visibility = View.VISIBLE
        }
    }

}
