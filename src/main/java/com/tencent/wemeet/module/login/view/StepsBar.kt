/*
 * Lays out a horizontal, scrollable row of numbered steps and can redraw them as started or not
 * started. Each addStep call adds an arrow (except before the first step), a round order label and
 * a single-line content text to one inner LinearLayout. It also records the label and the text in
 * two parallel lists. setStartedStep then walks those lists by index and restyles only the steps
 * whose state changes, using startedStepCount as the boundary it keeps between calls.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R.color

@WemeetModule(name = "login")
class StepsBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * orderViews and contentViews grow together in addStep, so index i in both lists always refers
     * to the same step.
     */
    private val orderViews = mutableListOf<TextView>()
    private val contentViews = mutableListOf<TextView>()
    /**
     * The only child of the scroll view, added in init; every arrow, label and text goes into it
     * rather than into the scroll view itself.
     */
    private val container = LinearLayout(context).also {
        it.orientation = LinearLayout.HORIZONTAL
        it.gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Number of leading steps currently drawn as started; setStartedStep reads it to find which
     * indices changed.
     */
    private var startedStepCount = 0

    /**
     * Only the range between the old and new count is restyled: going from 1 to 3 marks indices 1
     * and 2 started, and going from 3 to 1 marks indices 1 and 2 not started. startedCount must
     * not exceed stepCount, because updateStepState indexes the lists directly.
     */
    fun setStartedStep(startedCount: Int) {
        for (i in startedStepCount until startedCount) {
            updateStepState(i, true)
        }
        for (i in startedCount until startedStepCount) {
            updateStepState(i, false)
        }
        startedStepCount = startedCount
    }

    /**
     * Incremented only by addStep; it supplies the next label number and decides whether an arrow
     * is needed.
     */
    var stepCount = 0
        private set
    //圆形序号的背景
    var stepOrderBgResStarted = R.drawable.steps_bar_order_bg_started
    var stepOrderBgResNotStarted = R.drawable.steps_bar_order_bg_not_started
    //箭头资源
    var arrowRes = R.drawable.steps_bar_ic_arrow_right
    //圆形序号的大小,单位dp
    var stepOrderSize = 20
    //圆形序号的文字大小,单位sp
    var stepOrderTextSize = 14
    //圆形序号的文字颜色
    var stepOrderTextColorStarted = getColor(color.wm_color_text_senary)
    var stepOrderTextColorNotStarted = getColor(color.wm_color_text_senary)
    //圆形序号和步骤内容之间的间隔,单位dp
    var spacingBetweenOrderAndContent = 9
    //步骤内容颜色
    var stepContentTextColorStarted = getColor(color.wm_color_text_primary)
    var stepContentTextColorNotStarted = getColor(color.wm_color_text_tertiary)
    //步骤内容文字大小,单位sp
    var stepContentTextSize = 14
    //中间箭头图大小,单位dp
    var arrowSize = 16
    //步骤内容与箭头间隔,单位dp
    var spacingBetweenContentAndArrow = 10f
    //箭头和圆形序号间隔,单位dp
    var spacingBetweenArrowAndOrder = 10f
    //步骤内容宽度,单位dp
    var contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        addView(container)
    }

    /**
     * Restyles both the order label and the content text of step i in one go, so the two never
     * show different states.
     */
    private fun updateStepState(i: Int, started: Boolean) {
        val order = orderViews[i]
        val content = contentViews[i]
        if (started) {
            order.setBackgroundResource(stepOrderBgResStarted)
            order.setTextColor(stepOrderTextColorStarted)
            content.setTextColor(stepContentTextColorStarted)
        } else {
            order.setBackgroundResource(stepOrderBgResNotStarted)
            order.setTextColor(stepOrderTextColorNotStarted)
            content.setTextColor(stepContentTextColorNotStarted)
        }
    }

    fun addStep(content0: String) {
        // An arrow goes before every step except the first, so n steps get n - 1 arrows.
        if (stepCount != 0) {
            //箭头
            val arrowImage = ImageView(context).also {
                it.setImageResource(arrowRes)
                it.layoutParams = LinearLayout.LayoutParams(DimenUtil.dp2px(arrowSize), DimenUtil.dp2px(arrowSize)).also { lp ->
                    lp.marginStart = DimenUtil.dp2px(spacingBetweenContentAndArrow)
                    lp.marginEnd = DimenUtil.dp2px(spacingBetweenArrowAndOrder)
                }
            }
            container.addView(arrowImage)
        }
        //圆形序号
        val order = TextView(context).also {
            // Labels are 1-based: the first step added reads 1.
            it.text = (stepCount + 1).toString()
            it.gravity = Gravity.CENTER
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, stepOrderTextSize.toFloat())
            // A new step always starts in the not-started style; setStartedStep is what switches
            // it.
            it.setTextColor(stepOrderTextColorNotStarted)
            it.layoutParams = LinearLayout.LayoutParams(DimenUtil.dp2px(stepOrderSize), DimenUtil.dp2px(stepOrderSize))
            it.setBackgroundResource(stepOrderBgResNotStarted)
        }
        container.addView(order)
        orderViews.add(order)
        val content = TextView(context).also {
            it.setTextColor(stepContentTextColorNotStarted)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, stepContentTextSize.toFloat())
            it.text = content0
            //支持内容过长
            it.maxLines = 1
            // contentWidth is in dp unless it equals WRAP_CONTENT; for example, a value of 80
            // gives a width of dp2px(80), and longer text ends in an ellipsis.
            var layoutWidth = contentWidth
            if (contentWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
                //允许手动设置内容宽度,如果超过会被截断,显示省略号
                it.ellipsize = TextUtils.TruncateAt.END
                layoutWidth = DimenUtil.dp2px(contentWidth)
            }
            it.layoutParams = LinearLayout.LayoutParams(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT).also { lp ->
                lp.marginStart = DimenUtil.dp2px(spacingBetweenOrderAndContent)
            }
        }
        container.addView(content)
        contentViews.add(content)
        // Incremented last, so the arrow check and the label above both use the count from before
        // this step.
        stepCount++
    }
}
