/*
 * Supplies a new CommonWebPlugin for each browser view through the PluginFactory interface.
 */
package com.tencent.wemeet.components.webcore.plugin

import com.tencent.wemeet.components.webcore.view.BaseBrowserView

class CommonWebPluginFactory : PluginFactory {
    override fun createPlugin(browserView: BaseBrowserView): BasePlugin = CommonWebPlugin(browserView)
}
