/*
 * Receives the outcome of an alert, either confirmation or cancellation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup;

public interface FloatingHandsUpAlertCallback {
    void onConfirm();
    void onCancel();
}
