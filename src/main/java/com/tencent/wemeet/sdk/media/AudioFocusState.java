/*
 * Singleton holding integer audio-focus state codes from 0 to 5, assigned once in the static
 * block. Callers read them through INSTANCE's getters for loss, ducked, focused and idle.
 */
package com.tencent.wemeet.sdk.media;

public final class AudioFocusState {
    public static final AudioFocusState INSTANCE;

    private static final int STATE_DUCKED;
    private static final int STATE_FOCUSED;
    private static final int STATE_IDLE;
    private static final int STATE_LOSS;
    private static final int STATE_PAUSED;
    private static final int STATE_SUSPENDED;

    private AudioFocusState() {
    }

    public final int getStateLoss() {
        return STATE_LOSS;
    }

    public final int getStateDucked() {
        return STATE_DUCKED;
    }

    public final int getStateFocused() {
        return STATE_FOCUSED;
    }

    public final int getStateIdle() {
        return STATE_IDLE;
    }

    static {
        // Codes run in order: idle 0, focused 1, ducked 2, paused 3, suspended 4, loss 5. Changing
        // a number changes every comparison made through the getters.
        STATE_IDLE = 0;
        INSTANCE = new AudioFocusState();
        STATE_FOCUSED = 1;
        STATE_DUCKED = 2;
        STATE_PAUSED = 3;
        STATE_SUSPENDED = 4;
        STATE_LOSS = 5;
    }
}
