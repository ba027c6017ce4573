// Stand-in for the privacy-compliance monitor: inspects an OkHttp client builder (adds nothing here).
package com.tencent.qmethod.pandoraex.monitor;

import okhttp3.OkHttpClient;

public class NetOkHttpMonitor {
    public static void inspectOkHttp(OkHttpClient.Builder builder) {}
}
