/*
 * A notification item that slides down into view, stays for a time, then slides back up and
 * detaches itself from its parent. One ValueAnimator running from 1 to 0 sets translationY on
 * every frame and after every layout. show starts it forward, and scheduleHide or startHide
 * reverse it. When an animation ends, removeIfHidden detaches the view only while isHiding is set,
 * and update and bindData clear that flag, so new data keeps the item on screen.
 */
package com.tencent.wemeet.sdk.privacy

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.base.R

class PermissionNotifyItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener,
    View.OnClickListener {

    private var needsEllipsisCheck = false

    /**
     * True only during the first measure pass in onMeasure, when every child is measured at 0 by
     * 0.
     */
    private var isMeasuringEmpty = false

    /**
     * Value 1 puts the item fully offset upward and 0 puts it at rest, so reverse() hides it.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 500
        addListener(this@PermissionNotifyItemView)
        addUpdateListener(this@PermissionNotifyItemView)
    }
    /**
     * Int.MIN_VALUE marks no shown item and is restored when the view is removed.
     */
    var token = Int.MIN_VALUE
        private set
    private var isShowing = false
    private var isHiding = false
    private var shownAtMillis = 0L

    private fun updateTranslation() {
        val fraction = animator.animatedValue as Float
        // Example: with bottom 120 and fraction 0.5, translationY is -60. At fraction 1 the view's
        // bottom edge lands on the parent's top.
        translationY = bottom * -fraction
    }

    fun bindData(data: Pair<CharSequence, CharSequence>) {
        isHiding = false
        findViewById<TextView>(R.id.title).text = data.first
        findViewById<TextView>(R.id.content).text = data.second
    }

    fun scheduleHide() {
        if (isHiding) {
            return
        }
        // Subtracts the 500 ms show animation, so the time counts from when the item came fully
        // into view.
        val showDuration = SystemClock.elapsedRealtime() - shownAtMillis - 500L
        var delayMillis = TOAST_DELAY_MILLIS
        if (showDuration >= TOAST_DELAY_MILLIS) {
            isHiding = true
            animator.reverse()
            return
        }
        // Keep the item visible for TOAST_DELAY_MILLIS after the show animation
        delayMillis = TOAST_DELAY_MILLIS - showDuration
        // Example: a call 200 ms after show gives showDuration -300 and delay 2300, which is
        // clamped to 2000.
        if (delayMillis > TOAST_DELAY_MILLIS || delayMillis < 0) {
            delayMillis = TOAST_DELAY_MILLIS
        }
        // startHide checks isHiding again, so several posted callbacks reverse the animator only
        // once.
        postDelayed({ startHide(this) }, delayMillis)
    }

    fun show(itemToken: Int) {
        token = itemToken
        animator.start()
        shownAtMillis = SystemClock.elapsedRealtime()
    }

    fun update(data: Pair<CharSequence, CharSequence>) {
        if (isHiding) {
            // Turns a running hide back toward shown. bindData then clears isHiding, so the end
            // callback does not remove the view.
            animator.reverse()
        }
        bindData(data)
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (isMeasuringEmpty) {
            val zeroSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child?.measure(zeroSpec, zeroSpec)
        } else {
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Posted, so removal runs after the animator callback returns. The isHiding check keeps
        // the end of the show animation from removing the item.
        post { removeIfHidden(this) }
    }

    override fun onAnimationStart(animation: Animator) {
        updateTranslation()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateTranslation()
    }

    override fun onClick(v: View) {
        if (v == this) {
            // 点击Toast时无须隐藏
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // bottom can change with layout, so the offset is recomputed from the new bounds.
        updateTranslation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!needsEllipsisCheck) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Measures with empty children first. A second normal pass runs only if the content text's
        // last line is ellipsized.
        isMeasuringEmpty = true
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        isMeasuringEmpty = false
        if (isEllipsized(findViewById(R.id.content))) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        private fun startHide(view: PermissionNotifyItemView) {
            if (view.isHiding) {
                return
            }
            view.isHiding = true
            view.animator.reverse()
        }

        private fun removeIfHidden(view: PermissionNotifyItemView) {
            if (view.isHiding) {
                view.token = Int.MIN_VALUE
                view.isShowing = false
                val parent = view.parent
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
        }

        private fun isEllipsized(view: TextView): Boolean {
            val layout = view.layout ?: return false
            // Only the last line is checked. A TextView with no layout yet counts as not
            // ellipsized.
            return layout.getEllipsisCount(layout.lineCount - 1) > 0
        }

        /**
         * How long the item stays fully visible before hiding starts.
         */
        private const val TOAST_DELAY_MILLIS = 2000L
    }
}
