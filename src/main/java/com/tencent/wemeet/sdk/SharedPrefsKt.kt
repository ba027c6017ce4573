/*
 * Gives any Context shortcuts to three named SharedPreferences files; only multiProcessPrefs opens
 * its file in multi-process mode, and the other two are private.
 */
package com.tencent.wemeet.sdk

import android.content.Context
import android.content.SharedPreferences

val Context.multiProcessPrefs: SharedPreferences
    get() = getSharedPreferences("app_multi_process_setting", Context.MODE_MULTI_PROCESS)
val Context.appSettingsPrefs: SharedPreferences
    get() = getSharedPreferences("app_settings", Context.MODE_PRIVATE)

val Context.launchPrefs: SharedPreferences
    get() = getSharedPreferences("launch_settings", Context.MODE_PRIVATE)
