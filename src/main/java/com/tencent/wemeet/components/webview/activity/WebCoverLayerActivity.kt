/*
 * Shows web content as a transparent overlay. It never shows the common loading indicator and
 * always reports load status "2". setupLayers hides every child of the web holder except
 * webParentContainer, then clears the background of each layer around the web view. Callback 265
 * reveals the web view and hides the load-failed view.
 */
package com.tencent.wemeet.components.webview.activity

import android.graphics.Color
import android.view.View
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

class WebCoverLayerActivity : BaseWebActivity() {

    override fun showCommonLoading(message: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no need show loading", null, "WebCoverLayerActivity.kt", "showCommonLoading", 57)
    }

    override fun onLoadStatusChanged(loadStatus: String) {
        // 忽略传入的状态，固定设为 "2"
        setLoadStatus("2")
    }

    override fun setupTransparentBackground() {
        super.setupTransparentBackground()

        // 根布局背景设为透明
        binding.root.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The base handling runs first, then action 265 is applied on top of it.
     */
    override fun handleCallback(newValue: Map<String, Any>) {
        super.handleCallback(newValue)
        when ((newValue["callback_action"] as Long).toInt()) {
            265 -> {
                getWebHolder()?.apply {
                    webView?.visibility = View.VISIBLE
                    loadFailedView.visibility = View.GONE
                }
            }
        }
    }

    override fun showWebContent() {
        setCoverLayerVisible(true)
        getWebHolder()?.binding?.overlayLayout?.setVisible(false)
    }

    /**
     * Returns the base's load status, not the "2" forced below. The web view is switched to a
     * software layer.
     */
    override fun setupLayers(): Int {
        val loadStatus = super.setupLayers()

        // 除了 webParentContainer，其它都不要显示
        getWebHolder()?.apply {
            children.forEach { child ->
                if (child.id != R.id.webParentContainer) child.setVisible(false)
            }
        }

        // 背景设为透明
        binding.contentContainer.setBackgroundColor(Color.TRANSPARENT)
        getWebHolder()?.setBackgroundColor(Color.TRANSPARENT)
        getWebHolder()?.binding?.webFrameLayout?.setBackgroundColor(Color.TRANSPARENT)
        getWebView()?.setBackgroundColor(Color.TRANSPARENT)
        getWebView()?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Any status passed to onLoadStatusChanged ends up as "2", so the value passed here does
        // not change the outcome.
        onLoadStatusChanged("2")

        return loadStatus
    }
}
