/*
 * Defines integer id constants, grouped by a view-model name prefix, and gives each group its own
 * hundred-wide block of values: AudioConnectMenuVm starts at 160200, AudioConnectModeVm at 160300,
 * and so on up to PstnConnectModeVm at 161100. Each group is headed by an empty annotation type
 * with SOURCE retention, so that marker exists only in source and is absent from compiled classes
 * and from reflection at run time. Every field is a static final int compile-time constant, which
 * Java inlines at each use site, so code that reads a changed number must be recompiled to see the
 * new value.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RProp {
    /**
     * Marks the AudioConnectMenuVm group that follows; the SOURCE retention means source-level
     * tools can see it but getAnnotation and other reflection calls never return it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAudioConnectMenuVmAudioConnectMenuVm {}

    /**
     * Block base 160200; the ids after it step by one up to 160205, so a new id for this group
     * would take 160206 and still stay below AudioConnectModeVm's 160300.
     */
    public static final int AudioConnectMenuVm_kAudioConnectMode = 160200;

    public static final int AudioConnectMenuVm_kMenuList = 160201;

    public static final int AudioConnectMenuVm_kShowAudioConnectModeSelectView = 160202;

    public static final int AudioConnectMenuVm_kCurMic = 160203;

    public static final int AudioConnectMenuVm_kCurSpeaker = 160204;

    public static final int AudioConnectMenuVm_kMenuItemShareComputerAudio = 160205;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAudioConnectModeVmAudioConnectModeVm {}

    /**
     * Same base-plus-offset scheme as the group above, with five contiguous values from 160300 to
     * 160304.
     */
    public static final int AudioConnectModeVm_kAudioConnectMode = 160300;

    public static final int AudioConnectModeVm_kSelectedTabId = 160301;

    public static final int AudioConnectModeVm_kDisposeView = 160302;

    public static final int AudioConnectModeVm_kTabs = 160303;

    public static final int AudioConnectModeVm_kUIData = 160304;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAudioConnectPstnInVmAudioConnectPstnInVm {}

    /**
     * This group covers 160400 to 160421 with no gaps, 22 values, which leaves 160422 to 160499
     * free before the next block.
     */
    public static final int AudioConnectPstnInVm_kAreaSelectorVisible = 160400;

    public static final int AudioConnectPstnInVm_kUiContent = 160401;

    public static final int AudioConnectPstnInVm_kNumber = 160402;

    public static final int AudioConnectPstnInVm_kMeetingInfo = 160403;

    public static final int AudioConnectPstnInVm_kNumberColor = 160404;

    public static final int AudioConnectPstnInVm_kGuideData = 160405;

    public static final int AudioConnectPstnInVm_kViewType = 160406;

    public static final int AudioConnectPstnInVm_kAreaText = 160407;

    public static final int AudioConnectPstnInVm_kAreaList = 160408;

    public static final int AudioConnectPstnInVm_kPropTipsVisable = 160409;

    public static final int AudioConnectPstnInVm_kCopyNumberStr = 160410;

    public static final int AudioConnectPstnInVm_kPropRefreshBannerInfo = 160411;

    public static final int AudioConnectPstnInVm_kPropSelectAreaShow = 160412;

    public static final int AudioConnectPstnInVm_kPropShowOtherAreaInfo = 160413;

    public static final int AudioConnectPstnInVm_kPropRefreshEnterpriseCallTypeInfo = 160414;

    public static final int AudioConnectPstnInVm_kPstnNumber = 160415;

    public static final int AudioConnectPstnInVm_kLandLineNumber = 160416;

    public static final int AudioConnectPstnInVm_kPropShowTopSelectAreaMenu = 160417;

    public static final int AudioConnectPstnInVm_kPropShowBottomSelectAreaMenu = 160418;

    public static final int AudioConnectPstnInVm_kPropPopoverAreaList = 160419;

    public static final int AudioConnectPstnInVm_kPropDialSelectViewInfo = 160420;

    public static final int AudioConnectPstnInVm_kPropShowArea = 160421;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAudioConnectPstnOutVmAudioConnectPstnOutVm {}

    /**
     * This group covers 160500 to 160552, 53 values with each number used once, although some are
     * declared out of numeric order further down.
     */
    public static final int AudioConnectPstnOutVm_kAudioConnectMode = 160500;

    public static final int AudioConnectPstnOutVm_kLandlineExtNumber = 160501;

    public static final int AudioConnectPstnOutVm_kDescription = 160502;

    public static final int AudioConnectPstnOutVm_kLandlineNumber = 160503;

    public static final int AudioConnectPstnOutVm_kCallingType = 160504;

    public static final int AudioConnectPstnOutVm_kShowPhoneNumber = 160505;

    public static final int AudioConnectPstnOutVm_kCountryCodeForSave = 160506;

    public static final int AudioConnectPstnOutVm_kPhoneNumberForSave = 160507;

    public static final int AudioConnectPstnOutVm_kDialCountryCodeForSave = 160508;

    public static final int AudioConnectPstnOutVm_kHistoryInvitedCalledDataLatest = 160509;

    public static final int AudioConnectPstnOutVm_kHistoryInviteCalledButtonHidden = 160510;

    public static final int AudioConnectPstnOutVm_kDisablePstnCountryCodeSelect = 160511;

    public static final int AudioConnectPstnOutVm_kPropUiData = 160512;

    public static final int AudioConnectPstnOutVm_kGuideData = 160513;

    public static final int AudioConnectPstnOutVm_kViewType = 160514;

    /**
     * 160517 is declared before 160516 and 160515. Declaration order has no effect on a constant's
     * value, so each of these numbers still appears exactly once in the group.
     */
    public static final int AudioConnectPstnOutVm_kHidenCallLandline = 160517;

    public static final int AudioConnectPstnOutVm_kUpdateLandlineVisible = 160516;

    public static final int AudioConnectPstnOutVm_kUpdatePhoneWidgetType = 160515;

    public static final int AudioConnectPstnOutVm_kCountryCodeList = 160518;

    public static final int AudioConnectPstnOutVm_kUpdatePhoneNumber = 160519;

    public static final int AudioConnectPstnOutVm_kUpdateShowCountryCode = 160520;

    public static final int AudioConnectPstnOutVm_kUpdatePhoneNumberEdit = 160521;

    public static final int AudioConnectPstnOutVm_kGuideText = 160522;

    public static final int AudioConnectPstnOutVm_kRecommend = 160523;

    public static final int AudioConnectPstnOutVm_kPropTipsVisable = 160524;

    public static final int AudioConnectPstnOutVm_kRecordDefaultShowCountryCode = 160525;

    public static final int AudioConnectPstnOutVm_kPropLoadingCountryList = 160526;

    public static final int AudioConnectPstnOutVm_kPropRefreshBannerInfo = 160527;

    public static final int AudioConnectPstnOutVm_kpropShowEnterpriseCallTypeInfo = 160528;

    public static final int AudioConnectPstnOutVm_kpropShowEnterpriseCallType = 160529;

    /**
     * 160531 is declared ahead of 160530, so the highest number in this group can't be read off
     * the last line; the next free id is 160553.
     */
    public static final int AudioConnectPstnOutVm_kPropSaveBoxChecked = 160531;

    public static final int AudioConnectPstnOutVm_kEnableShowCustomKeyboard = 160530;

    public static final int AudioConnectPstnOutVm_kPhoneCallBtnVisible = 160532;

    public static final int AudioConnectPstnOutVm_kBottomCallButtonVisible = 160533;

    public static final int AudioConnectPstnOutVm_kLandlineVisible = 160534;

    public static final int AudioConnectPstnOutVm_kCallTipText = 160535;

    public static final int AudioConnectPstnOutVm_kDurationTipText = 160536;

    public static final int AudioConnectPstnOutVm_kPropPhoneNumberTextFieldState = 160537;

    public static final int AudioConnectPstnOutVm_kPropLandlineNumberTextFieldState = 160538;

    public static final int AudioConnectPstnOutVm_kPropExtensionNumberTextFieldState = 160539;

    public static final int AudioConnectPstnOutVm_kPropUpdatePageState = 160540;

    public static final int AudioConnectPstnOutVm_kPropLandlineNumberTextFieldEnable = 160541;

    public static final int AudioConnectPstnOutVm_kPropPhoneNumberTextFieldEnable = 160542;

    /**
     * 160544 comes before 160543 in declaration order; both values are distinct, and the pair
     * fills the gap between 160542 and 160545.
     */
    public static final int AudioConnectPstnOutVm_kPropPhoneCallEnable = 160544;

    public static final int AudioConnectPstnOutVm_kPropLandlineCallEnable = 160543;

    public static final int AudioConnectPstnOutVm_kPropAddLandlineEnable = 160545;

    public static final int AudioConnectPstnOutVm_kPropShowAlert = 160546;

    public static final int AudioConnectPstnOutVm_kPropPhoneAreaDisplayType = 160547;

    public static final int AudioConnectPstnOutVm_kPropLandlineTextFieldFocusRequester = 160548;

    public static final int AudioConnectPstnOutVm_kPropExtensionTextFieldFocusRequester = 160549;

    public static final int AudioConnectPstnOutVm_kUpdateShowSelectListPage = 160550;

    /**
     * 160552 is declared before 160551, which is why the last line of this group holds 160551 even
     * though 160552 is the highest value in the block.
     */
    public static final int AudioConnectPstnOutVm_kPropPhoneCallButtonTextState = 160552;

    public static final int AudioConnectPstnOutVm_kNoResourceBannerInfo = 160551;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropAudioConnectVoipVmAudioConnectVoipVm {}

    /**
     * Block 160600 holds nine contiguous values, 160600 through 160608.
     */
    public static final int AudioConnectVoipVm_kAudioConnectUseLocalDefault = 160600;

    public static final int AudioConnectVoipVm_kAudioConnectUseLocalDefaultText = 160601;

    public static final int AudioConnectVoipVm_kGuideText = 160602;

    public static final int AudioConnectVoipVm_kDescription = 160603;

    public static final int AudioConnectVoipVm_kRecommend = 160604;

    public static final int AudioConnectVoipVm_kUpdateActionButton = 160605;

    public static final int AudioConnectVoipVm_kRebootAudioDriver = 160606;

    public static final int AudioConnectVoipVm_kOpenSystemAudioSetting = 160607;

    public static final int AudioConnectVoipVm_kAudioExceptionWording = 160608;

    /**
     * Each of the empty annotation types in this class serves only as a source-level label for the
     * group of constants that follows it, and none of them declares any elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropMicVmMicVm {}

    /**
     * The base of this one-value group is 160800, so no group in this class takes values from the
     * 160700 block.
     */
    public static final int MicVm_kUserInfo = 160800;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropVoiceActivatedVmVoiceActivatedVm {}

    /**
     * Two ids, 160900 and 160901, follow the same base-plus-offset rule.
     */
    public static final int VoiceActivatedVm_kSmallView = 160900;

    public static final int VoiceActivatedVm_kHiddenUserInfo = 160901;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropInMeetingFloatMicVmInMeetingFloatMicVm {}

    /**
     * The block numbering carries on past 160999, so this group starts at 161000 and uses 161000
     * to 161002.
     */
    public static final int InMeetingFloatMicVm_kSelfInfo = 161000;

    public static final int InMeetingFloatMicVm_kShowMediaNotAccessible = 161001;

    public static final int InMeetingFloatMicVm_kHideByCooperation = 161002;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPstnConnectModeVmPstnConnectModeVm {}

    /**
     * Nine contiguous values, 161100 through 161108, make this the highest block in the class.
     */
    public static final int PstnConnectModeVm_kUpdateFrame = 161100;

    public static final int PstnConnectModeVm_kSelectedTabId = 161101;

    public static final int PstnConnectModeVm_kTabs = 161102;

    public static final int PstnConnectModeVm_kUIData = 161103;

    public static final int PstnConnectModeVm_kGetPstnTipsRect = 161104;

    public static final int PstnConnectModeVm_kTabTitle = 161105;

    public static final int PstnConnectModeVm_kBooleanTabShow = 161106;

    public static final int PstnConnectModeVm_kTimeoutTips = 161107;

    public static final int PstnConnectModeVm_kRefreshTitle = 161108;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WRPropPstnCallAlertVmProp {}

    /**
     * This value sits outside the hundred-wide blocks used by every other group. 0 appears nowhere
     * else in the class, so it still differs from every other id declared here.
     */
    public static final int PstnCallAlertVm_kUpdataUIData = 0;

}
