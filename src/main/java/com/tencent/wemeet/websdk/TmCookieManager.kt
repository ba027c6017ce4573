/*
 * Singleton that moves cookies between the WebView cookie store and a cookie manager chosen by
 * process, with both sides exchanging data as Variant lists of name/value maps. queryVariant reads
 * a URL's cookie string and parses it into that list. putValues writes such a list back as cookie
 * strings built in setCookie. requestValues empties the store.
 */
package com.tencent.wemeet.websdk

import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.print
import com.tencent.wemeet.sdk.util.log.printError
import com.tencent.wemeet.websdk.internal.TmCookieManagerLocal
import com.tencent.wemeet.websdk.internal.TmCookieManagerRemote
import com.tencent.wemeet.websdk.internal.ValueBridge
import com.tencent.wemeet.websdk.wmwebview.WebViewFactory

/**
 * Cookie管理器
 */
object TmCookieManager : ValueBridge {
    // 1 outside the main process, 0 inside it.
    private val processPattern =
        if (!WebSDKRuntime.isMainProcess()) 1 else 0

    /**
     * The main process gets the local manager and every other process the remote one; both receive
     * this object as their ValueBridge.
     */
    private val cookieManager =
        if (WebSDKRuntime.isMainProcess()) TmCookieManagerLocal(this) else TmCookieManagerRemote(this)

    init {
        LogTag.DEFAULT.print { "" }
        // Property initializers run before init in declaration order, so cookieManager is already
        // assigned when onComplete is called here on first access to the object.
        cookieManager.onComplete()
    }

    override fun getProcessPattern(): Int {
        return processPattern
    }

    override fun queryVariant(url: String): Variant.List {
        // Get cookie string.
        val value = WebViewFactory.INSTANCE.getCookieManager().getCookie2(url) ?: ""
        LogTag.DEFAULT.print { "url = $url, value.length = ${value.length}" }
        // Split into cookie items.
        val items = mutableListOf<Variant>()
        for (item in value.split(";")) {
            val nameValue = item.split("=")
            // Items are not trimmed, so for "a=1; b; c=x=y" the result is name "a"/value "1" and
            // name " b"/value "". "c=x=y" has three parts and is dropped, as is "=v" with its
            // empty name.
            if (nameValue.isNotEmpty() && nameValue.size <= 2 && nameValue[0].isNotEmpty()) {
                items.add(
                    Variant.ofMap(
                        "name" to nameValue[0],
                        "value" to (if (nameValue.size == 2) nameValue[1] else "")
                    ).variant
                )
            }
        }
        return Variant.ofList(items)
    }

    override fun requestValues(callback: ValueCallback<Boolean>) {
        LogTag.DEFAULT.print { "" }
        WebViewFactory.INSTANCE.getCookieManager().run {
            setAcceptCookie(true)
            // Removes every cookie in the store and reports the outcome through callback; flush is
            // issued right after the removal is started.
            removeAllCookies2(callback)
            flush()
        }
    }

    override fun putValues(url: String, params: Variant.List) {
        LogTag.DEFAULT.print { "url = $url, params.size = ${params.sizeDeprecated()}" }
        WebViewFactory.INSTANCE.getCookieManager().run {
            LogTag.DEFAULT.print { "raw cookies length: ${getCookie2(url)?.length}" }
            setAcceptCookie(true)
            for (param in params) {
                setCookie(url, param.asMap())
            }
            flush()
            LogTag.DEFAULT.print { "new cookies length: ${getCookie2(url)?.length}" }
        }
    }

    private fun setCookie(url: String, params: Variant.Map) {
        val properties = mutableMapOf<String, String>()
        for (param in params) {
            // Keys are lowercased so "Name" and "NAME" both match; if two keys differ only by
            // case, the later one overwrites the earlier.
            properties[param.key.lowercase()] = param.value.asString()
        }
        if (properties.containsKey("name") && properties.containsKey("value")) {
            // Build cookie string.
            var cookie = properties["name"] + "=" + properties["value"]
            // mutableMapOf keeps insertion order, so {name: sid, value: 42, path: /} becomes
            // "sid=42;path=/".
            for (item in properties.entries) {
                if (item.key == "name" || item.key == "value") {
                    continue
                }
                cookie += ";${item.key}=${item.value}"
            }
            LogTag.DEFAULT.print { "set cookie: ${properties["name"]}" }
            WebViewFactory.INSTANCE.getCookieManager().setCookie2(url, cookie)
        } else {
            LogTag.DEFAULT.printError {
                "invalid cookie. has name = ${properties.containsKey("name")}, " +
                        "has value = ${properties.containsKey("value")}"
            }
        }
    }
}
