// Stand-in for the third-party web kernel: the chrome client's custom-view callback type.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
