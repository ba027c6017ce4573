/*
 * Callbacks for joining and leaving a meeting, each given a Bundle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.os.Bundle;

public interface MeetingStateCallback {
    void onMeetingJoined(Bundle info);

    void onMeetingLeft(Bundle info);
}
