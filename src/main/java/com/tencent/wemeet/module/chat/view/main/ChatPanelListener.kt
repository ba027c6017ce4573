/*
 * Chat panel callback contract that adds dismissPanel; getPanelView just defers to the inherited
 * default.
 */
package com.tencent.wemeet.module.chat.view.main

import android.view.View

interface ChatPanelListener : ChatPanelRootView.CallbackProvider {
    fun dismissPanel()

    override fun getPanelView(v: View): ChatPanelRootView.PanelCallback {
        return super.getPanelView(v)
    }
}
