/*
 * A ViewGroup that never positions its own children and ties drawing and invalidation to the
 * NXView root found for it. While that root reports that it is drawing, children are not drawn
 * here. Every invalidation that passes through asks the root to invalidate the layers of the
 * affected views before normal propagation goes on. This covers the container's own invalidation
 * and any descendant's.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.view.children
import view.pool.NXLayoutHost

open class NXLayoutContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ViewGroup(context, attrs), NXLayoutHost {
  init {
    // Children may draw outside the container's bounds.
    clipChildren = false
  }

  /**
   * Left empty, so the framework never moves children here, and their placement has to happen
   * elsewhere.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    // Do nothing here.
  }

  override fun attachViewToParent(child: View, index: Int, params: LayoutParams?) {
    super.attachViewToParent(child, index, params)
  }

  override fun detachViewFromParent(index: Int) {
    super.detachViewFromParent(index)
  }

  override fun detachViewFromParent(child: View) {
    super.detachViewFromParent(child)
  }

  override fun dispatchDraw(canvas: Canvas) {
    // When no NXView or root is found, the comparison with true fails and children draw normally.
    if (NXViewHelpers.findNXView(this)?.root?.drawing == true) {
      return
    }
    super.dispatchDraw(canvas)
  }

  /**
   * Widened to public so that code outside the ViewGroup can draw a single child.
   */
  public override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
    return super.drawChild(canvas, child, drawingTime)
  }

  override fun invalidateChildInParent(location: IntArray?, dirty: Rect?): ViewParent? {
    val root = NXViewHelpers.findNXView(this)?.root
    if (root != null) {
      // Each direct child's layer is marked, not only the one whose dirty rect arrived.
      for (child in children) {
        root.invalidateLayerOf(child)
      }
    }
    return super.invalidateChildInParent(location, dirty)
  }

  override fun onDescendantInvalidated(child: View, target: View) {
    NXViewHelpers.findNXView(this)?.root?.invalidateLayerOf(target)
    super.onDescendantInvalidated(child, target)
  }
}
