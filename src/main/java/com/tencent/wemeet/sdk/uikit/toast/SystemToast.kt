/*
 * Wraps an Android Toast that holds a ToastLayout, and reports the toast's end to a cancel
 * listener. That report comes either from an explicit cancel or from a main-thread timer that show
 * schedules for the toast's duration. The companion builds the toasts: on API 25 it hands off to
 * ToastCompat with a bad-token listener, and on other levels it builds this class. The companion
 * also keeps process-wide picture-in-picture flags and a window width, which the constructor
 * reads. They must therefore be set before a toast is created for the width adjustment to apply.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.ExceptionPrinter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.reflect.Method

/**
 * Toast 的包装类。
 */
internal class SystemToast private constructor(
    context: Context,
    layout: ToastLayout,
    duration: Int,
    gravity: Int,
    xOffset: Int,
    yOffset: Int,
) : WmToast {
    /**
     * The platform toast, built once in init; every show and cancel goes to it.
     */
    private val toast: Toast
    private val handler: Handler
    /**
     * Posted by show after the toast's duration and removed by cancel; when it runs it only
     * notifies the cancel listener and does not hide the toast itself.
     */
    private val dismissAction: Runnable
    /**
     * Null until setToastCancelListener is called; with no listener, both the timer and cancel
     * skip the notification.
     */
    private var cancelListener: WmToast.ToastCancelListener? = null

    init {
        toast = Toast(context).apply {
            view = layout
            setDuration(duration)
            setGravity(gravity, xOffset, yOffset)
        }
        // Runs after the view and gravity are set, because it measures that layout and overwrites
        // the width in the toast's window params.
        adjustWidthWhenPIP(toast, context, layout)
        // Bound to the main looper, so the dismiss timer and postShow run on the UI thread
        // whatever thread built the toast.
        handler = Handler(Looper.getMainLooper())
        dismissAction = Runnable {
            // 取消回调中的异常不输出
            val printer = ExceptionPrinter.NONE
            try {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "SystemToast dismissAction", null,
                    "SystemToast.kt", "dismissAction\$lambda\$4", 56,
                )
                cancelListener?.cancelToast()
            } catch (t: Throwable) {
                when (printer) {
                    ExceptionPrinter.LOGCAT -> t.printStackTrace()
                    ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(
                        4, LogTag.DEFAULT.name, null, t,
                        "SystemToast.kt", "dismissAction\$lambda\$4", 57,
                    )
                    else -> {}
                }
            }
        }
    }

    companion object FACTORY {
        /**
         * Caches the reflective lookup of Toast.getWindowParams; it stays null if the lookup
         * throws, so the next toast tries again.
         */
        private var windowParamsMethod: Method? = null
        private var pipActive: Boolean = false // 是否处于画中画模式
        private var pipWidthAdjust: Boolean = false // 画中画模式是否需要调整宽度
        /**
         * Zero means unset; width then falls back to the screen width.
         */
        private var realWindowWidth: Int = 0 // adjust window width

        /**
         * Resolves the string resource on the given context, then builds with createToast's
         * defaults: no drawable, centered, and no offset.
         */
        fun makeToast(context: Context, resId: Int, duration: Int = Toast.LENGTH_SHORT, type: Int = 1): WmToast {
            return createToast(context, context.getString(resId), duration, type)
        }

        fun createToast(
            context: Context,
            text: String,
            duration: Int = Toast.LENGTH_SHORT,
            type: Int = 1,
            drawable: Drawable? = null,
            gravity: Int = Gravity.CENTER,
            xOffset: Int = 0,
            yOffset: Int = 0,
        ): WmToast {
            // Only API 25 gets ToastCompat, which swaps the view's context and logs bad-token
            // failures through DefaultBadTokenListener; that path skips the picture-in-picture
            // width adjustment done in this class's constructor.
            return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat
                    .makeToast(
                        context,
                        ToastLayout(context, drawable, type).apply {
                            this.content = text
                        },
                        duration,
                        gravity,
                        xOffset,
                        yOffset,
                    )
                    .withBadTokenListener(DefaultBadTokenListener())
            } else {
                SystemToast(
                    context,
                    ToastLayout(context, drawable, type).apply {
                        this.content = text
                    },
                    duration,
                    gravity,
                    xOffset,
                    yOffset,
                )
            }
        }

        /**
         * 设置是否在画中画模式下
         */
        fun setPipActive(enable: Boolean) {
            pipActive = enable
        }

        /**
         * 画中画模式下是否需要调整Toast的宽度
         */
        fun setPipWidthAdjust(enable: Boolean) {
            pipWidthAdjust = enable
        }

        /**
         * Caps the toast's width in picture-in-picture mode; for example, a realWindowWidth of 720
         * gives 720, while 0 or a negative value gives the application's screen width from
         * DensityUtil.
         */
        val width: Int
            get() {
                return if (realWindowWidth > 0) {
                    realWindowWidth
                } else {
                    DensityUtil.getScreenWidth(AppGlobals.application)
                }
            }

        /**
         * 如果宽度需要调整的话请调用，在 toast show 之前
         */
        fun setRealWindowWidth(width: Int) {
            // Logs and stores only real changes, so repeated calls with the same width produce no
            // log line.
            if (width != realWindowWidth) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "new realWindowWidth: $width", null,
                    "SystemToast.kt", "setRealWindowWidth", 102,
                )
                realWindowWidth = width
            }
        }

        /**
         * Only logs; the toast is neither retried nor shown another way.
         */
        private class DefaultBadTokenListener : BadTokenListener {
            override fun onToast(toast: Toast) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "toast has a bad token", null,
                    "SystemToast.kt", "onBadTokenCaught", 143,
                )
            }
        }
    }

    private fun adjustWidthWhenPIP(toast: Toast, context: Context, layout: ToastLayout) {
        // All three must hold: picture-in-picture is active, width adjustment is enabled, and
        // asActivity does not resolve the context to an activity; otherwise the toast keeps its
        // default window width.
        if (pipActive && pipWidthAdjust && (context.asActivity() == null)) {
            // Measures with width as an AT_MOST limit and no height limit, so measuredWidth is the
            // content width capped at, for example, 720 when width is 720.
            layout.measure(
                View.MeasureSpec.makeMeasureSpec(
                    FACTORY.width, View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            try {
                // getWindowParams is not public API, so it is found by reflection once and cached
                // in the companion.
                val method =
                    windowParamsMethod ?: Toast::class.java.getDeclaredMethod("getWindowParams")
                        .also { windowParamsMethod = it }
                method?.let { mt ->
                    val params = ReflectMonitor.invoke(mt, toast)
                    // Writes the measured width straight into the toast's window params object so
                    // the window matches the layout; a null result leaves the params unchanged.
                    params?.let { (it as WindowManager.LayoutParams).width = layout.measuredWidth }
                }
            } catch (e: Exception) {
                // Any reflection failure is logged, and the toast is still created with its
                // default params.
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, null, e,
                    "SystemToast.kt", "adjustWidthWhenPIP", 46,
                )
            }
        }
    }

    override fun cancel() {
        toast.cancel()
        // Removing the pending timer keeps it from notifying the listener a second time after this
        // cancel has already done so.
        handler.removeCallbacks(dismissAction)
        cancelListener?.cancelToast()
    }

    /**
     * Queues show on the main thread's looper, so callers on other threads can use it.
     */
    fun postShow() {
        handler.post {
            show()
        }
    }

    override fun setToastCancelListener(l: WmToast.ToastCancelListener) {
        cancelListener = l
    }

    override fun show() {
        val printer = ExceptionPrinter.GLOBAL_LOGGER
        try {
            // If show throws, the timer is never scheduled and the error goes to the global
            // logger; the listener then hears nothing unless cancel is called.
            toast.show()
            // The delay is WmToast.toMillis of the toast's duration; once it passes, the dismiss
            // action notifies the listener.
            handler.postDelayed(
                dismissAction,
                WmToast.toMillis(toast.duration),
            )
        } catch (t: Throwable) {
            when (printer) {
                ExceptionPrinter.LOGCAT -> t.printStackTrace()
                ExceptionPrinter.GLOBAL_LOGGER -> LoggerHolder.log(
                    4, LogTag.DEFAULT.name, null, t,
                    "SystemToast.kt", "show", 67,
                )
                else -> {}
            }
        }
    }
}
