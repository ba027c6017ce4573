/*
 * Gives any Context the private SharedPreferences file named nxui_settings.
 */
package com.tencent.wemeet.nxui

import android.content.Context
import android.content.SharedPreferences

fun Context.getSettings(): SharedPreferences {
    return getPreferences()
}

private fun Context.getPreferences(): SharedPreferences {
    return getSharedPreferences("nxui_settings", Context.MODE_PRIVATE)
}
