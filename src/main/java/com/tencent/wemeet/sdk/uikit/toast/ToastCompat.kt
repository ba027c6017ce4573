/*
 * Stands in for a Toast on API 25 by building a real Toast and replacing its view's context,
 * through reflection, with a BadTokenContextWrapper. Every Toast getter and setter it overrides
 * forwards to that inner toast. show and cancel drive the same dismiss timer and cancel listener
 * as SystemToast. withBadTokenListener attaches its callback to the wrapper after construction.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class ToastCompat private constructor(context: Context, t: Toast) : Toast(context), WmToast {
    /**
     * This is the toast actually shown; the overridden members below read and write it rather than
     * the superclass state.
     */
    private val toast: Toast = t
    private val handler: Handler
    private val dismissAction: Runnable
    private var cancelListener: WmToast.ToastCancelListener? = null

    init {
        handler = Handler(Looper.getMainLooper())
        // Scheduled by show for the toast's duration and removed by cancel; it notifies the cancel
        // listener and does not hide the toast.
        dismissAction = Runnable {
            // 取消回调中的异常不输出
            val printer = ExceptionPrinter.NONE
            try {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "ToastCompat dismissAction", null,
                    "ToastCompat.kt", "dismissAction\$lambda\$3", 31,
                )
                cancelListener?.cancelToast()
            } catch (t: Throwable) {
                when (printer) {
                    ExceptionPrinter.LOGCAT -> t.printStackTrace()
                    ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(
                        4, LogTag.DEFAULT.name, null, t,
                        "ToastCompat.kt", "dismissAction\$lambda\$3", 32,
                    )
                    else -> {}
                }
            }
        }
    }

    companion object {
        fun makeToast(
            context: Context,
            layout: ToastLayout,
            duration: Int,
            gravity: Int,
            xOffset: Int,
            yOffset: Int,
        ): ToastCompat {
            // The view is set before setViewContext because that call replaces the context of
            // t.view; the wrapper receives t, the inner toast.
            val t = Toast(context)
            t.view = layout
            t.duration = duration
            t.setGravity(gravity, xOffset, yOffset)
            // Must happen before withBadTokenListener, which finds the wrapper through the view's
            // context.
            setViewContext(t.view, BadTokenContextWrapper(context, t))
            return ToastCompat(context, t)
        }

        // 仅在 API 25 上替换 View 的 Context
        private fun setViewContext(view: View?, context: Context) {
            // On any other API level this is a no-op, and the view keeps its original context.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                try {
                    // View.mContext is private, so the field is opened by reflection; a failure is
                    // only printed and the view keeps its context, in which case
                    // withBadTokenListener finds no wrapper.
                    val field = View::class.java.getDeclaredField("mContext")
                    field.isAccessible = true
                    field.set(view, context)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    /**
     * The view is non-null for toasts from makeToast; if its context is not a
     * BadTokenContextWrapper, the listener is dropped silently and the method still returns this
     * for chaining.
     */
    fun withBadTokenListener(listener: BadTokenListener): ToastCompat {
        (view!!.context as? BadTokenContextWrapper)?.setCallback(listener)
        return this
    }

    override fun cancel() {
        toast.cancel()
        // Clears the pending timer so it does not notify the listener again after this cancel.
        handler.removeCallbacks(dismissAction)
        cancelListener?.cancelToast()
    }

    override fun getDuration(): Int {
        return toast.duration
    }

    override fun getGravity(): Int {
        return toast.gravity
    }

    override fun getHorizontalMargin(): Float {
        return toast.horizontalMargin
    }

    override fun getVerticalMargin(): Float {
        return toast.verticalMargin
    }

    override fun getView(): View? {
        return toast.view
    }

    override fun getXOffset(): Int {
        return toast.xOffset
    }

    override fun getYOffset(): Int {
        return toast.yOffset
    }

    override fun setDuration(duration: Int) {
        toast.duration = duration
    }

    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        toast.setGravity(gravity, xOffset, yOffset)
    }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        toast.setMargin(horizontalMargin, verticalMargin)
    }

    override fun setText(resId: Int) {
        toast.setText(resId)
    }

    override fun setToastCancelListener(l: WmToast.ToastCancelListener) {
        cancelListener = l
    }

    override fun setView(view: View) {
        toast.view = view
        // Wraps the new view's own context the same way, but here the wrapper is given this
        // instead of the inner toast.
        setViewContext(view, BadTokenContextWrapper(view.context, this))
    }

    /**
     * Unlike SystemToast.show, a throw from the inner show is not caught here and reaches the
     * caller, and the timer is then not scheduled.
     */
    override fun show() {
        toast.show()
        handler.postDelayed(
            dismissAction,
            WmToast.toMillis(toast.duration),
        )
    }

    override fun setText(s: CharSequence) {
        toast.setText(s)
    }
}
