package com.tencent.wemeet.websdk.wmwebview;

import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * @brief Websdk 实现 SslError. 解决两个版本差异
 *
 */
public final class SslErrorHandlerWrapper {
    /**
     * Either the SDK handler or the platform handler may be null.
     */
    private final SslErrorHandler sdkHandler;
    private final android.webkit.SslErrorHandler webkitHandler;

    public SslErrorHandlerWrapper(final SslErrorHandler sdkHandler, final android.webkit.SslErrorHandler webkitHandler) {
        this.sdkHandler = sdkHandler;
        this.webkitHandler = webkitHandler;
    }

    /**
     * Instructs the WebView that the specified SSL error should be ignored and
     * the load should proceed.
     */
    public final void proceed() {
        // Every non-null handler is told to proceed; with both null the call does nothing.
        if (sdkHandler != null) {
            sdkHandler.proceed();
        }
        if (webkitHandler != null) {
            webkitHandler.proceed();
        }
    }
}
