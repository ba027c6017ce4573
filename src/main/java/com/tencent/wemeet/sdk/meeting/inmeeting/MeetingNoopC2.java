/*
 * Holds a static reset that does nothing when called.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

/**
 * 空实现
 */
public abstract class MeetingNoopC2 {
    public static void reset() {
    }
}
