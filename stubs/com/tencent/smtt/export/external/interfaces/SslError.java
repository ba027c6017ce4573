// Stand-in for the third-party web kernel: an SSL error (wraps android.net.http.SslError).
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public class SslError {
    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) { this.error = error; }

    public int getPrimaryError() { return error.getPrimaryError(); }
    public SslCertificate getCertificate() { return error.getCertificate(); }
    public String getUrl() { return error.getUrl(); }
}
