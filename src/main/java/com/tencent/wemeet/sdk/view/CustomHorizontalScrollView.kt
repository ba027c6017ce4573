/*
 * A HorizontalScrollView that keeps an autoSmooth flag, set through setAutoSmooth and cleared
 * whenever a touch goes down or moves. Scrolling and touch handling are still passed to the base
 * class.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class CustomHorizontalScrollView(context: Context, attrs: AttributeSet) :
    HorizontalScrollView(context, attrs) {

    private var autoSmooth = false

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // A null event matches no branch, and super still receives it.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                //用户碰触时，关闭自主滑动平滑移位功能
                autoSmooth = false
            }
        }
        return super.onTouchEvent(ev)
    }

    fun setAutoSmooth(autoSmooth: Boolean) {
        this.autoSmooth = autoSmooth
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener) {

    }

    interface OnScrollChangeListener {

    }
}
