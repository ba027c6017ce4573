// Stand-in for the third-party web kernel: a JS dialog result (hands on to android.webkit.JsResult).
package com.tencent.smtt.export.external.interfaces;

public class JsResult {
    private final android.webkit.JsResult result;

    public JsResult(android.webkit.JsResult result) { this.result = result; }

    public void confirm() { result.confirm(); }
    public void cancel() { result.cancel(); }
}
