// Stand-in for the third-party web kernel: its cookie store (hands on to android.webkit.CookieManager).
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() { return INSTANCE; }

    private android.webkit.CookieManager system() { return android.webkit.CookieManager.getInstance(); }

    public void setCookie(String url, String value) { system().setCookie(url, value); }
    public void setCookie(String url, String value, android.webkit.ValueCallback<Boolean> callback) {
        system().setCookie(url, value, callback);
    }
    public String getCookie(String url) { return system().getCookie(url); }
    public void flush() { system().flush(); }
    public void removeAllCookies(android.webkit.ValueCallback<Boolean> callback) { system().removeAllCookies(callback); }
    public void removeSessionCookies(android.webkit.ValueCallback<Boolean> callback) { system().removeSessionCookies(callback); }
    public void setAcceptCookie(boolean accept) { system().setAcceptCookie(accept); }
    public boolean acceptCookie() { return system().acceptCookie(); }
    public boolean hasCookies() { return system().hasCookies(); }
    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.getSystemWebView(), accept);
    }
}
