package com.tencent.qmethod.pandoraex.core.ext.netcap;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable request fields are reported together. The defaults cover requests that never set them.
 */
public class RequestRecord {
    public String url = "";

    public String method = "GET";

    public byte[] body = null;

    public Map headers = new HashMap();

    public String contentType = "";

    public long contentLength = 0;

    public void report() {
        try {
            String protocol = null;
            if (url.startsWith("https://")) {
                protocol = "HTTPS";
            } else if (url.startsWith("http://")){
                protocol = "HTTP";
            }
            if (protocol != null) {
                NetworkCapture
                        .reportRequest(protocol, url, headers, body, System.currentTimeMillis(), "HttpClient", contentType, contentLength);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
