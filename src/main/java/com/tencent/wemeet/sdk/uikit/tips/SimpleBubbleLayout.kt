/*
 * Shows a bubble: it inflates a layout that holds a content container and an arrow image into this
 * FrameLayout, lets callers add content and place or rotate the arrow, and passes window-attach,
 * detach and configuration events to optional listeners. Touch handling only changes for
 * ACTION_OUTSIDE events. If their screen point falls outside the content container, the
 * outside-touch callback runs and the event is consumed. The container and arrow are looked up
 * once in init. If either is missing, its setters do nothing and its getters return 0.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.getTopMargin

class SimpleBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface ConfigurationChangedListener {
        fun onConfigurationChanged(config: Configuration?)
    }

    interface WindowChangedListener {
        fun onAttachedToWindow()
        fun onDetachedFromWindow()
    }

    private var contentContainer: FrameLayout? = null
    private var arrowView: AppCompatImageView? = null
    private var configurationListener: ConfigurationChangedListener? = null
    private var windowListener: WindowChangedListener? = null
    private var outsideTouchListener: (() -> Unit)? = null

    init {
        // With attachToRoot true, inflate returns this layout itself, so the layout params set
        // here are this view's (full width, height wraps content), and findViewById searches the
        // newly inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_bubble, this, true).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            contentContainer = findViewById(R.id.flContainer)
            arrowView = findViewById(R.id.ivArrow)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            // rawX and rawY are screen coordinates, which match getLocationOnScreen below. If the
            // container is null, isPointInContent returns false, so every outside event reaches
            // the callback.
            if (!isPointInContent(event.rawX.toInt(), event.rawY.toInt())) {
                outsideTouchListener?.invoke()
                return true
            }
        }
        // Without an outside-touch callback, outside events are not consumed here and fall through
        // to the default handling.
        return super.onTouchEvent(event)
    }

    private fun isPointInContent(x: Int, y: Int): Boolean {
        val view = contentContainer ?: return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        logInfo(
            "width:${view.width}, height:${view.height}",
            "SimpleBubbleLayout.kt",
            "isPointInContent",
            132
        )
        logInfo(
            "x:$x, y:$y",
            "SimpleBubbleLayout.kt",
            "isPointInContent",
            133
        )
        // Ranges are half-open. For example, a container at screen x 100 with width 50 covers x
        // 100..149, so a touch at x 150 counts as outside.
        return (x in location[0] until location[0] + view.width && y in location[1] until location[1] + view.height)
    }

    fun addContentView(view: View) {
        contentContainer?.addView(view)
    }

    fun removeContentView(view: View) {
        contentContainer?.removeView(view)
    }

    fun setArrowX(x: Int) {
        arrowView?.x = x.toFloat()
    }

    /**
     * Sets an absolute 180 degrees, so repeated calls do not toggle, and nothing here turns the
     * arrow back.
     */
    fun rotateArrow() {
        arrowView?.rotation = 180f
    }

    fun getArrowY(): Int {
        val ivArrow = arrowView
        return ivArrow?.y?.toInt() ?: 0
    }

    fun setArrowY(y: Int) {
        arrowView?.y = y.toFloat()
    }

    /**
     * Measured sizes stay 0 until a measure pass has run, so call this after layout.
     */
    fun getArrowHeight(): Int {
        val ivArrow = arrowView
        return ivArrow?.measuredHeight ?: 0
    }

    fun getArrowMarginTop(): Int {
        val ivArrow = arrowView
        return ivArrow?.getTopMargin() ?: 0
    }

    fun getArrowWidth(): Int {
        val ivArrow = arrowView
        return ivArrow?.measuredWidth ?: 0
    }

    fun setOnConfigurationChangedListener(listener: ConfigurationChangedListener?) {
        configurationListener = listener
    }

    fun setOnWindowChangedListener(listener: WindowChangedListener?) {
        windowListener = listener
    }

    /**
     * Passing null, the default, turns off the outside-touch consumption in onTouchEvent.
     */
    fun setOutsideTouchable(listener: (() -> Unit)? = null) {
        this.outsideTouchListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        windowListener?.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        configurationListener?.onConfigurationChanged(newConfig)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        windowListener?.onDetachedFromWindow()
    }
}
