package com.tencent.wemeet.sdk.util

import android.content.Context

/** The app's name as the launcher shows it (its application label). */
object AppInfoUtil {
    @JvmStatic
    val appNameProvider: AppInfoUtil
        get() = this

    @JvmStatic
    fun getAppName(context: Context?): String {
        val app = context?.applicationContext ?: return ""
        return app.packageManager.getApplicationLabel(app.applicationInfo).toString()
    }
}
