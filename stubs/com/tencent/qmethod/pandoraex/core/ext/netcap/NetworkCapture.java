// Stand-in for the privacy-compliance monitor SDK: the network capture's report. Capture is off
// (NetCapSwitch): no body is captured and nothing is reported.
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.util.Map;

public class NetworkCapture {
    public static boolean shouldCaptureBody(String method, String url, String contentType, long contentLength) {
        return false;
    }

    public static void reportRequest(String protocol, String url, Map headers, byte[] body, long time,
            String source, String contentType, long contentLength) {
    }
}
