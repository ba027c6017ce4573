/*
 * Full-screen variant of the AI helper browser: it inflates the same browser view and removes its
 * bottom padding after creation, with no swipe wrapper or settings overlay.
 */
package com.tencent.wemeet.module.appbox.activity

import android.os.Bundle
import com.tencent.wemeet.module.appbox.view.AiHelperBrowserView
import appbox.binding.AiHelperBrowserBinding

/**
 * 全屏浏览器窗口
 *
 */
class AiHelperBrowserFullActivity : AiHelperBaseBrowserActivity() {

    private val viewCreator: () -> AiHelperBrowserView = {
        AiHelperBrowserBinding.inflate(layoutInflater).root
    }

    override fun createBrowserView(): (() -> AiHelperBrowserView)? {
        return viewCreator
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        (browserView as? AiHelperBrowserView)?.setNoPaddingBottom()
    }
}
