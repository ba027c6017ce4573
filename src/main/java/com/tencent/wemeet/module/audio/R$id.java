/*
 * Maps view identifier names for the audio module to static int values. The fields are public and
 * static but not final, so each read happens at run time rather than being folded into calling
 * code. For the same reason, none of them can appear as a case label in a switch statement, and
 * callers must compare them with if/else instead.
 */
package com.tencent.wemeet.module.audio;

public final class R$id {
    /**
     * The private constructor stops instances; every member is static.
     */
    private R$id() {}
    /**
     * Fields are ordered alphabetically by name, not by value, so neighbouring lines such as
     * audioSwitchIcon and btnInMeetingMic do not hold neighbouring numbers.
     */
    public static int audioSwitchIcon = 2131302820;
    /**
     * btnInMeetingMic and btnInMeetingMicSelectDevice differ by exactly one, as do the two
     * llInMeetingBottomMic entries further down.
     */
    public static int btnInMeetingMic = 2131296524;
    public static int btnInMeetingMicSelectDevice = 2131296525;
    public static int container = 2131296811;
    public static int flMicContainLayout = 2131296965;
    public static int imgSpread = 2131302702;
    public static int inMeetingAudioAvatarPhoneCover = 2131297098;
    public static int inMeetingAudioHostIcon = 2131299144;
    public static int inMeetingAudioItemView = 2131302750;
    public static int inMeetingAudioPhoneCalling = 2131297099;
    public static int inMeetingAudioUserTranslateIcon = 2131299145;
    public static int ivAudioAiSimStatus = 2131303047;
    public static int ivAudioSwitch = 2131302861;
    public static int ivAvatar = 2131297196;
    public static int ivHandsUp = 2131301363;
    public static int ivIcon = 2131297222;
    public static int ivPhoneCall = 2131301389;
    public static int ivWrapsView = 2131302755;
    public static int listItem = 2131299614;
    public static int llEnhanceVoice = 2131302703;
    public static int llExpand = 2131302704;
    public static int llInMeetingBottomMicNormal = 2131297463;
    public static int llInMeetingBottomMicSelectDevice = 2131297464;
    public static int llSetting = 2131302705;
    public static int llSwitch = 2131302706;
    public static int llTitle = 2131297479;
    public static int micAnimatorView = 2131299517;
    public static int nameBadgeAudioViewWrap = 2131302758;
    public static int nxContentContainer = 2131302333;
    public static int outsideView = 2131302335;
    public static int pagIcon = 2131302707;
    public static int pageIndicator = 2131297664;
    public static int rootBackgroundView = 2131302060;
    public static int rootLinear = 2131302367;
    public static int rvAudioMembers = 2131297857;
    public static int textInMeetingAudio = 2131299737;
    public static int tvAudioSwitch = 2131302957;
    public static int tvContent = 2131298186;
    public static int tvCorpSuffixName = 2131300612;
    public static int tvInMeetingMicSelectDevice = 2131298257;
    public static int tvSetting = 2131302708;
    public static int tvSwitch = 2131302709;
    public static int tvTitle = 2131298523;
    public static int viewAudioInterrupt = 2131301956;
    public static int voiceActivatedForeground = 2131299325;
}
