/*
 * Shows a toast as a dialog that cannot be touched or focused, with the given layout centred in a
 * full-size transparent frame, and dismisses it after durationMillis through a main-thread
 * handler. create builds a ToastLayout from text, style and icon and passes the duration's millis.
 * show displays the dialog and schedules dismissAction, which dismisses the dialog and then
 * notifies the cancel listener. cancel removes that pending action before cancelling the dialog
 * and notifies the listener itself.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.uikit.dialog.WmOldDialog
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class DialogToast protected constructor(context: Context, layout: View, private val durationMillis: Long) : WmToast {
    val dialog: WmOldDialog
    private val container: FrameLayout
    private val dismissAction: Runnable
    private val handler: Handler
    private var showing: Boolean = false
    /**
     * Set through setToastCancelListener and called by both the timed dismissal and cancel;
     * because cancel removes the pending dismissal first, cancelling before the timeout notifies
     * only once.
     */
    private var cancelListener: WmToast.ToastCancelListener? = null

    companion object DialogToastFactory {

        fun create(
            context: Context, text: String, duration: WmToast.ToastDuration, @ToastStyle style: Int, iconDrawable: Drawable?
        ): DialogToast {
            return DialogToast(context, ToastLayout(context, iconDrawable, style).apply {
                content = text
            }, duration.millis)
        }
    }

    init {
        container = FrameLayout(context).apply {
            // A full-size transparent container lets the layout sit centred in the dialog window
            // whatever its own measured size.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
            addView(
                layout,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }

        dialog = WmOldDialog(context, -1)
        dialog.setContentView(container)
        // Not touchable and not focusable, so touches and key focus pass to the window underneath
        // while the toast is visible.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        dismissAction = Runnable {
            // printer is fixed to NONE, so a throwable from dismiss or from the listener is caught
            // and dropped without logging.
            val printer = ExceptionPrinter.NONE
            try {
                dialog.dismiss()
                cancelListener?.cancelToast()
            } catch (e: Throwable) {
                when (printer) {
                    ExceptionPrinter.NONE -> {
                    }
                    ExceptionPrinter.LOGCAT -> {
                        e.printStackTrace()
                    }
                    ExceptionPrinter.GLOBAL_LOGGER -> {
                        LoggerHolder.log(
                            4, LogTag.DEFAULT.name, null, e,
                            "DialogToast.kt", "dismissAction\$lambda\$4", 43
                        )
                    }
                }
            }
        }
        handler = Handler(Looper.getMainLooper())

        dialog.window?.run {
            // 去掉Dialog默认的背景变暗
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setShowInPip(true)
    }

    override fun cancel() {
        // Removing the pending dismissAction first stops the timer from dismissing and notifying
        // the listener again after this cancel.
        handler.removeCallbacks(dismissAction)
        dialog.cancel()
        showing = false
        cancelListener?.cancelToast()
    }

    open override fun setToastCancelListener(l: WmToast.ToastCancelListener) {
        cancelListener = l
    }

    override fun show() {
        try {
            dialog.show()
            // Posted only after dialog.show returns; if show throws BadTokenException, no
            // dismissal is scheduled and showing is not set.
            handler.postDelayed(dismissAction, durationMillis)
            showing = true
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }
}
