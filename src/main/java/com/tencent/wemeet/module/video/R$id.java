/*
 * Declares the module's view identifiers as public static int fields on a class that cannot be
 * instantiated, so each is read as R$id plus the field name. Names are sorted by character code,
 * which puts capital letters before underscores and lowercase letters, so btnPositive precedes
 * btn_cancel and tvWarnReason precedes tv_bt. Values do not follow that order.
 */
package com.tencent.wemeet.module.video;

public final class R$id {
    /**
     * Fields here are not final, so they are not constant expressions. They cannot be used as
     * switch case labels, they are fetched at run time instead of being inlined, and a
     * reassignment anywhere is seen by every reader.
     */
    public static int bigSmallView = 2131296431;

    public static int btnNegative = 2131296535;

    public static int btnPositive = 2131296540;

    public static int btn_cancel = 2131296575;

    public static int customBackgroundImageView = 2131300765;

    public static int customItemView = 2131300766;

    public static int customLayout = 2131300767;

    public static int customPagesLayout = 2131300768;

    /**
     * diver1 and diver2 hold consecutive values, but that adjacency is only a fact of these
     * assignments, so code should read each by name rather than adding one to the other.
     */
    public static int diver1 = 2131301238;

    public static int diver2 = 2131301239;

    public static int flAvatarContainer = 2131301263;

    public static int flLoadingProgress = 2131296964;

    public static int flSpeakerLayoutLoadingProgress = 2131299458;

    public static int handsUp = 2131301293;

    public static int hotAreaLeft = 2131301301;

    public static int hotAreaRight = 2131301302;

    public static int inMeetingPhoneCallingText = 2131297110;

    public static int inMeetingPortraitVideoView = 2131297114;

    public static int inMeetingScreenPauseMask = 2131297116;

    public static int inMeetingScreenPauseText = 2131297117;

    public static int inMeetingSingleVideoView = 2131297118;

    public static int inMeetingVideoBtn = 2131299731;

    public static int inMeetingVideoPhoneCallingText = 2131297126;

    public static int inMeetingVideosCustomContainer = 2131300789;

    public static int inMeetingVideosCustomContainerWrap = 2131300790;

    public static int inMeetingVideosRecyclerView = 2131297127;

    public static int inMeetingVideosSpeakerView = 2131297128;

    public static int inMeetingWatermarkVideoView = 2131297130;

    /**
     * iv and tv are separate entries, distinct from ivAvatar, tvTitle and the other longer names
     * that share their prefix.
     */
    public static int iv = 2131297192;

    public static int ivAudienceAvatar = 2131299155;

    public static int ivAvatar = 2131297196;

    public static int ivBigViewAvatar = 2131297200;

    public static int ivHandsUp = 2131301363;

    public static int ivHdVideoGif = 2131301364;

    /**
     * ivHidingLeft and ivHidingRight, like hotAreaLeft and hotAreaRight, hold consecutive values,
     * yet each side still has its own field.
     */
    public static int ivHidingLeft = 2131301365;

    public static int ivHidingRight = 2131301366;

    public static int ivInMeetingTileMicOn = 2131297227;

    public static int ivPhoneCall = 2131301389;

    public static int ivSmallVideoHideMask = 2131301410;

    public static int ivTogetherImage = 2131301019;

    public static int ivVideoResolutionSelectIcon = 2131301418;

    public static int ivVideoResolutionTipsIcon = 2131301419;

    public static int ivVipIcon = 2131301420;

    public static int layoutButtons = 2131301434;

    public static int layoutSmallVideo = 2131301445;

    public static int layoutVideoResolutionRadioBtn = 2131301446;

    public static int layoutVideoResolutionRadioTitle = 2131301447;

    public static int llInMeetingTileMicLayout = 2131301466;

    public static int llVideoIcon = 2131303062;

    public static int loadingDialogImage = 2131299183;

    public static int loadingTv = 2131300844;

    public static int loadingView = 2131297495;

    public static int nameBadgeFloatAudioContainerView = 2131302905;

    public static int nameBadgeVideoContainerView = 2131302907;

    public static int nameTV = 2131297625;

    public static int pageCircleIndicator = 2131297662;

    public static int progressBar = 2131297743;

    public static int rvSmallVideoCell = 2131300071;

    public static int rvSmallVideoCellSleepMode = 2131301724;

    public static int rvSmallVideoLayout = 2131301725;

    public static int singleVideoViewWrapper = 2131298896;

    public static int smallVideoSleepModeTopEndContribute = 2131303070;

    public static int smallVideoTopContribute = 2131303071;

    public static int togetherModeLoadingContent = 2131300597;

    public static int togetherModeLoadingLL = 2131300598;

    public static int tv = 2131298148;

    public static int tvDebugInfo = 2131298195;

    public static int tvInterruptDesc = 2131301862;

    public static int tvItemTitle = 2131298272;

    public static int tvLeaveMeeting = 2131300916;

    public static int tvSubtitle = 2131298510;

    public static int tvTitle = 2131298523;

    public static int tvVideoResolution = 2131301926;

    public static int tvWarnReason = 2131301927;

    /**
     * tv_bt sits after tvWarnReason because an underscore sorts after every capital letter, and
     * placing any new field by that same rule keeps the list ordered.
     */
    public static int tv_bt = 2131301932;

    public static int vDivider = 2131301951;

    public static int videoTopStatusContribute = 2131303097;

    public static int viewAudioInterrupt = 2131301956;

    public static int viewInterruptCover = 2131301959;

    public static int voiceActivatedForeground = 2131299325;

    public static int wdvAudioInterrupt = 2131301989;

    /**
     * The private constructor means no instance of R$id exists, so all access goes through the
     * static fields.
     */
    private R$id() {
    }
}
