/*
 * Keeps a stack of bottom-sheet panels as the children of a ViewAnimator: children after the
 * displayed index are pending panels, and those before it form the back stack. showPanelById moves
 * the requested panel into the slot right after the displayed one and slides forward. Back
 * buttons, back presses and closePanel slide to the previous child, and when the displayed panel
 * is the first one, the owning fragment is dismissed instead. Every child switch hides the
 * keyboard, calls onPanelHide on the outgoing panel and calls onPanelShow on the incoming one.
 * Close-button visibility follows the screen orientation.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.prepareForMove

/** 使用 ViewAnimator 实现，在堆叠面板之间切换，同时改变按钮样式 */
@SuppressLint("ViewConstructor")
internal class PanelStackLayout(ctx: Context, layoutId: Int, val fragment: PanelStackBottomSheetFragment) : ViewAnimator(ctx), PanelListener {

  /**
   * Forward moves pair slideOutToLeft with slideInFromRight, and backward moves pair the mirrored
   * two. The pair is set again just before each switch.
   */
  private val slideInFromLeft: Animation = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_in_from_left)
  private val slideInFromRight: Animation = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_in_from_right)
  private val slideOutToLeft: Animation = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_out_to_left)
  private val slideOutToRight: Animation = AnimationUtils.loadAnimation(ctx, R.anim.meeting_fragment_slide_out_to_right)

  /**
   * These shared listeners are attached in onViewAdded to every panel's back and close buttons.
   */
  private val backListener = OnClickListener { onBackButtonClick(it) }
  private val closeListener = OnClickListener { onCloseButtonClick(it) }

  init {
    // Inflating into this view adds the layout's panels as children, which runs onViewAdded for
    // each of them before the orientation pass below.
    inflate(ctx, layoutId, this)
    updateButtonsForOrientation()
  }

  private fun View.asPanel(): BottomSheetPanel? {
    return this as? BottomSheetPanel
  }

  /**
   * The hide callback must run before super switches children, while currentView is still the
   * outgoing panel. The show callback runs after the switch, on the new panel. Calls for the index
   * already displayed skip every callback.
   */
  override fun setDisplayedChild(whichChild: Int) {
    val orgChild = displayedChild
    val childExists = whichChild in 0..childCount
    if (childExists && whichChild != orgChild) {
      KeyboardUtil.hideKeyboard(this)
    }
    if (childExists && whichChild != orgChild) {
      currentView?.asPanel()?.onPanelHide()
    }
    super.setDisplayedChild(whichChild)
    if (childExists && whichChild != orgChild) {
      currentView?.asPanel()?.onPanelShow()
    }
  }

  /**
   * 显示指定 id 的面板
   * @param panelId 面板视图的 id
   */
  override fun showPanelById(panelId: Int) {
    val displayed = displayedChild
    val childCount = childCount
    // Only children after the displayed one are searched, so a panel already on screen or in the
    // back stack is not shown again, and no match does nothing. Example: with index 0 displayed
    // and a match at 3, that child moves to 1 and is then shown.
    for (i in displayed + 1 until childCount) {
      val child = getChildAt(i)
      if (child != null && child.id == panelId) {
        val onTop = displayed + 1
        moveChildTo(i, onTop)
        showNextPanel()
        return
      }
    }
  }

  private fun moveChildTo(from: Int, to: Int) {
    if (from == to) return

    val child = getChildAt(from)!!
    // Detaching and attaching reorders the child without removing it, so onViewAdded does not run
    // again and its button listeners stay.
    ViewUtils.prepareForMove(child)
    detachViewFromParent(from)
    attachViewToParent(child, to, child.layoutParams)
  }

  private fun showNextPanel() {
    setOutAnimation(slideOutToLeft)
    setInAnimation(slideInFromRight)
    showNext()
  }

  private fun onBackButtonClick(v: View) {
    // Climbs from the clicked button to the direct child of this layout. If no such ancestor is
    // found, the click is ignored.
    closePanel(v.findPanelRoot() ?: return)
  }

  private fun onCloseButtonClick(@Suppress("UNUSED_PARAMETER") v: View) {
    closeFragment()
  }

  fun closePanel(panel: View) {
    // popPanel returns false only when the given panel is displayed at index 0.
    if (!popPanel(panel)) {
      // pop 失败说明在一级面板，直接关闭整个 Fragment
      fragment.dismissPanel()
    }
  }

  private fun closeFragment() {
    LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "PanelStackBottomSheetFragment.kt", "doClose", 145)
    fragment.dismissPanel()
  }

  /**
   * 手动处理后退事件
   *
   * @return 如果处理了后退事件返回 true
   */
  fun handleBackPress(): Boolean {
    // The panel gets the first chance to handle the press. Otherwise the displayed child is
    // popped, and false is returned only at the first panel, so the caller can handle the press.
    val current = currentView?.asPanel()
    if (current?.onBackPressed() == true) {
      // 面板自行处理后退事件
      return true
    }

    val panel = getChildAt(displayedChild) ?: return false
    return popPanel(panel)
  }

  fun closeCurrentPanel() {
    val panel = currentView?.asPanel()
    panel?.onPanelShow()
  }

  fun notifyPanelsHidden() {
    // Calls onPanelHide on the displayed panel and every panel beneath it, from the top down, and
    // leaves the panels above untouched.
    val childCount = displayedChild
    for (i in childCount downTo 0) {
      getChildAt(i)?.asPanel()?.onPanelHide()
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    updateButtonsForOrientation()
  }

  // 竖屏时显示关闭按钮，横屏时隐藏
  private fun updateButtonsForOrientation() {
    val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // Panels that report a fixed close button keep their current visibility.
    for (i in 0..childCount) {
      val panel = getChildAt(i)?.asPanel() ?: continue
      val closeButton = panel.panelCloseButton
      if (!panel.isCloseButtonFixed() && closeButton != null) {
        ViewUtils.setVisible(closeButton, isPortrait)
      }
    }
  }

  override fun onViewAdded(child: View) {
    super.onViewAdded(child)
    // Listeners are attached as each child is added, which includes the panels inflated in init.
    child.asPanel()?.panelBackButton?.setOnClickListener(backListener)
    child.asPanel()?.panelCloseButton?.setOnClickListener(closeListener)
  }

  private fun popPanel(v: View): Boolean {
    // A view that is not a child, or is not the displayed one, counts as handled (true) without
    // any move. Only the first panel, when displayed, returns false.
    val index = indexOfChild(v)
    if (index < 0) {
      LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid panel view", null, "PanelStackBottomSheetFragment.kt", "doPop", 190)
      return true
    }

    if (index != displayedChild) {
      return true
    }

    val displayChild = displayedChild
    if (displayChild <= 0) {
      // 最后一个面板已经 pop 掉，不再处理
      return false
    }

    showPreviousPanel()
    return true
  }

  private fun showPreviousPanel() {
    setOutAnimation(slideOutToRight)
    setInAnimation(slideInFromLeft)
    showPrevious()
  }

  private fun View.findPanelRoot(): View? {
    // The loop ends with target set to the ancestor whose parent is this layout, or to null if the
    // parent chain runs out first.
    var target: View? = this
    while (target != null) {
      val parent = target.parent
      if (parent is PanelStackLayout) break
      target = parent as View?
    }
    return target
  }
}
