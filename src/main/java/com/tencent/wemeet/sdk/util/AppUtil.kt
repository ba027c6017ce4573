/*
 * Decides whether a downloaded APK may be installed and starts the system installer for it. It
 * also has helpers that query package, process and screen state and that open the app details
 * screen. installApk first runs the version check, which compares the archive's version code with
 * the running app's and deletes the file when the archive's code is lower, cannot be read or the
 * file is missing. Only then does it build a file or content URI, chosen by SDK level, and start
 * the installer from the application context. The permission-jump switch is a boolean in
 * appSettings that openAppDetailsSettings reads on each call to decide whether to attach the
 * blocked-permission extras.
 */
package com.tencent.wemeet.sdk.util

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.AndroidRuntimeException
import androidx.core.content.pm.PackageInfoCompat
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.security.appSettings
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import java.io.File

object AppUtil {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: AppUtil
        get() = this

    /**
     * check apk versionCode, if version code
     * smaller than self, will delete it,
     *
     * @return true when the apk should not be installed
     */
    private fun deleteApkIfVersionCodeNotIncremental(apkPath: String): Boolean {
        // Every failure path ends in deletion: an exception while reading either version code,
        // including the app's own, lands in the catch below, removes the file and returns true so
        // installation is skipped.
        return try {
            val apkFile = File(apkPath)
            if (!apkFile.exists()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "VersionCodeChecker: apk not exists: $apkPath", null, "AppUtil.kt", "deleteApkIfVersionCodeNotIncremental", 91)
                return true
            }
            // The comparison is strict, so an equal version code keeps the file: self 100 and apk
            // 100 returns false here and the apk goes on to install, while apk 99 is deleted.
            if (isVersionCodeLessThanSelf(apkPath)) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "VersionCodeChecker: will delete $apkPath", null, "AppUtil.kt", "deleteApkIfVersionCodeNotIncremental", 95)
                deleteSafely(apkPath)
                return true
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "VersionCodeChecker: not delete $apkPath", null, "AppUtil.kt", "deleteApkIfVersionCodeNotIncremental", 99)
            }
            false
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VersionCodeChecker: check error, will delete apk $apkPath", e, "AppUtil.kt", "deleteApkIfVersionCodeNotIncremental", 102)
            deleteSafely(apkPath)
            true
        }
    }

    private fun deleteSafely(apkPath: String) {
        try {
            // The Boolean from delete() is only logged, not returned; a failed delete leaves the
            // file in place, but the caller still treats the apk as rejected.
            File(apkPath).delete().apply {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "delete apk $apkPath: $this", null, "AppUtil.kt", "deleteSafely", 111)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VersionCodeChecker: delete error: $apkPath", e, "AppUtil.kt", "deleteSafely", 114)
        }
    }

    private fun getApkVersionCode(context: Context, apkPath: String): Long? {
        val pm = context.packageManager
        // Flags 0 read only the basic manifest data; a file that cannot be parsed as a package
        // gives null here, which passes through as a null version code.
        val packageInfo = pm.getPackageArchiveInfo(apkPath, 0)
        return packageInfo?.let { PackageInfoCompat.getLongVersionCode(it) }
    }

    private fun getPackageInfo(packageName: String, context: Context): PackageInfo? {
        return try {
            // Android 13 and later use the PackageInfoFlags overload, and older releases go
            // through the monitor wrapper with the int flag. Any exception, such as an unknown
            // package name, becomes null, which isPackageInstalled and getAppUid read as not
            // installed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
            } else {
                InstalledAppListMonitor.getPackageInfo(context.packageManager, packageName, PackageManager.GET_ACTIVITIES)
            }
        } catch (e: Exception){
            LoggerHolder.log(3, LogTag.DEFAULT.name, "${e}.toString", null, "AppUtil.kt", "getPackageInfo", 209)
            null
        }
    }

    private fun getSelfVersionCode(context: Context): Long {
        return PackageInfoCompat.getLongVersionCode(
            InstalledAppListMonitor.getPackageInfo(context.packageManager, context.packageName, 0)
        )
    }

    private fun isVersionCodeLessThanSelf(apkPath: String): Boolean {
        val context = AppGlobals.application
        val selfVersionCode = getSelfVersionCode(context)
        val apkVersionCode = getApkVersionCode(context, apkPath)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "VersionCodeChecker: selfVersionCode = $selfVersionCode, apkVersionCode = $apkVersionCode", null, "AppUtil.kt", "isVersionCodeLessThanSelf", 124)
        // A null version code means the archive could not be parsed, so it is handled like an
        // older build and the caller deletes it.
        if (apkVersionCode == null) {
            return true
        }
        return apkVersionCode < selfVersionCode
    }

    /**
     *
     * @param checkVersionCode false to check versionCode before install
     * @return true for success install
     */
    fun installApk(path: String, checkVersionCode: Boolean = false): Boolean {
        // The check runs only when checkVersionCode is false, the default; passing true skips it
        // and goes straight to the installer.
        if (!checkVersionCode && deleteApkIfVersionCodeNotIncremental(path)) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        var uri: Uri?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(File(path))
        } else {
            try {
                uri = FileProviderSwitch.getUri(AppGlobals.application, File(path))
            } catch (e: IllegalArgumentException) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "get uri failed, path: $path", e, "AppUtil.kt", "installApk", 60)
                return false
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // With a file URI the installer reads the file directly, so the file is made
        // world-readable and its directory world-executable (ownerOnly false) so the other process
        // can reach it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val file = File(path)
            val parent = file.parentFile
            if (parent != null) {
                parent.setExecutable(true, false)
            }
            file.setReadable(true, false)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "package_ready stat intent= $path", null, "AppUtil.kt", "installApk", 74)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // True means only that the installer activity was started, not that installation finished.
        // A missing installer activity or a start refused at runtime returns false.
        try {
            AppGlobals.application.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            logError(e, e.toString(), "AppUtil.kt", "installApk", 81)
        } catch (e: AndroidRuntimeException) {
            logError(e, e.toString(), "AppUtil.kt", "installApk", 83)
        }
        return false
    }

    /**
     * 应用是否在前台可见
     */
    fun isAppForeground(context: Context): Boolean {
        var ret = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (activityManager is ActivityManager) {
            val appProcessInfoList: List<ActivityManager.RunningAppProcessInfo>? = InstalledAppListMonitor.getRunningAppProcesses(activityManager)
            if (appProcessInfoList.isNullOrEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "isAppForeground: $ret", null, "AppUtil.kt", "isAppForeground", 227)
                return false
            }
            // Only the first foreground process in the list decides the result. Its name is
            // matched with contains, so a secondary process whose name starts with the package
            // name also counts as the app.
            for (info in appProcessInfoList) {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    ret = info.processName.contains(context.getPackageName())
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "isAppForeground: $ret processName: ${info.processName}", null, "AppUtil.kt", "isAppForeground", 233)
                    return ret
                }
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isAppForeground: $ret", null, "AppUtil.kt", "isAppForeground", 237)
        }
        // This line returns false when the service is not an ActivityManager or when no process in
        // the list is in the foreground.
        return ret
    }

    fun isScreenInteractive(context: Context): Boolean {
        // A missing or unexpected service counts as not interactive.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return powerManager.isInteractive
    }

    fun isPackageInstalled(pkgName: String, context: Context): Boolean {
        return if (getPackageInfo(pkgName, context) != null) true else false
    }

    fun openAppDetailsSettings(packageName: String, blockedPermissions: ArrayList<String>) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI tells the settings screen which app to show.
        val uri = Uri.parse("package:$packageName")
        intent.data = uri

        // The permission list and flag are attached only when the switch is on; with the default
        // (off) the intent is a plain details intent.
        if (isJumpBlockedPermissionsEnabled()) {
            val bundle = Bundle()
            bundle.putStringArrayList("permissionList", blockedPermissions)
            intent.putExtras(bundle)
            intent.putExtra("isGetPermission", true)
        }
        AppGlobals.application.startActivitySafely((intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
    }

    fun openSelfAppSettings(blockedPermissions: ArrayList<String>) {
        openAppDetailsSettings(AppGlobals.application.packageName, blockedPermissions)
    }

    // 全局设置跳转控制选项
    fun setJumpBlockedPermissionsEnabled(enabled: Boolean) {
        // This writes the same key that isJumpBlockedPermissionsEnabled reads, and that read falls
        // back to false when the key was never set.
        AppGlobals.application.appSettings.edit().putBoolean("enable_jump_blocked_permissions", enabled).apply()
    }

    fun isJumpBlockedPermissionsEnabled(): Boolean {
        return AppGlobals.application.appSettings.getBoolean("enable_jump_blocked_permissions", false)
    }

    fun getAppUid(pkgName: String, context: Context): Int {
        // Returns -1 when the package is not found or its PackageInfo has no applicationInfo.
        return getPackageInfo(pkgName, context)?.applicationInfo?.uid ?: -1
    }
}
