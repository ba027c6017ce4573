package com.tencent.wemeet.sdk.base.app

import com.tencent.wemeet.sdk.app.AppGlobals

/**
 * The running app's version name, as its package declares it; empty when it declares none.
 */
object AppVersion {
    val version: String by lazy {
        val app = AppGlobals.application
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
