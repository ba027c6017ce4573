/*
 * Immutable wrapper around one enabled flag, set in the constructor.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public final class MeetingToggleState {
    private final boolean isEnabled;

    public MeetingToggleState(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public final boolean isEnabled() {
        return isEnabled;
    }
}
