/*
 * Maps view id names to int ids that link views declared in layouts to code: findViewById on an
 * inflated hierarchy, or a fragment transaction that targets a container, looks the view up by one
 * of these values. The values are keys only and carry no view data. The same id may appear in
 * several layouts, and a lookup then finds whichever view with that id lies in the hierarchy being
 * searched. The fields are non-final statics, so they are read at run time and cannot be switch
 * case labels.
 */
package com.tencent.wemeet.module.member;

/**
 * View state such as an EditText's text or a checkable view's checked flag is saved and restored
 * under the view's id, so a view without an id loses that state across recreation. Two views that
 * share an id in one hierarchy are both restored from a single saved entry.
 */
public final class R$id {

    /**
     * findViewById returns the view itself when its id matches; otherwise it returns the first
     * matching descendant in a depth-first walk, or null when none matches. A lookup with an id
     * missing from the inflated layout therefore yields null rather than throwing.
     */
    public static int actionIv = 2131300957;

    /**
     * Values are not in listing order: 2131296314 here is lower than the 2131300957 of actionIv
     * just above it.
     */
    public static int actionLayout = 2131296314;

    public static int animPlayer = 2131301086;

    public static int attendeeMenuDialog = 2131296413;

    public static int attendeeSearchMenuDialog = 2131296414;

    public static int attendeesView = 2131296415;

    public static int avAvatar = 2131299771;

    public static int avatarView = 2131299772;

    public static int blankView = 2131301097;

    public static int botIconView = 2131303013;

    public static int bottomSpace = 2131301103;

    public static int btnCancel = 2131296500;

    public static int btnClearHostKey = 2131299944;

    public static int btnConfirm = 2131296510;

    public static int btnDelete = 2131299108;

    public static int btnGoBack = 2131296514;

    public static int btnNegative = 2131296535;

    public static int btnPositive = 2131296540;

    public static int btnReload = 2131299773;

    public static int btnReply = 2131301121;

    public static int btnShowHostKey = 2131299946;

    public static int btnUpgrade = 2131300741;

    public static int cancelAllBtn = 2131300961;

    public static int certificationInfoView = 2131302747;

    public static int clCertificationInfo = 2131302776;

    public static int clDesc = 2131296714;

    public static int clHostKeySetting = 2131299967;

    public static int clLabSettingItem = 2131296728;

    public static int clRemarkAndOrgAndCertifyInfo = 2131302777;

    /**
     * A FragmentTransaction add or replace that names a container id needs a view with that id in
     * the activity's hierarchy when the fragment's view is created; if none is found,
     * FragmentManager throws IllegalArgumentException.
     */
    public static int container = 2131296811;

    public static int containerInMeetingMembers = 2131296812;

    public static int controlButtonsFrame = 2131296820;

    public static int dialogStat = 2131299123;

    public static int dividerLine = 2131296882;

    public static int emojiPanel = 2131301249;

    public static int etHostKey = 2131299987;

    public static int etScheduleHostKey = 2131299988;

    public static int flWeworkDepartmentContainer = 2131301274;

    public static int floatingInteractiveEmoji = 2131301280;

    public static int floatingSelfInfo = 2131301282;

    public static int floatingSelfItem = 2131301283;

    public static int gradientViewBottom = 2131301287;

    public static int gradientViewTop = 2131301288;

    public static int headerView = 2131297022;

    public static int hostControlBtnContainer = 2131297050;

    public static int hostKeyActivity = 2131300007;

    public static int hostKeySettingMask = 2131303042;

    public static int hostSettingGroup = 2131299139;

    public static int imageClearHostKey = 2131300010;

    public static int imgMemberRedDot = 2131297095;

    public static int inMeetingNoisy = 2131297109;

    public static int inMeetingNoisyStub = 2131299146;

    public static int inMeetingTab = 2131297121;

    public static int inputHostKeyLayout = 2131300015;

    public static int interactiveEmojiPanel = 2131301333;

    public static int interactiveUpgradeRoot = 2131301336;

    public static int inviteButtonContainer = 2131300966;

    public static int inviteMembersRV = 2131300967;

    public static int invite_memerb_tab = 2131300969;

    public static int invite_user_action_img = 2131300016;

    public static int item_meeting_setting_item = 2131297185;

    public static int itemAnim = 2131301338;

    public static int itemSettingDividerShort = 2131299153;

    public static int iv = 2131297192;

    public static int ivAiSummaryThought = 2131303045;

    public static int ivAllowMultiDevice = 2131302230;

    public static int ivAppIcon = 2131299775;

    public static int ivArrow = 2131297195;

    public static int ivAvatar = 2131297196;

    public static int ivBotIcon = 2131303048;

    public static int ivCertification = 2131299157;

    public static int ivClose = 2131297210;

    public static int ivContactsInvite = 2131299890;

    public static int ivEmoji = 2131301357;

    public static int ivErrorIcon = 2131299776;

    public static int ivFocus = 2131297215;

    public static int ivForbidChat = 2131299158;

    public static int ivGuideAnim = 2131301360;

