/*
 * Hosts the documents list page in an open, subclassable gesture browser activity. It builds its
 * browser view from a newly inflated DocsListView binding and skips the parent transition on
 * split-capable Android 12L or later.
 */
package com.tencent.wemeet.module.docs.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.module.docs.view.DocsListView
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager
import app.docs.binding.DocsListViewBinder

open class DocsListWebViewActivity: GestureBrowserActivity() {
    override val browserViewCreator: () -> DocsListView = { ->
        DocsListViewBinder.inflate(layoutInflater).root
    }

    override fun createBrowserView() = browserViewCreator

    /**
     * If either check fails, the parent's transition runs unchanged, so older or non-split devices
     * keep their animation.
     */
    override fun applyTransition(type: TransitionType) {
        // Android 12L及以上且支持分屏时，关闭动画
        if(!(ApiLevelUtils.isAndroid12LOrLater() && SplitWindowManager.isSplitCapable())) {
            super.applyTransition(type)
        }
    }
}
