/*
 * String helpers. default picks a fallback value when the receiver is null or empty.
 * toColorOrDefault parses a color string, retries once with a repaired prefix, logs each failure
 * and finally returns a default color.
 */
@file:JvmName("StringKt")

package com.tencent.wemeet.ktextensions

import android.graphics.Color
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * With the default predicate, a null receiver given (null, "", 5, "x") skips null and "" and
 * returns "5". If operate is passed as null, the values are never looked at.
 */
fun String?.default(vararg values: Any?, operate: ((Any?) -> Boolean)? = { it?.toString().isNullOrEmpty().not() }): String {
    operate ?: return this ?: ""
    return if (isNullOrEmpty()) {
        values.find { value -> operate(value) }?.toString() ?: ""
    } else {
        this
    }
}

fun String?.toColorOrDefault(defValue: Int = Color.WHITE): Int {
    try {
        return Color.parseColor(this)
    } catch (exception: Exception) {
        LoggerHolder.log(
            3,
            LogTag.DEFAULT.name,
            "an exception occurred when parsing color: $this \n${exception.stackTraceToString()}",
            null,
            "String.kt",
            "toColorOrDefault",
            67
        )
        // A string that already starts with # is not retried, because the repaired form would be
        // the same string.
        if (this == null || this.startsWith("#")) {
            return defValue
        }
        // For example, "0xFF0000" and "FF0000" both become "#FF0000" before the second parse.
        val toParseString = if (startsWith("0x")) {
            replace("0x", "#")
        } else {
            "#$this"
        }
        return try {
            Color.parseColor(toParseString)
        } catch (exception: Exception) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "try fix color failed: $toParseString \n${exception.stackTraceToString()}",
                null,
                "String.kt",
                "toColorOrDefault",
                78
            )
            defValue
        }
    }
}
