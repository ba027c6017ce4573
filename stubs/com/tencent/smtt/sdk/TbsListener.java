// Stand-in for the third-party web kernel: kernel download/install listener.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);
    void onInstallFinish(int code);
    void onDownloadProgress(int percent);
}
