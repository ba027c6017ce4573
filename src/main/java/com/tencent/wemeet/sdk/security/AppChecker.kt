/*
 * Checks which names in a given set of package names are installed: one helper reports whether any
 * is present, the other counts how many are, and both use the private lookup, which treats a
 * missing package as not installed.
 */
package com.tencent.wemeet.sdk.security

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 是否安装了风险应用
 */
internal fun Context.checkRiskApp(packageNameList: Set<String>): Boolean {
    // Returns at the first installed package, so later names are never checked; an empty set falls
    // through to false.
    for (packageName in packageNameList) {
        if (isInstallThisApp(this, packageName)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "checkRiskApp isInstallThisApp:$packageName", null,
                "AppChecker.kt", "checkRiskApp", 11
            )
            return true
        }
    }
    return false
}

/**
 * 统计安装的反诈应用数量
 */
internal fun Context.checkAntiFraud(
    packageNameList: Set<String>
): Long {
    // An empty set logs its size and returns 0 at once.
    if (packageNameList.isEmpty()) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "checkAntiFraud packageNameList:${packageNameList.size}", null,
            "AppChecker.kt", "checkAntiFraud", 21
        )
        return 0
    }

    var readResult: Long = 0
    // Each installed name adds one; for example, two installed out of four gives 2.
    for (packageName in packageNameList) {
        if (isInstallThisApp(this, packageName)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "checkAntiFraud isInstallThisApp:$packageName", null,
                "AppChecker.kt", "checkAntiFraud", 26
            )
            readResult++
        }
    }
    return readResult
}

private fun isInstallThisApp(context: Context, packageName: String): Boolean {
    val pm: PackageManager = context.packageManager
    return try {
        val packageInfo: PackageInfo? =
            InstalledAppListMonitor.getPackageInfo(pm, packageName, PackageManager.GET_GIDS)
        // A null result also counts as not installed; only NameNotFoundException is caught, so any
        // other exception reaches the caller.
        packageInfo != null
    } catch (exception: PackageManager.NameNotFoundException) {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "NameNotFoundException error: ${exception.message}", null,
            "AppChecker.kt", "isInstallThisApp", 40
        )
        return false
    }
}
