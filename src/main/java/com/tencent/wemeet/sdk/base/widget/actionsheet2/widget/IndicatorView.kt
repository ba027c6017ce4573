/*
 * Draws page dots for a ViewPager. setViewPager registers this view as a page listener, then sets
 * the dot drawables and colours and draws the first state. On each page selection the dot count is
 * read again from the adapter, and the current item is highlighted.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet2.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView

/**
 * 指示器
 */
class IndicatorView(ctx: Context, attr: AttributeSet) : PageIndicatorView(ctx, attr), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    private fun initIndicatorStyle() {
        setCurrentPageDrawable(R.drawable.indi_se)
        setOtherPageDrawable(R.drawable.indi_unse)
        val info = Variant.ofMap(
            "maxPagePointCount" to 6,
            "textColor" to "#FFF9F9F9".toColorOrDefault(),
            "backgroundColor" to "#00000000".toColorOrDefault(),
            "dotColor" to "#FFFFFFFF".toColorOrDefault()
        )
        setIndicatorInfo(info)
        @Suppress("RemoveRedundantCallsOfConversionMethods")
        updateDots(viewPager?.adapter!!.count!!.toInt())
    }

    private fun updateDots(count: Int) {
        // Fewer than two pages show no dots: a count of 1 becomes 0 pages, while a count of 3
        // stays 3.
        val countMax = if (count < 2) 0 else count
        val current = viewPager!!.currentItem ?: 0
        setPages(countMax, current)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        updateDots(viewPager?.adapter!!.count!!.toInt())
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * 设置viewPager
     */
    fun setViewPager(viewPager: ViewPager) {
        // An adapter is required because the dot count is read from it right after the listener is
        // added.
        if (viewPager.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        } else {
            this.viewPager = viewPager
            this.viewPager!!.addOnPageChangeListener(this)
            initIndicatorStyle()
        }
    }

    companion object

}
