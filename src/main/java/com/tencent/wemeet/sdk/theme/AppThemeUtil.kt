/*
 * Front for theme queries. It lazily picks the local theme instance in the default process and the
 * remote one elsewhere, then routes theme checks and listener registration to that instance.
 * updateUiModeOfResources rewrites only the night bits of a Context's resource configuration so
 * they match theme type 1 (light) or 2 (dark).
 */
package com.tencent.wemeet.sdk.theme

import android.content.Context
import android.content.res.Configuration
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object AppThemeUtil {
    private val appThemeInstance: AppThemeBase by lazy {
        // 默认进程使用本地实例，其他进程使用远程实例
        if (AppGlobals.application.isDefaultProcess()) {
            AppThemeLocal.instance
        } else {
            AppThemeRemote.instance
        }
    }

    fun initIfMainProcess() {
        // Reading the lazy property forces the instance to be chosen now in the default process;
        // other processes choose it on first use.
        if (AppGlobals.application.isDefaultProcess()) {
            appThemeInstance
        }
    }

    fun initAppThemeRemote() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "initAppThemeRemote",
            null, "AppThemeUtil.kt", "initAppThemeRemote", 28
        )
        ServiceReporter.report("initAppThemeRemote")
        AppThemeRemote.instance.notifySession()
    }

    fun isDarkTheme(): Boolean {
        // Any theme type other than 1 counts as dark.
        return !isLightTheme()
    }

    fun isLightTheme(): Boolean {
        // 主题类型 1 为浅色
        return appThemeInstance.getCurrentThemeType() == 1
    }

    fun addListener(listener: AppThemeListener) {
        appThemeInstance.registerListener(listener)
    }

    fun removeListener(listener: AppThemeListener) {
        appThemeInstance.unregisterListener(listener)
    }

    fun updateUiMode(context: Context): Boolean {
        return updateUiModeOfResources(context, appThemeInstance.getCurrentThemeType())
    }

    fun updateUiModeOfResources(context: Context, themeType: Int): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[app_theme], themeType = $themeType",
            null, "AppThemeUtil.kt", "updateUiModeOfResources\$module_core_productMainlandRelease", 50
        )
        val resources = context.resources
        val isSystemUiModeNight =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // 主题类型 2 为深色
        val newUiModeIsNight = themeType == 2
        // Nothing is changed when the resources already agree. For example, system night-yes with
        // themeType 2 returns true at once.
        if (isSystemUiModeNight == newUiModeIsNight) {
            return true
        }
        return try {
            val newConfig = Configuration(resources.configuration)
            val uiMode = if (newUiModeIsNight) {
                Configuration.UI_MODE_NIGHT_YES
            } else {
                Configuration.UI_MODE_NIGHT_NO
            }
            // Non-night bits are kept. For example, 0x11 (normal type, night no) with themeType 2
            // becomes 0x20 | 0x01 = 0x21.
            newConfig.uiMode = uiMode or (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            resources.updateConfiguration(newConfig, resources.displayMetrics)
            true
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "[app_theme], ${e.stackTraceToString()}",
                null, "AppThemeUtil.kt", "updateUiModeOfResources\$module_core_productMainlandRelease", 64
            )
            false
        }
    }
}
