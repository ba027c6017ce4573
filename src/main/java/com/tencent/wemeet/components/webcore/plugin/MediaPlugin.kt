/*
 * Factory that returns a new MediaWebPlugin for the given browser view on each call.
 */
package com.tencent.wemeet.components.webcore.plugin

import com.tencent.wemeet.components.webcore.view.BaseBrowserView

class MediaPlugin : PluginFactory {
    override fun createPlugin(browserView: BaseBrowserView): BasePlugin {
        return MediaWebPlugin(browserView)
    }
}
