/*
 * Holds a table of named int ids, one public static field per name, which other code reads as
 * R$id.<name>; the class only stores values and has no behavior. Every field except none gets its
 * value from its own initializer, while none is set by the static block at the end, so all values
 * are in place once class initialization finishes. The fields are not final, so callers read them
 * at run time rather than having them copied in as constants. The private constructor keeps the
 * class from being instantiated.
 */
package com.tencent.wemeet.module.base;

/**
 * Declared final and given a private constructor, so the type only serves as a namespace: callers
 * write R$id.name, and no subclass or instance can exist to add or hide entries.
 */
public final class R$id {
  /**
   * The first read of any field here, such as R$id.acceptAll, triggers class initialization. That
   * runs every field initializer in textual order and then the static block, and only after that
   * does the caller see 2131296277.
   */
  public static int acceptAll = 2131296277;

  /**
   * actionIcon and actionName hold 2131299101 and 2131299102. The values differ by one, but
   * nothing here ties them together, so code must name each field instead of deriving one from the
   * other by adding 1.
   */
  public static int actionIcon = 2131299101;

  public static int actionName = 2131299102;

  /**
   * The actionSheet names form one group, yet their values are scattered: actionSheetActionView is
   * 2131299569, actionSheetBtnCancel is 2131299718 and actionSheetBtnCancelText is 2131301062, so
   * the order of names says nothing about numeric order.
   */
  public static int actionSheetActionView = 2131299569;

  public static int actionSheetBottomBtn = 2131299570;

  /**
   * actionSheetBtnCancel (2131299718) and the plain btnCancel further down (2131296500) are
   * different ids, so an equality test against one of them never matches the other.
   */
  public static int actionSheetBtnCancel = 2131299718;

  public static int actionSheetBtnCancelText = 2131301062;

  public static int actionSheetButton = 2131299571;

  public static int actionSheetCheckedIcon = 2131299572;

  public static int actionSheetContentView = 2131299573;

  public static int actionSheetHead = 2131299574;

  public static int actionSheetSecondaryTitle = 2131299575;

  public static int actionSheetShowIcon = 2131299576;

  public static int actionSheetShowIconLeft = 2131299577;

  public static int actionSheetShowIconRight = 2131299578;

  public static int actionSheetSubtitle = 2131301063;

  public static int actionSheetTagIcon = 2131302794;

  public static int actionSheetTitle = 2131299579;

  /**
   * These two names use underscores while their neighbors use camel case. Java field names are
   * case- and underscore-sensitive, so every reference must match the spelling exactly or it will
   * not compile.
   */
  public static int alert_action_sheet_neutral = 2131301039;

  public static int alert_action_sheet_positive = 2131301040;

  public static int animationItem = 2131301087;

  /**
   * Short names are ordinary entries like the rest and carry no special value: arrow is 2131296410
   * and back is 2131296420.
   */
  public static int arrow = 2131296410;

  public static int avatarCircle = 2131300158;

  public static int back = 2131296420;

  public static int bluetooth = 2131296436;

  public static int botDesc = 2131300734;

  public static int botLine = 2131300735;

  public static int botLogoImg = 2131300736;

  /**
   * bottom (2131296459) and bottomBar (2131299477) are unrelated values despite the shared prefix.
   * Renaming or removing either field breaks every reference to it, because callers bind to the
   * field by name.
   */
  public static int bottom = 2131296459;

  public static int bottomBar = 2131299477;

  public static int bottomSheetContainer = 2131301102;

  public static int bottom_diver = 2131300160;

  /**
   * btAddMember (2131296487) and btAddMemberExternal (2131296488) are separate ids. Code handling
   * both must test for each one, because a single equality test against btAddMember never matches
   * the external variant.
   */
  public static int btAddMember = 2131296487;

  public static int btAddMemberExternal = 2131296488;

  public static int btSwitch = 2131301106;

  /**
   * Because these fields are not final, they are not constant expressions and cannot be case
   * labels in a Java switch. Code that dispatches on these ids has to use if/else chains with ==
   * comparisons instead.
   */
  public static int btnAccept = 2131296492;

  public static int btnCancel = 2131296500;

  public static int btnClear = 2131296502;

  public static int btnClearPassword = 2131296504;

  public static int btnClearPhoneNumber = 2131296505;

  public static int btnClearSmsCode = 2131296507;

  public static int btnClose = 2131296508;

  public static int btnGetSmsCode = 2131296512;

  public static int btnNegative = 2131296535;

  public static int btnNegativeVertical = 2131299111;

  public static int btnNeutralVertical = 2131299112;

  /**
   * btnPositive is 2131296540 while btnPositiveVertical is 2131299113, and the Negative and
   * Neutral names pair up the same way with distinct values, so each name needs its own
   * comparison.
   */
  public static int btnPositive = 2131296540;

