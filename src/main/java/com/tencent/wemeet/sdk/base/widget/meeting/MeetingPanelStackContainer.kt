/*
 * ViewAnimator that treats its children as a stack of bottom-sheet panels. Children before
 * displayedChild are the back stack, the displayed child is on top, and later children are panels
 * not yet pushed. push moves a later child right after the current one and slides it in. pop and
 * popPanel slide back, or dismiss the host fragment when the first panel is showing. Each panel's
 * back, close and full buttons are wired here when the panel is added or becomes current.
 */
package com.tencent.wemeet.sdk.base.widget.meeting

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ViewAnimator
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.meeting.inmeeting.PanelExpandEvent
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.prepareForReattach
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import events.EventDispatcher as MeetingEventBus
import java.math.BigDecimal

@SuppressLint("ViewConstructor")
class MeetingPanelStackContainer(
    ctx: Context,
    layoutId: Int,
    panelHost: MeetingPanelStackBottomSheetFragment?,
) : ViewAnimator(ctx), PanelStackListener {
    private val slideInLeft: Animation
    private val slideInRight: Animation
    private val slideOutLeft: Animation
    private val slideOutRight: Animation
    private var panelFragment: MeetingPanelStackBottomSheetFragment? = null
    private fun asPanel(view: View?): BottomSheetPanel? {
        return if (view is BottomSheetPanel) view else null
    }

    private val backClickListener = OnClickListener { v -> onBackClick(v) }

    private fun onBackClick(v: View?) {
        pop()
    }

    private val closeClickListener = OnClickListener { v -> onCloseClick(v) }

    private fun onCloseClick(v: View?) {
        val view = asPanel(currentView)
        // A panel can veto closing by returning true from interceptClose; otherwise the whole host
        // fragment is dismissed.
        if (view != null && view.interceptClose()) {
            return
        }
        dismissFragment()
    }

    private fun dismissFragment() {
        if (panelFragment != null) {
            panelFragment!!.dismissBottomSheet()
        }
    }

    private var slideAnimator: ValueAnimator? = null

    /**
     * Places the host view at yEnd and animates a factor from 1 to 0 over 250 ms, setting
     * translationY to yEnd times that factor rounded to two places. A frame whose rounded factor
     * equals the last one is skipped, so no duplicate BottomDialogScaleEvent is posted. The first
     * 1.0 frame is skipped too, because the view already sits at yEnd. Example: yEnd 400 and an
     * animated value of 0.503 give factor 0.50 and translationY 200.
     */
    private fun animateSlideIn(yEnd: Float) {
        panelFragment?.view?.translationY = yEnd

        val alpha = 1f
        slideAnimator = ValueAnimator.ofFloat(1f, 0f).apply{
            duration = 250
            var savedAlpha = alpha
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator: ValueAnimator ->
                val fragment = panelFragment ?: return@addUpdateListener
                val nowAlpha = BigDecimal((valueAnimator.animatedValue as Float).toDouble()).roundToTwoDecimalsFloat()
                if (savedAlpha == nowAlpha) {
                    return@addUpdateListener
                }
                savedAlpha = nowAlpha
                fragment.view?.translationY = yEnd * savedAlpha
                MeetingEventBus.getDefault().post(BottomDialogScaleEvent(savedAlpha))
            }
            start()
        }
    }

    private fun showNextPanel() {
        inAnimation = slideInRight
        outAnimation = slideOutLeft
        showNext()
    }

    /**
     * Returns false only when the given panel is displayed at index 0, which tells the caller to
     * dismiss the fragment. A view that is not a child is logged, and a child that is not
     * displayed is ignored; both count as handled.
     */
    private fun tryPopPanel(panel: View): Boolean {
        val viewIdx = indexOfChild(panel)
        if (viewIdx < 0) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "invalid panel view",
                null,
                "MeetingPanelStackBottomSheetFragment.kt",
                "doPop",
                248
            )
            return true
        }

        if (viewIdx != displayedChild) {
            return true
        }

        if (displayedChild > 0) {
            showPreviousPanel()
            // Rewires the buttons of the panel that is now current.
            setPanelTopsViews()
            if (panelFragment != null) {
                panelFragment!!.onPanelPopped(currentView.id)
            }

            return true
        }

        return false // let fragment be dismissed
    }

    private fun showPreviousPanel() {
        inAnimation = slideInLeft
        outAnimation = slideOutRight
        showPrevious()
    }

    private val fullClickListener = OnClickListener { v -> onFullClick(v) }

    private fun onFullClick(v: View) {
        expandPanel(v)
        MeetingEventBus.getDefault().post(PanelExpandEvent())
    }

    fun setPanelTopsViews(panel: BottomSheetPanel? = asPanel(currentView)) {
        panel?.panelBackButton?.setOnClickListener(backClickListener)
        panel?.panelCloseButton?.setOnClickListener(closeClickListener)
        panel?.panelFullButton?.setOnClickListener(fullClickListener)
    }

    fun setPanelTopsViewsNull(panel: BottomSheetPanel? = asPanel(currentView)) {
        panel?.panelBackButton?.setOnClickListener(null)
        panel?.panelCloseButton?.setOnClickListener(null)
        panel?.panelFullButton?.setOnClickListener(null)
    }

    fun deactivateAllPanels() {
        // Only the stack, from the displayed child down to index 0, gets onPanelHide; panels after
        // it are left alone.
        for (i in displayedChild downTo 0) {
            asPanel(getChildAt(i))?.onPanelHide()
        }
    }

    fun activateCurrentPanel() {
        asPanel(currentView)?.onPanelShow()
    }

    /**
     * Puts the host back at its default top margin and hides fullView; resetPanelState does the
     * same with a top margin of 0.
     */
    fun restorePanelState(fullView: View? = null) {
        panelFragment?.run {
            setTopMargin(getDefaultTopMargin())
            updateStatusBar()
            refreshLayout()
        }
        if (fullView != null) {
            ViewUtils.setVisible(fullView, false)
        }
    }

    fun resetPanelState(fullView: View? = null) {
        panelFragment?.run {
            setTopMargin(0)
            updateStatusBar()
            refreshLayout()
        }
        if (fullView != null) {
            ViewUtils.setVisible(fullView, false)
        }
    }

    private fun expandPanel(fullView: View) {
        // Read before restorePanelState, which changes the top margin. Example: a margin of 300
        // and a navigation bar of 48 start the slide at 252 and end it at 0. No slide runs when
        // the margin is 0 or there is no host.
        val oldTranslationY = panelFragment?.getCurrentTopMargin() ?: 0f
        val sofH = NavigationBarUtil.getNavigationBarHeight()
        restorePanelState(fullView)
        if (oldTranslationY > 0) {
            animateSlideIn(oldTranslationY - sofH)
        }
    }

    private fun movePanel(src: Int, dst: Int) {
        if (src == dst) return
        val child = getChildAt(src)
        ViewUtils.prepareForReattach(child)
        detachViewFromParent(src)
        attachViewToParent(child, dst, child.layoutParams)
    }

    /**
     * Searches only after the current panel, so an id not found there does nothing. Example: with
     * displayedChild 0 and the matching child at index 3, that child moves to index 1 and showNext
     * displays it. onPanelPopped then receives the pushed id.
     */
    override fun push(viewId: Int) {
        val nextChild = displayedChild + 1
        for (i in nextChild until childCount) {
            if (getChildAt(i) != null && getChildAt(i).id == viewId) {
                movePanel(i, nextChild)
                showNextPanel()
                setPanelTopsViews()
                if (panelFragment != null) {
                    panelFragment!!.onPanelPopped(viewId)
                }

                break
            }
        }
    }

    override fun popPanel(panel: View) {
        if (!tryPopPanel(panel)) {
            // dismiss this entire fragment, as no panel can be popped!
            if (panelFragment != null) {
                MeetingBaseBottomSheetFragment.dismiss(panelFragment!!)
            }
        }
    }

    override fun pop() {
        if (!tryPopPanel(currentView)) {
            // dismiss this entire fragment, as no panel can be popped!
            if (panelFragment != null) {
                MeetingBaseBottomSheetFragment.dismiss(panelFragment!!)
            }
        }
    }

    /**
     * Hides the keyboard, sends onPanelHide to the old panel and onPanelShow to the new one, but
     * only when the index changes and lies in 0..childCount.
     */
    override fun setDisplayedChild(whichChild: Int) {
        val notBorder = whichChild in 0..childCount
        val notEqual = whichChild != displayedChild
        val changed = notBorder && notEqual
        if (changed) {
            KeyboardUtil.hideKeyboardFrom(this)
        }
        if (changed) {
            asPanel(currentView)?.onPanelHide()
        }
        super.setDisplayedChild(whichChild)
        if (changed) {
            asPanel(currentView)?.onPanelShow()
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Called as View.inflate in init adds each child, so every panel in the layout gets its
        // button listeners.
        setPanelTopsViews(asPanel(child))
    }

    /**
     * Drops the host reference and cancels the slide, so later closes and animation frames find no
     * fragment to act on.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        panelFragment = null
        slideAnimator?.cancel()
        slideAnimator = null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        setPanelTopsViews(asPanel(currentView))
    }

    /**
     * Runs after the property initializers above, so the click listeners already exist when
     * View.inflate adds children and onViewAdded wires them.
     */
    init {
        this.panelFragment = panelHost
        slideInLeft = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_in_from_left)
        slideInRight = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_in_from_right)
        slideOutLeft = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_out_to_left)
        slideOutRight =
            AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_out_to_right)
        View.inflate(ctx, layoutId, this)
    }
}
