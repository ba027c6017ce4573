/*
 * Supplies a new DeviceWebPlugin for each browser view through the PluginFactory interface.
 */
package com.tencent.wemeet.components.webcore.plugin

import com.tencent.wemeet.components.webcore.view.BaseBrowserView

class DeviceWebPluginFactory : PluginFactory {
    override fun createPlugin(browserView: BaseBrowserView): BasePlugin = DeviceWebPlugin(browserView)
}
