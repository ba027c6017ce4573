// Stand-in for the third-party web kernel: its download listener (an android.webkit.DownloadListener).
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
