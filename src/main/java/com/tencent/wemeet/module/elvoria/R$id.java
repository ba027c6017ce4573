/*
 * Holds Android view identifiers for the elvoria module, each a static int passed to lookups such
 * as findViewById.
 */
package com.tencent.wemeet.module.elvoria;

public final class R$id {
    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * meant to be used.
     */
    private R$id() {
    }

    /**
     * All twenty-seven values in this class are distinct, so no two names here share an
     * identifier.
     */
    public static int btnContainer = 2131301113;
    public static int btnElvoRiaJoin = 2131296543;
    public static int cbElvoRiaOpenVideo = 2131296651;
    public static int cbElvoRiaUseMyPersonalCode = 2131296652;
    public static int clActivityElvoRiaSettingInternalMeeting = 2131296705;
    public static int clActivityElvoRiaSettingOpenVideo = 2131296707;
    public static int clQuickPersonalMeetingInfo = 2131300227;
    public static int clUseMyPersonalCode = 2131296776;
    public static int hvActivityElvoRiaSetting = 2131297053;
    public static int ivPersonalMeetingCodeTips = 2131297255;
    public static int ivElvoRiaInfoIcon = 2131300354;
    public static int lltipsLayout = 2131301481;
    public static int elvoRiaAiSetting = 2131300495;
    /**
     * These fields are not final, so each read fetches the field's current value rather than a
     * constant fixed where it is used.
     */
    public static int elvoRiaSettingView = 2131299643;
    public static int rvElvoRiaCopyCode = 2131297873;
    public static int swQuickInternalMeeting = 2131302065;
    public static int tvPersonalMeetingId = 2131300647;
    public static int tvPromotionLinkTips = 2131301887;
    public static int tvPromotionTips = 2131301889;
    public static int tvElvoRiaInternalMeeting = 2131298422;
    public static int tvElvoRiaInternalMeetingTips = 2131298423;
    public static int tvElvoRiaOpenVideo = 2131298425;
    public static int tvElvoRiaPMISetting = 2131298426;
    public static int tvElvoRiaPersonalMeetingCode = 2131298427;
    public static int tvElvoRiaPwd = 2131298428;
    public static int tvElvoRiaUseMyPersonalCode = 2131298429;
    public static int wmLabelInternalMeetingPCULimitOverTips = 2131302993;
}
