/*
 * Runs the main browser container with a payment browser view and passes each new intent to that
 * view.
 */
package com.tencent.wemeet.components.webcore.activity

import android.content.Intent
import webcore.binding.PayBrowserViewBinding
import com.tencent.wemeet.components.webcore.view.PayBrowserView

class MainProcessPayBrowserActivity : MainCommonBrowserActivity() {

    override val browserViewCreator: () -> PayBrowserView = {
        PayBrowserViewBinding.inflate(layoutInflater).root
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (getBrowserView() as? PayBrowserView)?.onNewIntent(intent)
    }
}
