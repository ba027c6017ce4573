/*
 * Implements android.webkit.WebResourceRequest from values supplied up front, so request data
 * gathered elsewhere can be passed as the system type. The constructor takes every field, and each
 * getter returns its field unchanged.
 */
package com.tencent.wemeet.websdk.wmwebview;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.Map;

/**
 * 由各字段构建的 WebResourceRequest 实现。
 *
 */
public final class WebResourceRequestImpl implements WebResourceRequest {
    private final Uri url;
    private final boolean forMainFrame;
    private final boolean redirect;
    private final boolean gesture;
    private final String method;
    private final Map<String, String> requestHeaders;

    /**
     * No argument is checked, so a null url, method or header map is stored and later returned as
     * null.
     */
    public WebResourceRequestImpl(final Uri url, final boolean forMainFrame, final boolean redirect, final boolean gesture, final String method,
                                  final Map<String, String> requestHeaders) {
        this.url = url;
        this.forMainFrame = forMainFrame;
        this.redirect = redirect;
        this.gesture = gesture;
        this.method = method;
        // The header map reference is kept as passed, and getRequestHeaders returns that same map.
        this.requestHeaders = requestHeaders;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    @Override
    public Uri getUrl() {
        return url;
    }

    @Override
    public boolean hasGesture() {
        return gesture;
    }

    @Override
    public boolean isForMainFrame() {
        return forMainFrame;
    }

    @Override
    public boolean isRedirect() {
        return redirect;
    }
}
