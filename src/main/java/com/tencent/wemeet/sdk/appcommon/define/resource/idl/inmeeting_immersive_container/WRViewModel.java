/*
 * Supplies seven int identifiers, two Prop_ and five Action_, all compile-time constants copied
 * into the classes that read them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_immersive_container;

public class WRViewModel {
    public static final int Prop_InmeetingImmersiveBaseContainerViewModel_kBooleanAllowEnterImmersiveMode = 903490;  // kBooleanAllowEnterImmersiveMode
    /**
     * The enter and leave names mirror each other across Prop_ and Action_, as
     * kBooleanAllowLeaveImmersiveMode does with kBooleanChangeAllowLeaveImmersiveModeStatus, but
     * the values are unrelated: 984500 and 600447.
     */
    public static final int Prop_InmeetingImmersiveBaseContainerViewModel_kBooleanAllowLeaveImmersiveMode = 984500;    // kBooleanAllowLeaveImmersiveMode

    /**
     * kStringRegisterContentInstanceId is still an int constant; nothing in this class enforces
     * the kString in its name.
     */
    public static final int Action_InmeetingImmersiveBaseContainerViewModel_kStringRegisterContentInstanceId = 209298;          // kStringRegisterContentInstanceId
    public static final int Action_InmeetingImmersiveBaseContainerViewModel_kRequestEnterImmersiveMode = 1043418;               // kRequestEnterImmersiveMode
    public static final int Action_InmeetingImmersiveBaseContainerViewModel_kRequestLeaveImmersiveMode = 170028;                // kRequestLeaveImmersiveMode
    public static final int Action_InmeetingImmersiveBaseContainerViewModel_kBooleanChangeAllowEnterImmersiveModeStatus = 744148;          // kBooleanChangeAllowEnterImmersiveModeStatus
    public static final int Action_InmeetingImmersiveBaseContainerViewModel_kBooleanChangeAllowLeaveImmersiveModeStatus = 600447;          // kBooleanChangeAllowLeaveImmersiveModeStatus
}