  public static int btnPositiveVertical = 2131299113;

  public static int btnReject = 2131296550;

  public static int btnShowPassword = 2131296562;

  public static int btnSubmit = 2131296563;

  /**
   * The capacityItem fields run consecutively from 2131296613 to 2131296627: fifteen values for
   * fifteen names. Nothing in the class enforces that ordering, so reach each one by name rather
   * than by an offset from capacityItemBgLower.
   */
  public static int capacityItemBgLower = 2131296613;

  public static int capacityItemBgUpper = 2131296614;

  public static int capacityItemBgUpperCustomizedImg = 2131296615;

  public static int capacityItemBgUpperDefaultBg = 2131296616;

  public static int capacityItemBgUpperDefaultCutter = 2131296617;

  public static int capacityItemCapacity = 2131296618;

  public static int capacityItemCapacityImg = 2131296619;

  public static int capacityItemCapacityText = 2131296620;

  public static int capacityItemCardDesc = 2131296621;

  public static int capacityItemCardName = 2131296622;

  public static int capacityItemIcon = 2131296623;

  public static int capacityItemSelectedBorder = 2131296624;

  public static int capacityItemSelectedTick = 2131296625;

  public static int capacityItemSource = 2131296626;

  public static int capacityItemTipWillExpireSoon = 2131296627;

  public static int caption = 2131299479;

  public static int cardList = 2131296629;

  /**
   * The cb-prefixed names share only a prefix. Their values range from cbCheckBox at 2131296633 to
   * cbRememberNickname at 2131302530, with cbBtn at 2131299118 in between, so no numeric range
   * test can select the group.
   */
  public static int cbBtn = 2131299118;

  public static int cbCheckBox = 2131296633;

  public static int cbExpandSimultaneousMembers = 2131296636;

  public static int cbLayout = 2131299512;

  public static int cbRememberNickname = 2131302530;

  /**
   * A read of center compiles to a field access on this class at run time, not an embedded
   * literal, because the field is non-final. A changed value here therefore reaches callers
   * without recompiling them.
   */
  public static int center = 2131296665;

  public static int centerContent = 2131296666;

  /**
   * chatSendIcon, chatSendTitle and chatSendTitleRedDot hold 2131300215 to 2131300217 and are
   * independent. An assignment such as chatSendTitle = 0 changes only that field, and every later
   * reader of it sees 0.
   */
  public static int chatSendIcon = 2131300215;

  public static int chatSendTitle = 2131300216;

  public static int chatSendTitleRedDot = 2131300217;

  public static int chattingMenuListItem = 2131299121;

  public static int chattingMenuListItemTv = 2131299122;

  public static int checkboxLayout = 2131296693;

  public static int clBottomDesc = 2131302833;

  public static int clContent = 2131296713;

  public static int clLabSettingItem = 2131296728;

  public static int clMultiMeetingRoomInfo = 2131298995;

  public static int clSettingItemIcon = 2131301210;

  public static int clSimultaneous = 2131296774;

  /**
   * close (2131296788), btnClose (2131296508) and imgClose (2131297091) are three separate values.
   * Code that must recognize all three close-like names needs three equality checks.
   */
  public static int close = 2131296788;

  public static int confirm = 2131296810;

  /**
   * container, content, contentContainer, contentList and contentView each hold their own value;
   * for example, content is 2131296813 and contentView is 2131301227. Similar names must not be
   * assumed to share a value.
   */
  public static int container = 2131296811;

  public static int content = 2131296813;

  public static int contentContainer = 2131299719;

  public static int contentList = 2131301226;

  public static int contentModifyUsername = 2131296816;

  public static int contentView = 2131301227;

  public static int controlButtons = 2131296819;

  public static int cornerButtonGroup = 2131299020;

  /**
   * The seven corp fields take 2131300248 through 2131300254. Like every field here they hold 0
   * before class initialization, but outside code only ever sees the literals, because any access
   * completes initialization first.
   */
  public static int corpIconCircle = 2131300248;

  public static int corpLl = 2131300249;

  public static int corpLogoImg = 2131300250;

  public static int corpNameText = 2131300251;

  public static int corpTipsIcon = 2131300252;

  public static int corpTipsLl = 2131300253;

  public static int corpTipsText = 2131300254;

  /**
   * date, day, hour, min, month and year are independent values: day is 2131296843, hour is
   * 2131297052 and year is 2131298877. Code that picks one by time unit must map each unit to its
   * field explicitly.
   */
  public static int date = 2131296842;

  public static int day = 2131296843;

  public static int defaultAvatar = 2131300272;

  public static int descSpace = 2131296854;

  public static int designBottomSheet = 2131299593;

