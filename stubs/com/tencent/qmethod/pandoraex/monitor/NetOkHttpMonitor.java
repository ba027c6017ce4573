// Stand-in for the privacy-compliance monitor: builds the OkHttp client from its builder, adding no monitoring.
package com.tencent.qmethod.pandoraex.monitor;

import okhttp3.OkHttpClient;

public class NetOkHttpMonitor {
    public static OkHttpClient inspectOkHttp(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
