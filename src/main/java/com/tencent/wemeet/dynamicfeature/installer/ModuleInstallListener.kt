/*
 * Defines the callbacks that report module install results. HandlerListener posts success handling
 * onto its Handler, where it stores the module path and the current Build.FINGERPRINT in default
 * SharedPreferences for DynamicModuleInstaller.deleteOatFileIfNeeded to read later, and it only
 * logs failures.
 */
package com.tencent.wemeet.dynamicfeature.installer

import android.os.Build
import android.os.Handler
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 模块安装监听器
 */
interface ModuleInstallListener {
    fun onSuccess(
        name: String,
        path: String,
        versionCode: Int,
        isUpdated: Boolean
    )

    fun onFailed(
        name: String,
        path: String,
        versionCode: Int,
        reason: String
    )

    /**
     * 使用Handler进行消息转发
     */
    open class HandlerListener(private val handler: Handler) : ModuleInstallListener {
        override fun onSuccess(
            name: String,
            path: String,
            versionCode: Int,
            isUpdated: Boolean
        ) {
            // The preference write happens later on the handler's thread, not inside onSuccess.
            handler.post {
                /**
                 * 当模块安装成功后，将可优化目录保存到 SharedPreferences 中
                 */
                saveOatPath(name, isUpdated, path)
            }
        }

        override fun onFailed(
            name: String,
            path: String,
            versionCode: Int,
            reason: String
        ) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "$name, $path, $versionCode, $reason",
                null,
                "DynamicModuleInstaller.kt",
                "onFailed",
                43
            )
        }

        private fun saveOatPath(name: String, updated: Boolean, oatPath: String) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
            // The key follows the pattern module_opt_dir_<name><boolean>, the same shape the
            // installer reads back.
            prefs.edit().putString("module_opt_dir_${name}$updated", oatPath).apply()
            // Storing the current fingerprint lets a later install detect a system OTA through
            // OemCompat.isSystemOta.
            prefs.edit().putString("system_fingerprint", Build.FINGERPRINT).apply()
        }
    }
}
