/*
 * Exposes a Configuration's locales as language tag strings, keeping their order.
 */
package com.tencent.wemeet.nxui

import android.content.res.Configuration
import android.os.Build

fun Configuration.getLanguageTags(): Array<String> {
    return buildLanguageTags()
}

private fun Configuration.buildLanguageTags(): Array<String> {
    // Below API 24 only one locale exists, giving a one-element array.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        arrayOf(locale.toLanguageTag())
    } else {
        Array(locales.size()) { locales.get(it).toLanguageTag() }
    }
}
