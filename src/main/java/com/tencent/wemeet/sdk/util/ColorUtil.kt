package com.tencent.wemeet.sdk.util

import android.content.Context
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Null, or a name without the "wm_color_" prefix, gives false.
 */
fun isThemeColorName(colorName: String?): Boolean {
    return colorName?.startsWith("wm_color_") ?: false
}

/**
 * A null name or a failed theme lookup both fall back to defaultColor, so a bad name is logged
 * rather than thrown.
 */
fun toThemeColorOrDefault(
    colorName: String?,
    context: Context,
    defaultColor: Int = R.color.wm_color_background_quaternary
): Int {
    return if (colorName == null) {
        ContextCompat.getColor(context, defaultColor)
    } else {
        try {
            ThemeColorUtil.getThemeColor(context, colorName)
        } catch (e: Exception) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "an exception occurred when parsing theme color: $colorName \n${e.stackTraceToString()}",
                null,
                "ThemeColorUtil.kt",
                "toThemeColorOrDefault",
                25
            )
            ContextCompat.getColor(context, defaultColor)
        }
    }
}

/**
 * Colour strings as the view models send them: either a theme token ("wm_color_..."), resolved
 * through the app's colour resources, or a literal such as "#FF0000".
 */
object ColorUtil {
    @JvmStatic
    val instance: ColorUtil
        get() = this

    /** A theme token needs a context (its resources) to become a colour. */
    @JvmStatic
    fun needsContext(color: String?): Boolean = isThemeColorName(color)

    @JvmStatic
    fun getThemeColor(context: Context, colorName: String?): Int = toThemeColorOrDefault(colorName, context)

    @JvmStatic
    fun isValidColor(color: String?): Boolean {
        if (color.isNullOrEmpty()) return false
        if (isThemeColorName(color)) return true
        return try {
            android.graphics.Color.parseColor(color)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** A token or a literal; anything unreadable gives defaultColor. */
    @JvmStatic
    @JvmOverloads
    fun getColor(color: String?, context: Context, defaultColor: Int = android.graphics.Color.TRANSPARENT): Int = when {
        isThemeColorName(color) -> try {
            ThemeColorUtil.getThemeColor(context, color!!)
        } catch (e: Exception) {
            defaultColor
        }
        isValidColor(color) -> android.graphics.Color.parseColor(color)
        else -> defaultColor
    }

    @JvmStatic
    fun resolveColor(color: String?, context: Context): Int = getColor(color, context)

    @JvmStatic
    fun parseColor(color: String?, context: Context): Int = getColor(color, context)

    @JvmStatic
    fun toColor(color: String?, context: Context): Int = getColor(color, context)

    @JvmStatic
    fun toColorInt(color: String?, context: Context): Int = getColor(color, context)
}

/** [ColorUtil.isValidColor] for callers that ask the string itself. */
fun String?.isValidColor(): Boolean = ColorUtil.isValidColor(this)

/** [ColorUtil.parseColor] for callers that ask the string itself. */
fun String?.parseColor(context: Context): Int = ColorUtil.parseColor(this, context)
