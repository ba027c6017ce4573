/*
 * Hosts a reusable web view inside an inflated layout that also holds a header, a load-failed view
 * and a reload button. Assigning webView makes it fill the content frame and adds it there, and
 * clearWebView detaches everything.
 */
package com.tencent.wemeet.components.webview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import databinding.WebViewContainerBinding

class WebViewContainer(context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet) {

    val binding = WebViewContainerBinding.inflate(LayoutInflater.from(context), this)

    internal var webView: ReuseWebView? = null
        set(value) {
            // Setting null only clears the field; any view already added stays in the content
            // frame.
            field = value
            if (value != null) {
                value.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                binding.webViewContent.addView(value)
            }
        }

    val headerView get() = binding.webHeaderView

    val loadFailedView: View get() = binding.wvLoadFailed.root

    val reloadingBtn: Button get() = binding.wvLoadFailed.reloadButton

    /**
     * Removes the web view from the content frame first, then every child of this container, so
     * the inflated layout is detached as well.
     */
    fun clearWebView() {
        binding.webViewContent.removeAllViews()
        this.removeAllViews()
        webView = null
    }

}
