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
