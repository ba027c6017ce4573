// Stand-in for the third-party web kernel: an HTTP auth answer (hands on to android.webkit.HttpAuthHandler).
package com.tencent.smtt.export.external.interfaces;

public class HttpAuthHandler {
    private final android.webkit.HttpAuthHandler handler;

    public HttpAuthHandler(android.webkit.HttpAuthHandler handler) { this.handler = handler; }

    public void proceed(String username, String password) { handler.proceed(username, password); }
    public void cancel() { handler.cancel(); }
    public boolean useHttpAuthUsernamePassword() { return handler.useHttpAuthUsernamePassword(); }
}
