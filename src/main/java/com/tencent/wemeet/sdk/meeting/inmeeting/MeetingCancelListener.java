/*
 * Single callback signalling that a meeting action was cancelled.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingCancelListener {
    void onCancel2();
}
