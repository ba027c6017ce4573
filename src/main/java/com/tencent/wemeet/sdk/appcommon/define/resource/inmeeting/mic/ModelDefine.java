/*
 * Defines the event codes and the matching call-function codes for the toolbar mic, numbered 0 to
 * 3 in each set. An empty annotation kept only in source follows each set.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.mic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Events and call functions pair by position and value. For example, SetMicState is 2 in both,
     * and PushAudioResult pairs with SetPushAudioResult at 1.
     */
    public static final int ControllerToolbarMic_kEventPushAudio = 0;
    public static final int ControllerToolbarMic_kEventPushAudioResult = 1;
    public static final int ControllerToolbarMic_KEventSetMicState = 2;
    public static final int ControllerToolbarMic_kEventMicBtnExtraInfo = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerToolbarMicControllerToolbarVideoEvent{}
    public static final int ControllerToolbarMic_kCallFunPushAudio = 0;
    public static final int ControllerToolbarMic_kCallFunSetPushAudioResult = 1;
    public static final int ControllerToolbarMic_kCallFunSetMicState = 2;
    public static final int ControllerToolbarMic_kCallFunGetMicExtraInfo = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetControllerToolbarMicControllerToolbarMicFunc{}

}
