/*
 * Implements CookieManagerWrapper by forwarding every call to the TBS CookieManager singleton,
 * fetched afresh each time, so cookie reads, writes, flushes, clearing and the accept flag all act
 * on that one shared store.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback

class TbsCookieStore : CookieManagerWrapper {

    override fun getCookie2(url: String): String? {
        return CookieManager.getInstance().getCookie(url);
    }

    override fun setCookie2(url: String, value: String) {
        CookieManager.getInstance().setCookie(url, value);
    }

    override fun flush() {
        CookieManager.getInstance().flush();
    }

    override fun removeAllCookies2(callback: ValueCallback<Boolean>?) {
        CookieManager.getInstance().removeAllCookies(callback);
    }

    override fun setAcceptCookie(accept: Boolean) {
        CookieManager.getInstance().setAcceptCookie(accept);
    }
}
