/*
 * ViewPager whose swiping is switched by scrollable, which is off by default. While off, both
 * touch hooks return false without reaching ViewPager, so pages cannot be dragged. Only touch
 * handling is gated.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerX : ViewPager {
    // 是否开启滚动功能，如果开启可以切换Page
    var scrollable = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }
}
