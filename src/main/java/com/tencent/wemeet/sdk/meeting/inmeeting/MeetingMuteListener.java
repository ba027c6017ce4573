/*
 * Callback reporting the new muted flag when it changes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingMuteListener {
    void onMuteChanged(boolean isMuted);
}
