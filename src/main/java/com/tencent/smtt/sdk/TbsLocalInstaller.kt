/*
 * Logs a local install request with its version and file path, logs the object returned by
 * o_2.a(), then calls that object's a method with the context, path and version.
 */
package com.tencent.smtt.sdk

import android.content.Context
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object TbsLocalInstaller {
    fun install(context: Context, tbsVersion: Int, filePath: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WeMeetTbs install local tbs version = $tbsVersion, filePath = $filePath", null, "TbsLocalInstaller.kt", "install", 11)
        val installer = o_2.a()
        LoggerHolder.log(6, LogTag.DEFAULT.name, installer.toString(), null, "TbsLocalInstaller.kt", "install", 13)
        // Arguments go path first, then version, the reverse of this method's own parameter order.
        installer.a(context, filePath, tbsVersion)
    }
}