    public static int ivIcon = 2131297222;

    public static int ivInmeetingItemTips = 2131297230;

    public static int ivMore = 2131297244;

    public static int ivNetworkQuality = 2131297245;

    public static int ivRaise = 2131299162;

    public static int ivRecord = 2131297260;

    public static int ivResponse = 2131301397;

    public static int ivScreenSharing = 2131297273;

    public static int ivSelect = 2131299839;

    public static int ivSpeaking = 2131299165;

    public static int ivVideo = 2131297289;

    public static int ivVip = 2131300816;

    public static int layoutHostKey = 2131300029;

    public static int likeCount = 2131299744;

    public static int likeIcon = 2131299745;

    public static int llContent = 2131297456;

    public static int llFailedView = 2131299778;

    public static int llLoadingView = 2131299779;

    public static int llName = 2131299780;

    public static int llOpenAppContainer = 2131299781;

    public static int llRightButtonContent = 2131300843;

    public static int llRightIcon = 2131297475;

    public static int llShowMoreMembers = 2131301476;

    public static int llTitle = 2131297479;

    public static int llWaitingRoomStateNone = 2131297481;

    public static int loadMoreLoading = 2131297487;

    public static int loadMoreText = 2131297488;

    public static int lockStateDes = 2131299184;

    public static int mBack = 2131300419;

    public static int memberControlBtnContainer = 2131297580;

    public static int memberIcon = 2131297582;

    public static int memberMenuDialog = 2131297583;

    public static int membersContent = 2131297587;

    public static int membersRecyclerView = 2131299782;

    public static int membershipSettingView = 2131299198;

    public static int multiDeviceImageView = 2131302318;

    public static int multiDeviceTextView = 2131302319;

    public static int muteonjoinSettingView = 2131299204;

    public static int nameMemberIcon = 2131297624;

    public static int nameTV = 2131297625;

    public static int nextPanelContainer = 2131299205;

    public static int pag = 2131301645;

    public static int panelWebinarPermissions = 2131299723;

    public static int panel_webinar_members = 2131297669;

    public static int panelistMenuDialog = 2131297671;

    public static int panelistVirtualMenuDialog = 2131302916;

    public static int panelistsView = 2131297672;

    public static int pauseButton = 2131301658;

    public static int popupLayout = 2131301675;

    public static int raiseHand = 2131301681;

    public static int recallAllBtn = 2131300987;

    public static int rootBackgroundView = 2131302060;

    public static int rvSelectedMembers = 2131299783;

    public static int safetyPauseBtn = 2131301727;

    public static int safetySettingDividerLine = 2131301728;

    public static int safetySettingList = 2131301729;

    public static int safetySettingsHeaderView = 2131302928;

    public static int seachSubView = 2131299231;

    public static int searchInputSearchBack = 2131299232;

    public static int searchInputUserSearchCancel = 2131299233;

    public static int searchInputUserSearchKeyword = 2131299234;

    public static int searchLayout = 2131299235;

    public static int searchMembersContainer = 2131299784;

    public static int searchResult = 2131299652;

    public static int selectIcon = 2131299785;

    public static int selfAttendeeMenuDialog = 2131299558;

    public static int self_user_info = 2131301741;

    public static int settingRedDot = 2131297963;

    public static int shape = 2131301744;

    public static int specifiedGroup = 2131300540;

    public static int specifiedHostView = 2131300541;

    public static int subActionIv = 2131300992;

    public static int subTitle = 2131298021;

    public static int subTitleDesc = 2131301761;

    public static int subTitleLabSetting = 2131298022;

    public static int subView = 2131301762;

    public static int sw = 2131298041;

    public static int swLabSetting = 2131298042;

    public static int title = 2131298116;

    public static int titleDes = 2131299260;

    public static int titleLabSetting = 2131298120;

    public static int titleLabel = 2131298121;

    public static int titleLayout = 2131299261;

    public static int tv = 2131298148;

    public static int tvAction = 2131298153;

    public static int tvAppDesc = 2131300081;

    public static int tvAppName = 2131299786;

    public static int tvAppTitle = 2131300082;

    public static int tvBotIcon = 2131303019;

    public static int tvButtonAction = 2131300909;

    public static int tvButtonContent = 2131300910;

    public static int tvChatMode = 2131298177;

    public static int tvClose = 2131299787;

    public static int tvContent = 2131298186;

    public static int tvCorpSuffixName = 2131300612;

    public static int tvCount = 2131299788;

    public static int tvDesc = 2131298197;

    public static int tvErrorHint = 2131298220;

    public static int tvExpandSelected = 2131299789;

    public static int tvFooterTitle = 2131299559;

    public static int tvGuestNumbers = 2131300629;

    public static int tvHandsUp = 2131301857;

    public static int tvHeadTitle = 2131299560;

    public static int tvHostKeyContent = 2131300098;

    public static int tvHostKeyInputWarning = 2131300099;

    public static int tvHostKeyTitle = 2131300100;

    public static int tvInviteState = 2131298263;

