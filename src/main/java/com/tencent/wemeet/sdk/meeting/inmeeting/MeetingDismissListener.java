/*
 * Single callback fired when something is dismissed.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingDismissListener {
    void onDismiss();
}
