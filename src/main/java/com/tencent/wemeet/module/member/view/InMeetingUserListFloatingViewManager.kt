/*
 * Keeps a floating copy of the local user's row pinned to the top or bottom edge of a member list,
 * and flashes the real row once the list scrolls to it. The copy is inflated from a ViewStub on
 * the first show call. showAtTop, showAtBottom and reset move it between the edges and hidden, and
 * swap the edge gradients. scrollToItem scrolls the list to the row and hides the copy. After an
 * animated scroll the caller must call highlightIfPending; until then both show calls refuse.
 */
package com.tencent.wemeet.module.member.view

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.itemview.InMeetingUserInfoItemView
import com.tencent.wemeet.sdk.animation.AnimationListenerAdapter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import kotlin.math.max
import kotlin.math.min

class InMeetingUserListFloatingViewManager: View.OnTouchListener {

    enum class FloatingPosition(val value: Int) {
        FloatingPositionNone(-1),
        FloatingPositionTop(0),
        FloatingPositionBottom(1)
    }

    private var floatingSelfView: View? = null
    private var selfUserInfoView: InMeetingUserInfoItemView? = null
    private var gradientTopView: View? = null
    private var gradientBottomView: View? = null
    private var avatarView: View? = null
    private var userNameView: TextView? = null
    private var remarkView: TextView? = null
    /**
     * None means the copy is hidden. Top or Bottom records the pinned edge and turns a repeat show
     * call for that edge into a no-op.
     */
    var position: FloatingPosition = FloatingPosition.FloatingPositionNone
        private set
    /**
     * Read twice: when binding the floating row, and when a highlight ends, to restore the real
     * row's selected state from "is_pin".
     */
    var userInfoMap: Variant.Map? = null

    /**
     * Set by an animated scrollToItem and cleared by highlightIfPending. While it is true, both
     * show calls return false, so the copy cannot reappear mid-scroll.
     */
    private var pendingHighlightAfterScrollToPosition = false
    private var clickListener: View.OnClickListener? = null
    /**
     * Adapter position of the row that highlightSelf flashes; scrollToItem fills it in.
     */
    private var highlightPosition: Int = RecyclerView.NO_POSITION
    private var animator: ObjectAnimator? = null