  /**
   * Values like 2131296863 are far beyond any practical array length. Code that attaches data to
   * these ids should use a map keyed by the int rather than index an array with it.
   */
  public static int dialogContentCheckBox = 2131296863;

  public static int dialogContentInMeetingInputParamsInclude = 2131296864;

  public static int dialogContentPackageUpdateInclude = 2131296865;

  public static int dialogContentPlainTextInclude = 2131296866;

  public static int dialogTitle = 2131296869;

  public static int dragBar = 2131301245;

  public static int dummy = 2131296892;

  /**
   * earPhone (2131296894), imgEarPhone (2131297092) and txtEarPhone (2131298628) name three
   * separate ids. The bluetooth, headSet and speaker names form similar sets, so each member of
   * each set needs its own reference.
   */
  public static int earPhone = 2131296894;

  /**
   * The et fields are plain ints. Boxed into Integer objects, values such as 2131296927 fall
   * outside the small cached range, so two boxes must be compared with equals; == would compare
   * references.
   */
  public static int etChooseCountrySearch = 2131296920;

  public static int etModifyUsername = 2131296927;

  public static int etName = 2131296928;

  public static int etPassword = 2131296931;

  public static int etPhoneNumber = 2131296933;

  public static int etSmsCode = 2131296944;

  public static int featureItem = 2131301260;

  /**
   * fill_parent (2131298918) and match_parent (2131298926) are separate fields with different
   * values, and nothing here makes them equal.
   */
  public static int fill_parent = 2131298918;

  public static int fitCenter = 2131302192;

  public static int fitXY = 2131302196;

  public static int flContainer = 2131299990;

  public static int flInputContainer = 2131301269;

  public static int flWeworkDepartmentContainer = 2131301274;

  public static int floatingImg = 2131299596;

  public static int floatingMicBtn = 2131300306;

  public static int footer_content = 2131299739;

  public static int fragmentContainer = 2131299132;

  public static int fullContent = 2131299134;

  public static int fullTitle = 2131299135;

  public static int girdLayout = 2131296984;

  /**
   * gridRowView1 (2131299597) and gridRowView2 (2131299598) are two independent fields. Code
   * looping over rows must list both explicitly, since Java cannot resolve a name such as
   * gridRowView + n without reflection, and reflection would break on renaming.
   */
  public static int gridRowView1 = 2131299597;

  public static int gridRowView2 = 2131299598;

  public static int halfScreen = 2131301290;

  public static int headSet = 2131297019;

  public static int headView = 2131297020;

  public static int headerView = 2131297022;

  public static int highlightBg = 2131303028;

  /**
   * horizontal (2131297046) and vertical (2131298722) differ, as do horizontalIndicator
   * (2131299600) and verticalIndicator (2131299706), and likewise horizontalBtnsLayout and
   * verticalBtnsLayout.
   */
  public static int horizontal = 2131297046;

  public static int horizontalBtnsLayout = 2131299138;

  public static int horizontalIndicator = 2131299600;

  /**
   * hostSettingGroup (2131299139) and hostSettingGroupHeader (2131303043) are far apart in value,
   * so a header id cannot be derived from its group id.
   */
  public static int hostSettingGroup = 2131299139;

  public static int hostSettingGroupHeader = 2131303043;

  public static int hour = 2131297052;

  public static int imSettingTitleIcon = 2131301310;

  public static int imgBluetooth = 2131297088;

  public static int imgClose = 2131297091;

  public static int imgEarPhone = 2131297092;

  public static int imgHeadset = 2131297093;

  public static int imgSpeaker = 2131297096;

  /**
   * The inMeeting fields range from inMeetingHandsupCount at 2131297104 to
   * inMeetingCooperationView at 2131301044, and each name is matched only by its own value.
   */
  public static int inMeetingCaption = 2131299730;

  public static int inMeetingCooperation = 2131298908;

  public static int inMeetingCooperationView = 2131301044;

  public static int inMeetingHandsupCount = 2131297104;

  public static int inMeetingRooms = 2131299912;

  public static int inMeetingSearchResultFirst = 2131299147;

  public static int inMeetingWhiteBoard = 2131298909;

  public static int indicator = 2131297146;

  public static int internalDescMembers = 2131299349;

  public static int internalMembersAvatars = 2131299400;

  public static int internalTitleMembers = 2131299350;

  /**
   * The six inviteContacts fields are consecutive, from inviteContactsButton at 2131302223 to
   * inviteContactsTipsRoot at 2131302228. As elsewhere, that adjacency is not guaranteed by
   * anything here.
   */
  public static int inviteContactsButton = 2131302223;

  public static int inviteContactsTipsArrow = 2131302224;

  public static int inviteContactsTipsContent = 2131302225;

  public static int inviteContactsTipsIcon = 2131302226;

