/*
 * Callback for the retry and close actions.
 */
package com.tencent.wemeet.sdk.meeting.quatezo;

public interface QuateZoListener {
    void onRetry();
    void onClose();
}
