/*
 * Integer reasons for a failed play. VideoComponentImpl sends one of them as the code of a
 * PLAY_ERROR event to the JS callback.
 */
package com.tencent.ams.mosaic.jsengine.component.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoComponent$PlayFailReason {
    @SuppressWarnings("unused")
    int NO_NETWORK = 1;

    @SuppressWarnings("unused")
    int PLAYER_ERROR = 2;

    @SuppressWarnings("unused")
    int LOAD_FAILED = 3;

    @SuppressWarnings("unused")
    int OTHER = 4;
}
