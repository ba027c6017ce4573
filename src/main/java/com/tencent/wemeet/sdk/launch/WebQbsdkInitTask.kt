/*
 * Prepares WeMeetTbs, then builds the settings map passed to QbSdk.initTbsSettings and turns off
 * automatic X5 WebView creation just before that call. Most entries are fixed values. The
 * multi-process mode starts at 1 and becomes 3 only when a remote service call reports the sandbox
 * as open, and the app version comes from PlatformExt.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

/**
 * webview容器准备
 */
class WebQbsdkInitTask(name: String = "WebQbsdkTask") : LaunchTask(name) {
    private val appVersionNameKey = "app_version_name_customized"
    override fun run() {

        WeMeetTbs.prepare()

        val initSettings = HashMap<String?, kotlin.Any?>()

        initSettings["use_speedy_classloader"] = true//打开极速优化
        initSettings["use_dexloader_service"] = true //打开无锁加载
        initSettings["force_tbs_mmkv"] = true //webview安全存储
        initSettings["NetworkInfo_getExtraInfo"] = "prohibit"
        initSettings["multi_process_type_default"] =
            1 //webview多进程配置


        //沙箱开启时切换多进程模式
        val remoteBindService = WebClient.getServiceClient(12)
        // The cast to Boolean? gives null when the service client is missing, and a non-Boolean
        // result makes the cast throw. Only an explicit true switches the mode, so null or false
        // keep mode 1.
        val isOpenSandbox = remoteBindService?.callSync(
            27, null
        ) as Boolean?
        if (isOpenSandbox == true) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open sandbox", null, "WebQbsdkTask.kt", "run", 30)
            initSettings["multi_process_type_default"] = 3
        }



        initSettings["multi_process_no_sandbox_default"] = false
        initSettings["use_private_classloader"] = true

        initSettings[appVersionNameKey] = PlatformExt.getAppVersion()

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "appversion tinker upgrade: ${PlatformExt.getAppVersion()}",
            null,
            "WebQbsdkTask.kt",
            "run",
            41
        )

        QbSdk.disableAutoCreateX5Webview()
        QbSdk.initTbsSettings(initSettings)

    }
}
