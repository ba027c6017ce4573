package com.tencent.wemeet.components.webcore.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Creates and attaches the plugin of the module in this view, the counterpart of removePlugin;
 * code says who asked, for the log.
 */
fun BaseBrowserView.runPlugin(module: String, code: Int) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "runPlugin, module = $module, code = $code", null,
        "BaseBrowserView.kt", "runPlugin", 0)
    onWebPluginLoaded(module)
}
