/*
 * Holds only int constants for the switch scene button: one Action_ code and four Prop_ codes, no
 * two of them equal.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.switch_scene_button;

public class WRViewModel {
    static public final int Action_SwitchSceneButton_kToChange = 759303;
    static public final int Prop_SwitchSceneButton_kBooleanIsToolbarHold = 874389;
    static public final int Prop_SwitchSceneButton_kBooleanIsImmersiveMode = 947339;
    static public final int Prop_SwitchSceneButton_kBooleanRecordVisible = 947783;
    static public final int Prop_SwitchSceneButton_kStringSwitchButtonInfo = 480604;
}
