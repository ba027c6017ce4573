/*
 * Holds integer view identifiers for the misc module. They cover the in-meeting trailer player and
 * its controls, the player layout containers, the prepare-mode widgets and a root background view.
 * Each is a static field looked up by name, and the private constructor stops the class from being
 * instantiated.
 */
package com.tencent.wemeet.module.misc;

public final class R$id {
    public static int container = 2131296811;
    public static int inMeetingCloseBtn = 2131297102;
    public static int inMeetingPlayerCtrLayout = 2131297111;
    public static int inMeetingPlayerView = 2131297113;
    public static int inMeetingSwitchBtn = 2131297120;
    public static int inMeetingTrailerBtn = 2131297124;
    public static int inMeetingTrailerLoading = 2131299461;
    public static int layoutPlayer = 2131297390;
    public static int layoutPlayerBg = 2131297391;
    public static int prepareModeAudienceLabel = 2131300483;
    public static int prepareModeButton = 2131299483;
    public static int prepareModeContentView = 2131300484;
    public static int prepareModeIcon = 2131299484;
    public static int prepareModeLabel = 2131299485;
    public static int prepareModeTipsView = 2131300485;
    public static int rlPlayerContainer = 2131299462;
    public static int rootBackgroundView = 2131302060;

    private R$id() {}
}
