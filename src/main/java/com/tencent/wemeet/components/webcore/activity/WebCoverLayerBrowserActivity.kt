/*
 * An open subclass of CommonBrowserActivity that supplies a WebCoverLayerBrowserView, inflated
 * from its own binding, as the browser view.
 */
package com.tencent.wemeet.components.webcore.activity

import webcore.binding.WebCoverLayerBrowserBinding
import com.tencent.wemeet.components.webcore.view.WebCoverLayerBrowserView

open class WebCoverLayerBrowserActivity : CommonBrowserActivity() {
    override val browserViewCreator: () -> WebCoverLayerBrowserView = {
        WebCoverLayerBrowserBinding.inflate(layoutInflater).root
    }
}
