/*
 * Shows a web page in a see-through window: setup hides the nav bar and makes the panel and web
 * view transparent, and a finished page load sends a report event. A callback action of 265 shows
 * the web view and hides the load-failed view.
 */
package com.tencent.wemeet.sdk.activityguide

import android.graphics.Color
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import ol.WebViewContainer

class TransparentWebViewActivity : GestureUIWebViewActivity() {
    /**
     * Empty, so this class sets up no frame of its own.
     */
    override fun initFrame() {
    }

    override fun onPageFinished(view: WebViewContainer?, url: String) {
        super.onPageFinished(view, url)
        reportEvent(6, mapOf("process" to 100, "view_id" to 1))
    }

    override fun handleCallback(newValue: Map<String, Any>) {
        super.handleCallback(newValue)
        // The cast throws if callback_action is missing or is not a Long.
        when ((newValue["callback_action"] as Long).toInt()) {
            265 -> {
                panel()?.let {
                    webView()?.visibility = View.VISIBLE
                    it.loadFailedView.visibility = View.GONE
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        panel()?.let {
            navBar()?.visibility = View.GONE
            it.setBackgroundColor(Color.TRANSPARENT)
            // The posted block runs later on the view's message queue, after setupViews has
            // returned.
            webView()?.let { wv -> wv.post {
                wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                wv.setBackgroundColor(Color.TRANSPARENT)
            } }
        }
    }
}
