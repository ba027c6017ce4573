/*
 * Checks whether the rooms package is on the device, hands a downloaded APK to the system
 * installer, and opens the rooms app through its launch intent. installRooms builds a VIEW intent
 * whose data URI depends on the API level: a plain file URI below 24, or a provider URI with a
 * read grant from 24 up. packageActions lists the broadcast actions a caller can watch to learn
 * that a package was added or removed. In every method, failures are logged or printed instead of
 * thrown.
 */
package com.tencent.wemeet.module.converttmr.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.AndroidRuntimeException
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import java.io.File

object GuideRoomsUtil {

    private const val roomsPackageName = "com.tencent.wemeet.rooms"

    /**
     * Shared with the view's receiver, which checks incoming actions against this list before
     * acting.
     */
    val packageActions: Array<String> = arrayOf(
        Intent.ACTION_PACKAGE_ADDED,
        Intent.ACTION_PACKAGE_REMOVED
    )

    fun isRoomsInstalled(ctx: Context): Boolean {
        var info: ApplicationInfo? = null
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, so info
            // stays null and the method returns false.
            info = ctx.packageManager.getApplicationInfo(roomsPackageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return info != null
    }

    /**
     * 安装一个APK文件
     */
    fun installRooms(filePath: String) {
        val file = File(filePath)
        // This file URI is kept only below API 24, where the next block is skipped.
        var data = Uri.fromFile(file) //安卓N以上和以下不同的地方
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            data = try {
                // From API 24 on, a content URI from FileProviderSwitch replaces the file URI; if
                // it throws IllegalAccessException, the install is abandoned after logging.
                FileProviderSwitch.getUri(AppGlobals.application, File(filePath))
            } catch (e: IllegalAccessException) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "get uri failed, path: $filePath", e,
                    "GuideRoomsUtil.kt", "installRooms", 36)
                return
            }
            // The installer needs this grant to read the content URI; without it, it could not
            // open the APK.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below API 24 the installer reads the raw path, so the parent directory is made
            // executable and the file readable for all users (ownerOnly false).
            file.parentFile?.setExecutable(true, false)
            file.setReadable(true, false)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "package_ready stat intent= $filePath", null,
            "GuideRoomsUtil.kt", "installRooms", 45)
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        // The activity is started from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK was set. A missing installer or a runtime rejection is logged,
        // not rethrown.
        try {
            AppGlobals.application.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logError(e, e.toString(), "GuideRoomsUtil.kt", "installRooms", 50)
        } catch (e: AndroidRuntimeException) {
            logError(e, e.toString(), "GuideRoomsUtil.kt", "installRooms", 52)
        }

    }

    fun launchRooms(ctx: Context) {
        val intent = InstalledAppListMonitor.getLaunchIntentForPackage(ctx.packageManager, roomsPackageName)
        try {
            // Any Throwable from starting the launch intent is caught and logged, so a failed
            // launch never reaches the caller.
            ctx.startActivity(intent)
        } catch (e: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$e.toString", null,
                "GuideRoomsUtil.kt", "launchRooms", 61)
        }
    }
}
