package popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A short text tip shown centred on an anchor view, above it when the gravity is Gravity.TOP and
 * below it otherwise. After setDuration's milliseconds (when above 0) it dismisses itself.
 */
class TipsPopup(context: Context, private val gravity: Int, focusable: Boolean) : PopupWindow(context) {
    private val textView = TextView(context)
    private var duration = 0L
    private val dismissTask = Runnable { dismiss() }

    init {
        contentView = textView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = focusable
        isOutsideTouchable = true
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun showAt(anchor: View) {
        if (anchor.windowToken == null) return
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = (anchor.width - textView.measuredWidth) / 2
        val y = if (gravity == Gravity.TOP) -(anchor.height + textView.measuredHeight) else 0
        showAsDropDown(anchor, x, y)
        if (duration > 0) textView.postDelayed(dismissTask, duration)
    }

    override fun dismiss() {
        textView.removeCallbacks(dismissTask)
        super.dismiss()
    }
}
