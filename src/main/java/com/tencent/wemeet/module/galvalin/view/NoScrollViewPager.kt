/*
 * A ViewPager whose touch paging can be switched off: while noScroll is true, the default, it
 * neither intercepts nor consumes touches, so children still get them and pages change only from
 * code, such as setting currentItem.
 */
package com.tencent.wemeet.module.galvalin.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "operating_activities")
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    var noScroll = true
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) {
            false
        } else
            super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) {
            false
        } else
            super.onTouchEvent(ev)
    }

}
