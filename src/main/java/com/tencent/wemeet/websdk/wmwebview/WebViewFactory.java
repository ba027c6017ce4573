/*
 * Singleton that picks the cookie manager: getCookieManager returns the SysCookieManager when
 * GlobalWebViewConfig reports the system web view core, and otherwise the TbsCookieStore.
 */
package com.tencent.wemeet.websdk.wmwebview;

/**
 * WebView 相关实现的工厂
 *
 */
public final class WebViewFactory {

    public static final WebViewFactory INSTANCE = new WebViewFactory();

    /**
     * Both managers are built once when the class loads. Every call reuses them, but it checks the
     * config again each time.
     */
    private static final SysCookieManager cookieManagerImpl = new SysCookieManager();
    private static final TbsCookieStore legacyCookieManager = new TbsCookieStore();

    private WebViewFactory() {
    }

    /**
     * 获取CookieManagerWrapper实现
     *
     * @return CookieManagerWrapper
     */
    public final CookieManagerWrapper getCookieManager() {
        if (GlobalWebViewConfig.INSTANCE.isSystemWebViewCore()) {
            return cookieManagerImpl;
        } else {
            return legacyCookieManager;
        }
    }
}
