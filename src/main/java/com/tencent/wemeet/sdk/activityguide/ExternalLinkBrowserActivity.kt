/*
 * Gesture browser activity whose browser view is inflated from ExternalLinkBrowserBinding;
 * createBrowserView returns that same creator lambda, and each call of it inflates a fresh root
 * view.
 */
package com.tencent.wemeet.sdk.activityguide

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import app.binding2.ExternalLinkBrowserBinding

/**
 * 外部链接的浏览器Activity。
 * 会在 [ExternalLinkBrowserView] 中检查链接
 */
class ExternalLinkBrowserActivity : GestureBrowserActivity() {

    override val browserViewCreator = { ExternalLinkBrowserBinding.inflate(layoutInflater).root }

    override fun createBrowserView() = browserViewCreator
}
