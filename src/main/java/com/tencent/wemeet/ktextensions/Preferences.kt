/*
 * Shortcut from any Context to the app-private "device_info" SharedPreferences file.
 */
package com.tencent.wemeet.ktextensions

import android.content.Context
import android.content.SharedPreferences

inline val Context.deviceInfoCache: SharedPreferences
    get() = getSharedPreferences("device_info", Context.MODE_PRIVATE)
