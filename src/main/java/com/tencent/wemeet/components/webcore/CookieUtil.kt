/*
 * Copies cookies that a remote service process returns into this process's WebView cookie store,
 * and can clear that store. The public remote-backed methods block the caller with runBlocking and
 * get a client from WebClient.getServiceClient(10). If that client is null, they log and call
 * RemoteServiceHelper.onRemoteBroken. The setCookieByMap overloads, setCookieByUrl and
 * clearAllCookie choose the system or X5 store from isSystemWebView() at each call. The two
 * cookiesKey methods each write to one fixed store. The clear-flag and URL-decode methods only
 * forward to the service and return what it sends back, or a fallback.
 */
package com.tencent.wemeet.components.webcore

import com.tencent.smtt.sdk.CookieManager
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.RemoteServiceHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.runBlocking
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.getCurrentProcessName
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import android.webkit.CookieManager as SystemCookieManager
import com.tencent.smtt.sdk.CookieManager as X5CookieManager

/**
 * 通过远程服务进程读写cookie
 *
 * Chooses between the system WebView cookie store and the X5 cookie store on every call, so
 * cookies land only in the engine currently enabled.
 */
object CookieUtil {

    /**
     * JvmName is required because this overload and the public setCookieByMap erase to the same
     * JVM signature (String, Map, boolean, Long). Reads the list under "fetch_cookies_list" and
     * ignores the url argument. The per-field casts are hard casts, so a missing or mistyped field
     * throws and stops the remaining cookies.
     */
    @JvmName("setCookieByRemoteMap")
    private fun setCookieByMap(
        url: String,
        map: Map<*, *>,
        asynchronous: Boolean = false,
        defaultTimeout: Long?
    ) {
        (map["fetch_cookies_list"] as? List<Map<String, Any>>)?.let { list ->
            list.forEach { cookie ->
                val name = cookie["name"] as String
                val value = cookie["value"] as String
                val domain = cookie["domain"] as String
                val path = cookie["path"] as String
                var expires = cookie["expires"] as Long
                val scheme = cookie["scheme"] as String
                // A non-null defaultTimeout replaces every cookie's own expires. For example,
                // expires 600 with defaultTimeout 86400 gives Max-Age=86400.
                if(defaultTimeout != null) {
                    expires = defaultTimeout
                }
                // Example: name sid, value abc, path /, expires 600 and domain .example.com build
                // "sid=abc;Path=/;Max-Age=600;Domain=.example.com".
                var setVal: String = "$name=$value;Path=$path;Max-Age=$expires;Domain=$domain"
                when (scheme) {
                    "https://" -> {
                        setVal += ";SEcure"
                    }
                    "sslhttp://" -> {
                        setVal += ";SEcure"
                    }
                }
                if(isSystemWebView()) android.webkit.CookieManager.getInstance().setCookie(scheme + domain, setVal)
                else CookieManager.getInstance().setCookie(scheme + domain, setVal)
                LoggerHolder.d(LogTag.DEFAULT.name, "setCookie success, domain: ${domain}, name: ${name}")
                // The flush happens inside the loop, once per cookie, and only when the caller's
                // flush argument is true.
                if (asynchronous) {
                    // 刷写到磁盘
                    if(isSystemWebView()) android.webkit.CookieManager.getInstance().flush()
                    else CookieManager.getInstance().flush()
                }
            }
        }
    }

