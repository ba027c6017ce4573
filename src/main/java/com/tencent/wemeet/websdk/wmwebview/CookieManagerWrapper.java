package com.tencent.wemeet.websdk.wmwebview;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * 统一的CookieManager接口，屏蔽 SDK和系统 WebView CookieManager API的差异
 *
 */
public interface CookieManagerWrapper {

    /**
     * 设置Cookie
     *
     * @param url   要设置Cookie的域名
     * @param value 要设置的Cookie
     */
    void setCookie2(String url, String value);

    /**
     * 获取Cookie
     *
     * @param url 要获取Cookie的域名
     * @return 要获取的Cookie
     */
    String getCookie2(String url);

    /**
     * 清除所有Cookie
     *
     * @param callback 回调函数
     */
    void removeAllCookies2(ValueCallback<Boolean> callback);

    /**
     * 设置是否接受Cookie
     *
     * @param accepted 是否接受Cookie
     */
    void setAcceptCookie(boolean accepted);

    /**
     * 同步Cookie操作
     */
    void flush();


}
