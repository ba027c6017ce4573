// Stand-in for the third-party web kernel: a view-callback client (not called on the system kernel).
package com.tencent.smtt.sdk;

public interface WebViewCallbackClient {
}
