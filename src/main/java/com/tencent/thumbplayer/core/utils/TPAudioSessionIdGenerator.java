/*
 * Requests a new audio session id from Android's AudioManager through the shared application
 * context. If the context or the service is missing, or the call throws, the failure is logged at
 * level 4 and -1 is returned instead.
 */
package com.tencent.thumbplayer.core.utils;

import android.content.Context;
import android.media.AudioManager;

public class TPAudioSessionIdGenerator {
    private static final String TAG = "TPAudioSessionIdGenerator";
    /**
     * Returned on every failure path, so a caller can tell a failure apart from a real session id.
     */
    private static final int INVALID_AUDIO_SESSION_ID = -1;

    private static int generateAudioSessionId() {
        if (TPApplicationContext.getContext() == null) {
            TPNativeLog.printLog(4, TAG,"generateAudioSessionId fail, context null");
            return INVALID_AUDIO_SESSION_ID;
        }

        try {
            AudioManager audioManager = (AudioManager)TPApplicationContext.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                TPNativeLog.printLog(4, TAG,"generateAudioSessionId fail, audioManager is null");
                return INVALID_AUDIO_SESSION_ID;
            }

            return audioManager.generateAudioSessionId();
        } catch (Exception e) {
            TPNativeLog.printLog(4, TAG,e.getMessage());
        }

        return INVALID_AUDIO_SESSION_ID;
    }

}
