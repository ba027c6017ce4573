/*
 * Drives a wheel view's fling one Choreographer frame at a time. Each frame moves totalScrollY by
 * velocity times elapsed seconds, lowers speed by a fixed step and reposts itself. When speed is
 * 20 or less, it cancels and asks the wheel's handler for a smooth scroll to settle. In non-loop
 * mode, nearing either end clamps the position and posts item selection instead.
 */
package scroll2

import android.view.Choreographer
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import kotlin.math.abs

class FlingAnimator(
    private val mWheelView: BaseWheelView,
    private val initialVelocity: Float
) : Choreographer.FrameCallback {
    /**
     * Int.MAX_VALUE as a float marks the velocity as not set yet; the first frame replaces it with
     * the initial velocity capped to ±6000.
     */
    private var currentVelocity = Int.MAX_VALUE.toFloat()

    // 上一次更新时间
    private var lastFrameTimeNanos = System.nanoTime()

    override fun doFrame(frameTimeNanos: Long) {
        // 初始化速度
        if (currentVelocity == Int.MAX_VALUE.toFloat()) {
            currentVelocity = if (abs(initialVelocity) > MAX_VELOCITY) {
                if (initialVelocity > 0) MAX_VELOCITY else -MAX_VELOCITY
            } else {
                initialVelocity
            }
        }

        // 基于时间差计算位移
        val deltaTimeNanos = frameTimeNanos - lastFrameTimeNanos
        // Example: velocity 3000 over 16,000,000 ns gives 3000 × 0.016 = 48 pixels.
        val dy = (currentVelocity * deltaTimeNanos / 1000000000L).toInt() // 转换为秒

        lastFrameTimeNanos = frameTimeNanos

        // Example: starting at 50, frames move with 50 and then 30; at 10 the fling stops and
        // hands off to a smooth scroll.
        if (abs(currentVelocity) in 0f..20f) {
            mWheelView.cancelScroll()
            mWheelView.handler.sendEmptyMessage(WheelHandler.WHAT_SMOOTH_SCROLL)
            return
        }

        // 更新滚动位置
        mWheelView.totalScrollY -= dy

        if (!mWheelView.isLoop()) {
            val itemHeight = mWheelView.itemHeight
            val top = (-mWheelView.initPosition) * itemHeight
            val bottom = (mWheelView.itemsCount - 1 - mWheelView.initPosition) * itemHeight

            // Stops a quarter item before the bound. Example: itemHeight 100 and initPosition 2
            // give top −200, so any totalScrollY below −175 snaps to −200.01.
            if (mWheelView.totalScrollY - itemHeight * 0.25 < top) {
                mWheelView.totalScrollY = top - 0.01f
                mWheelView.cancelScroll()
                mWheelView.invalidate()
                mWheelView.handler.sendEmptyMessage(WheelHandler.WHAT_ITEM_SELECTED)
                return
            } else if (mWheelView.totalScrollY + itemHeight * 0.25 > bottom) {
                mWheelView.totalScrollY = bottom + 0.01f
                mWheelView.cancelScroll()
                mWheelView.invalidate()
                mWheelView.handler.sendEmptyMessage(WheelHandler.WHAT_ITEM_SELECTED)
                return
            }
        }

        // 速度衰减
        currentVelocity = if (currentVelocity < 0) {
            currentVelocity + VELOCITY_FLING
        } else {
            currentVelocity - VELOCITY_FLING
        }

        mWheelView.invalidate()

        // 继续安排下一帧
        Choreographer.getInstance().postFrameCallback(this)
    }

    companion object {
        const val MAX_VELOCITY = 6000f
        const val VELOCITY_FLING = 20f
    }
}