  public static int inviteContactsTipsParent = 2131302227;

  public static int inviteContactsTipsRoot = 2131302228;

  public static int inviteHeadList = 2131297159;

  public static int inviteListCheck = 2131297160;

  public static int inviteTips = 2131301337;

  public static int itemChecked = 2131297165;

  public static int itemMenu = 2131297171;

  public static int itemRl = 2131297173;

  public static int itemTagIcon = 2131302860;

  public static int itemTitle = 2131299154;

  /**
   * The name iv is used as it stands. Its value is 2131297192, which is not the same as ivIcon
   * (2131297222) or ivAvatar (2131297196).
   */
  public static int iv = 2131297192;

  public static int ivAllowMultiDevice = 2131302230;

  public static int ivAppBot = 2131300795;

  public static int ivAvatar = 2131297196;

  public static int ivAvatarImage = 2131299030;

  /**
   * ivBack (2131298897) differs from back (2131296420) and from searchInputSearchBack, so a check
   * on one never matches the others.
   */
  public static int ivBack = 2131298897;

  public static int ivBannerIcon = 2131302733;

  public static int ivBubbleEmoji = 2131299720;

  public static int ivCheckImg = 2131299606;

  public static int ivClearInput = 2131299829;

  public static int ivCloseTips = 2131301352;

  public static int ivContent = 2131297213;

  public static int ivHelp = 2131297220;

  public static int ivIcon = 2131297222;

  public static int ivInfoIcon = 2131301369;

  public static int ivLangSwitch = 2131297235;

  public static int ivLarge = 2131297236;

  public static int ivLeft = 2131297237;

  public static int ivLockIcon = 2131302866;

  public static int ivMultiCancelMeetingRoom = 2131298998;

  public static int ivNewTag = 2131297247;

  public static int ivNewTip = 2131297248;

  public static int ivRight = 2131299163;

  public static int ivSaveLocal = 2131297272;

  public static int ivSectionIcon = 2131301403;

  public static int ivSelect = 2131299839;

  public static int ivSettingItemIcon = 2131301405;

  public static int ivWeWork = 2131297291;

  /**
   * The iv_ underscore names (iv_cover through iv_previous) are separate fields from the
   * camel-case iv names. For example, iv_cover is 2131302874 and ivContent is 2131297213.
   */
  public static int iv_cover = 2131302874;

  public static int iv_cover_frame = 2131302875;

  public static int iv_more = 2131297307;

  public static int iv_next = 2131302876;

  public static int iv_play = 2131297309;

  public static int iv_previous = 2131302877;

  public static int layoutExpired = 2131297375;

  public static int layoutLeft = 2131299174;

  public static int layoutLoading = 2131297385;

  public static int layoutModifyUsername = 2131297386;

  /**
   * left (2131297413), ivLeft (2131297237), tvLeft (2131298309), layoutLeft (2131299174) and
   * leftContainer (2131299178) are five distinct ids sharing a word.
   */
  public static int left = 2131297413;

  public static int leftContainer = 2131299178;

  public static int leftSettingRedDot = 2131301454;

  public static int limitFreeTv = 2131297422;

  /**
   * The ll-prefixed fields range from llChooseCountryListContainer at 2131297452 to
   * llActionSheetButton at 2131303030, and each name needs its own equality check.
   */
  public static int llActionSheetButton = 2131303030;

  public static int llChooseCountryListContainer = 2131297452;

  public static int llContainer = 2131297455;

  public static int llContent = 2131297456;

  public static int llCountry = 2131302756;

  public static int llDialogBottom = 2131297459;

  public static int llPipLoadingLayout = 2131302605;

  public static int llRightButtons = 2131301474;

  public static int llRightIcon = 2131297475;

  public static int llSelectParent = 2131297476;

  public static int llTitle = 2131297479;

  public static int lltitleContainer = 2131301482;

  public static int loading = 2131297493;

  /**
   * The ChooseCountry names appear under several prefixes (et, ll, lv, sb, tv), each with its own
   * value; lvChooseCountryList is 2131297513 and sbChooseCountry is 2131297891.
   */
  public static int lvChooseCountryList = 2131297513;

  public static int mainTitleContainer = 2131301502;

  public static int margin_end = 2131301503;

  public static int margin_start = 2131301504;

  public static int match_parent = 2131298926;

  public static int meetingBottomSheetView = 2131301506;

  public static int meetingFlags = 2131299751;

  /**
   * The member fields hold unrelated values, from memberAvatar at 2131297579 to
   * memberNotAllowAddFriends at 2131302903.
   */
  public static int memberAvatar = 2131297579;

  public static int memberFocusIcon = 2131297581;

  public static int memberMenuDialogContent = 2131297584;

  public static int memberMenuMultiDevice = 2131302287;

