/*
 * Callback contract covering download progress, state changes and a final result carrying an error
 * message and CDN mode.
 */
package com.tencent.wemeet.app.tbs;

import com.tencent.smtt.sdk.QbSdk;

public interface TbsDownloadListener {

    void onProgress(int progress);

    void onDownloadResult(int resultCode, int type, String errorMsg, QbSdk.PrivateCDNMode privateCDNMode);

    void onStateChanged(int state);
}