    public static int tvItemArrow = 2131298268;

    public static int tvItemContent = 2131298269;

    public static int tvKnown = 2131298279;

    public static int tvLabSettingTitle = 2131298280;

    public static int tvNext = 2131300103;

    public static int tvNoiseFlag = 2131298366;

    public static int tvPercentage = 2131300110;

    public static int tvRemark = 2131298457;

    public static int tvReplyDesc = 2131301894;

    public static int tvReplyTitle = 2131301895;

    public static int tvShowMoreMembersText = 2131301915;

    public static int tvSpecified = 2131300659;

    public static int tvSubTitle = 2131298505;

    public static int tvTranslatorLang = 2131298526;

    public static int tvUpgradeDesc = 2131301918;

    public static int tvUpgradeTitle = 2131301919;

    public static int tvUserName = 2131298530;

    public static int tvUserNameRemark = 2131300671;

    public static int tvWaitingRoomStateLoading = 2131298542;

    public static int upgradeTips = 2131301946;

    public static int upgradeView = 2131298649;

    public static int userChatModeSettingView = 2131299294;

    public static int userChatModeSettingViewStub = 2131300119;

    public static int userListClose = 2131299702;

    public static int userListContainer = 2131298654;

    public static int userListMeetingFragView = 2131299302;

    public static int userListMeetingSetting = 2131299703;

    public static int userListMeetingUserChatMode = 2131299303;

    public static int userListTabIndicator = 2131298655;

    public static int userListView = 2131298656;

    public static int userListViewContainer = 2131298657;

    public static int userNameContainer = 2131300688;

    public static int userNameLayout = 2131299704;

    public static int userRecordModeSettingView = 2131299304;

    public static int userRecordModeSettingViewStub = 2131299305;

    public static int userSearchBar = 2131298659;

    public static int userSearchResultNone = 2131298663;

    public static int userlistMeetingSetting = 2131299314;

    public static int viewOrgInfoTipsAnchor = 2131299515;

    public static int viewRemarkTipsAnchor = 2131300695;

    public static int viewSwitcher = 2131299324;

    public static int virtualMemberMenuDialog = 2131302987;

    public static int virtual_user_list = 2131302988;

    public static int waitingCorpBot = 2131302989;

    public static int waitingCorpOrgBot = 2131302990;

    public static int waitingCorpSuffixName = 2131300701;

    public static int waitingCountTips = 2131299326;

    public static int waitingMemberMenuDialog = 2131298770;

    public static int waitingNum = 2131299327;

    public static int waitingOrgCorpSuffixName = 2131300702;

    public static int waitingOrgRoomItemName = 2131298771;

    public static int waitingOrgRoomItemRemark = 2131298772;

    public static int waitingRoomButtonContainer = 2131298773;

    public static int waitingRoomDivider = 2131301978;

    public static int waitingRoomItemAllow = 2131298777;

    public static int waitingRoomItemAvatar = 2131298778;

    public static int waitingRoomItemName = 2131298779;

    public static int waitingRoomItemRemove = 2131298780;

    public static int waitingRoomMembersRV = 2131298781;

    public static int waitingRoomTab = 2131298791;

    public static int webinarAppBar = 2131301990;

    public static int webinarBannerList = 2131299561;

    public static int webinarControlContainer = 2131298835;

    public static int webinarListContainer = 2131298836;

    public static int webinarListHandupTips = 2131298837;

    public static int webinarPermissionBanner = 2131298843;

    public static int webinarPstnBanner = 2131302466;

    public static int webinarPstnClickBtn = 2131302467;

    public static int webinarPstnIcon = 2131302468;

    public static int webinarSearchBar = 2131298845;

    public static int webinarSearchResult = 2131298846;

    public static int webinarSearchResultList = 2131298847;

    public static int webinarSectionButton = 2131298848;

    public static int webinarSectionTitle = 2131298849;

    public static int webinarTabs = 2131298850;

    public static int webinarTabsContainer = 2131301992;

    /**
     * Every id in this class is an application resource id, so View.setTag(int, Object) accepts it
     * as a key, while keys that are not resource ids are rejected; a tag stored this way belongs
     * to that one view and is read back with getTag(int).
     */
    public static int wm_member_tag_indicator_reddot_inmeeting = 2131303104;

    public static int wm_member_tag_indicator_reddot_invite = 2131303105;

    public static int wm_member_tag_indicator_reddot_waiting = 2131303106;

    public static int wm_member_tag_indicator_show_invite = 2131303107;

    public static int wm_member_tag_indicator_show_waiting = 2131303108;

    public static int wm_member_tag_indicator_title_inmeeting = 2131303109;

    public static int wm_member_tag_indicator_title_invite = 2131303110;

    /**
     * Every value here is a positive int, so none equals View.NO_ID (-1), the id a view reports
     * when it has none.
     */
    public static int wm_member_tag_indicator_title_waiting = 2131303111;

    /**
     * Private constructor in a final class: no instance can be made from outside, and the ids are
     * read as R$id fields.
     */
    private R$id() {
    }
}
