/*
 * Immutable snapshot of two flags: whether video is on and whether audio is on.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public final class MeetingMediaState {
    private final boolean isVideoOn;
    private final boolean isAudioOn;

    public MeetingMediaState(boolean isVideoOn, boolean isAudioOn) {
        this.isVideoOn = isVideoOn;
        this.isAudioOn = isAudioOn;
    }

    public final boolean isVideoOn() {
        return isVideoOn;
    }

    public final boolean isAudioOn() {
        return isAudioOn;
    }
}