    // 按cookies_key从远程服务取cookie列表，写入X5内核
    fun setCookieByCookiesKeyX5(cookiesKey: String) {
        // Blocks the calling thread until the remote call returns.
        runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            val cookieManager = CookieManager.getInstance()
            if (serviceClient != null) {
                // A non-map reply, or a missing or non-list "cookies_list", ends the method before
                // anything is written.
                val result = serviceClient.callSync(0, mapOf("cookies_key" to cookiesKey)) as? Map<*, *>
                    ?: return@runBlocking
                val list = result["cookies_list"] as? List<*> ?: return@runBlocking
                for (item in list) {
                    // A non-map entry ends the whole block, so cookies already written stay and
                    // later ones are skipped.
                    val cookie = item as? Map<*, *> ?: return@runBlocking
                    val name = cookie["name"] as String
                    val value = cookie["value"] as String
                    val domain = cookie["domain"] as String
                    val path = cookie["path"] as String
                    val expires = cookie["expires"] as Long
                    val scheme = cookie["scheme"] as String
                    // Unlike the private setCookieByMap, there is no Secure attribute, no
                    // default-timeout override and no flush.
                    val setVal = "$name=$value;Path=$path;Max-Age=$expires;Domain=$domain"
                    // Always writes to the X5 store, whatever isSystemWebView() returns.
                    cookieManager.setCookie(scheme + domain, setVal)
                    val tag = LogTag.DEFAULT
                    LoggerHolder.log(6, tag.name, "setCookie success, domain: $domain, name: $name", null,
                        "CookieUtil.kt", "invokeSuspend", 210)
                }
            } else {
                // Without a service client no cookies are written; the broken-remote handler is
                // notified instead.
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 213)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    // 按cookies_key从远程服务取cookie列表，写入系统WebView
    fun setCookieByCookiesKeySystemWebView(cookiesKey: String) {
        // Same flow as setCookieByCookiesKeyX5, but it writes to the android.webkit store.
        runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            val cookieManager = android.webkit.CookieManager.getInstance()
            if (serviceClient != null) {
                val result = serviceClient.callSync(0, mapOf("cookies_key" to cookiesKey)) as? Map<*, *>
                    ?: return@runBlocking
                val list = result["cookies_list"] as? List<*> ?: return@runBlocking
                for (item in list) {
                    val cookie = item as? Map<*, *> ?: return@runBlocking
                    val name = cookie["name"] as String
                    val value = cookie["value"] as String
                    val domain = cookie["domain"] as String
                    val path = cookie["path"] as String
                    val expires = cookie["expires"] as Long
                    val scheme = cookie["scheme"] as String
                    val setVal = "$name=$value;Path=$path;Max-Age=$expires;Domain=$domain"
                    cookieManager.setCookie(scheme + domain, setVal)
                    val tag = LogTag.DEFAULT
                    LoggerHolder.log(6, tag.name, "setCookie success, domain: $domain, name: $name", null,
                        "CookieUtil.kt", "invokeSuspend", 240)
                }
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 243)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Makes two remote calls in order: the first, with the url, gets the cookie map; the second
     * gets a Long. A non-Long reply leaves each cookie's own expires in place.
     */
    fun setCookieByUrl(url: String, flush: Boolean = false) {
        runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            CookieManager.getInstance().getCookie(url)
            if (serviceClient != null) {
                val map = serviceClient.callSync(2, url) as? Map<*, *>
                val defaultTimeout = serviceClient.callSync(16, null) as? Long
                // A reply that is not a map writes nothing. The flush argument reaches
                // setCookieByMap as its asynchronous parameter.
                map?.let { setCookieByMap(url, it, flush, defaultTimeout) }
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 267)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Differs from setCookieByUrl only in which CookieManager's getCookie runs before the remote
     * calls.
     */
    fun setCookieByUrlSystemWebView(url: String, flush: Boolean = false) {
        runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            android.webkit.CookieManager.getInstance().getCookie(url)
            if (serviceClient != null) {
                val map = serviceClient.callSync(2, url) as? Map<*, *>
                val defaultTimeout = serviceClient.callSync(16, null) as? Long
                // setCookieByMap picks the cookie store from isSystemWebView(), not from
                // which of these two methods was called.
                map?.let { setCookieByMap(url, it, flush, defaultTimeout) }
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 287)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Returns false both when the service is missing and when its reply is not a Boolean.
     */
    fun queryClearCookieFlag(): Boolean {
        return runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            if (serviceClient != null) {
                serviceClient.callSync(11, null) as? Boolean ?: false
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 300)
                RemoteServiceHelper.onRemoteBroken()
                false
            }
        }
    }

    /**
     * The service's reply is discarded.
     */
    fun execClearCookieFlag() {
        runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            if (serviceClient != null) {
                serviceClient.callSync(12, null)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 314)
                RemoteServiceHelper.onRemoteBroken()
            }
        }
    }

