package com.tencent.wemeet.sdk.meeting.inmeeting;

import android.view.View;

/**
 * What the in-meeting views ask of the activity that hosts them, beyond {@link InMeetingScreen}:
 * the share views it creates on demand, and the share and foreground-service state.
 */
public interface InMeetingController extends InMeetingScreen {
    /**
     * Creates the cooperation (annotation) view in the meeting layout on first use.
     */
    View getCooperationView();

    /**
     * Creates the white board view in the meeting layout on first use.
     */
    View getWhiteBoardView();

    void onShareViewVisibilityChanged(boolean visible);

    boolean isForegroundServiceEnabled();
}