  public static int memberMenuView = 2131297585;

  public static int memberNetworkQuality = 2131297586;

  public static int memberNotAllowAddFriends = 2131302903;

  public static int membershipSettingView = 2131299198;

  public static int menuList = 2131299199;

  public static int mic_animate = 2131297599;

  public static int mic_interrupt = 2131301606;

  public static int mic_off = 2131297600;

  /**
   * The five midas_header fields run from 2131299494 (back) to 2131299498 (title). Each one must
   * still be referenced by name.
   */
  public static int midas_header_back = 2131299494;

  public static int midas_header_close = 2131299495;

  public static int midas_header_layout = 2131299496;

  public static int midas_header_refresh = 2131299497;

  public static int midas_header_title = 2131299498;

  public static int middleContainer = 2131299200;

  public static int min = 2131297604;

  public static int month = 2131297607;

  public static int moreRedDot = 2131300437;

  public static int msgMenuArrow = 2131299203;

  public static int multiDeviceImageView = 2131302318;

  public static int multiDeviceTextView = 2131302319;

  public static int muteonjoinSettingView = 2131299204;

  public static int name = 2131297623;

  public static int nameTV = 2131297625;

  public static int newIcon = 2131297632;

  public static int nickAndRole = 2131297634;

  /**
   * Has no initializer, so it holds the default 0 until the static block at the end assigns
   * 2131297644. Any field initializer that read none would see 0, but no initializer in this class
   * reads it.
   */
  public static int none;

  public static int optionCountText = 2131299206;

  public static int optionTitle = 2131299207;

  public static int optionToggle = 2131299208;

  public static int outMostContainer = 2131299722;

  public static int pageDotView = 2131297663;

  public static int pageTextView = 2131297665;

  public static int panelWebinarPermissions = 2131299723;

  /**
   * pbLoading (2131297678), pb_progress (2131302920), progressBar (2131297743) and loading
   * (2131297493) are four different values despite their related names.
   */
  public static int pbLoading = 2131297678;

  public static int pbWebProbar = 2131298906;

  public static int pb_progress = 2131302920;

  public static int permissionDesc = 2131297683;

  public static int placeHolder = 2131299213;

  /**
   * The six privateMeeting fields are consecutive, from 2131299214 (CardLayout) to 2131299219
   * (Title).
   */
  public static int privateMeetingCardLayout = 2131299214;

  public static int privateMeetingCode = 2131299215;

  public static int privateMeetingDate = 2131299216;

  public static int privateMeetingTime = 2131299217;

  public static int privateMeetingTimeZone = 2131299218;

  public static int privateMeetingTitle = 2131299219;

  public static int progressBar = 2131297743;

  /**
   * redDot (2131297788) is separate from redDotActionItem, settingRedDot, moreRedDot and the other
   * red-dot names. Code that handles all of them must list each field.
   */
  public static int redDot = 2131297788;

  public static int redDotActionItem = 2131301049;

  public static int redDotLimitFreeTv = 2131300514;

  /**
   * rejectAll (2131297796) and acceptAll (2131296277) differ from btnReject (2131296550) and
   * btnAccept (2131296492).
   */
  public static int rejectAll = 2131297796;

  public static int rememberPasswordCb = 2131302623;

  public static int rememberPasswordLayout = 2131302624;

  public static int richMsgContent = 2131297800;

  public static int right = 2131297801;

  public static int rightContainer = 2131299222;

  public static int rlDialogBody = 2131297816;

  public static int rlDialogCustom = 2131297817;

  public static int rlSelectDataList = 2131297833;

  public static int rootBrowserView = 2131299224;

  public static int rootContainer = 2131302627;

  public static int rootView = 2131297841;

  /**
   * The name rv is used as it stands and holds 2131297852, which is distinct from rvSetting
   * (2131297876) and rvHostSetting (2131297862).
   */
  public static int rv = 2131297852;

  public static int rvHostSetting = 2131297862;

  public static int rvHostSettingStub = 2131299228;

  public static int rvPrivacyPermissionInfoList = 2131299499;

  public static int rvSetting = 2131297876;

  /**
   * rvTopBar (2131299644) and rvTopbar (2131299724) differ only in the case of one letter. Java
   * treats them as different fields, so the spelling chosen decides which of the two values a
   * caller gets.
   */
  public static int rvTopBar = 2131299644;

  public static int rvTopbar = 2131299724;

  public static int rvTranslator = 2131297880;

  public static int sbChooseCountry = 2131297891;

  /**
   * scrollView1 (2131299650) and scrollView2 (2131299651) are two fields, and the numeric suffix
   * in the name cannot be used to select one at run time.
   */
  public static int scrollView1 = 2131299650;

  public static int scrollView2 = 2131299651;

