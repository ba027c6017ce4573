package com.tencent.wemeet.sdk.meeting.inmeeting;

/**
 * Receives a phone call state and the incoming number, as passed on by PhoneStateDispatcher.
 */
public interface PhoneCallStateListener {
    void onCallStateChanged(int state, String incomingNumber);
}
