/*
 * Runs the gesture browser with a BackAwareWebView inflated from its own binding, and keeps the
 * current theme instead of switching to a translucent one.
 */
package com.tencent.wemeet.components.webcore.activity

import com.tencent.wemeet.components.webcore.view.BackAwareWebView
import webcore.binding.BackAwareWebViewBinding

class BackAwareWebViewActivity : GestureBrowserActivity() {

    override val browserViewCreator: () -> BackAwareWebView = {
        BackAwareWebViewBinding.inflate(layoutInflater).root
    }

    override fun setTranslucentTheme() {
        // 保持当前主题，不切换为透明主题
    }

}
