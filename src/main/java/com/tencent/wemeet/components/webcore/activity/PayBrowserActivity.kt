/*
 * Uses a payment browser view inside the gesture browser activity and forwards every new intent to
 * it.
 */
package com.tencent.wemeet.components.webcore.activity

import android.content.Intent
import webcore.binding.PayBrowserViewBinding
import com.tencent.wemeet.components.webcore.view.PayBrowserView

class PayBrowserActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> PayBrowserView = {
        PayBrowserViewBinding.inflate(layoutInflater).root
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (browserView as? PayBrowserView)?.onNewIntent(intent)
    }
}
