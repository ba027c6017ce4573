/*
 * Hands out one shared WebViewProxyController, backed by ConnectedEvent, but only when the WebView
 * reports the PROXY_OVERRIDE feature. Otherwise the caller gets an UnsupportedOperationException,
 * so the feature check runs on every call.
 */
package proxy;

import androidx.webkit.ProxyConfig;
import androidx.webkit.WebViewFeature;

import java.util.concurrent.Executor;

import proxyimpl.ConnectedEvent;

public abstract class WebViewProxyController {

    public abstract void applyProxyOverride(ProxyConfig proxyConfig, Executor executor, Runnable runnable);

    public static WebViewProxyController getInstance() {
        if (WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
            return Holder.INSTANCE;
        }
        throw new UnsupportedOperationException("Proxy override not supported");
    }

    /**
     * The nested holder defers creating ConnectedEvent until the first supported getInstance call,
     * and the JVM's class initialization makes that creation happen once.
     */
    private abstract static class Holder {
        static final WebViewProxyController INSTANCE = new ConnectedEvent();
    }
}
