/*
 * Horizontal scroll view that forwards each horizontal scroll offset to a single listener and
 * keeps an auto-smooth flag for callers. A finger-down or move clears the flag, so a user's touch
 * overrides smoothing that was set through setAutoSmooth. Callers can read the current flag with
 * isAutoSmooth.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * 自定义HorizontalScrollView
 */
@WemeetModule(name = "app")
class CustomHorizontalScrollView(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs) {

    private var autoSmooth = false

    private var scrollListener: OnScrollChangeListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only the new horizontal offset is forwarded; the vertical and old values are dropped.
        scrollListener?.onScrolled(l)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Up and cancel events leave the flag as it is, and a null event goes to the base class
        // unchanged.
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE) {
            autoSmooth = false
        }
        return super.onTouchEvent(ev)
    }

    /**
     * 是否自动平滑滚动
     */
    fun setAutoSmooth(autoSmooth: Boolean) {
        this.autoSmooth = autoSmooth
    }

    /**
     * 是否自动平滑滚动
     */
    fun isAutoSmooth() = this.autoSmooth

    /**
     * 设置滚动监听
     */
    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {
        this.scrollListener = listener
    }

    @WemeetModule(name = "app")
    interface OnScrollChangeListener {
        fun onScrolled(scrollX: Int)
    }
}
