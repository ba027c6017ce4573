/*
 * Stacks children upward from the bottom edge, newest last, and drops older ones that no longer
 * fit. Measure and layout both walk from the last child back, removing children that overflow the
 * height or end above the top padding. An appended child grows in over a 250 ms animation, and
 * each frame either re-runs measure and layout directly or calls requestMoreHeight.
 */
package com.tencent.wemeet.module.chat.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import kotlin.math.max

@WemeetModule(name = "chat")
open class AutoScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr),
    ValueAnimator.AnimatorUpdateListener {

    // 用来记录是否子视图需要重新布局
    private var needsLayout = true
    // 追加子视图时忽略 requestLayout 调用
    private var ignoreRequestLayout = false

    // 是否在Measure
    private var inMeasure = false
    // 是否在Layout
    private var inLayout = false

    /**
     * True during either pass; checked so that children removed inside a pass neither request
     * layout nor set needsLayout.
     */
    private val mInMeasureOrLayout: Boolean
        get() = inMeasure || inLayout

    // 记录 onMeasure的参数
    private var lastWidthSpec = 0
    private var lastHeightSpec = 0
    private var lastChild: View? = null

    // 当AutoScrollView高度不够的时候触发的回调
    var requestMoreHeight: Runnable? = null

    // 一个动画
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 250
        addUpdateListener(this@AutoScrollView)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A negative index means append, and its requestLayout is swallowed because the animator
        // started in onViewAdded re-measures and re-lays out on every frame instead.
        ignoreRequestLayout = index < 0
        super.addView(child, index, params)
        ignoreRequestLayout = false
    }

    protected fun hasEnoughHeight(): Boolean {
        // True only once the view has a nonzero height and is measured at least as tall as the
        // last height spec's size, e.g. measured 300 against a spec size of 300.
        return (height > 0 && measuredHeight >= MeasureSpec.getSize(lastHeightSpec))
    }

    override fun forceLayout() {
        super.forceLayout()
        // Set after the base call so the next onMeasure skips its cache and onLayout fully places
        // every child.
        needsLayout = true
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is MarginLayoutParams

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (hasEnoughHeight()) {
            // The base forceLayout leaves needsLayout unchanged, so onLayout usually only offsets
            // children; the force flag makes measure and layout run again even with unchanged
            // specs and bounds.
            super.forceLayout()
            measure(lastWidthSpec, lastHeightSpec)
            layout(
                left,
                top,
                right,
                bottom
            )
        } else {
            // Not tall enough yet, so the owner is asked for more height.
            requestMoreHeight?.run()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val needsLayoutNow = (needsLayout || changed)
        // Children stack upward from the padded bottom; e.g. height 300, bottom padding 10, last
        // child 40 tall with margins 5 and 5 at fraction 0.5 gives childHeight 25, nextY 265 and
        // childTop 270.
        var nextY = b - t - paddingBottom

        inLayout = true
        // 从后往前布局
        var i = childCount - 1
        while(i >= 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            var childHeight = (child.measuredHeight + lp.topMargin + lp.bottomMargin)

            // 如果是在布局最后一个并且Animator正在运行，那就实现渐变自增高度
            if (i == childCount - 1 && animator.isRunning) {
                childHeight = (childHeight * animator.animatedFraction).toInt()
            }

            nextY -= childHeight
            val childTop = nextY + lp.topMargin
            if (needsLayoutNow) {
                val childLeft = paddingLeft + lp.leftMargin
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )
            } else {
                // Without a full layout only the vertical position moves, keeping the child's
                // previous size and left edge.
                child.offsetTopAndBottom(childTop - child.top)
            }
            // A child ending at or above the top padding is off screen and removed; walking
            // downward keeps the remaining lower indices valid.
            if (child.bottom <= paddingTop) {
                removeViewAt(i)
            }
            i--
        }
        inLayout = false
        needsLayout = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val isUnspecifiedWidth = lastWidthSpec == widthMeasureSpec

        // 记录最后的 measure 参数
        if (!needsLayout && isUnspecifiedWidth && heightMeasureSpec == lastHeightSpec) {
            setMeasuredDimension(
                measuredWidth,
                measuredHeight
            )
            return
        }
        lastWidthSpec = widthMeasureSpec
        lastHeightSpec = heightMeasureSpec

        inMeasure = true

        val hSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var hSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        hSpecSize -= paddingTop + paddingBottom
        val standardHeightSpec = MeasureSpec.makeMeasureSpec(
            0,
            MeasureSpec.UNSPECIFIED
        )

        // 填充最大的视图宽度
        var widthSize = 0
        // 统计测量的所有高度
        var heightSize = 0

        var i = childCount - 1
        while(i >= 0) {
            // 当超过最大尺寸
            if (hSpecMode != MeasureSpec.UNSPECIFIED && heightSize >= hSpecSize) {
                // Once the children measured so far fill the padded height, every older child is
                // dropped; e.g. with size 100 and children of 60 and 50 from the bottom, all
                // beyond those two go, and with a padded size of zero or less every child goes.
                removeViewAt(i)
            } else {
                // 进行测量，忽略他内部设定的
                val child = getChildAt(i)
                val lp = child.layoutParams as MarginLayoutParams

                // Re-measure the child when it requested a layout, has not been
                // measured yet or the width of this ViewGroup has changed.
                if (child.isLayoutRequested() || child.measuredHeight == 0 || !isUnspecifiedWidth) {
                    measureChildWithMargins(
                        child,
                        widthMeasureSpec,
                        0,
                        standardHeightSpec,
                        0
                    )
                    // A fresh child measurement means onLayout must lay children out fully rather
                    // than just offsetting them.
                    needsLayout = true
                }
                // 最后一个还在增长
                var childHeight = (child.measuredHeight + lp.topMargin + lp.bottomMargin)
                if (i == childCount - 1 && animator.isRunning) {
                    childHeight = (childHeight * animator.animatedFraction).toInt()
                }
                heightSize += childHeight
                widthSize = max(
                    widthSize, child.measuredWidth + lp.leftMargin + lp.rightMargin
                )
            }
            i--
        }

        setMeasuredDimension(
            resolveSizeAndState(widthSize, widthMeasureSpec, 0),
            resolveSizeAndState(heightSize, heightMeasureSpec, 0)
        )

        inMeasure = false
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        needsLayout = true

        // 检查是否是新增的子视图
        lastChild = getChildAt(childCount - 1)
        if (lastChild == child) {
            // Only an appended child restarts the growth from zero; inserting elsewhere leaves a
            // running animation alone.
            animator.cancel()
            animator.start()
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (!mInMeasureOrLayout) {
            needsLayout = true
        }
        // Stopping here keeps the next last child from being scaled by the removed child's
        // animation.
        if (lastChild == child) {
            animator.cancel()
        }
        lastChild = getChildAt(childCount - 1)
    }

    override fun requestLayout() {
        // Requests raised during measure, layout or an append are dropped, so removals there do
        // not loop back into another pass.
        if (!mInMeasureOrLayout && !ignoreRequestLayout) {
            super.requestLayout()
            needsLayout = true
        }
    }

    class LayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height)

}
