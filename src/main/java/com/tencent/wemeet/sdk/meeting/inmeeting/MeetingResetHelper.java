/*
 * Holds a static reset that does nothing when called.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public abstract class MeetingResetHelper {
    public static void reset() {
    }
}