  /**
   * The searchInput and subSearch names use parallel suffixes with different values:
   * searchInputSearchBack is 2131299232 and subSearchSearchBack is 2131299659.
   */
  public static int searchInputSearchBack = 2131299232;

  public static int searchInputUserSearchCancel = 2131299233;

  public static int searchInputUserSearchKeyword = 2131299234;

  public static int secondarySubCbBtn = 2131299500;

  public static int secondarySubCbLayout = 2131299513;

  public static int sectionText = 2131299237;

  public static int separator = 2131302739;

  public static int settingBeautyFaceEntryContainer = 2131300526;

  public static int settingChatModeItemLine = 2131299654;

  public static int settingChatModeItemName = 2131299655;

  public static int settingChatModeItemView = 2131299656;

  public static int settingItem = 2131299360;

  public static int settingRedDot = 2131297963;

  public static int settingTitle = 2131299244;

  public static int settingVirtualBgEntryContainer = 2131300527;

  /**
   * The shareActionItem fields are split across ranges: shareActionItemIcon is 2131299657,
   * shareActionItemLayout is 2131300530 and shareActionItemLayoutParent is 2131301745.
   */
  public static int shareActionItemIcon = 2131299657;

  public static int shareActionItemLayout = 2131300530;

  public static int shareActionItemLayoutParent = 2131301745;

  public static int shareActionItemNewIv = 2131300531;

  public static int shareActionItemText = 2131299658;

  public static int singleSelectHeaderView = 2131297986;

  public static int space = 2131300073;

  public static int spacer = 2131297997;

  public static int speaker = 2131297998;

  public static int subCbBtn = 2131299248;

  public static int subCbLayout = 2131299514;

  public static int subSearchSearchBack = 2131299659;

  public static int subSearchSearchBar = 2131299660;

  public static int subSearchSearchResult = 2131299661;

  public static int subSearchUserSearchCancel = 2131299662;

  public static int subSearchUserSearchKeyword = 2131299663;

  public static int subTitleLabSetting = 2131298022;

  public static int swLabSetting = 2131298042;

  public static int switchSimultaneous = 2131298055;

  public static int switchText = 2131301766;

  public static int tagIcon = 2131302943;

  public static int tagIconView = 2131302944;

  /**
   * tag_input_wait_room_history (2131301769) and tag_simple_img_loader_placeholder_job
   * (2131298069) are ids like any other field here, read in the same way.
   */
  public static int tag_input_wait_room_history = 2131301769;

  public static int tag_simple_img_loader_placeholder_job = 2131298069;

  /**
   * text (2131298084) and tvText (2131298514) are separate values.
   */
  public static int text = 2131298084;

  public static int thirdPartAppListContainer = 2131300892;

  public static int timepicker = 2131298111;

  /**
   * title (2131298116), tvTitle (2131298523) and tv_title (2131298622) are three different ids, so
   * a lookup written with one never finds anything registered under the others.
   */
  public static int title = 2131298116;

  public static int titleBlock = 2131299259;

  public static int titleLabSetting = 2131298120;

  public static int titleLayout = 2131299261;

  /**
   * The five toolbar_in_meeting_mic_pstn_anim fields, numbered 0 to 4, hold 2131302947 to
   * 2131302951. Code that steps through them by index should collect the five fields into an array
   * in that order.
   */
  public static int toolbar_in_meeting_mic_pstn_anim_0 = 2131302947;

  public static int toolbar_in_meeting_mic_pstn_anim_1 = 2131302948;

  public static int toolbar_in_meeting_mic_pstn_anim_2 = 2131302949;

  public static int toolbar_in_meeting_mic_pstn_anim_3 = 2131302950;

  public static int toolbar_in_meeting_mic_pstn_anim_4 = 2131302951;

  /**
   * top (2131298131), topBar (2131299486) and topBarStub (2131299365) are independent values.
   */
  public static int top = 2131298131;

  public static int topBar = 2131299486;

  public static int topBarStub = 2131299365;

  public static int touchOutside = 2131299668;

  public static int transparentDivider = 2131301802;

  public static int transparentDividerTop = 2131301803;

  public static int tvAreaCode = 2131298161;

  public static int tvArrowDes = 2131298162;

  public static int tvAvatarText = 2131299072;

  public static int tvBannerText = 2131302740;

  public static int tvBeautyFaceArrow = 2131300609;

  public static int tvBeautyFaceContent = 2131300610;

  public static int tvBeautyFaceTitle = 2131300611;

  public static int tvBottomDesc = 2131302959;

  public static int tvBottomMessageRed = 2131298168;

  public static int tvBrief = 2131300908;

  public static int tvCbBtnDesc = 2131299501;

  public static int tvChooseCountryCatalog = 2131298181;

