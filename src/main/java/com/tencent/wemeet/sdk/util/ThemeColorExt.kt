package com.tencent.wemeet.sdk.util

import android.content.Context

/**
 * A colour token read as a theme colour; a null or unknown token falls back to the default colour
 * of [toThemeColorOrDefault].
 */
fun String?.getThemeColor(context: Context): Int = toThemeColorOrDefault(this, context)
