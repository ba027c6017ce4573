/*
 * Holds view id resource values for the tordedex package as public static int fields; no two
 * fields share a value.
 */
package com.tencent.wemeet.module.tordedex;

public final class R$id {
    /**
     * Non-final, so each read fetches the current static value; a switch over view ids cannot use
     * these fields as case labels, and if-else comparisons are needed instead.
     */
    public static int defaultChannelSwitch = 2131300770;
    public static int defaultChannelSwitchItem = 2131300771;
    public static int defaultChannelSwitchTitle = 2131300772;
    public static int tordeDex = 2131300534;
    public static int tvTitle = 2131298523;
    public static int iv_arrow = 2131303053;
    public static int channelView = 2131302029;
    public static int btnBack = 2131300169;
    public static int iv = 2131297192;
    public static int headerView = 2131297022;
    public static int btnOpenForMe = 2131303032;
    public static int designBottomSheet = 2131299593;
    public static int fl_content_container = 2131303036;
    public static int bottomSheetContainer = 2131301102;
    public static int tv = 2131298148;
    /**
     * Declared out of numeric order; look fields up by name, never by position or by arithmetic on
     * a neighbouring value.
     */
    public static int redDot = 2131297788;
    public static int selectItem = 2131302062;
    public static int tvLabel = 2131301866;
    public static int tvOpenForMe = 2131303081;
    public static int mainView = 2131302052;
    public static int meetingBottomSheetView = 2131301506;
    public static int selectSinkChannel = 2131300875;
    public static int selectSinkChannelItem = 2131300876;
    public static int selectSinkChannelTitle = 2131300877;
    public static int settingView = 2131300878;
    public static int speakSwitchGroup = 2131300879;
    public static int speakSwitchLang1 = 2131300880;
    public static int channelList = 2131300746;
    public static int frame = 2131296976;
    public static int tvDesc = 2131298197;
    public static int channelRecyclerView = 2131296674;
    public static int settingTitle = 2131299244;
    public static int siIcon = 2131297981;
    public static int sinkTitle = 2131302064;
    public static int channelSelectTitle = 2131300748;
    public static int simultaneousChannelSelectView = 2131302063;
    public static int muteSwitch = 2131297621;
    public static int channelCheckImage = 2131296672;
    public static int confirmButton = 2131300759;
    public static int speakSwitchTitle = 2131300882;
    public static int bottomBarHeight = 2131302025;
    public static int touchOutside = 2131299668;
    public static int verticalIndicator = 2131299706;
    public static int speakSwitchLang2 = 2131300881;
    public static int channelIsCustom = 2131300745;
    public static int channelName = 2131296673;
    public static int btnSetting = 2131296561;
    public static int horizontalIndicator = 2131299600;
    public static int channelSelectContainer = 2131300747;

    /**
     * The private constructor is the only constructor, so the class cannot be instantiated from
     * outside.
     */
    private R$id() {
    }
}
