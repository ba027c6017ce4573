/*
 * Error callback carrying an integer code and a message.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting;

public interface MeetingErrorListener {
    void onError2(int code, String message);
}
