/*
 * Supplies a new FileWebPlugin for each browser view through the PluginFactory interface.
 */
package com.tencent.wemeet.components.webcore.plugin

import com.tencent.wemeet.components.webcore.view.BaseBrowserView

class FileWebPluginFactory : PluginFactory {
    override fun createPlugin(browserView: BaseBrowserView): BasePlugin = FileWebPlugin(browserView)
}
