/*
 * A ScrollView that, once its content is scrolled to the top or bottom edge and the finger keeps
 * pulling, shifts its single child with the finger at reduced strength, then animates it back on
 * release. onFinishInflate captures the child and onLayout records its resting bounds.
 * dispatchTouchEvent moves and restores the child against those bounds, then hands every event on
 * to normal scrolling.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ScrollView
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "red_packet")
class ReboundScrollView : ScrollView {

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Reads the two rebound switches from XML attributes; each defaults to false, so with no
     * attributes or a null context neither edge rebounds.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context?.obtainStyledAttributes(attrs, R.styleable.ReboundScrollView)
        enableTopRebound = ta?.getBoolean(R.styleable.ReboundScrollView_enableTopRebound, false) ?: false
        enableBottomRebound = ta?.getBoolean(R.styleable.ReboundScrollView_enableBottomRebound, false) ?: false
        ta?.recycle()
    }

    /** 记录上一次触摸的位置 */
    private var lastTouchY = 0

    /** 是否正在回弹中 */
    private var isRebounding = false

    /** 最后一次滑移的距离 */
    private var reboundOffset = 0

    /** 记录此控件原始的Rect */
    private val initialRect = Rect()

    /** 控制布局是否允许上下弹*/
    private var enableTopRebound = false
    private var enableBottomRebound = false

    interface ReboundEndListener

    /**
     * 判断ReboundScrollView是否滑动至底部
     */
    private fun isContentAtBottom(): Boolean {
        // True when the visible bottom (scrollY plus view height) reaches the child's height; e.g.
        // child 1200, view 800, scrollY 400 gives 1200 <= 1200. Also true whenever the child is no
        // taller than this view.
        return contentView.height <= (this.height + this.scrollY)
    }

    /**
     * 判断ReboundScrollView是否滑动至顶部
     */
    private fun isAtTop(): Boolean {
        return this.scrollY == 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 手指触摸屏幕，记录初始位置
        when (ev.action) {
            // Sets the baseline that later MOVE events measure the drag offset from.
            MotionEvent.ACTION_DOWN -> lastTouchY = ev.y.toInt() // 记录手指按下的位置
            MotionEvent.ACTION_UP -> {
                // 手指松开，ReboundScrollView使用回弹动画从当前位置回到初始位置
                if (isRebounding) {
                    // 记录最后一次滑动距离
                    reboundOffset = contentView.top - initialRect.top
                    // 新建一个Y轴方向上的平移动画
                    // 从垂直方向上的当前位置（松手时的位置）回弹到原始位置
                    val animation = TranslateAnimation(
                        0f, 0f,
                        reboundOffset.toFloat(), 0f
                    )
                    animation.duration = 300
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    // The animation draws the child at reboundOffset and slides it to 0, while the
                    // layout call below already restores the real bounds, so on screen the child
                    // glides back into its resting place.
                    contentView.startAnimation(animation)
                    // 布局回到原始状态
                    contentView.layout(
                        initialRect.left, initialRect.top,
                        initialRect.right, initialRect.bottom
                    )
                    isRebounding = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // 如果没有滑动至顶部或底部，记录滑动点位置，继续向上/下滑动，
                if (!isAtTop() && !isContentAtBottom()) {
                    lastTouchY = ev.y.toInt()
                } else {
                    // 滑动至顶部或底部，继续向下/上滑动，ScrollView开始跟着手指移动，即回弹效果
                    val offset = (ev.y - lastTouchY).toInt()
                    // A downward drag (positive offset) rebounds only if enableTopRebound is set,
                    // and an upward drag only if enableBottomRebound is set.
                    val shouldRebound = (enableTopRebound && offset > 0) ||
                            (enableBottomRebound && offset < 0)
                    if (shouldRebound) {
                        // Damping: a 100 px drag moves the child 48 px; toInt truncates toward
                        // zero, so -5 becomes -2.
                        val realOffset = (offset * 0.48).toInt() // 阻尼效果
                        // 垂直方向上跟着手指移动
                        contentView.layout(
                            initialRect.left, initialRect.top + realOffset,
                            initialRect.right, initialRect.bottom + realOffset
                        )
                        // Marks the child as displaced so the next ACTION_UP plays the return
                        // animation.
                        isRebounding = true
                    }
                }
            }
        }
        // Every event still reaches ScrollView, so its own scrolling runs alongside the offset.
        return super.dispatchTouchEvent(ev)
    }

    private lateinit var contentView: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before any layout or touch, since onLayout and dispatchTouchEvent read this
        // lateinit field.
        contentView = getChildAt(0) // ReboundScrollView有且只有一个子View
    }

    /**
     * Each layout pass re-records the child's bounds as the resting position that rebound offsets
     * are measured from.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // ContentView的Rect会在上下滑动时发生变化，所以记录原始Rect
        initialRect.set(
            contentView.left, contentView.top,
            contentView.right, contentView.bottom
        )
    }

    fun setOnReboundEndListener(onReboundEndListener: ReboundEndListener?) {
    }

    override fun setFillViewport(fillViewport: Boolean) {
        // 始终开启fillViewport属性，忽略传入的值
        super.setFillViewport(true)
    }
}