    /**
     * Returns the service's map, or null when the reply is not a map or the service is missing.
     */
    fun decodeUrlParams(url: String): Map<*, *>? {
        return runBlocking {
            val serviceClient = WebClient.getServiceClient(10)
            if (serviceClient != null) {
                serviceClient.callSync(15, url) as? Map<*, *>
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "remote broken, no cookie", null,
                    "CookieUtil.kt", "invokeSuspend", 327)
                RemoteServiceHelper.onRemoteBroken()
                null
            }
        }
    }

    /**
     * Cookie acceptance is enabled before the removal. The callback and the result log run inside
     * removeAllCookies' completion lambda. flush is called right after the removal is requested,
     * without waiting for that lambda.
     */
    private fun clearAllCookieSystem(callback: ValueCallback<Boolean>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "clear all cookie in process: ${AppGlobals.application.getCurrentProcessName()}",
            null, "CookieUtil.kt", "clearAllCookieSystem", 56
        )
        val cookieManager: SystemCookieManager = SystemCookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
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

    /**
     * X5 counterpart of clearAllCookieSystem, with the same order: enable acceptance, request
     * removal, then flush.
     */
    private fun clearAllCookieX5(callback: ValueCallback<Boolean>?) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "clear all cookie in process: ${AppGlobals.application.getCurrentProcessName()}",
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

    /**
     * Read on every call, so a change to the global config affects the next cookie operation.
     */
    private fun isSystemWebView() = GlobalWebViewConfig.isSystemWebViewCore

    /**
     * Every pair is written to the given url as name=value with Path=/ and no Domain attribute. An
     * empty map returns before the store is touched.
     */
    private fun setCookieByMapSystemWebView(
        url: String,
        rawCookie: Map<String, String>,
        flush: Boolean,
        expires: Long?
    ) {
        if (rawCookie.isEmpty()) {
            return
        }
        val cookieManager: SystemCookieManager = SystemCookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // A null expires gives 60 * 60 * 24 = 86400 seconds. expires = 3600 gives Max-Age=3600.
        val maxAge: Long = expires ?: (60 * 60 * 24)
        // 只记录cookie的名称，不记录其值
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "url: $url, rawCookie: ${rawCookie.keys}, flush: $flush, expires: $expires",
            null, "CookieUtil.kt", "setCookieByMapSystemWebView", 156
        )
        rawCookie
            .filter { (key, value) -> (key != null && value != null) }
            .forEach {
                // Example: {"token" to "t1"} with expires null writes
                // "token=t1;Path=/;Max-Age=86400" for url.
                cookieManager.setCookie(
                    url,
                    "${it.key}=${it.value};Path=/;Max-Age=${maxAge}"
                )
            }
        // Without flush, the written cookies are not explicitly flushed here.
        if (flush) {
            cookieManager.flush()
        }
        // Reads the url's cookies back and logs only whether any exist, never their values.
        val result: String? = cookieManager.getCookie(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "set cookie result: ${!result.isNullOrEmpty()}",
            null, "CookieUtil.kt", "setCookieByMapSystemWebView", 163
        )
    }

    /**
     * X5 counterpart of setCookieByMapSystemWebView, with the same attributes and the same one-day
     * default Max-Age.
     */
    private fun setCookieByMapX5(
        url: String,
        rawCookie: Map<String, String>,
        flush: Boolean,
        expires: Long?
    ) {
        if (rawCookie.isEmpty()) {
            return
        }
        val cookieManager: X5CookieManager = X5CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The same example applies: expires null gives Max-Age=86400.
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
        // Only a boolean for non-empty cookies is logged, keeping values out of the log.
        val result: String? = cookieManager.getCookie(url)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "set cookie result: ${!result.isNullOrEmpty()}",
            null, "CookieUtil.kt", "setCookieByMapX5", 145
        )
    }

    /**
     * Any Throwable from the chosen clear path is caught and logged. In that case the callback may
     * never be called, so callers must not rely on it.
     */
    fun clearAllCookie(callback: ValueCallback<Boolean>?) {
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

    /**
     * Public entry point that passes the url through unchanged as the cookie URL and picks the
     * store at call time.
     */
    fun setCookieByMap(
        url: String,
        rawCookie: Map<String, String>,
        flush: Boolean,
        expires: Long?
    ) {
        if (isSystemWebView()) {
            setCookieByMapSystemWebView(url, rawCookie, flush, expires)
        } else {
            setCookieByMapX5(url, rawCookie, flush, expires)
        }
    }
}