    /**
     * The listener is stored so that views inflated later still receive it in ensureViews. It also
     * applies at once if the views already exist.
     */
    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
        selfUserInfoView?.setOnClickListener(listener)
    }

    private fun ensureViews(parent: ViewGroup) {
        // A ViewStub is replaced by its layout when inflated, so this guard limits inflation to
        // the first call.
        if (selfUserInfoView != null) return
        floatingSelfView = parent.findViewById<ViewStub>(R.id.floatingSelfItem).inflate()
        selfUserInfoView = parent.findViewById<InMeetingUserInfoItemView>(R.id.self_user_info)
        gradientTopView = floatingSelfView?.findViewById<View>(R.id.gradientViewTop)
        gradientBottomView = floatingSelfView?.findViewById<View>(R.id.gradientViewBottom)
        selfUserInfoView?.setOnClickListener(clickListener)
        selfUserInfoView?.setOnTouchListener(this)
        avatarView = floatingSelfView?.findViewById<View>(R.id.ivAvatar)
        userNameView = floatingSelfView?.findViewById<TextView>(R.id.tvUserName)
        remarkView = floatingSelfView?.findViewById<TextView>(R.id.tvRemark)
    }

    private fun bindUserInfo() {
        userInfoMap?.let { selfUserInfoView?.setUserInfoMap(it) }
    }

    fun showAtTop(parent: ViewGroup): Boolean {
        // Returns true only when the copy actually moved to the top, so the caller can tell
        // whether anything changed.
        if (position == FloatingPosition.FloatingPositionTop || pendingHighlightAfterScrollToPosition) return false
        ensureViews(parent)
        bindUserInfo()
        selfUserInfoView?.let { ViewUtils.setVisible(it, true) }
        // At the top edge only the bottom gradient shows, on the side facing the list.
        gradientTopView?.let { ViewUtils.setVisible(it, false) }
        gradientBottomView?.let { ViewUtils.setVisible(it, true) }
        // Gravity is set only for FrameLayout or CoordinatorLayout params; any other parent keeps
        // its own placement.
        floatingSelfView?.layoutParams?.let {
            when (it) {
                is FrameLayout.LayoutParams -> it.gravity = Gravity.TOP
                is CoordinatorLayout.LayoutParams -> it.gravity = Gravity.TOP
                else -> {
                    // Do nothing
                }
            }
        }
        position = FloatingPosition.FloatingPositionTop
        // Ends any running flash so its listener restores the row's background.
        cancelHighlightSelf()
        return true
    }

    fun showAtBottom(parent: ViewGroup): Boolean {
        if (position == FloatingPosition.FloatingPositionBottom || pendingHighlightAfterScrollToPosition) return false
        ensureViews(parent)
        bindUserInfo()
        selfUserInfoView?.let { ViewUtils.setVisible(it, true) }
        gradientTopView?.let { ViewUtils.setVisible(it, true) }
        gradientBottomView?.let { ViewUtils.setVisible(it, false) }
        floatingSelfView?.layoutParams?.let {
            when (it) {
                is FrameLayout.LayoutParams -> it.gravity = Gravity.BOTTOM
                is CoordinatorLayout.LayoutParams -> it.gravity = Gravity.BOTTOM
                else -> {
                    // Do nothing
                }
            }
        }
        position = FloatingPosition.FloatingPositionBottom
        cancelHighlightSelf()
        return true
    }

    fun reset() {
        // Skipping when already hidden also avoids touching views that were never inflated.
        if (position == FloatingPosition.FloatingPositionNone) return
        selfUserInfoView?.let { ViewUtils.setVisible(it, false) }
        gradientTopView?.let { ViewUtils.setVisible(it, false) }
        gradientBottomView?.let { ViewUtils.setVisible(it, false) }
        position = FloatingPosition.FloatingPositionNone
    }

    /**
     * Shrinks the row while pressed and restores it on release. Returns false so the click
     * listener still receives the events. A cancelled press also restores the regular style.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(event.action == MotionEvent.ACTION_DOWN) {
            applyCompactStyle()
        } else if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            applyRegularStyle()
        }
        return false
    }

    /**
     * Pressed look: 18dp padding, 28dp avatar, 15sp and 11sp text. TextView.setTextSize(float)
     * takes sp.
     */
    private fun applyCompactStyle() {
        val paddingH = DimenUtil.dpToPx(18f)
        selfUserInfoView?.setPadding(paddingH, 0, paddingH, 0)
        val size = DimenUtil.dpToPx(28f)
        avatarView?.let { ViewUtils.setWidth(it, size) }
        avatarView?.let { ViewUtils.setHeight(it, size) }
        userNameView?.setTextSize(15f)
        remarkView?.setTextSize(11f)
    }

    /**
     * Released look: 16dp padding, 32dp avatar, 16sp and 12sp text.
     */
    private fun applyRegularStyle() {
        val paddingH = DimenUtil.dpToPx(16f)
        selfUserInfoView?.setPadding(paddingH, 0, paddingH, 0)
        val size = DimenUtil.dpToPx(32f)
        avatarView?.let { ViewUtils.setWidth(it, size) }
        avatarView?.let { ViewUtils.setHeight(it, size) }
        userNameView?.setTextSize(16f)
        remarkView?.setTextSize(12f)
    }


    fun scrollToItem(recyclerView: RecyclerView, anchorPosition: Int, offset: Int, performAnimation: Boolean) {
        if (position == FloatingPosition.FloatingPositionNone) return
        // Throws ClassCastException if the list uses another layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Half the visible row count; for example, visible rows 10 to 30 give 10.
        val half = (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition()) / 2
        if (half < 0) return

        val count = recyclerView.adapter?.itemCount ?: 0
        // Scroll past the anchor by half a page so the item lands near the middle
        val targetPosition: Int = min((if(position == FloatingPosition.FloatingPositionBottom) {
            min(anchorPosition + half, count - 1)
        } else {
            max(anchorPosition - half, 0)
        }) + offset, count - 1)

        // With the numbers above, the flashed row is 51, the anchor shifted by offset.
        highlightPosition = min(anchorPosition + offset, count - 1)
        if (performAnimation) {
            // A smooth scroll finishes later and the row may not be laid out yet, so the flash
            // waits for highlightIfPending.
            pendingHighlightAfterScrollToPosition = true
            recyclerView.smoothScrollToPosition(targetPosition)
        } else {
            recyclerView.scrollToPosition(targetPosition)
            // Posting lets the jump's layout pass run first, so findViewByPosition can find the
            // row.
            recyclerView.post {
                highlightSelf(recyclerView)
            }
        }
        // Hides the copy once the list is sent toward the real row.
        reset()
    }

    private fun highlightSelf(recyclerView: RecyclerView) {
        // Does nothing if the row is not attached, for example when the scroll stopped short.
        val view = recyclerView.layoutManager?.findViewByPosition(highlightPosition) ?: return
        val originalBackground = view.background
        // The backgroundColor property replaces the row's drawable with a color. ArgbEvaluator
        // blends the two ARGB ints.
        animator = ObjectAnimator.ofObject(view, "backgroundColor", ArgbEvaluator(), 0x00006FFF, 0x26006FFF)
        animator?.addListener(HighlightAnimatorListener(view, originalBackground, this))
        animator?.duration = 500L
        // One repeat with the default restart mode plays the 500 ms fade twice, about one second
        // in total.
        animator?.repeatCount = 1
        animator?.start()
    }

    private fun cancelHighlightSelf() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "cancel high light", null,
            "InMeetingUserListFloatingViewManager.kt", "cancelHighLightSelfAfterScroll", 221)
        // end() jumps to the final value and fires onAnimationEnd, so the original background
        // comes back even when the flash is cut short.
        animator?.end()
        animator = null
    }

    fun highlightIfPending(recyclerView: RecyclerView) {
        // The flag is cleared before highlighting, so repeat calls flash only once and the show
        // calls work again.
        if (!pendingHighlightAfterScrollToPosition) return
        pendingHighlightAfterScrollToPosition = false
        highlightSelf(recyclerView)
    }

    private class HighlightAnimatorListener(val view: View, val originalBackground: Drawable?, val manager: InMeetingUserListFloatingViewManager) : AnimationListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            // Restores the drawable that the color animation replaced.
            view.background = originalBackground
            // Selection follows "is_pin" in the current map, and is false when no map is set.
            view.isSelected = manager.userInfoMap?.getBoolean("is_pin") ?: false
        }
    }
}
