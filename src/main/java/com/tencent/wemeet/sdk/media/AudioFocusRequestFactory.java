/*
 * Wraps the AudioFocusRequest.Builder constructor, which exists only from Android API level 26.
 */
package com.tencent.wemeet.sdk.media;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequestFactory {
    public static AudioFocusRequest.Builder createBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
