/*
 * Provides a LinearLayoutManager whose smooth scrolls run at a caller-chosen speed and which logs
 * a previously recorded exception when vertical scrolling fails. smoothScrollToPositionAtSpeed
 * creates a SpeedSmoothScroller that turns milliseconds per inch into milliseconds per pixel.
 * Extra logging happens only if setScrollError was called before the failing scroll, and the
 * scroll exception itself is always rethrown.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 自定义 LinearLayoutManager，用于指定RecyclerView 的滚动速度
 */
class SpecificSpeedLayoutManager constructor(context: Context?) : LinearLayoutManager(context) {
    /**
     * Holds the last exception passed to setScrollError; while it is null, nothing extra is logged
     * on failure.
     */
    private var ex: Exception? = null
    fun setScrollError(e: Exception?) {
        ex = e
    }

    fun smoothScrollToPositionAtSpeed(recyclerView: RecyclerView, position: Int, msPerInch: Float) {
        // While layout is suppressed the request is dropped, not queued.
        if (recyclerView.isLayoutSuppressed()) {
            return
        }
        val linearSmoothScroller: RecyclerView.SmoothScroller = SpeedSmoothScroller(recyclerView.context, msPerInch)
        linearSmoothScroller.targetPosition = position

        this.startSmoothScroll(linearSmoothScroller)
    }

    /**
     * 可以修改scrollVerticalBy
     * @param dy 垂直方向滑动距离，可为负数
     */

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // 出错时记录保存的异常后重新抛出
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            // Logs the stored exception rather than the one just caught, then rethrows the caught
            // one unchanged.
            ex?.let {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    null,
                    it,
                    "SpecificSpeedLayoutManager.kt",
                    "scrollVerticallyBy",
                    33,
                )
            }
            throw e
        }
    }

    /**
     * 自定义LinearSmoothScroller，用于重写calculateSpeedPerPixel()
     */
    inner class SpeedSmoothScroller(context: Context?, private val msPerInch: Float) :
        LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Gives milliseconds per pixel, e.g. 50 ms per inch at 480 dpi is about 0.104 ms per
            // pixel, so a larger msPerInch means slower scrolling.
            return msPerInch / displayMetrics.densityDpi
        }
    }
}
