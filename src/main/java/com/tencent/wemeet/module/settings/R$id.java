/*
 * Maps view identifiers to the int values that View.findViewById looks up and View.getId returns.
 * A lookup searches only the view tree it is called on, so it finds a view only when the inflated
 * layout holds one with that ID; otherwise it returns null. When several views in one tree share
 * an ID, the search returns the first one it reaches.
 */
package com.tencent.wemeet.module.settings;

/**
 * These fields are public static and not final, so they are not constant expressions. Code that
 * branches on View.getId must compare them with if/else rather than use them as switch case
 * labels.
 */
public final class R$id {
    /**
     * Names sort by character code, with upper case before lower case. That is why lCleanWebCache
     * precedes languageSelectListView, llTitle precedes lltitleContainer, and
     * mRequestBluetoothPermissionsView precedes mainTitleContainer.
     */
    public static int activityMeetingSetting = 2131296349;
    /**
     * Values are unrelated to position: this is 2131300724, while the next field, allSetting, is
     * 2131296363. A new field belongs at its name position whatever its number.
     */
    public static int alertView = 2131300724;
    public static int allSetting = 2131296363;
    public static int autoSyncToCalendarLayout = 2131299935;
    public static int autoSyncToCalendarRecycleView = 2131299936;
    public static int autoSyncToCalendarTitleContainer = 2131301091;
    public static int autoSyncToCalendarTxtSwitch = 2131299937;
    public static int autoSyncToCalendarTxtTips = 2131299938;
    public static int autoSyncToCalendarTxtTipsDesc = 2131299939;
    public static int autoSyncUpdateTipsBtn = 2131299940;
    public static int autoSyncUpdateTipsLayout = 2131299941;
    public static int autoSyncUpdateTipsTitle = 2131299942;
    public static int bleAuthorizeGuide = 2131302683;
    public static int bottomDivider = 2131296461;
    public static int btEditProfile = 2131301104;
    public static int btQRCode = 2131301105;
    public static int btnCleanFinished = 2131301108;
    public static int btnEnter = 2131301115;
    public static int btnPmiSchedule = 2131302825;
    public static int btnStartClean = 2131301125;
    public static int bubbleTip = 2131296592;
    public static int calendarAccountName = 2131296607;
    public static int calendarIcon = 2131296608;
    public static int calendarLayout = 2131296609;
    public static int calendarView = 2131296610;
    /**
     * Follows calendarView because '_' has a higher character code than 'V'.
     */
    public static int calendar_setting_guide_content = 2131299955;
    public static int calendar_setting_guide_header = 2131299956;
    public static int clAllowMultiDeviceJoin = 2131302130;
    public static int clAnonymousMeeting = 2131300749;
    public static int clAttendeeEnterBeforeHost = 2131301190;
    public static int clBizcardContainer = 2131301193;
    public static int clBizcardContainerBg = 2131302532;
    public static int clEnterMeetingContainer = 2131301196;
    public static int clEnterMute = 2131301197;
    public static int clExternalHostContainer = 2131301198;
    public static int clInfoIconContainer = 2131301200;
    public static int clInternalHostContainer = 2131301201;
    /**
     * Follows clInternalHostContainer since 'C' sorts below 's' after the shared "clInternalHost".
     */
    public static int clInternalHosts = 2131296720;
    public static int clLabSettingItem = 2131296728;
    public static int clLanguage = 2131296729;
    public static int clMemberLimit = 2131296741;
    public static int clMultiDevice = 2131302132;
    public static int clPassword = 2131296743;
    public static int clQuestionnarie = 2131298898;
    public static int clWaitingRoom = 2131301217;
    public static int clWatermark = 2131296780;
    public static int clWeWorkHosts = 2131296781;
    /**
     * Comes after every cl name that continues with a capital, because 'e' sorts above all
     * upper-case letters.
     */
    public static int cleanFinishedImg = 2131301218;
    public static int detailInfoHeaderView = 2131296862;
    public static int dividerLine = 2131296882;
    public static int etPassword = 2131296931;
    /**
     * An ID says nothing about the view's class. findViewById's generic result is cast to whatever
     * type the caller assigns it to, so asking for the wrong class fails with ClassCastException
     * at that point.
     */
    public static int etRoomName = 2131301256;
    public static int flBackgroundContainer = 2131301265;
    public static int flRightContainer = 2131301271;
    public static int flVideoContainer = 2131301273;
    public static int guideBtn = 2131299997;
    public static int guideClose = 2131299998;
    public static int guideDescription = 2131299999;
    public static int guideTitle = 2131300000;
    public static int headerView = 2131297022;
    public static int imSettingTitleIcon = 2131301310;
    public static int inImmersiveModeMeetingMultRowsWatermark = 2131300011;
    public static int inMeetingSettingDividerLine = 2131301322;
    public static int inMeetingSingleWatermark = 2131300012;
    public static int itemInfo = 2131300340;
    public static int itemSettingDividerShort = 2131299153;
    public static int itemSettingSwitch = 2131300341;
    public static int iv = 2131297192;
    public static int ivBack = 2131298897;
    public static int ivBackWrap = 2131302040;
    public static int ivBg = 2131300803;
    public static int ivClearInput = 2131299829;
    public static int ivConnectedState = 2131301353;
    public static int ivExpandMedia = 2131300349;
    public static int ivInfoIcon = 2131301369;
    public static int ivInmeetingItemTips = 2131297230;
    public static int ivJumpNormal = 2131301374;
    public static int ivLoading = 2131297241;
    public static int ivMeetingCodeCopy = 2131301377;
    public static int ivPageBottom = 2131297251;
    public static int ivPreviewCover = 2131301391;
    public static int ivSelected = 2131297276;
    public static int ivSettingVideoPlayerButton = 2131301406;
    public static int ivShare = 2131301407;
    public static int ivShareWrap = 2131302041;
    public static int ivUpload = 2131301414;
    public static int ivUsrModifiedBkg = 2131301416;
    /**
     * When one name is a prefix of another, the shorter sorts first, as with
     * lCleanWebCacheFinished here and ivBack before ivBackWrap.
     */
    public static int lCleanWebCache = 2131301429;
    public static int lCleanWebCacheFinished = 2131301430;
    public static int languageSelectListView = 2131299169;
    public static int layoutClick = 2131300819;
    public static int layoutContent = 2131300820;
    public static int layoutProxyProtocolType = 2131299899;
    public static int layoutProxyType = 2131299900;
    public static int limitFreeTv = 2131297422;
    public static int lineVertical = 2131300830;
    public static int llLoadingContainer = 2131301467;
    public static int llMeetingCodeContainer = 2131301468;
    public static int llPmiSettingItemsContainer = 2131301471;
    public static int llRightButtonContent = 2131300843;
    public static int llRightButtons = 2131301474;
    public static int llRightIcon = 2131297475;
    public static int llTitle = 2131297479;
    public static int lltitleContainer = 2131301482;
    public static int mRequestBluetoothPermissionsView = 2131301492;
    public static int mainTitleContainer = 2131301502;
    public static int maskLayer = 2131301505;
    public static int meetingInfoContentContainer = 2131301593;
    public static int meetingInfoTitleContainer = 2131301594;
    public static int meetingToCalendarLayout = 2131297557;
    public static int meetingToCalendarRecycleView = 2131297558;
    public static int meetingToCalendarSwitch = 2131297559;
    public static int meetingToCalendarTitleContainer = 2131301596;
    public static int meetingToCalendarTxt = 2131297560;
    public static int meetingToCalendarTxtContent = 2131297561;
    public static int meetingToCalendarTxtSwitch = 2131297562;
    public static int meetingToCalendarTxtTips = 2131297563;
    public static int meetingToCalendarTxtTipsDesc = 2131300046;
    public static int nameTV = 2131297625;
    public static int newIcon = 2131297632;
    public static int openProxyBtn = 2131299901;
    public static int passwordContainer = 2131301653;
    public static int passwordEntry = 2131301654;
    public static int passwordInputArea = 2131301655;
    public static int passwordSwitch = 2131301657;
    public static int pbClean = 2131301660;
    public static int playerView = 2131301663;
    public static int pmiBckHotArea = 2131301664;
    public static int pmiHeaderView = 2131301665;
    public static int pmiInfoSettingContainer = 2131301666;
    public static int pmiMeetingCode = 2131301667;
    public static int pmiMeetingRoomName = 2131301668;
    public static int pmiMeetingUrl = 2131301669;
    public static int pmiSettingInfoHeader = 2131301671;
    public static int pmiSettingPasswordHeader = 2131301672;
    public static int pmiSettingRoomNameHeader = 2131301673;
    public static int proxyInputIp = 2131299902;
    public static int proxyInputPassword = 2131299903;
    public static int proxyInputPort = 2131299904;
    public static int proxyInputUsername = 2131299905;
    public static int proxySettingGroup = 2131299907;
    public static int proxyStatus = 2131300986;
    public static int readFromCalendarContainer = 2131301682;
    public static int readyCleanDefaultImg = 2131301683;
    public static int rlLanguage = 2131297829;
    public static int rlNetworkResult = 2131300519;
    public static int roomNameContainer = 2131301709;
    public static int rootView = 2131297841;
    public static int rvList = 2131301722;
    public static int rvUpdateChecking = 2131297881;
    public static int sbSeekBar = 2131301734;
    public static int selfAvatar = 2131301740;
    public static int settingList = 2131301743;
    public static int settingRedDot = 2131297963;
    public static int space = 2131300073;
    public static int stubAutoRecord = 2131298012;
    public static int subTitleLabSetting = 2131298022;
    /**
     * A view created in code can be given one of these values with View.setId and then found by
     * the same findViewById lookup as an inflated one.
     */
    public static int svPmiSettingRoot = 2131301763;
    public static int swLabSetting = 2131298042;
    public static int titleLabSetting = 2131298120;
    public static int titleLabel = 2131298121;
    public static int transparentDivider = 2131301802;
    public static int tvAgree = 2131300903;
    public static int tvBtnCleanFinished = 2131301821;
    public static int tvBtnStartClean = 2131301823;
    public static int tvButtonAction = 2131300909;
    /**
     * Follows tvBtnStartClean because "Bt" sorts before "Bu".
     */
    public static int tvButtonContent = 2131300910;
    public static int tvCancel = 2131299865;
    public static int tvCleanDesc = 2131301834;
    public static int tvCleanFinishedDesc = 2131301835;
    public static int tvCleanFinishedTitle = 2131301836;
    public static int tvCleanTitle = 2131301837;
    public static int tvClickText = 2131301838;
    public static int tvConfirm = 2131299095;
    public static int tvConnectedState = 2131298184;
    public static int tvContent = 2131298186;
    public static int tvDisagree = 2131300912;
    public static int tvEarphoneName = 2131300618;
    public static int tvExpandContent = 2131300625;
    public static int tvInfoAction = 2131300633;
    public static int tvInfoState = 2131300634;
    public static int tvInfoTips = 2131300635;
    public static int tvInfoTitle = 2131300636;
    public static int tvInternalHosts = 2131298261;
    public static int tvItemArrow = 2131298268;
    public static int tvItemContent = 2131298269;
    public static int tvLabSettingTitle = 2131298280;
    public static int tvLanguage = 2131298307;
    public static int tvLoadingIndicate = 2131301868;
    public static int tvMeetingCode = 2131298318;
    public static int tvMeetingCodeTitle = 2131299757;
    public static int tvMeetingUrl = 2131301870;
    public static int tvMeetingUrlTitle = 2131301871;
    public static int tvNameNetwork = 2131298359;
    public static int tvPasswordTitle = 2131298377;
    public static int tvPmiName = 2131301885;
    public static int tvSave = 2131300932;
    public static int tvSettingAppCleanTitle = 2131301909;
    public static int tvSettingItemContent = 2131301910;
    public static int tvSettingItemTitle = 2131301911;
    public static int tvSettingNetworkDetectorItem = 2131298491;
    public static int tvSettingNetworkDetectorText = 2131298492;
    public static int tvSettingNetworkProxyItem = 2131299909;
    public static int tvSettingNetworkProxyText = 2131299910;
    public static int tvSettingSwitch = 2131300658;
    public static int tvSubTitle = 2131298505;
    public static int tvTitle = 2131298523;
    public static int unReadCount = 2131298640;
    public static int vGroupWeWorkHosts = 2131298709;
    public static int videoPlayerView = 2131300692;
    public static int viewVocalEnhancementPermission = 2131300948;
    public static int wmAllowEnteringBeforeHost = 2131299375;
    public static int wmAllowEnteringBeforeHostMask = 2131303103;
    public static int wmEnableWaitingRoom = 2131299376;
    /**
     * Follows wmEnableWaitingRoom since "wm" sorts before "wr".
     */
    public static int writeToCalendarContainer = 2131302013;

    /**
     * The private constructor blocks instances; the class is only a holder of static IDs.
     */
    private R$id() {}
}
