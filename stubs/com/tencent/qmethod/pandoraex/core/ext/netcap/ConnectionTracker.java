// Stand-in for the privacy-compliance monitor SDK: the network capture's per-connection tracker.
// Capture is off (NetCapSwitch): no stage is recorded, the streams are the connection's own.
package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class ConnectionTracker {
    public String requestMethod;

    public ConnectionTracker(String url) {
    }

    public void recordStage(int stage, HttpURLConnection connection) {
    }

    public InputStream wrapErrorStream(HttpURLConnection connection) {
        return connection.getErrorStream();
    }

    public OutputStream wrapOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }
}
