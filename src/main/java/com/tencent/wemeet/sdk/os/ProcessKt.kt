/*
 * Finds the name of the running process and sorts the process into kinds by comparing that name
 * with the package name or with fixed suffixes. On API 28 and later the name comes from
 * Application.getProcessName(). Earlier versions read it by reflection through the loaded APK's
 * activity thread, and if that gives null or empty, they match this pid in the ActivityManager's
 * running process list. Every check except isIsolatedProcess goes through getCurrentProcessName,
 * so they all use the same name from currentProcessName.
 */
package com.tencent.wemeet.sdk.os

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.SynchronizedLazyArgHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The Application passed to get reaches this lambda, which returns the name from whichever branch
 * runs, after logging it at level 6.
 */
private val currentProcessName = SynchronizedLazyArgHolder.create { application: Application ->
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName().also {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "getCurrentProcessNameBy Application.getProcessName(): $it",
                null,
                "Process.kt",
                "invoke",
                15
            )
        }
    } else {
        readActivityThreadProcessName(application).let { name ->
            // Fall back to ActivityManager when reflection yields nothing
            return@create if (name.isNullOrEmpty()) {
                queryProcessNameByPid(application).also {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "getCurrentProcessNameByActivityManager: $it",
                        null,
                        "Process.kt",
                        "invoke",
                        21
                    )
                }
            } else {
                name.also {
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "getCurrentProcessNameByActivityThread: $it",
                        null,
                        "Process.kt",
                        "invoke",
                        24
                    )
                }
            }
        }
    }
}

/**
 * A null from the holder becomes an empty string. With an empty name, every suffix and substring
 * check below returns false.
 */
fun Application.getCurrentProcessName(): String = currentProcessName.get(this).orEmpty()

private fun queryProcessNameByPid(application: Application): String {
    val pid = Process.myPid()
    val manager =
        application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningAppProcesses = InstalledAppListMonitor.getRunningAppProcesses(manager)
    // A null process list, or no entry with this pid, gives an empty string.
    return runningAppProcesses?.find { it.pid == pid }?.processName.orEmpty()
}

@SuppressLint("PrivateApi")
private fun readActivityThreadProcessName(application: Application): String? {
    try {
        // Any failure along the field, field, method chain is caught, its stack trace is printed
        // and null is returned, which sends the caller to the ActivityManager lookup.
        val mLoadedApk = Application::class.java.getField("mLoadedApk").apply {
            isAccessible = true
        }.get(application)
        val mActivityThreadField = mLoadedApk.javaClass.getDeclaredField("mActivityThread").also {
            it.isAccessible = true
        }
        val mActivityThread = mActivityThreadField.get(mLoadedApk)
        // A result that is not a String becomes null.
        return ReflectMonitor.invoke(
            mActivityThread.javaClass.getDeclaredMethod("getProcessName"),
            mActivityThread
        ) as? String ?: null
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun Application.isMainProcess(): Boolean {
    // Secondary processes are named package plus a suffix, so only the default process matches the
    // bare package name.
    return packageName == getCurrentProcessName()
}

fun Application.isIsolatedProcess(): Boolean {
    // This reads the OS flag for the calling process rather than the name.
    return Process.isIsolated()
}

fun Application.isWemeetProcess(): Boolean {
    return getCurrentProcessName().endsWith(":wemeet")
}

fun Application.isPatchProcess(): Boolean {
    return getCurrentProcessName().endsWith(":patch")
}

/**
 * For example, "pkg:wemeet.web" does not end with ":wemeet", so this check and isWemeetProcess
 * never both hold.
 */
fun Application.isWebProcess(): Boolean {
    return getCurrentProcessName().endsWith(":wemeet.web")
}

fun Application.isDefaultProcess(): Boolean {
    return isMainProcess()
}

fun Application.isWebOrMainProcess(): Boolean {
    return isWebProcess() || isDefaultProcess()
}

/**
 * Using contains rather than endsWith also matches numbered names such as
 * "pkg:sandboxed_process0".
 */
fun Application.isSandboxProcess(): Boolean {
    return getCurrentProcessName().contains(":sandboxed_process") || getCurrentProcessName().contains(
        ":privileged_process"
    )
}
