/*
 * Reads a string entry from a Variant.Map by key and turns it into a color int, either through
 * ThemeColorUtil or through ColorUtil with a default color resource; a plain-argument overload
 * forwards to the extension.
 */
package com.tencent.wemeet.sdk.theme

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.ThemeColorUtil

fun Variant.Map.resolveColor(context: Context, key: String): Int {
    return ThemeColorUtil.getThemeColor(context, getString(key))
}

/**
 * On the JVM this compiles to a static method taking the map first, the same signature as the
 * overload below, which is why that overload is renamed with JvmName.
 */
fun Variant.Map.resolveColorWithDefault(
    context: Context,
    key: String,
    defaultColor: Int = R.color.wm_color_background_quaternary
): Int {
    // defaultColor is a color resource id, not a color value.
    return ColorUtil.getColor(getString(key), context, defaultColor)
}

/** [resolveColorWithDefault] for callers that pass the map as the first argument. */
@JvmName("resolveMapColorWithDefault")
fun resolveColorWithDefault(data: Variant.Map, context: Context, key: String, defaultColor: Int): Int =
    data.resolveColorWithDefault(context, key, defaultColor)
