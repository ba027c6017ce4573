/*
 * Carries out wheel view work posted as messages by FlingAnimator and ScrollTask: a redraw, a
 * FLING smooth scroll, or item selection. The no-argument Handler constructor binds it to the
 * looper of the thread that creates it.
 */
package scroll2

import android.os.Handler
import android.os.Message
import com.tencent.wemeet.sdk.base.widget.wheel.view.BaseWheelView

class WheelHandler(private val wheelView: BaseWheelView) : Handler() {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            WHAT_INVALIDATE_LOOP_VIEW -> wheelView.invalidate()
            WHAT_SMOOTH_SCROLL -> {
                wheelView.smoothScroll(BaseWheelView.ACTION.FLING)
            }

            WHAT_ITEM_SELECTED -> wheelView.onItemSelected()
        }
    }

    companion object {
        const val WHAT_INVALIDATE_LOOP_VIEW: Int = 1000
        const val WHAT_SMOOTH_SCROLL: Int = 2000
        const val WHAT_ITEM_SELECTED: Int = 3000
    }
}
