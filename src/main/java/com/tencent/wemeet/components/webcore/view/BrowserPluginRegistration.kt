package com.tencent.wemeet.components.webcore.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Loads the web plugin of the module into this browser view, the counterpart of removePlugin;
 * code says who asked, for the log.
 */
fun BaseBrowserView.registerPlugin(module: String, code: Int) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "registerPlugin, module = $module, code = $code", null,
        "BrowserPluginRegistration.kt", "registerPlugin", 0)
    onWebPluginLoaded(module)
}
