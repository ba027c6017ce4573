/*
 * Defines ids and map keys for a chat manual-check screen: one map entry with enable, URL and
 * password keys, two String-tagged entries and five action ids.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.chatting_manual_check;

public class WRViewModel {
    public static final int Prop_ChatManualCheck_kMapUIData = 954214;
    /**
     * Each key's value repeats its constant name without the Prop_ prefix and without the
     * underscore after ChatManualCheck, tying it to the UIData map id above.
     */
    public static final String Prop_ChatManualCheck_UIDataFields_kBooleanEnable = "ChatManualCheckUIDataFields_kBooleanEnable";
    public static final String Prop_ChatManualCheck_UIDataFields_kStringUrl = "ChatManualCheckUIDataFields_kStringUrl";
    public static final String Prop_ChatManualCheck_UIDataFields_kStringPassword = "ChatManualCheckUIDataFields_kStringPassword";

    public static final int Action_ChatManualCheck_kEnableManualCheck = 206259;

    public static final int Action_ChatManualCheck_kGotoChatManualCheckBrowserPage = 1039315;

    public static final int Prop_ChatManualCheck_kStringCopyInfo = 260902;

    public static final int Prop_ChatManualCheck_kStringReddotInfo = 424790;

    public static final int Action_ChatManualCheck_kCopy = 217401;

    public static final int Action_ChatManualCheck_kResetPassword = 1008731;

    public static final int Action_ChatManualCheck_kCopyUrl = 759328;

}
