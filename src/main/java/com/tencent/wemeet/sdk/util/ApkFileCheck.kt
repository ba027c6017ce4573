package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.app.AppGlobals
import java.io.File

/**
 * An APK can be handed on for installing only when the file is there and parses as a package.
 */
fun AppUtil.isApkAvailable(apkPath: String): Boolean {
    return File(apkPath).isFile &&
        AppGlobals.application.packageManager.getPackageArchiveInfo(apkPath, 0) != null
}
