// Stand-in for the APM SDK's instrumentation: a WebViewClient it can time (an android.webkit.WebViewClient).
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMWebViewClient extends android.webkit.WebViewClient {
}
