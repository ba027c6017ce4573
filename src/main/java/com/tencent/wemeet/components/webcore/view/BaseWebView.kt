/*
 * Extends a web view wrapper with background color control and with embedded native elements on
 * the X5 engine. Posted messages with window_translucent or is_adapt_app_theme update a
 * transparency flag and the background color. setMixedContent applies that choice again once
 * content is set, and it creates and registers embedded elements when the raw view is an X5
 * WebView. Map-typed web client params are then forwarded to those elements. resumeTimers signals
 * them that the web app exited and drops them, and resumed views send download requests to the
 * gesture browser activity.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.components.webcore.embedded.X5EmbeddedElements
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.TmWebView

class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    TmWebView(context, attrs) {

    /**
     * Null until setMixedContent finds an X5 raw view, and null again after resumeTimers; each use
     * is a safe call, so in between such calls do nothing.
     */
    private var embeddedElements: X5EmbeddedElements? = null

    /**
     * Transparency takes priority over theme color: while this is true, both setWebBgColor and
     * setMixedContent apply a transparent background.
     */
    private var needTransparent = false

    private fun setWebBgColor(autoDark: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "autoDark:$autoDark, webViewNeedTransparent=${needTransparent}", null,
            "BaseWebView.kt", "setWebBgColor", 74
        )
        // Priority is transparent, then themed color, then white. For example, needTransparent
        // false with autoDark true gives the quaternary background color.
        if (needTransparent) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
        } else if (autoDark) {
            webView?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.wm_color_background_quaternary,
                    null
                )
            )
        } else {
            webView?.setBackgroundColor(Color.WHITE)
        }
    }

    private fun setWebBgTransparent(webViewNeedTransparent: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "webViewNeedTransparent=${webViewNeedTransparent}", null,
            "BaseWebView.kt", "setWebBgTransparent", 88
        )
        // When false, only the flag changes; the current color stays until the next setWebBgColor
        // or setMixedContent call.
        needTransparent = webViewNeedTransparent
        if (webViewNeedTransparent) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun resumeTimers() {
        // Exit is signalled before the reference is cleared; embedded elements exist again only
        // after a later setMixedContent.
        embeddedElements?.handleWebAppExit()
        embeddedElements = null

        super.resumeTimers()
    }

    override fun postMessage(params: Variant) {
        super.postMessage(params)

        // The superclass sees the whole message first; keys other than these two are ignored here.
        for ((key, value) in params.asMap()) {
            when (key) {
                // 设置界面是否透传
                "window_translucent" -> {
                    setWebBgTransparent(value.asBoolean())
                }

                // 是否适配App主题切换
                "is_adapt_app_theme" -> {
                    setWebBgColor(value.asBoolean())
                }
            }
        }
    }

    override fun setMixedContent(url: String, useTemplate: Boolean) {
        super.setMixedContent(url, useTemplate)

        val rawWebView = webView?.rawWebView
        // Only the X5 engine's WebView gets embedded elements; any other raw view leaves the
        // previous instance untouched.
        if (rawWebView is WebView) {
            embeddedElements = X5EmbeddedElements(rawWebView)
            embeddedElements?.registerEmbeddedElements()
        }

        // Unlike setWebBgColor, a non-transparent page here always gets the themed color, never
        // white.
        if (needTransparent) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            webView?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.wm_color_background_quaternary,
                    null
                )
            )
        }
    }

    override fun resumeWebView() {
        // The listener is set again on every resume.
        webView?.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "url: $url, " +
                        "userAgent: $userAgent, " +
                        "contentDisposition: $contentDisposition, " +
                        "mimeType: $mimeType, " +
                        "contentLength: $contentLength",
                null, "BaseWebView.kt", "registerDownloadListener\$lambda\$4", 99
            )
            // The URL opens in the gesture browser activity rather than being downloaded in this
            // view.
            GestureBrowserActivity.openUrl(context, url, false, "", false)
        }
    }

    override fun setWebClient(params: Variant) {
        super.setWebClient(params)

        // Type code 7 marks a map variant, the only shape forwarded to embedded elements; other
        // types are ignored.
        when (params.type()) {
            // map variant
            7 -> {
                val map = params.asMap()
                embeddedElements?.loadEmbeddedElement(map.toJavaMap())
            }
            else -> {}
        }
    }

    /**
     * Unlike setWebBgTransparent, this can only turn transparency on. It also works before the web
     * view exists, because setMixedContent applies the flag later.
     */
    fun setBackgroundTransparent() {
        if (webView != null) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
        needTransparent = true
    }

    override fun setBrowserConfigData(params: Variant) {
        super.setBrowserConfigData(params)
    }

    override fun setWebEvent(params: Variant) {
        super.setWebEvent(params)
    }

    /**
     * Returns null while no embedded elements exist.
     */
    fun dispatchEmbedded(params: Map<String, Any?>): X5EmbeddedElements.LoadResult? {
        return embeddedElements?.loadEmbeddedElement(params)
    }
}
