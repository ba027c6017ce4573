/*
 * Callback for integer status changes and for the close event.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingControlListener {
    void onStatusChanged(int status);

    void onClosed();
}
