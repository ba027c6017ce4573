// Stand-in for the third-party web kernel: a service-worker request hook.
package com.tencent.smtt.export.external.interfaces;

public class ServiceWorkerClient {
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) { return null; }
}
