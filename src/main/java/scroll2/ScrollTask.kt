/*
 * TimerTask that eases a wheel view toward a target offset. Each run moves totalScrollY by a tenth
 * of the remaining distance, at least one pixel, and posts a redraw through the wheel's handler.
 * It ends with item selection when one pixel or less remains or, in non-loop mode, when a step
 * reaches either end.
 */
package scroll2

import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView
import java.util.TimerTask
import kotlin.math.abs

class ScrollTask(
    private val wheelView: BaseWheelView,
    private val initialDistance: Int
) :
    TimerTask() {
    /**
     * Int.MAX_VALUE flags the first run, which loads initialDistance.
     */
    private var remainingDistance = Int.MAX_VALUE

    private var step = 0

    override fun run() {
        if (remainingDistance == Int.MAX_VALUE) {
            remainingDistance = initialDistance
        }

        // Example: remaining 25 gives step 2 because toInt truncates, leaving 23; remaining 5
        // gives 0, which is forced to 1.
        step = (0.1f * remainingDistance).toInt()
        if (step == 0) {
            step = if (remainingDistance < 0) -1 else 1
        }

        if (abs(remainingDistance) <= 1) {
            wheelView.cancelScroll()
            wheelView.handler.sendEmptyMessage(WheelHandler.WHAT_ITEM_SELECTED)
            return
        }
        wheelView.totalScrollY += step

        if (!wheelView.isLoop()) {
            val itemHeight = wheelView.itemHeight
            val top = (-wheelView.initPosition) * itemHeight
            val bottom = (wheelView.itemsCount - 1 - wheelView.initPosition) * itemHeight

            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY -= step
                wheelView.cancelScroll()
                wheelView.handler.sendEmptyMessage(WheelHandler.WHAT_ITEM_SELECTED)
                return
            }
        }

        wheelView.handler.sendEmptyMessage(WheelHandler.WHAT_INVALIDATE_LOOP_VIEW)
        remainingDistance -= step
    }
}
