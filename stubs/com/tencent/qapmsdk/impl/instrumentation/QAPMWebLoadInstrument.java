// Stand-in for the APM SDK's instrumentation: sets the client on the WebView.
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMWebLoadInstrument {
    public static void setWebViewClient(android.webkit.WebView webView, android.webkit.WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
