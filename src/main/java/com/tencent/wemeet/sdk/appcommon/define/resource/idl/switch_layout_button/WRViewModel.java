/*
 * Holds compile-time constants only, with no methods or state: int codes and String keys for the
 * switch layout button, grouped under Action_ and Prop_ prefixes. Each String key's value equals
 * its constant name with the Action_ or Prop_ prefix removed and the underscore after
 * SwitchLayoutButton removed. For example,
 * Action_SwitchLayoutButton_ShowSwitchLayoutAtPosFields_kIntegerPosX becomes
 * SwitchLayoutButtonShowSwitchLayoutAtPosFields_kIntegerPosX, so a key whose value breaks this
 * pattern is easy to spot.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.switch_layout_button;

public class WRViewModel {
    /**
     * These four keys share the SetWitchBtnRawPosFields part of their names with the
     * kMapSetWitchBtnRawPos code below. Integer after k marks each as naming an integer value: X,
     * Y, width and height by name.
     */
    static public final String Action_SwitchLayoutButton_SetWitchBtnRawPosFields_kIntegerBtnPosInfoX = "SwitchLayoutButtonSetWitchBtnRawPosFields_kIntegerBtnPosInfoX";
    static public final String Action_SwitchLayoutButton_SetWitchBtnRawPosFields_kIntegerBtnPosInfoY = "SwitchLayoutButtonSetWitchBtnRawPosFields_kIntegerBtnPosInfoY";
    static public final String Action_SwitchLayoutButton_SetWitchBtnRawPosFields_kIntegerBtnPosInfoWidth = "SwitchLayoutButtonSetWitchBtnRawPosFields_kIntegerBtnPosInfoWidth";
    static public final String Action_SwitchLayoutButton_SetWitchBtnRawPosFields_kIntegerBtnPosInfoHeight = "SwitchLayoutButtonSetWitchBtnRawPosFields_kIntegerBtnPosInfoHeight";
    /**
     * These two integer keys share the ShowSwitchLayoutAtPosFields part of their names with the
     * kMapShowSwitchLayoutAtPos code.
     */
    static public final String Action_SwitchLayoutButton_ShowSwitchLayoutAtPosFields_kIntegerPosX = "SwitchLayoutButtonShowSwitchLayoutAtPosFields_kIntegerPosX";
    static public final String Action_SwitchLayoutButton_ShowSwitchLayoutAtPosFields_kIntegerPosY = "SwitchLayoutButtonShowSwitchLayoutAtPosFields_kIntegerPosY";
    /**
     * No two int codes in this class are equal, whether Action_ or Prop_. A new code can be
     * checked against the existing values here.
     */
    static public final int Action_SwitchLayoutButton_kClickCustomLayoutRedDot = 851032;
    static public final int Action_SwitchLayoutButton_kIntegerSetButtonType = 556227;
    static public final int Action_SwitchLayoutButton_kMapSetWitchBtnRawPos = 417062;
    static public final int Action_SwitchLayoutButton_kMapShowSwitchLayoutAtPos = 489982;
    static public final int Action_SwitchLayoutButton_kSwitchLayout = 854843;
    static public final int Action_SwitchLayoutButton_kSwitchView = 153189;
    static public final int Action_SwitchLayoutButton_kBooleanNotifyCustomLayoutRedDotShow = 212476;
    /**
     * These keys share the RedDotInfoFields and UIDataFields parts of their names with the
     * kMapRedDotInfo and kMapUIData codes below. Boolean, String or Integer after k states the
     * kind of value each key names.
     */
    static public final String Prop_SwitchLayoutButton_RedDotInfoFields_kStringRedDotInfoPath = "SwitchLayoutButtonRedDotInfoFields_kStringRedDotInfoPath";
    static public final String Prop_SwitchLayoutButton_UIDataFields_kBooleanUIDataVisible = "SwitchLayoutButtonUIDataFields_kBooleanUIDataVisible";
    static public final String Prop_SwitchLayoutButton_UIDataFields_kStringUIDataContent = "SwitchLayoutButtonUIDataFields_kStringUIDataContent";
    static public final String Prop_SwitchLayoutButton_UIDataFields_kStringUIDataTooltipWording = "SwitchLayoutButtonUIDataFields_kStringUIDataTooltipWording";
    static public final String Prop_SwitchLayoutButton_UIDataFields_kIntegerUIDataLayoutMode = "SwitchLayoutButtonUIDataFields_kIntegerUIDataLayoutMode";
    static public final String Prop_SwitchLayoutButton_UIDataFields_kIntegerUIDataButtonType = "SwitchLayoutButtonUIDataFields_kIntegerUIDataButtonType";
    /**
     * These Prop_ codes are ints like the Action_ codes above, and none repeats an Action_ value
     * in this class.
     */
    static public final int Prop_SwitchLayoutButton_kBooleanBtnEnable = 640465;
    static public final int Prop_SwitchLayoutButton_kBooleanHoverTipsVisible = 591993;
    static public final int Prop_SwitchLayoutButton_kMapRedDotInfo = 1059266;
    static public final int Prop_SwitchLayoutButton_kMapUIData = 447232;
    static public final int Prop_SwitchLayoutButton_kPtrSwitchLayoutWindow = 456361;
}
