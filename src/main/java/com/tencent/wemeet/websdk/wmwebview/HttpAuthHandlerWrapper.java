/*
 * Joins an SDK HTTP auth handler and an android.webkit one, so an auth challenge is answered the
 * same way for both. proceed passes the credentials to each handler that is set.
 */
package com.tencent.wemeet.websdk.wmwebview;

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;

public final class HttpAuthHandlerWrapper {

    private final HttpAuthHandler sdkHandler;
    private final android.webkit.HttpAuthHandler webkitHandler;

    public HttpAuthHandlerWrapper(final HttpAuthHandler sdkHandler, final android.webkit.HttpAuthHandler webkitHandler) {
        this.sdkHandler = sdkHandler;
        this.webkitHandler = webkitHandler;
    }

    /**
     * Signals to proceed the request via a given credentials.
     *
     * @param username    username
     * @param password    password
     */
    public final void proceed(final String username, final String password) {
        // Either handler may be null; if both are set, both receive the same credentials.
        if (sdkHandler != null) {
            sdkHandler.proceed(username, password);
        }
        if (webkitHandler != null) {
            webkitHandler.proceed(username, password);
        }
    }
}
