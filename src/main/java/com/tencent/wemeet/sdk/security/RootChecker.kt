/*
 * Reports whether the device should be treated as rooted by reading the ro.secure system property
 * through reflection on android.os.SystemProperties.get, called via ReflectMonitor.invoke. Each
 * listed reflection failure is logged at level 3 rather than thrown. When the property cannot be
 * read, the result leans to rooted.
 */
package com.tencent.wemeet.sdk.security

import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.lang.reflect.InvocationTargetException

internal fun isRootDevice(): Boolean {
    // 判断是否 ROOT
    var isRoot = true
    // Stays null if reflection fails, and a null value later counts as rooted.
    var secure: Any? = null
    try {
        val systemPropertiesClass: Class <*> = Class.forName("android.os.SystemProperties")
        val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
        secure = ReflectMonitor.invoke(getMethod, null, "ro.secure")
    } catch (e: ClassNotFoundException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "class not found: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 20)
    } catch (e: NoSuchMethodException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "no such method: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 23)
    } catch (e: SecurityException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "security error: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 26)
    } catch (e: IllegalAccessException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "illegal access error: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 29)
    } catch (e: IllegalArgumentException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "illegal argument error: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 32)
    } catch (e: InvocationTargetException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "invocation target error: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 35)
    } catch (e: RuntimeException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "runtime error: ${e.message}", null,
            "RootChecker.kt", "isRootDevice", 38)
    }
    // 仅当 ro.secure 为 1 时检查 su 文件，其余情况均视为 ROOT
    if ("1" == secure) {
        // With ro.secure equal to "1", the device counts as rooted only if su exists in
        // /system/bin or /system/xbin. A value of "0" or null keeps the result true.
        isRoot = File("/system/bin/su").exists() || File("/system/xbin/su").exists()
    }
    return isRoot
}
