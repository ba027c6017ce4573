/*
 * Prepares web components in the main process: it initialises DraroLia and the WebView directory,
 * then passes a settings map to QbSdk with automatic X5 WebView creation switched off. Finally it
 * touches three web singletons on MainScope. In LaunchManager.startUp it runs only after
 * LoadBizLibrariesTask.
 */
package com.tencent.wemeet.sdk.launch

import drarolia.DraroLiaConfig
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.sdk.BuildEnvironmentHolder
import com.tencent.wemeet.sdk.base.PlatformExt
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask
import com.tencent.wemeet.websdk.TmCookieManager
import com.tencent.wemeet.websdk.TmServiceWorkerWebManager
import com.tencent.wemeet.websdk.preload.TmWebPreloadService
import com.tencent.wemeet.websdk.util.UrlUtils
import kotlinx.coroutines.launch

class MainProcessWebQbsdkTask(name: String = "MainProcessWebQbsdkTask") : LaunchTask(name) {
    private val versionKey = "app_version_name_customized"
    override fun run() {
        // 初始化 DraroLia
        DraroLiaConfig.init()

        UrlUtils.handleWebViewDir()

        val maps = HashMap<String, Any>()
        maps.put("use_private_classloader", true)
        maps.put("use_speedy_classloader", true)
        maps.put("use_dexloader_service", true)
        maps.put("force_tbs_mmkv", true)
        maps.put("NetworkInfo_getExtraInfo", "prohibit")
        maps.put("multi_process_no_sandbox_default", false)
        maps.put(versionKey, PlatformExt.getAppVersion())
        maps.put("multi_process_type_default", 3)
        BuildEnvironmentHolder.init()
        // 关闭qbsdk自动创建webview
        QbSdk.disableAutoCreateX5Webview()
        QbSdk.initTbsSettings(maps)

        // Naming each Kotlin object forces its class initialisation, so the three managers are
        // created in this coroutine rather than on first real use.
        MainScope.launch {
            // 预初始化TmCookieManager
            TmCookieManager
            TmServiceWorkerWebManager
            TmWebPreloadService
        }
    }
}
