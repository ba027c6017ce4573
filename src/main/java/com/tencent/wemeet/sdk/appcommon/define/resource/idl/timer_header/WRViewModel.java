/*
 * Holds just two int Prop_ codes for the time head container: one naming an integer and one naming
 * a boolean.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.timer_header;

public class WRViewModel {
    static public final int Prop_TimeHeadContainer_kIntegerAnimationDuration = 162931;
    static public final int Prop_TimeHeadContainer_kBooleanIsStartFlipAnimation = 641062;
}
