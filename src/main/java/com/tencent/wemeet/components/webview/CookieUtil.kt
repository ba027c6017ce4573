/*
 * Writes and clears WebView cookies in the current process, using cookie data fetched from a
 * remote service through WebClient. The cookie-writing and clearing entry points first check
 * useX5(): when it returns true, the android.webkit CookieManager path runs; otherwise the
 * CookieManager5 path runs, and the two paths are mirrored. Each remote-backed method returns
 * early unless WebClient.CROSS_PROCESS_BIND_CONDITION holds, then blocks the calling thread in
 * runBlocking while it gets a service client and issues callSync requests. A null client is logged
 * and reported through RemoteServiceHelper.onRemoteBroken(). Cookie maps fetched by URL go through
 * setCookieByMap, which writes one cookie string per entry and can flush afterwards.
 */
package com.tencent.wemeet.components.webview

import android.webkit.CookieManager
import com.tencent.smtt.sdk.CookieManager as CookieManager5
import com.tencent.smtt.sdk.ValueCallback as X5ValueCallback
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.sdk.util.RemoteServiceHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import kotlinx.coroutines.runBlocking

object CookieUtil {
    // fetch the cookies for the url from the remote process and apply them locally
    fun setCookieByUrl(url: String, flush: Boolean = true) {
        // Routing on useX5() here and again inside setCookieByMap keeps the read, the write and
        // the flush on the same cookie manager.
        if (useX5()) {
            setCookieByUrlSystemWebView(url, flush)
            return
        }
        // Without the cross-process binding, nothing is fetched and no local cookie is changed.
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return
        // runBlocking holds the caller's thread until both remote calls return, so the cookies are
        // already applied when this method returns.
        runBlocking {
            val client = WebClient.getServiceClient(10)
            // The local cookie string is read only so it can be shown in the verbose log; it plays
            // no part in what gets written.
            val cookie = CookieManager5.getInstance().getCookie(url) ?: ""
            if (BaseSDKContext.isVerboseLogEnabled()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "cookie is $cookie", null, "CookieUtil.kt", "invokeSuspend", 224)
            }
            if (client != null) {
                val result = client.callSync(
                    2,
                    url,
                )

                // Only a Map reply is applied; a null or differently typed reply leaves the local
                // cookies unchanged.
                val map = result as? Map<*, *>

                val expire = client.callSync(16, null)
                // A non-Long reply becomes null, and setCookieByMap then falls back to 86400
                // seconds.
                val expireInt = expire as? Long
                if (map != null) {
                    setCookieByMap(url, map, flush, expireInt)
                }
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 232)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Mirrors setCookieByUrl but reads the local cookie from android.webkit.CookieManager; writing
     * still goes through setCookieByMap, which checks useX5() again.
     */
    private fun setCookieByUrlSystemWebView(url: String, flush: Boolean) {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return
        runBlocking {
            val client = WebClient.getServiceClient(10)
            val cookie = CookieManager.getInstance().getCookie(url) ?: ""
            if (BaseSDKContext.isVerboseLogEnabled()) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "cookie is $cookie", null, "CookieUtil.kt", "invokeSuspend", 244)
            }
            if (client != null) {
                val result = client.callSync(
                    2,
                    url,
                )

                val map = result as? Map<*, *>

                val expire = client.callSync(16, null)
                val expireInt = expire as? Long
                if (map != null) {
                    setCookieByMap(url, map, flush, expireInt)
                }
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 252)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Each entry becomes "key=value;Path=/;Max-Age=N". For example, {"sid" to "abc"} with expires
     * null gives "sid=abc;Path=/;Max-Age=86400", set against url.
     */
    fun setCookieByMap(url: String, rawCookie: Map<*, *>, flush: Boolean, expires: Long?) {
        if (useX5()) {
            setCookieByMapSystemWebView(url, rawCookie, flush, expires)
            return
        }
        // An empty map returns before setAcceptCookie, logging and flush, so no flush happens.
        if (rawCookie.isEmpty()) return
        val cookieManager = CookieManager5.getInstance()
        // Cookie acceptance is switched on before writing so the cookie manager takes the
        // setCookie calls below.
        cookieManager.setAcceptCookie(true)
        // expires is a number of seconds used as Max-Age; the default is 60*60*24 = 86400, which
        // is one day.
        val expire = expires ?: (60L * 60 * 24)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "url: $url, cookie names: ${rawCookie.keys}, flush: $flush, expires: $expires",
            null, "CookieUtil.kt", "setCookieByMapX5", 118
        )
        // Entries with a null key or a null value are skipped. If every entry is skipped, flush
        // still runs when requested.
        val mapCookie = rawCookie.filter { it.key != null && it.value != null }
        mapCookie.forEach { kv ->
            val value = "${kv.key}=${kv.value};Path=/;Max-Age=$expire"
            cookieManager.setCookie(url, value)
        }
        // With flush false, the cookies stay only in the manager's memory until something else
        // flushes it.
        if (flush) cookieManager.flush()
        // Only whether a cookie now exists for url is logged, never the cookie values themselves.
        val value = cookieManager.getCookie(url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "set cookie result: ${!value.isNullOrEmpty()}", null, "CookieUtil.kt", "setCookieByMapX5", 125)
    }

