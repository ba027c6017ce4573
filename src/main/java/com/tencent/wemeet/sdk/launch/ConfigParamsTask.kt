/*
 * Collects startup parameters into one map and hands it to AppInitializer.addInitParams. Debug
 * switches and the domain come from the app settings preferences, directory paths come from
 * AppDirManager by numeric index, and language state comes from LocaleManager. Each source is read
 * once per run, so it must already hold its values when run is called. The map is built fresh each
 * time and logged before and after it is handed over.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.appSettingsPrefs
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class ConfigParamsTask(name: String = "CopyStringResourceTask") : LaunchTask(name) {
    override fun run() {
        val params = HashMap<String, Any>()
        val application = AppGlobals.getApplication()

        // 内部测试参数
        val preferences = application.appSettingsPrefs
        params["set_debug_mode"] = preferences.getBoolean("enable_debug_server", false)
        // getString may return null, so each string key falls back to an empty string and no null
        // goes into the map.
        params["set_appid"] = preferences.getString("server_appid", "") ?: ""
        params["data_realtime_report"] = preferences.getBoolean("data_realtime_report", false)
        params["mock_config"] = preferences.getBoolean("mock_config", false)

        // 存储地址
        val appDirManager = AppDirManager

        params["data_directory"] = appDirManager.getDirPath(application, 0)

        // Index 0 is used again here, so wemeet_data_directory and data_directory carry the same
        // path.
        params["wemeet_data_directory"] = appDirManager.getDirPath(application, 0)
        params["storage_directory"] = appDirManager.getDirPath(application, 1)
        params["temp_directory"] = appDirManager.getDirPath(application, 2)

        // 环境参数
        params["domain"] = preferences.getString("domain", "") ?: ""

        // 资源路径
        params["string_res_path"] = appDirManager.getDirPath(application, 3)
        params["color_res_path"] = appDirManager.getDirPath(application, 4)
        params["resource_directory"] = appDirManager.getDirPath(application, 6)

        // A null selected language becomes an empty string, and the trace log below prints that
        // value as it is.
        params["language"] = LocaleManager.getSelectedLanguage() ?: ""
        params["is_manual_select_language"] = LocaleManager.isManualSelectLanguage(application)

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "language_trace:${params["language"]} , ${params["is_manual_select_language"]} ",
            null,
            "CopyStringResourceTask.kt",
            "run",
            35
        )

        AppInitializer.addInitParams(params)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "params $params", null, "CopyStringResourceTask.kt", "run", 39)
    }
}