  /**
   * tvContent (2131298186) and tv_content (2131298559) differ, as do tvTitle and tv_title, so the
   * underscore and camel-case forms are never interchangeable.
   */
  public static int tvContent = 2131298186;

  public static int tvContentMsg = 2131298187;

  public static int tvContentTip = 2131302769;

  public static int tvCopy = 2131299267;

  public static int tvCountryCode = 2131298192;

  public static int tvCountryName = 2131298193;

  public static int tvDelete = 2131299268;

  public static int tvDesc = 2131298197;

  public static int tvDialogTitle = 2131298209;

  public static int tvErrorHint = 2131298220;

  public static int tvErrorInfo = 2131298221;

  public static int tvExpandAction = 2131298223;

  public static int tvFeatureDescription = 2131298233;

  public static int tvFoldAction = 2131298234;

  public static int tvGuideToForgetPassword = 2131298237;

  public static int tvHandsupCount = 2131298241;

  public static int tvHint = 2131301858;

  public static int tvInviteCount = 2131298262;

  public static int tvItemArrow = 2131298268;

  public static int tvItemContent = 2131298269;

  public static int tvLabSettingTitle = 2131298280;

  public static int tvLabel = 2131301866;

  public static int tvLabelMember = 2131298295;

  public static int tvLabelMembers = 2131298296;

  public static int tvLabelMembersExternal = 2131298297;

  /**
   * tvLang1 (2131298305) and tvLang2 (2131298306) are separate fields and must be referenced
   * individually.
   */
  public static int tvLang1 = 2131298305;

  public static int tvLang2 = 2131298306;

  public static int tvLeft = 2131298309;

  public static int tvMeetingCode = 2131298318;

  public static int tvMeetingMemberName = 2131298330;

  public static int tvMeetingMemberPrivate = 2131298331;

  public static int tvMeetingSubject = 2131298340;

  public static int tvMemberTitle = 2131298348;

  public static int tvMemberUsername = 2131298349;

  public static int tvMiddle = 2131298353;

  public static int tvMiddleBottomSub = 2131299275;

  public static int tvMiddleSub = 2131299276;

  public static int tvMoreDesc = 2131298356;

  public static int tvMultiMeetingRoomInfo = 2131299003;

  public static int tvNameTitle = 2131298361;

  public static int tvNoReceiveCode = 2131298365;

  public static int tvNotALlowAddFriends = 2131302968;

  public static int tvOnlyLeft = 2131299279;

  public static int tvOutLimit = 2131298368;

  public static int tvPackageVersion = 2131298371;

  public static int tvPasswordTitle = 2131298377;

  public static int tvPermissionDesc = 2131299503;

  public static int tvPermissionTitle = 2131299504;

  public static int tvPhoneNumberTitle = 2131298403;

  public static int tvPlainText = 2131298406;

  public static int tvPrimaryTitle = 2131299686;

  public static int tvPrivacyPermissionDesc = 2131299505;

  public static int tvPrivacyPermissionTitle = 2131299506;

  public static int tvPstnButton = 2131302741;

  public static int tvPstnContent = 2131302742;

  public static int tvPstnTitle = 2131302743;

  public static int tvRecall = 2131299284;

  public static int tvRight = 2131298460;

  public static int tvSecondarySubCbBtnDesc = 2131299507;

  public static int tvSecondaryTitle = 2131299692;

  public static int tvSectionName = 2131298480;

  public static int tvSetNameTips = 2131298488;

  public static int tvSetPasswordTips = 2131298489;

  public static int tvSiModifyDesc = 2131298495;

  public static int tvSimultaneousPromp = 2131298496;

  public static int tvSmsCodeTitle = 2131298497;

  public static int tvSubCbBtnDesc = 2131299508;

  public static int tvSubTitle2 = 2131303084;

  public static int tvText = 2131298514;

  public static int tvTitle = 2131298523;

  public static int tvTranslatorName = 2131298527;

  public static int tvVirtualBgArrow = 2131300672;

  public static int tvVirtualBgContent = 2131300673;

  public static int tvVirtualBgTitle = 2131300674;

  public static int tv_artist = 2131302982;

  public static int tv_content = 2131298559;

  public static int tv_duration = 2131298565;

  public static int tv_nick = 2131298593;

  public static int tv_position = 2131302984;

  public static int tv_role = 2131298612;

  public static int tv_title = 2131298622;

  /**
   * txtBlueTooth has a capital T, unlike bluetooth and imgBluetooth. References must match this
   * exact casing.
   */
  public static int txtBlueTooth = 2131298627;

  public static int txtEarPhone = 2131298628;

  public static int txtHeadset = 2131298629;

  public static int txtSpeaker = 2131298632;

  public static int unReadCount = 2131298640;

