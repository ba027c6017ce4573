/*
 * Maps view names of this module to int IDs in static fields that are not final. Each use reads
 * the field at run time, so these IDs cannot label switch cases, and the private constructor stops
 * anyone creating an instance.
 */
package com.tencent.wemeet.module.appbox;

public final class R$id {
    public static int activityOpenAppPermissionSetting = 2131301065;
    /**
     * aiRecordIcon through aiRecordStopBtn hold 2131302480 to 2131302484 in order, yet
     * aiRecordTitle right after them drops to 2131301077. Fields are listed by name, so values do
     * not rise with position.
     */
    public static int aiRecordIcon = 2131302480;
    public static int aiRecordLocalTitle = 2131302481;
    public static int aiRecordPauseBtn = 2131302482;
    public static int aiRecordSpread = 2131302483;
    public static int aiRecordStopBtn = 2131302484;
    public static int aiRecordTitle = 2131301077;
    public static int app_meeting_logo = 2131302516;
    public static int app_record_logo = 2131302517;
    /**
     * btnConfirm at 2131296510 is the lowest ID in the class.
     */
    public static int btnConfirm = 2131296510;
    public static int btnIKnow = 2131300174;
    public static int chooseView = 2131301187;
    /**
     * clBottom and clFirst pick up at 2131302485 and 2131302486, right after aiRecordStopBtn's
     * value, even though other fields sit between them in the list.
     */
    public static int clBottom = 2131302485;
    public static int clFirst = 2131302486;
    public static int clLabSettingItem = 2131296728;
    public static int clPay = 2131302537;
    public static int clRecord = 2131302538;
    public static int clThirdPartAppModuleView = 2131300754;
    public static int cl_title_meeting = 2131302540;
    public static int cl_title_record = 2131302541;
    public static int cooperationContainer = 2131301042;
    public static int dividerLine = 2131296882;
    public static int emptyContainer = 2131301250;
    public static int feedBack = 2131302492;
    public static int guidePAGView = 2131302569;
    public static int headerView = 2131297022;
    public static int icon = 2131297065;
    public static int iconParent = 2131300785;
    public static int iv = 2131297192;
    public static int ivArrow = 2131297195;
    public static int ivAssistantIcon = 2131301345;
    public static int ivAssistantTitle = 2131301346;
    public static int ivBg = 2131300803;
    public static int ivClose = 2131297210;
    public static int ivContentBg = 2131301045;
    public static int ivGuide = 2131302584;
    public static int ivLeave = 2131301046;
    public static int ivPermissionInfo = 2131301388;
    public static int ivPlay = 2131301047;
    public static int iv_more = 2131297307;
    public static int limitFreeTv = 2131297422;
    /**
     * llAiRecordExpand to llFeedBack take 2131302494 to 2131302497, and memberPermission further
     * down takes 2131302498, so one run of values spans fields that are not neighbours.
     */
    public static int llAiRecordExpand = 2131302494;
    public static int llAiRecordRoot = 2131302495;
    public static int llAiRecordStopAndPause = 2131302496;
    public static int llFeedBack = 2131302497;
    public static int llRightButtons = 2131301474;
    public static int llRightIcon = 2131297475;
    public static int llTitle = 2131297479;
    public static int lltitleContainer = 2131301482;
    public static int mainTitleContainer = 2131301502;
    public static int memberPermission = 2131302498;
    public static int nameTV = 2131297625;
    public static int newIcon = 2131297632;
    public static int permissionRadioButton = 2131301662;
    public static int placeHolder = 2131299213;
    public static int pushView = 2131299642;
    public static int recordSwitch = 2131301694;
    public static int redDot = 2131297788;
    public static int settingList = 2131301743;
    public static int subTitleLabSetting = 2131298022;
    public static int swSwitch = 2131301765;
    public static int tableItem = 2131300887;
    public static int thirdAppCooperationView = 2131301777;
    public static int thirdAppLogicalView = 2131301050;
    public static int thirdAppWebView = 2131300587;
    public static int titleLabSetting = 2131298120;
    public static int titleTogetherContainer = 2131301051;
    public static int toolboxRedDot = 2131298130;
    public static int translucentFullScreenContainer = 2131300897;
    public static int transparentDivider = 2131301802;
    public static int tv = 2131298148;
    /**
     * tvAiRecordTips and the three tvBottom fields run consecutively from 2131302500 to
     * 2131302503.
     */
    public static int tvAiRecordTips = 2131302500;
    public static int tvBottomFirst = 2131302501;
    public static int tvBottomSecond = 2131302502;
    public static int tvBottomThird = 2131302503;
    public static int tvContent = 2131298186;
    public static int tvDesc = 2131298197;
    public static int tvEmptyDesc = 2131301848;
    public static int tvIndex = 2131301861;
    public static int tvItemArrow = 2131298268;
    public static int tvJoin = 2131300637;
    public static int tvLabSettingTitle = 2131298280;
    public static int tvMemberTitle = 2131298348;
    public static int tvOpen = 2131302509;
    public static int tvPay = 2131302663;
    public static int tvPayBtn = 2131302664;
    public static int tvPermissionAll = 2131301882;
    public static int tvPermissionApply = 2131301883;
    public static int tvPermissionHost = 2131302510;
    /**
     * tvPermissionInHost, tvPermissionInSelf and tvPermissionOnlyHost hold 2131302443 to
     * 2131302445. These values are lower than tvPermissionHost's 2131302510, although
     * tvPermissionHost is listed just above them.
     */
    public static int tvPermissionInHost = 2131302443;
    public static int tvPermissionInSelf = 2131302444;
    public static int tvPermissionOnlyHost = 2131302445;
    public static int tvPermissionTitle = 2131299504;
    public static int tvRecordTitle = 2131301892;
    public static int tvSettingTitle = 2131302668;
    public static int tvSettingTitleRecord = 2131302669;
    public static int tvTipsContent = 2131301052;
    public static int tvTipsTitle = 2131300663;
    public static int tvTitle = 2131298523;
    /**
     * Each plain field and its Record counterpart differ widely, such as tvUseDesc at 2131301920
     * against tvUseDescRecord at 2131302673. No fixed offset maps one onto the other.
     */
    public static int tvUseDesc = 2131301920;
    public static int tvUseDescRecord = 2131302673;
    public static int tvUseTitle = 2131301921;
    public static int tvUseTitleRecord = 2131302674;
    public static int tv_more = 2131298586;
    public static int unReadCount = 2131298640;
    public static int useSwitch = 2131301949;
    public static int useSwitchRecord = 2131302677;
    public static int vUseLine = 2131302454;
    public static int verticalIndicator = 2131299706;
    public static int view = 2131298733;
    public static int viewAiHelperSetting = 2131301955;
    public static int viewCanUse = 2131302457;
    public static int viewLineEnd = 2131302511;
    public static int viewLineFirst = 2131302459;
    public static int viewLineSecond = 2131302460;
    public static int viewRecord = 2131301962;
    public static int viewRecordPermission = 2131301963;
    public static int viewUse = 2131301966;
    /**
     * viewUseRecord holds the highest ID in the class, 2131302681.
     */
    public static int viewUseRecord = 2131302681;
    public static int vote = 2131298768;
    public static int webViewCommonContainer = 2131300706;

    private R$id() {
    }
}
