/*
 * Builds a new EmbeddedWebElementPlugin for the given browser view on every call, so no plugin
 * instance is shared between views.
 */
package com.tencent.wemeet.components.webcore.embedded

import com.tencent.wemeet.components.webcore.plugin.BasePlugin
import com.tencent.wemeet.components.webcore.plugin.PluginFactory
import com.tencent.wemeet.components.webcore.view.BaseBrowserView

internal class EmbeddedWebElementPluginFactory : PluginFactory {
    override fun createPlugin(browserView: BaseBrowserView): BasePlugin {
        return EmbeddedWebElementPlugin(browserView)
    }
}
