package com.tencent.wemeet.sdk.util

import android.os.Build

/**
 * Device checks for vendor work-arounds, read from the build's manufacturer and brand: Huawei
 * devices keep a second WebView data directory (app_hws_webview); Samsung devices need the Glide
 * cache engine in the picture picker on Android 10.
 */
object CompatChecker {
    val instance: CompatChecker get() = this

    private fun isVendor(name: String): Boolean =
        Build.MANUFACTURER.equals(name, ignoreCase = true) || Build.BRAND.equals(name, ignoreCase = true)

    fun isHuawei(): Boolean = isVendor("huawei") || isVendor("honor")

    /** The Huawei WebView (hws) data directory exists only on Huawei devices. */
    fun isCompatible(): Boolean = isHuawei()

    fun hasSamsungEntryExitAnimFix(): Boolean = isVendor("samsung")

    fun isSpecialBrand(): Boolean = hasSamsungEntryExitAnimFix()

    fun isSupported(): Boolean = isSpecialBrand()

    /** No vendor here needs the process kept once its task is removed; killPolicy may override. */
    fun shouldKillProcessOnTaskRemoved(): Boolean = true
}
