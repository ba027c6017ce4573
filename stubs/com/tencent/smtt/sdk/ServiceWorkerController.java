// Stand-in for the third-party web kernel: the service-worker controller (hands requests on to android.webkit.ServiceWorkerController).
package com.tencent.smtt.sdk;

import android.content.Context;

import com.tencent.smtt.export.external.interfaces.ServiceWorkerClient;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class ServiceWorkerController {
    private static ServiceWorkerController instance;

    public static synchronized ServiceWorkerController getInstance(Context context) {
        if (instance == null) instance = new ServiceWorkerController();
        return instance;
    }

    public void setServiceWorkerClient(final ServiceWorkerClient client) {
        android.webkit.ServiceWorkerController.getInstance().setServiceWorkerClient(client == null ? null
                : new android.webkit.ServiceWorkerClient() {
                    @Override
                    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebResourceRequest request) {
                        WebResourceResponse r = client.shouldInterceptRequest(
                                com.tencent.smtt.export.external.interfaces.WebResourceRequest.of(request));
                        return r == null ? null : r.toSystem();
                    }
                });
    }
}
