/*
 * Builds and shows toasts for view models. showFromParams copies flags, content and duration from
 * a Variant.Map into ToastParams and passes them to show. show picks the toast kind from flag bits
 * and the PIP state, then attaches a cancel callback that forwards cancellation to the listener.
 * Finally it shows the toast, using postShow only when flag bit 8 is set and the result is a
 * SystemToast.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.PIPController
import com.tencent.wemeet.sdk.uikit.toast.PIPToast
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object ToastFactory {
    /**
     * Value equality covers all three fields, with hashCode combining them by the usual
     * multiply-by-31 scheme.
     */
    class ToastParams(
        val flags: Int,
        val content: String,
        val duration: Long
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToastParams) return false

            if (flags != other.flags) return false
            if (content != other.content) return false
            if (duration != other.duration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = flags
            result = 31 * result + content.hashCode()
            result = 31 * result + duration.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToastParams(flags=$flags, content=$content, duration=$duration)"
        }
    }

    class ToastCancelCallback(private val listener: StatefulViewModel.UIActionListener?) :
        WmToast.ToastCancelListener() {
        override fun cancelToast() {
            // With a null listener, cancellation does nothing and logs nothing.
            listener?.let {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onCancel", null, "ToastUtil.kt", "onCancel", 74)
                // Cancellation is reported to the listener as action 0 with an empty Variant.
                it.onAction(0, Variant.empty())
            }
        }
    }

    fun showFromParams(
        ctx: Context, param: Variant.Map,
        listener: StatefulViewModel.UIActionListener
    ): WmToast {
        return show(
            ctx, ToastParams(
                param.getInt("flags"), param.getString("content"),
                param.getInteger("duration")
            ), listener
        )
    }

    fun show(
        ctx: Context, param: ToastParams,
        listener: StatefulViewModel.UIActionListener?
    ): WmToast {
        // The resulting config supplies the toast type for the system-toast branches and is passed
        // whole to WmToast and PIPToast.
        val config = WmToast.durationOf(param.duration)

        // Order matters: flag bit 1 forces a system toast whatever the PIP state, and only while
        // activities are in PIP is a PIP toast tried, which needs an Activity context and
        // otherwise falls back to a system toast.
        val toast = when {
            param.flags and 1 != 0 -> {
                SystemToast.FACTORY.createToast(ctx, text = param.content, type = config.type)
            }

            !PIPController.isActivitiesInPip ->
                WmToast.makeText(ctx, param.content, config)

            else -> {
                val activity = ctx.asActivity()
                // The activity is used only as a check; PIPToast still receives the original
                // context.
                if (activity != null) {
                    PIPToast.makeToast(ctx, param.content, config)
                } else {
                    LoggerHolder.log(
                        4,
                        LogTag.DEFAULT.name,
                        "context is not a activity! Use system toast instead, please check: $ctx",
                        null,
                        "ToastUtil.kt",
                        "show",
                        53
                    )
                    SystemToast.FACTORY.createToast(ctx, text = param.content, type = config.type)
                }
            }
        }

        // A cancel callback is bound even when the listener is null, in which case it does
        // nothing.
        bindCancelListener(toast, listener = listener)
        // For example, flags 9 (bits 1 and 8) give a system toast shown by postShow. Flags 8 with
        // activities in PIP and an Activity context give a PIPToast, which falls to show().
        if (param.flags and 8 != 0 && (toast is SystemToast)) {
            toast.postShow()
        } else {
            toast.show()
        }
        return toast
    }

    fun bindCancelListener(
        toast: WmToast,
        listener: StatefulViewModel.UIActionListener?
    ) {
        toast.setToastCancelListener(ToastCancelCallback(listener = listener))
    }
}
