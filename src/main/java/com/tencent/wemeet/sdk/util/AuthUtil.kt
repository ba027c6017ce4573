/*
 * Checks whether packages are installed and obtains the application context by reflection, caching
 * it for later calls. isAppInstalled passes that context to isAnyPackageInstalled, which queries
 * the PackageManager through InstalledAppListMonitor; a lookup that throws counts as not
 * installed.
 */
package com.tencent.wemeet.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.Keep
import com.tencent.qmethod.pandoraex.monitor.InstalledAppListMonitor
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak") // Ignore: it's just a application context
internal object AuthUtil {

    @JvmStatic
    @Keep
    fun isAppInstalled(packageName: String): Boolean {
        return isAnyPackageInstalled(getApplicationContext(), packageName)
    }

    @JvmStatic
    fun isAnyPackageInstalled(context: Context, vararg packageNames: String): Boolean {
        val pm = context.packageManager
        // Returns true at the first name whose lookup does not throw. An empty argument list, or a
        // failure for every name, gives false.
        for (packageName in packageNames) {
            try {
                /**
                 * Hack Note:
                 * 在 Android 11 中，应用尝试使用 PackageManager 查询其他应用的信息时，如果没有相应的权限请求，
                 * 会抛出 NameNotFoundException 异常。即使应用已经安装了其他应用，也会抛出该异常。这是 Android 11 中加强的隐私安全功能之一
                 * 需要声明权限
                 */
                InstalledAppListMonitor.getPackageInfo(pm, packageName, 0)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    private var appContext: Context? = null
    fun getApplicationContext(): Context {
        // The cached context is returned directly. It is set only after a successful reflective
        // lookup, so a failed lookup is retried on the next call.
        appContext?.let { return it }

        try {
            appContext = ReflectMonitor.invoke(
                Class.forName("android.app.AppGlobals").getMethod("getInitialApplication"),
                null
            ) as Context
        } catch (e: Exception) {
            e.printStackTrace()
            // A null result from the reflective call also ends up here, because casting null to
            // Context throws; callers receive a RuntimeException either way.
            throw RuntimeException(e)
        }

        return appContext as Context
    }
}
