/*
 * Hosts the revised full-screen AI helper page in a GestureBrowserActivity by supplying a lambda
 * that the base class calls to build its browser view.
 */
package com.tencent.wemeet.module.appbox.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.appbox.view.AiHelperRevisionFullBrowserView
import appbox.binding.AiHelperRevisionFullBrowserBinding

/**
 * 全屏web页面
 *
 */
class AiHelperBrowserRevisionFullActivity : GestureBrowserActivity() {

    private val viewCreator: () -> AiHelperRevisionFullBrowserView = {
        AiHelperRevisionFullBrowserBinding.inflate(layoutInflater).root
    }

    override fun createBrowserView(): (() -> AiHelperRevisionFullBrowserView)? {
        return viewCreator
    }
}
