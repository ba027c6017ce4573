// Stand-in for the third-party web kernel: a JS prompt result (hands on to android.webkit.JsPromptResult).
package com.tencent.smtt.export.external.interfaces;

public class JsPromptResult extends JsResult {
    private final android.webkit.JsPromptResult result;

    public JsPromptResult(android.webkit.JsPromptResult result) {
        super(result);
        this.result = result;
    }

    public void confirm(String value) { result.confirm(value); }
}
