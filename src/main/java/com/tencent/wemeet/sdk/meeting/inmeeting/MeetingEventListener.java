/*
 * Single parameterless event callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingEventListener {
    void onEvent();
}
