// Stand-in for the third-party web kernel: its value callback (an android.webkit.ValueCallback).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
