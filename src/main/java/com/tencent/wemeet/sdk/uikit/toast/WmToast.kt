/*
 * Declares the toast contract and the factory functions that choose an implementation. Every
 * makeText overload, and makeTextFromResource, ends in the one taking a ToastDuration. There, a
 * context that resolves to an activity gets a DialogToast; any other context gets a SystemToast,
 * and the fallback is logged. ToastDuration maps the platform short and long constants to fixed
 * millisecond lengths, and durationOf and toMillis convert between millis, types and those fixed
 * objects.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

interface WmToast {
    fun show()
    fun cancel()
    /**
     * Toast可以设置一个Cancel事件的监听
     */
    fun setToastCancelListener(l: ToastCancelListener)

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Duration


    companion object {
        const val LENGTH_LONG = Toast.LENGTH_LONG

        const val LENGTH_SHORT = Toast.LENGTH_SHORT

        private val defaultIcon = ToastIcon.None

        /**
         * 从资源文件中取文案创建一个Toast
         */
        fun makeTextFromResource(
            context: Context,
            @StringRes resId: Int,
            @Duration durationType: Int = LENGTH_SHORT,
            @ToastStyle style: Int = 1
        ): WmToast = makeText(context, context.getString(resId), durationType, style)

        /** The same as [makeTextFromResource], for callers that pass the string resource to makeText. */
        fun makeText(
            context: Context,
            @StringRes resId: Int,
            @Duration durationType: Int = LENGTH_SHORT,
            @ToastStyle style: Int = 1
        ): WmToast = makeTextFromResource(context, resId, durationType, style)

        /**
         * @param durationType 可取值：[Toast.LENGTH_SHORT]、[Toast.LENGTH_LONG]，默认 [Toast.LENGTH_SHORT]
         * @param style 0为thin样式，2为semicircle样式，其他为fat样式，默认1
         */
        fun makeText(
            context: Context,
            text: String,
            @Duration durationType: Int = LENGTH_SHORT,
            @ToastStyle style: Int = 1
        ): WmToast = makeText(
            context,
            text,
            ToastDuration.fromType(durationType),
            style
        )

        /**
         * @param style 0为thin样式，2为semicircle样式，其他为fat样式，默认1
         */
        fun makeText(
            context: Context, text: String, duration: ToastDuration, @ToastStyle style: Int = 1
        ): WmToast {
            val activity = context.asActivity()
            return if (activity != null) {
                // The icon is always null on this path, so dialog toasts made here show no icon.
                DialogToast.create(context, text, duration, style, null)
            } else {
                LoggerHolder.log(
                    4, LogTag.DEFAULT.name,
                    "context is not a activity! Use system toast instead, please check: $context",
                    null, "WmToast.kt", "makeText", 111
                )
                // Only duration.type reaches the system toast; the millis of the chosen duration
                // are not passed.
                SystemToast.FACTORY.createToast(context, text, duration.type, style)
            }
        }

        /**
         * Known lengths return the shared objects: 2000 returns MediumDuration, while 1500 builds
         * a new ToastDuration(1500, type).
         */
        fun durationOf(millis: Long, type: Int = 0) = when (millis) {
            ToastDuration.ShortDuration.millis -> ToastDuration.ShortDuration
            ToastDuration.MediumDuration.millis -> ToastDuration.MediumDuration
            ToastDuration.LongDuration.millis -> ToastDuration.LongDuration
            else -> ToastDuration(millis, type)
        }

        /**
         * MediumDuration's type equals Toast.LENGTH_SHORT, so LENGTH_SHORT gives 2000, LENGTH_LONG
         * gives 3000, and any other type also falls back to 2000.
         */
        fun toMillis(type: Int) = when (type) {
            ToastDuration.MediumDuration.type -> ToastDuration.MediumDuration.millis
            ToastDuration.LongDuration.type -> ToastDuration.LongDuration.millis
            else -> ToastDuration.MediumDuration.millis
        }
    }

    abstract class ToastCancelListener {
        abstract fun cancelToast()
    }

    open class ToastDuration(val millis: Long, val type: Int) {
        companion object ToastDurationFactory {
            /**
             * Only the two platform constants are accepted; anything else throws, so makeText with
             * an unknown Int duration fails before any toast is built. Short maps to 1000 ms here.
             */
            fun fromType(@Duration type: Int): ToastDuration {
                return when (type) {
                    Toast.LENGTH_SHORT -> ShortDuration
                    Toast.LENGTH_LONG -> LongDuration
                    else -> throw IllegalArgumentException("unknown duration type $type")
                }
            }
        }

        object ShortDuration : ToastDuration(1000L, Toast.LENGTH_SHORT)

        object LongDuration : ToastDuration(3000L, Toast.LENGTH_LONG)

        /**
         * Shares LENGTH_SHORT with ShortDuration, so fromType never yields it; only
         * durationOf(2000) returns it, and toMillis uses its 2000 ms for short and unknown types.
         */
        object MediumDuration : ToastDuration(2000L, Toast.LENGTH_SHORT)
    }

    enum class ToastIcon(internal val value: Int) {
        None(0)
    }
}
