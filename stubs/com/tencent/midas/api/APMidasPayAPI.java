// Stand-in for the billing SDK. No payment is made here: the web pay hook never takes a page's alert (it answers
// -1, "not a pay message"), so nothing is ever paid.
package com.tencent.midas.api;

import android.app.Activity;
import android.content.Context;

import com.tencent.midas.api.request.APMidasBaseRequest;

public class APMidasPayAPI {
    public static final int NOT_PAY_MESSAGE = -1;
    private static String env = "release";
    private static APMidasBaseRequest request;

    public static void setEnv(String value) { env = value; }
    public static void init(Context context, APMidasBaseRequest value) { request = value; }
    public static void h5PayInit(Activity activity, android.webkit.WebView webView) {}
    public static void h5PayInitX5(Activity activity, com.tencent.smtt.sdk.WebView webView) {}
    public static int h5PayHook(Activity activity, android.webkit.WebView webView, String url, String message,
                                android.webkit.JsResult result) {
        return NOT_PAY_MESSAGE;
    }
    public static int h5PayHookX5(Activity activity, com.tencent.smtt.sdk.WebView webView, String url, String message,
                                  com.tencent.smtt.export.external.interfaces.JsResult result) {
        return NOT_PAY_MESSAGE;
    }
    public static void H5Release() {}
}
