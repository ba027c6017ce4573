/*
 * Holds back URL loading in this web view container until a view model is attached, then runs a
 * subclass hook and loads the URL queued before attachment.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.webview.main.WebViewMainContainer
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

@WemeetModule(name = "invite")
open class DeferredWebView(ctx: Context, attrs: AttributeSet?) : WebViewMainContainer(ctx, attrs) {
    private var pendingUrl: String? = null

    // 未绑定ViewModel时先暂存url，绑定后再加载
    fun loadUrlWhenReady(url: String) {
        if (!isViewModelAttached()) {
            // Only one URL is kept, so a second call before attachment replaces the first.
            pendingUrl = url
        } else {
            loadUrl(url)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        onPrepareLoad()
        pendingUrl?.let { loadUrl(it) }
        // Cleared so that a later attachment does not reload it.
        pendingUrl = null
    }

    protected open fun onPrepareLoad() {
    }
}
