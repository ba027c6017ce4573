// Stand-in for the third-party web kernel: a client extension that hands each call to the one it wraps.
package com.tencent.smtt.export.external.extension.proxy;

import android.os.Bundle;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewClientExtension;

import java.util.HashMap;

public class X5ProxyWebViewClientExtension implements IX5WebViewClientExtension {
    private final IX5WebViewClientExtension inner;

    public X5ProxyWebViewClientExtension(IX5WebViewClientExtension inner) { this.inner = inner; }

    @Override
    public Object onMiscCallBack(String method, Bundle bundle) {
        return inner == null ? null : inner.onMiscCallBack(method, bundle);
    }

    @Override
    public void onBlankDetected(HashMap<String, String> params) {
        if (inner != null) inner.onBlankDetected(params);
    }

    @Override
    public void onPagePerformanceRecord(HashMap<String, String> data) {
        if (inner != null) inner.onPagePerformanceRecord(data);
    }
}