  /**
   * undefine (2131298931) and unknown (2131299487) are distinct values, and neither equals none
   * (2131297644).
   */
  public static int undefine = 2131298931;

  /**
   * The unipay fields hold 2131298643 to 2131298646, plus unipay_id_webview_layout at 2131299510.
   */
  public static int unipay_id_LoadingTxt = 2131298643;

  public static int unipay_id_ProgressDialog = 2131298644;

  public static int unipay_id_WebView = 2131298645;

  public static int unipay_id_webview_layout = 2131299510;

  public static int unipay_progress = 2131298646;

  public static int unknown = 2131299487;

  public static int upgrade_later = 2131303095;

  public static int upgrade_logo = 2131301948;

  /**
   * The userChatMode fields do not form one range: the content field is 2131303096, while the
   * switcher is 2131299293 and the view stub is 2131300119.
   */
  public static int userChatModeSettingContent = 2131303096;

  public static int userChatModeSettingSwitcher = 2131299293;

  public static int userChatModeSettingView = 2131299294;

  public static int userChatModeSettingViewStub = 2131300119;

  public static int userHeadViewBack = 2131299299;

  public static int userHeadViewClose = 2131299300;

  public static int userHeadViewTitle = 2131299301;

  public static int userListMeetingUserChatMode = 2131299303;

  public static int userRecordModeSettingView = 2131299304;

  public static int userRecordModeSettingViewStub = 2131299305;

  public static int userSearchResultBg = 2131298662;

  public static int userSearchResultNone = 2131298663;

  public static int userSearchResultNoneIv = 2131301007;

  public static int usernameEditNegative = 2131298699;

  public static int usernameEditPositive = 2131298700;

  public static int vBottomTagDivLine = 2131298702;

  public static int vCopyRecall = 2131299315;

  public static int vRecallDelete = 2131299317;

  public static int vTopTagDivLine = 2131298714;

  public static int vertical = 2131298722;

  public static int verticalBtnsLayout = 2131299321;

  public static int verticalIndicator = 2131299706;

  public static int viewShareActionSheetExt = 2131298752;

  public static int viewWidth = 2131302461;

  /**
   * warp_content (2131301987) and wrap_content (2131298871) are two separate fields with different
   * values, and a reference to one never yields the other.
   */
  public static int warp_content = 2131301987;

  public static int weWorkAvatarListMembers = 2131299372;

  public static int weWorkTitleMembers = 2131299373;

  public static int webView = 2131298907;

  /**
   * The webinar fields range from webinarListHandupTips at 2131298837 to webinarPermissionName at
   * 2131301991.
   */
  public static int webinarBack = 2131299709;

  public static int webinarClose = 2131299710;

  public static int webinarListHandupTips = 2131298837;

  public static int webinarListHandupTipsImg = 2131298838;

  public static int webinarListHandupTipsQuery = 2131298839;

  public static int webinarListHandupTipsText = 2131298840;

  public static int webinarNoPermissionApply = 2131298841;

  public static int webinarNoPermissionApplyBg = 2131298842;

  public static int webinarNoPermissionApplyView = 2131300707;

  public static int webinarPermissionBtn = 2131299711;

  public static int webinarPermissionDesc = 2131299713;

  public static int webinarPermissionIcon = 2131299714;

  public static int webinarPermissionList = 2131298844;

  public static int webinarPermissionName = 2131301991;

  public static int webinarPermissionRed = 2131299716;

  public static int weworkFlags = 2131299768;

  public static int whiteboardBottomBar = 2131300711;

  public static int whiteboardEditBtn = 2131299488;

  public static int whiteboardTopBar = 2131300712;

  /**
   * The four wideMenuItem fields are consecutive, 2131302000 to 2131302003.
   */
  public static int wideMenuItem = 2131302000;

  public static int wideMenuItemDes = 2131302001;

  public static int wideMenuItemImg = 2131302002;

  public static int wideMenuItemTitle = 2131302003;

  /**
   * wm_center (2131300715), wm_left and wm_right are distinct from center (2131296665), left and
   * right. The prefix changes the value.
   */
  public static int wm_center = 2131300715;

  public static int wm_core_safetySettingMeetingManagementViewContainer = 2131302995;

  public static int wm_left = 2131300716;

  public static int wm_right = 2131300717;

  public static int wrap_content = 2131298871;

  /**
   * year is the last field with an initializer, and its value 2131298877 is set before the static
   * block below runs.
   */
  public static int year = 2131298877;

  static {
    // Runs after every field initializer above, because static initializers execute in textual
    // order. From here on none reads 2131297644 instead of 0.
    none = 2131297644;
  }

  /**
   * Private and empty, so no instance can be created outside this class. All access goes through
   * the static fields, and new R$id() in any other class fails to compile.
   */
  private R$id() {
  }
}
