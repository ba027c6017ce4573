/*
 * A clickable text span that ignores clicks arriving within intervalMillis of the last accepted
 * click, and draws its text in a fixed color without an underline.
 */
package binding2

import android.content.Context
import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.R

class ThrottledClickSpan(
    context: Context,
    private val color: Int = ContextCompat.getColor(context, R.color.wm_b3),
    private val intervalMillis: Int = 100,
    private val clickAction: ((View) -> Unit)? = null,
) : ClickableSpan() {
    private var lastClickTime = 0L
    private var lastTouchTime = 0L

    /**
     * Uses elapsedRealtime, which is monotonic, so changes to the wall clock do not affect the
     * window. With an interval of 100 and an accepted click at 5000, a click at 5080 is dropped
     * and leaves lastClickTime at 5000, while a click at 5101 runs. Only accepted clicks move the
     * window.
     */
    override fun onClick(widget: View) {
        val now = SystemClock.elapsedRealtime()
        lastTouchTime = now
        val delayed = now - lastClickTime > intervalMillis
        if (delayed) {
            lastClickTime = now
            clickAction?.invoke(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // super applies its link styling first, and the next two lines override the color and
        // underline, so this call must stay first.
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }
}
