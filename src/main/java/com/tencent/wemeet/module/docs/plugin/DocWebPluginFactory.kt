/*
 * Creates a new DocWebPlugin for each browser view passed to createPlugin, so every view gets its
 * own plugin instance and its own binding state.
 */
package com.tencent.wemeet.module.docs.plugin

import com.tencent.wemeet.components.webcore.plugin.BasePlugin
import com.tencent.wemeet.components.webcore.plugin.PluginFactory
import com.tencent.wemeet.components.webcore.view.BaseBrowserView

class DocWebPluginFactory : PluginFactory {
    override fun createPlugin(browserView: BaseBrowserView): BasePlugin {
        return DocWebPlugin(browserView)
    }

}
