/*
 * Hosts a document detail page in a gesture browser activity. It builds the browser view from a
 * freshly inflated DocDetailView binding and skips the parent transition on split-capable Android
 * 12L or later devices.
 */
package com.tencent.wemeet.module.docs.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.module.docs.view.DocDetailView
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import app.docs.binding.DocDetailViewBinder

class DetailDocWebViewActivity: GestureBrowserActivity() {
    override val browserViewCreator: () -> DocDetailView = { ->
        DocDetailViewBinder.inflate(layoutInflater).root
    }

    /**
     * Returns the creator lambda itself rather than a view, so each call of that lambda inflates a
     * new binding and yields its root.
     */
    override fun createBrowserView() = browserViewCreator

    override fun applyTransition(type: TransitionType) {
        // Android 12L及以上且支持分屏时，关闭动画
        if(!(ApiLevelUtils.isAndroid12LOrLater() && SplitWindowManager.isSplitCapable())) {
            super.applyTransition(type)
        }
    }
}