    /**
     * Same steps as setCookieByMap, but on android.webkit.CookieManager, with the same
     * 86400-second default and the same null filtering.
     */
    private fun setCookieByMapSystemWebView(
        url: String,
        rawCookie: Map<*, *>,
        flush: Boolean,
        expires: Long?
    ) {
        if (rawCookie.isEmpty()) return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val expire = expires ?: (60L * 60 * 24)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "url: $url, cookie names: ${rawCookie.keys}, flush: $flush, expires: $expires",
            null, "CookieUtil.kt", "setCookieByMapSystemWebView", 136
        )
        val mapCookie = rawCookie.filter { it.key != null && it.value != null }
        mapCookie.forEach { kv ->
            val value = "${kv.key}=${kv.value};Path=/;Max-Age=$expire"
            cookieManager.setCookie(url, value)
        }
        if (flush) cookieManager.flush()
        val value = cookieManager.getCookie(url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "set cookie result: ${!value.isNullOrEmpty()}", null, "CookieUtil.kt", "setCookieByMapSystemWebView", 143)
    }

    /**
     * The callback is optional. When given, it gets the result of removeAllCookies, which may be
     * null, before that result is logged.
     */
    fun clearAllCookie(callback: X5ValueCallback<Boolean>? = null) {
        if (useX5()) {
            clearAllCookieSystem(callback)
        } else {
            clearAllCookieX5(callback)
        }
    }

    private fun clearAllCookieSystem(callback: X5ValueCallback<Boolean>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "clear all cookie in process: ${AppGlobals.application.getCurrentProcessName()}",
            null, "CookieUtil.kt", "clearAllCookieSystem", 50
        )
        // removeAllCookies reports its result later through the lambda. flush() is issued right
        // after the request, without waiting for that result.
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            removeAllCookies { onRemoveAllCookieSystemResult(callback, it) }
            flush()
        }
    }

    /**
     * The caller's callback runs before the log line, so a throwing callback skips the log.
     */
    private fun onRemoveAllCookieSystemResult(callback: X5ValueCallback<Boolean>?, ret: Boolean?) {
        callback?.onReceiveValue(ret)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[cookie] remove all cookie result: $ret",
            null, "CookieUtil.kt", "clearAllCookieSystem\$lambda\$5", 55
        )
    }

    /**
     * X5 counterpart of clearAllCookieSystem, with the same order: accept, remove with callback,
     * flush.
     */
    private fun clearAllCookieX5(callback: X5ValueCallback<Boolean>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "clear all cookie in process: ${AppGlobals.application.getCurrentProcessName()}",
            null, "CookieUtil.kt", "clearAllCookieX5", 39
        )
        CookieManager5.getInstance().run {
            setAcceptCookie(true)
            removeAllCookies { onRemoveAllCookieX5Result(callback, it) }
            flush()
        }
    }

    private fun onRemoveAllCookieX5Result(callback: X5ValueCallback<Boolean>?, ret: Boolean?) {
        callback?.onReceiveValue(ret)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[cookie] remove all cookie result: $ret",
            null, "CookieUtil.kt", "clearAllCookieX5\$lambda\$2", 44
        )
    }

    /**
     * Sends the url to the remote service with call code 15. Returns the reply only if it is a
     * Map; otherwise returns null, which also happens when the binding is off or the client is
     * missing.
     */
    fun decodeUrlParams(url: String): Map<*, *>? {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return null
        return runBlocking {
            val client = WebClient.getServiceClient(10)
            if (client != null) {
                val result = client.callSync(
                    15,
                    url,
                )

                result as? Map<*, *>
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 292)
                RemoteServiceHelper.onRemoteBroken()
                null
            }
        }
    }

    /**
     * Sends call code 12 with no argument and ignores the reply. A missing client is only logged
     * and reported.
     */
    fun execClearCookieFlag() {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return
        runBlocking {
            val client = WebClient.getServiceClient(10)
            if (client != null) {
                client.callSync(
                    12,
                    null,
                )
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 279)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Returns true only when the remote reply to call code 11 is the Boolean true. An off binding,
     * a missing client and any non-Boolean reply all give false.
     */
    fun queryClearCookieFlag(): Boolean {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return false
        return runBlocking {
            val client = WebClient.getServiceClient(10)
            if (client != null) {
                val result = client.callSync(
                    11,
                    null,
                )

                (result as? Boolean) ?: false
            } else {
                // The null from this branch falls into the trailing elvis operator, so runBlocking
                // yields false.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 265)
                RemoteServiceHelper.onRemoteBroken()
                null
            } ?: false
        }
    }

    /**
     * Asks the remote service (call code 0) for the cookies stored under cookiesKey and writes
     * each item of its "cookies_list" to CookieManager5, or to android.webkit.CookieManager when
     * useX5() is true.
     */
    fun setCookieByCookiesKey(cookiesKey: String) {
        if (useX5()) {
            setCookieByCookiesKeySystemWebView(cookiesKey)
            return
        }
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return
        runBlocking {
            val client = WebClient.getServiceClient(10)
            val cookieManager = CookieManager5.getInstance()
            // A reply that is not a Map, or a missing "cookies_list", ends the block quietly with
            // nothing written. Items already set before a malformed entry stay set.
            if (client != null) {
                (client.callSync(
                    0,
                    mapOf("cookies_key" to cookiesKey)
                ) as? Map<*, *>)?.let { cookie ->
                    (cookie["cookies_list"] as? List<*>)?.forEach { entry ->
                        // a malformed entry stops the whole update
                        val item = entry as? Map<*, *> ?: return@runBlocking
                        // Each item must hold String name, value, domain, path and scheme plus a
                        // Long expires; a missing or wrongly typed field makes these casts throw
                        // out of runBlocking to the caller.
                        val name = item["name"] as String
                        val value = item["value"] as String
                        val domain = item["domain"] as String
                        val path = item["path"] as String
                        val expires = item["expires"] as Long
                        val scheme = item["scheme"] as String

                        // Unlike setCookieByMap, path, Max-Age and Domain come from the item
                        // itself rather than from fixed values.
                        val setValue = "$name=$value;Path=$path;Max-Age=$expires;Domain=$domain"

                        // scheme and domain are joined with no separator between them, so any
                        // separator the URL needs must already be in scheme. This method never
                        // calls flush.
                        cookieManager.setCookie("$scheme$domain", setValue)
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "setCookie success, domain: $domain, name: $name",
                            null, "CookieUtil.kt", "invokeSuspend", 175
                        )
                    } ?: return@runBlocking
                } ?: return@runBlocking
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 178)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Mirrors setCookieByCookiesKey on android.webkit.CookieManager, with the same field casts,
     * the same early exits and no flush.
     */
    private fun setCookieByCookiesKeySystemWebView(cookiesKey: String) {
        if (!WebClient.CROSS_PROCESS_BIND_CONDITION) return
        runBlocking {
            val client = WebClient.getServiceClient(10)
            val cookieManager = CookieManager.getInstance()
            if (client != null) {
                (client.callSync(
                    0,
                    mapOf("cookies_key" to cookiesKey)
                ) as? Map<*, *>)?.let { cookie ->
                    (cookie["cookies_list"] as? List<*>)?.forEach { entry ->
                        // a malformed entry stops the whole update
                        val item = entry as? Map<*, *> ?: return@runBlocking
                        val name = item["name"] as String
                        val value = item["value"] as String
                        val domain = item["domain"] as String
                        val path = item["path"] as String
                        val expires = item["expires"] as Long
                        val scheme = item["scheme"] as String

                        val setValue = "$name=$value;Path=$path;Max-Age=$expires;Domain=$domain"

                        cookieManager.setCookie("$scheme$domain", setValue)
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "setCookie success, domain: $domain, name: $name",
                            null, "CookieUtil.kt", "invokeSuspend", 205
                        )
                    } ?: return@runBlocking
                } ?: return@runBlocking
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null, "CookieUtil.kt", "invokeSuspend", 208)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    // true selects the system WebView cookie manager, false the X5 one
    private fun useX5(): Boolean {
        return GlobalWebViewConfig.isSystemWebViewCore
    }
}
