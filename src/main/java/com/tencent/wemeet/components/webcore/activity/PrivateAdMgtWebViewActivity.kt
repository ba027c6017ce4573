/*
 * Opens the gesture browser activity with a PrivateAdMgtView inflated from its binding in place of
 * the default view.
 */
package com.tencent.wemeet.components.webcore.activity

import webcore.binding.PrivateAdMgtViewBinding
import com.tencent.wemeet.components.webcore.view.PrivateAdMgtView

class PrivateAdMgtWebViewActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> PrivateAdMgtView = {
        PrivateAdMgtViewBinding.inflate(layoutInflater).root
    }
}
