/*
 * Extension helpers around a Context: checking whether its activity is still alive, reading the
 * app's own package info, running a callback once the activity has a window, swallowing exceptions
 * thrown while showing UI, and starting a foreground service by a path that depends on the SDK
 * level. The functions share no state with each other; each logs through LoggerHolder or LogTag
 * when it takes a fallback path.
 */
package com.tencent.wemeet.sdk.app

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.DeadObjectException
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.security.getEnableStartService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Determine if activity has been finished.
 */
fun Context?.isActivityNotRunning(): Boolean {
    val activity = this?.asActivity()
    // A null context, or one that yields no activity, makes the left side false, so the function
    // reports true (not running); only a live, non-finishing activity returns false.
    if (activity?.isDestroyed == false && !activity.isFinishing) {
        return false
    }
    LoggerHolder.e(LogTag.DEFAULT, "activity state error: please check ${this?.asActivity()}")
    return true
}

private val Context.allowStartServiceVersion: Boolean
    get() {
        LoggerHolder.v(LogTag.DEFAULT, getEnableStartService().toString())
        // True only when the configured string contains the current SDK level as a decimal
        // substring, e.g. level 33 matches any string containing "33"; a null string gives false.
        return getEnableStartService()
            ?.contains(android.os.Build.VERSION.SDK_INT.toString()) ?: false
    }

/**
 * 获取安装包信息.
 */
fun Context.getOwnPackageInfo(flags: Int = 0): PackageInfo {
    return InstalledAppListMonitor.getPackageInfo(packageManager, packageName, flags)
}

/**
 * 窗口已附加时直接执行func，否则投递到UI线程执行
 */
fun Context?.postOnUiThreadAfterWindowAttached(func: () -> Unit) {
    // With a null context, or one that yields no activity, func is dropped after logging and is
    // never run.
    val activity = this?.asActivity() ?: kotlin.run {
        LoggerHolder.e(LogTag.DEFAULT, "post, context is null, please check.")
        return
    }

    // When the window is still null, func is handed to AppGlobals.postAction; the posted block
    // only logs the window and then calls func without checking it again.
    if (activity.window == null) {
        LoggerHolder.v(LogTag.DEFAULT, "window not attached, post to UI thread handler $func.")
        AppGlobals.postAction {
            LoggerHolder.v(LogTag.DEFAULT, "run UI delayed runnable now $func, window: ${activity.window}")
            func()
        }
    } else {
        func()
    }
}

/**
 * Inline, so showFunc may return from its caller; catch clauses run in order, and Errors that are
 * not Exceptions still propagate.
 */
inline fun safeShowDialog(showFunc: () -> Unit) {
    try {
        showFunc()
    } catch (deadObjectException: DeadObjectException) {
        LogTag.DEFAULT.w("dead obj exception when show toast: \n${deadObjectException.stackTraceToString()}")
    } catch (badTokenException: WindowManager.BadTokenException) {
        LogTag.DEFAULT.w("BadTokenException : \n${badTokenException.stackTraceToString()}")
    } catch (npe: java.lang.NullPointerException) {
        LogTag.DEFAULT.w("NullPointerException : \n${npe.stackTraceToString()}")
    } catch (e: Exception) {
        LogTag.DEFAULT.w("Exception : \n${e.stackTraceToString()}")
    }
}

fun Context.startForegroundServiceSafely(context: Context, intent: Intent) {
    // True on API 26 and 27.
    val isNeedStartFgService = Build.VERSION_CODES.O == Build.VERSION.SDK_INT || Build.VERSION_CODES.O_MR1 == Build.VERSION.SDK_INT
    // ContextCompat is used only outside API 26 and 27 and when the SDK level is not enabled by
    // config; otherwise the service is started on the receiver context, not the context argument,
    // and any Exception is only logged.
    if (!isNeedStartFgService && !allowStartServiceVersion) {
        ContextCompat.startForegroundService(context, intent)
    } else {
        try {
            RelationBootMonitor.startService(this, intent)
        } catch (e: Exception) {
            LoggerHolder.w(LogTag.DEFAULT, null, e)
        }
    }
}
