/*
 * A horizontal scroll view that, once enabled with setMove(true), scrolls by a damped finger
 * distance. At either end it shifts the inner view's layout instead, and on release it lays the
 * inner view back with a 300 ms translate animation. The inner view is the first child of the
 * first child ViewGroup, found in onFinishInflate. posX, firstTouch and normal carry state across
 * move events, and a non-empty normal means the inner view is displaced. The listener only gets
 * the raw finger delta for ordinary scrolls, not for edge drags.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView

class ElasticHorScrView : HorizontalScrollView {
    protected var inner: View? = null
    protected var vGroup: ViewGroup? = null
    protected var posX = 0f
    protected var canMove = false
    protected var mLeft = 0
    /**
     * This holds the inner view's resting bounds while it is displaced, and it is empty otherwise.
     */
    protected var normal = Rect()
    protected val time = 300
    protected val divider = 2.5
    /**
     * This is reset on UP or CANCEL, so the first MOVE after it re-anchors posX and yields a
     * distance of 0.
     */
    protected var firstTouch = true

    private var listener: ((Float) -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?) : super(context) {}

    /**
     * Emptying normal afterwards makes hasOffset false until the next edge drag records new
     * bounds.
     */
    private fun restoreInner() {
        val v = inner
        val ta = TranslateAnimation(v!!.left.toFloat(), normal.left.toFloat(), 0f, 0f)
        ta.duration = time.toLong()
        v.animation = ta
        v.layout(normal.left, normal.top, normal.right, normal.bottom)
        normal.setEmpty()
    }

    /**
     * Scrolls normally, or drags the inner view elastically once an edge is reached.
     */
    private fun handleTouch(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                posX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (hasOffset()) {
                    restoreInner()
                }
                firstTouch = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (firstTouch) {
                    posX = ev.x
                    firstTouch = false
                }
                val lastX = posX
                val curX = ev.x
                // For example, a finger moving from x=100 to x=125 gives (100-125)/2.5 = -10.
                val distanceX = ((posX - curX) / divider).toInt()
                posX = curX

                // 滑到头了并且继续按上一次的方向滑动
                if (isAtEdge()) {
                    // The resting bounds are recorded only on the first edge step, so repeated
                    // moves keep the original position.
                    if (normal.isEmpty) {
                        normal[inner!!.left, inner!!.top, inner!!.right] = inner!!.bottom
                    }

                    val l = inner!!.measuredWidth - width
                    @Suppress("DEPRECATION")
                    val sl = scrollX
                    Log.v("test",
                        "inner.getLeft() " + inner!!.left + ", distanceX " + distanceX + ", inner.getRight() " + inner!!.right)
                    // The inner view moves only when pulling further past the reached end: at
                    // scrollX 0, distanceX -10 shifts it 10 px right.
                    if (sl == 0 && distanceX < 0 || l == sl && distanceX > 0) {
                        inner!!.layout(inner!!.left - distanceX, inner!!.top, inner!!.right - distanceX,
                            inner!!.bottom)
                    }
                } else {
                    scrollBy(distanceX, 0)
                    // This gets the undivided delta, 25 in the example above, not the damped
                    // scroll amount.
                    listener?.invoke(curX - lastX)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 是否需要回弹动画
     */
    private fun hasOffset(): Boolean {
        return !normal.isEmpty
    }

    /**
     * 是否到了HorizontalScrollView边缘,即不能直接scrollBy滚动
     */
    private fun isAtEdge(): Boolean {
        // With inner 800 px wide and this view 500 px wide, l is 300, so the edges are scrollX 0
        // and 300.
        val l = inner!!.measuredWidth - width
        @Suppress("DEPRECATION")
        val sl = scrollX
        return sl == 0 || l == sl
    }

    override fun onFinishInflate() {
        // Only the first child is examined, and inner stays null unless that child is a ViewGroup
        // with at least one child.
        if (childCount > 0 && getChildAt(0) is ViewGroup) {
            // 只支持1个子元素
            vGroup = getChildAt(0) as ViewGroup
        }
        if (vGroup!!.childCount > 0) {
            // 只支持1个子元素
            inner = vGroup!!.getChildAt(0)
        }
        super.onFinishInflate()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // handleTouch runs before super, so damping and edge offsets apply alongside normal
        // handling; when disabled the event is not consumed.
        if (canMove) {
            handleTouch(ev)
            return super.onTouchEvent(ev)
        }
        return false
    }

    fun setMove(canMove: Boolean) {
        this.canMove = canMove
    }

    fun setOnElasticHorScrollListener(listener: (Float) -> Unit) {
        this.listener = listener
    }
}
