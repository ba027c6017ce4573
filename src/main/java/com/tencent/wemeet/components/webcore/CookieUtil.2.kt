package com.tencent.wemeet.components.webcore

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import android.webkit.CookieManager as SystemCookieManager
import com.tencent.smtt.sdk.CookieManager as X5CookieManager

/**
 * Chooses between the system WebView cookie store and the X5 cookie store on every call, so
 * cookies land only in the engine currently enabled.
 */
object CookieUtil {

    private fun clearAllCookieSystem(callback: ValueCallback<Boolean>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "clear all cookie in process: ${AppGlobals.appContext.getCurrentProcessName()}",
            null, "CookieUtil.kt", "clearAllCookieSystem", 56
        )
        val cookieManager: SystemCookieManager = SystemCookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The callback runs asynchronously with the removal result; flush below is called without
        // waiting for it.
        cookieManager.removeAllCookies { value ->
            callback?.onReceiveValue(value)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "[cookie] remove all cookie result: $value",
                null, "CookieUtil.kt", "clearAllCookieSystem\$lambda\$6", 61
            )
        }
        cookieManager.flush()

    }

    private fun clearAllCookieX5(callback: ValueCallback<Boolean>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "clear all cookie in process: ${AppGlobals.appContext.getCurrentProcessName()}",
            null, "CookieUtil.kt", "clearAllCookieX5", 45
        )
        val cookieManager: X5CookieManager = X5CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeAllCookies { value ->
            callback?.onReceiveValue(value)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "[cookie] remove all cookie result: $value",
                null, "CookieUtil.kt", "clearAllCookieX5\$lambda\$3", 50
            )
        }
        cookieManager.flush()
    }

    private fun isSystemWebView() = GlobalWebViewConfig.isSystemWebViewEnabled()

    private fun setCookieByMapSystemWebView(
        url: String,
        rawCookie: Map<String, String>,
        flush: Boolean,
        expires: Long?
    ) {
        // An empty map returns before touching the cookie manager, so nothing is logged or
        // flushed.
        if (rawCookie.isEmpty()) {
            return
        }
        val cookieManager: SystemCookieManager = SystemCookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Max-Age is in seconds; with no expires given it defaults to 60 * 60 * 24 = 86400, one
        // day.
        val maxAge: Long = expires ?: (60 * 60 * 24)
        // 只记录cookie的名称，不记录其值
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "url: $url, rawCookie: ${rawCookie.keys}, flush: $flush, expires: $expires",
            null, "CookieUtil.kt", "setCookieByMapSystemWebView", 156
        )
        // Each entry becomes one cookie string, e.g. "uid=42;Path=/;Max-Age=86400", all scoped to
        // the root path of the url.
        rawCookie
            .filter { (key, value) -> (key != null && value != null) }
            .forEach {
                cookieManager.setCookie(
                    url,
                    "${it.key}=${it.value};Path=/;Max-Age=${maxAge}"
                )
            }
        // Without flush the cookies may stay only in memory until the engine persists them itself.
        if (flush) {
            cookieManager.flush()
        }
        // The logged result only says whether any cookie exists for the url, not whether these
        // particular cookies were stored.
        val result: String? = cookieManager.getCookie(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "set cookie result: ${!result.isNullOrEmpty()}",
            null, "CookieUtil.kt", "setCookieByMapSystemWebView", 163
        )
    }

    private fun setCookieByMapX5(
        url: String,
        rawCookie: Map<String, String>,
        flush: Boolean,
        expires: Long?
    ) {
        // Same flow as the system WebView path, applied to the X5 cookie manager.
        if (rawCookie.isEmpty()) {
            return
        }
        val cookieManager: X5CookieManager = X5CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val maxAge: Long = expires ?: (60 * 60 * 24)
        // 只记录cookie的名称，不记录其值
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "url: $url, rawCookie: ${rawCookie.keys}, flush: $flush, expires: $expires",
            null, "CookieUtil.kt", "setCookieByMapX5", 138
        )
        rawCookie.filter { (key, value) -> (key != null && value != null) }.forEach {
            cookieManager.setCookie(url, "${it.key}=${it.value};Path=/;Max-Age=${maxAge}")
        }
        if (flush) {
            cookieManager.flush()
        }
        val result: String? = cookieManager.getCookie(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "set cookie result: ${!result.isNullOrEmpty()}",
            null, "CookieUtil.kt", "setCookieByMapX5", 145
        )
    }

    fun clearAllCookie(callback: ValueCallback<Boolean>?) {
        // Any failure from either engine is logged and swallowed, so the callback may never be
        // invoked.
        try {
            if (isSystemWebView()) {
                clearAllCookieSystem(callback)
            } else {
                clearAllCookieX5(callback)
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "removeAllCookies failed: ${e.message}",
                e, "CookieUtil.kt", "clearAllCookie", 40
            )
        }
    }

    fun setCookieByMap(
        url: String,
        rawCookie: Map<String, String>,
        flush: Boolean,
        expires: Long?
    ) {
        // Unlike clearAllCookie, exceptions here are not caught and reach the caller.
        if (isSystemWebView()) {
            setCookieByMapSystemWebView(url, rawCookie, flush, expires)
        } else {
            setCookieByMapX5(url, rawCookie, flush, expires)
        }
    }

}
