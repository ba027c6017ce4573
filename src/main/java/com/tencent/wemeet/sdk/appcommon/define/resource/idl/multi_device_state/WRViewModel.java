/*
 * Defines twelve int ids for a multi-device state view model, plus three groups of String keys:
 * Title, Toast and ToastAnimation. Each key's name and value share its group's Fields segment. Key
 * values repeat the Java name minus "Prop_" with the module and group joined, as in
 * MultiDeviceStateTitleFields_kStringFullText.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.multi_device_state;

public class WRViewModel {
    /**
     * All twelve int values here differ, so a value identifies exactly one constant.
     */
    public static final int Prop_MultiDeviceState_kLeaveImmersive = 720325;
    public static final int Prop_MultiDeviceState_kBooleanVisible = 657878;
    public static final int Prop_MultiDeviceState_kBooleanSplitVisible = 1081054;
    public static final int Prop_MultiDeviceState_kBooleanMiniMode = 684740;
    public static final int Prop_MultiDeviceState_kMapTitle = 206738;
    /**
     * These three keys share the Title segment with kMapTitle above. Renaming a Java constant
     * leaves its key string unchanged, so any lookup by that string is unaffected.
     */
    public static final String Prop_MultiDeviceState_TitleFields_kStringFullText = "MultiDeviceStateTitleFields_kStringFullText";
    public static final String Prop_MultiDeviceState_TitleFields_kStringSimplifyText = "MultiDeviceStateTitleFields_kStringSimplifyText";
    public static final String Prop_MultiDeviceState_TitleFields_kStringTopBarFoldTitle = "MultiDeviceStateTitleFields_kStringTopBarFoldTitle";
    public static final int Prop_MultiDeviceState_kMapToast = 962016;
    public static final String Prop_MultiDeviceState_ToastFields_kStringTitle = "MultiDeviceStateToastFields_kStringTitle";
    public static final String Prop_MultiDeviceState_ToastFields_kIntegerIcon = "MultiDeviceStateToastFields_kIntegerIcon";
    public static final String Prop_MultiDeviceState_ToastFields_kBooleanVisible = "MultiDeviceStateToastFields_kBooleanVisible";
    public static final String Prop_MultiDeviceState_ToastFields_kBooleanAnimation = "MultiDeviceStateToastFields_kBooleanAnimation";
    public static final int Prop_MultiDeviceState_kMapToastAnimation = 678664;
    /**
     * Only these two keys carry the ToastAnimationFields segment, which matches kMapToastAnimation
     * just above.
     */
    public static final String Prop_MultiDeviceState_ToastAnimationFields_kIntegerToastId = "MultiDeviceStateToastAnimationFields_kIntegerToastId";
    public static final String Prop_MultiDeviceState_ToastAnimationFields_kBooleanNeedBreathEffect = "MultiDeviceStateToastAnimationFields_kBooleanNeedBreathEffect";
    public static final int Prop_MultiDeviceState_kEnterImmersiveAnimatinEffect = 293079;
    public static final int Prop_MultiDeviceState_kAnimateIconStatus = 559146;
    /**
     * Action_ ids are plain ints like the Prop_ ids; only the name prefix tells them apart.
     */
    public static final int Action_MultiDeviceState_kToastAnimationEnd = 918141;
    public static final int Prop_MultiDeviceState_kBooleanFirstShowBreathEffect = 148539;
    public static final int Action_MultiDeviceState_kExpand = 479601;
}
