/*
 * Implements CookieManagerWrapper on the platform android.webkit.CookieManager singleton, fetching
 * the instance on each call; the smtt SDK ValueCallback given to removeAllCookies2 is handed
 * straight to the platform method.
 */
package com.tencent.wemeet.websdk.wmwebview

import android.webkit.CookieManager

import com.tencent.smtt.sdk.ValueCallback

/**
 * 系统webview的cookiemanager映射
 */
internal class SysCookieManager : CookieManagerWrapper {
    override fun getCookie2(url: String): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    override fun setCookie2(url: String, value: String) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun flush() {
        CookieManager.getInstance().flush()
    }

    override fun removeAllCookies2(callback: ValueCallback<Boolean>?) {
        CookieManager.getInstance().removeAllCookies(callback)
    }

    override fun setAcceptCookie(accept: Boolean) {
        CookieManager.getInstance().setAcceptCookie(accept)
    }
}
