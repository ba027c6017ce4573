package com.tencent.wemeet.components.webcore.plugin

import com.tencent.wemeet.components.webcore.view.BaseBrowserView

/**
 * Makes the plugin of one JS bridge module for a browser view; registered by module name with
 * [PluginRegistry.register].
 */
interface PluginFactory {
    fun createPlugin(browserView: BaseBrowserView): BasePlugin
}
