/*
 * Exposes the app's private "app_settings" SharedPreferences as a Context property and reads the
 * enable_start_service string set from it.
 */
package com.tencent.wemeet.sdk.security

import android.content.Context
import android.content.SharedPreferences

val Context.appSettings: SharedPreferences
    get() {
        return getSharedPreferences("app_settings", Context.MODE_PRIVATE)
    }

// 读取 enable_start_service 配置，未设置时返回 null
fun Context.getEnableStartService(): Set<String>? {
    return  appSettings.getStringSet("enable_start_service", null)
}
