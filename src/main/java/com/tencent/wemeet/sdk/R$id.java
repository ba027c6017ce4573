/*
 * Maps view names to integer Android resource IDs in one holder class whose fields carry no
 * behaviour of their own. Each value packs three parts: the top byte 0x7f marks the application
 * package, the next byte 0x09 is the resource type shared by every field here, and the low 16 bits
 * give the entry index within that type. The fields are public, static and not final, so callers
 * read them through the field at runtime rather than having them folded in as constants, and any
 * code can overwrite them. No method or shared state links the fields; each one is read on its
 * own.
 */
package com.tencent.wemeet.sdk;

/**
 * Declared final and holding only static ints, so it works purely as a namespace: callers reach a
 * value through the class name and never need an instance. Nothing in the class orders or relates
 * the fields, so adding or removing one touches no other member.
 */
public final class R$id {

  /**
   * Private and empty, so no code outside the class can create an instance. Together with the
   * final modifier, this leaves the static fields as the only way to use the class. No instance
   * state exists for an object to hold anyway.
   */
  private R$id(){}

  /**
   * 0x7f09000a splits into package 0x7f, type 0x09 and entry 0x000a, which is 10. As a decimal int
   * the whole value is 2131296266. Because the field is not final, it is not a compile-time
   * constant and cannot be a case label in a switch. Code that matches a view id against it has to
   * use if/else comparisons.
   */
  public static int RelativeLayoutItem = 0x7f09000a;
  /**
   * Entry 0x000b, i.e. 11, is one above RelativeLayoutItem's. Two IDs here can therefore differ
   * only in the low 16 bits, so matching needs the full int compared with ==. Comparing just the
   * top two bytes would treat the two as equal.
   */
  public static int RelativeLayoutSep = 0x7f09000b;
  /**
   * Declaration order does not follow value order. This entry is 0x12cb, i.e. 4811, and it comes
   * straight after an entry of 11. So no code should infer a field's value, or a range of values,
   * from its position in the list.
   */
  public static int adAnimPlayer = 0x7f0912cb;
  /**
   * Entry 0x12cc, i.e. 4812, is next to adAnimPlayer's 4811. Adjacent numbers come from index
   * assignment only. Neither the shown code nor the values say anything else about how the two
   * views relate.
   */
  public static int adWrapView = 0x7f0912cc;
  /**
   * Entry indices run high in places. This one is 0x1872, i.e. 6258, and the largest in the file,
   * melvitroWebExtensionTrash at 0x7f091abb, has entry 0x1abb, i.e. 6843. All values stay below
   * Integer.MAX_VALUE (0x7fffffff), so as a signed int they are always positive.
   */
  public static int aiGuideStub = 0x7f091872;
  /**
   * Entry 0x12d8 is 4824, twelve above adWrapView's 4812. The numbering has gaps, so a value
   * cannot be computed as a base plus an offset taken from list position; read it from the field
   * itself.
   */
  public static int amsAdNoMeetingTips = 0x7f0912d8;
  public static int announcementTipView = 0x7f091925;
  /**
   * Entry 0x0099 is 153. Together with arrow at 0x009a, i.e. 154, it shows that entries near each
   * other in value can also sit near each other in the list. Elsewhere, though, neighbours in the
   * list can be thousands apart.
   */
  public static int appPushView = 0x7f090099;
  public static int appScrollView = 0x7f091176;
  public static int arrow = 0x7f09009a;
  public static int bannerContainer = 0x7f090abf;
  public static int basic_info = 0x7f0900a7;
  public static int bindWeChatView = 0x7f0900b1;
  public static int bottomBtnGroup = 0x7f0912ed;
  public static int bottomBtnsStyleLayout = 0x7f09168a;
  public static int bottomContent = 0x7f090b21;
  public static int bottomDivider = 0x7f0900cd;
  public static int bottomGroup = 0x7f0900ce;
  public static int bottomLine = 0x7f0900d0;
  public static int btAddMember = 0x7f0900e7;
  public static int btDelMember = 0x7f0900e9;
  public static int btnAccept = 0x7f0900ec;
  public static int btnBackHome = 0x7f0900ef;
  public static int btnCancel = 0x7f0900f4;
  public static int btnClear = 0x7f0900f6;
  public static int btnClearPassword = 0x7f0900f8;
  public static int btnClose = 0x7f0900fc;
  public static int btnConfirmLogin = 0x7f090c08;
  public static int btnContinueInvite = 0x7f090b23;
  public static int btnDelete = 0x7f090b24;
  public static int btnInMeetingBusiness = 0x7f0912ff;
  /**
   * Three related names take three consecutive entries: 0x0107, 0x0108 and 0x0109, i.e. 263, 264
   * and 265. Code that loops over such a run by adding 1 would depend on this exact assignment.
   * Reading each field by name keeps working if the values change.
   */
  public static int btnInMeetingCameraSwitch = 0x7f090107;
  public static int btnInMeetingExit = 0x7f090108;
  public static int btnInMeetingHandFree = 0x7f090109;
  public static int btnInMeetingProtect = 0x7f09010f;
  public static int btnInMeetingSummaryClose = 0x7f0916e7;
  public static int btnJoinMeeting = 0x7f090113;
  public static int btnJumpDetail = 0x7f090114;
  public static int btnMain = 0x7f090116;
  public static int btnNegative = 0x7f090117;
  public static int btnNotJoinMeeting = 0x7f090119;
  public static int btnPIP = 0x7f091300;
  public static int btnPayGuide = 0x7f091292;
  public static int btnPositive = 0x7f09011c;
  public static int btnQrCode = 0x7f09011e;
  public static int btnRebookMeeting = 0x7f090121;
  public static int btnReject = 0x7f090126;
  public static int btnSearch = 0x7f090b2b;
  public static int btnSecond = 0x7f09012d;
  public static int btnTipsButton = 0x7f090135;
  /**
   * Names here mix styles, such as btn_ok next to btnNegative above. Java matches identifiers
   * exactly, including case and underscores, so every reference must use the spelling as declared
   * here.
   */
  public static int btn_ok = 0x7f090149;
  public static int businessCardEditHeaderView = 0x7f090ad0;
  public static int buttonBarrier = 0x7f090156;
  public static int buttonDivider = 0x7f0919ac;
  public static int buttonNext = 0x7f09015b;
  public static int cancelTextView = 0x7f090f66;
  public static int captionFrame = 0x7f090c98;
  public static int cbBtn = 0x7f090b2e;
  public static int cbCamera = 0x7f090178;
  public static int cbGroup = 0x7f09017d;
  public static int cbLoudspeaker = 0x7f09017f;
  public static int cbMic = 0x7f090180;
  public static int cbMicrophone = 0x7f090181;
  public static int cbRememberNickname = 0x7f091882;
  public static int cbSelected = 0x7f09018f;
  public static int cb_host_select = 0x7f090195;
  /**
   * The four names starting with changes hold entries 0x131c to 0x131f, i.e. 4892 to 4895, and sit
   * on consecutive lines. Renaming or reordering these lines changes no value, because each value
   * is written out literally on its own line.
   */
  public static int changesDetail = 0x7f09131c;
  public static int changesImage = 0x7f09131d;
  public static int changesPager = 0x7f09131e;
  public static int changesTitle = 0x7f09131f;
  public static int checked = 0x7f0901bc;
  public static int chooseCountry = 0x7f091340;
  public static int chooseCountryActivityHeaderView = 0x7f0901bd;
  public static int chooseCountryHeaderView = 0x7f091341;
  public static int choosePstnCountry = 0x7f091342;
  public static int circle = 0x7f090f7e;
  public static int clContent = 0x7f0901c9;
  public static int clCustomLayoutList = 0x7f091293;
  public static int clDefaultImage = 0x7f091294;
  public static int clInMeetingFloatingTopTips = 0x7f09134f;
  public static int clInmeetingCaptionStub = 0x7f090d91;
  public static int clLandControlContainer = 0x7f091295;
  public static int clNotificationItemContainer = 0x7f091949;
  public static int clPayGuideContainer = 0x7f091296;
  public static int clPayGuideView = 0x7f091297;
  public static int clRedPacketPersisentEnter = 0x7f0901ff;
  public static int clSearchBar = 0x7f090de0;
  public static int clTipsContent = 0x7f09135e;
  public static int clTopBar = 0x7f091691;
  public static int close = 0x7f090214;
  public static int closeBtn = 0x7f090215;
  public static int closeGoodsItemBtn = 0x7f091193;
  public static int commonNotifyView = 0x7f090229;
  public static int completeTextView = 0x7f090f90;
  public static int container = 0x7f09022b;
  public static int content = 0x7f09022d;
  public static int cooperationView = 0x7f0912b3;
  public static int coordinatorView = 0x7f09136e;
  public static int copyLinkRecord = 0x7f090e84;
  public static int copyMeetingCode = 0x7f09023a;
  public static int copyMeetingCodeGroup = 0x7f09023b;
  public static int copyMeetingUrl = 0x7f09023c;
  public static int copyMeetingUrlGroup = 0x7f09023d;
  public static int cornerButtons = 0x7f090acd;
  public static int creatorNickname = 0x7f090240;
  public static int creatorNicknameGroup = 0x7f090241;
  public static int creatorNicknameTitle = 0x7f090242;
  public static int cropImage = 0x7f090fa1;
  public static int customLayoutFl = 0x7f091370;
  public static int dashLine = 0x7f090249;
  public static int date = 0x7f09024a;
  public static int delItem = 0x7f090d08;
  public static int deleteRecord = 0x7f090250;
  public static int detailBtn = 0x7f091373;
  public static int deviceIconImage = 0x7f091713;
  public static int deviceLayout = 0x7f091714;
  public static int deviceStatusBar = 0x7f091715;
  public static int deviceTitle = 0x7f091716;
  public static int dialogRootLayout = 0x7f0919b7;
  public static int dialogStat = 0x7f090b33;
  public static int discount = 0x7f0911a7;
  public static int div2 = 0x7f09026f;
  public static int divider = 0x7f090271;
  public static int dotLayout = 0x7f090c73;
  public static int downArrow = 0x7f090d0a;
  public static int driveModeContent = 0x7f090c74;
  public static int driveModeLoadingDialogImage = 0x7f090fbd;
  public static int driveModeTvLoading = 0x7f090fbe;
  public static int driveModeViewLoading = 0x7f090fbf;
  public static int edPasswordLayout = 0x7f0918a5;
  public static int end = 0x7f09028a;
  public static int endShareAudioWindow = 0x7f09028c;
  public static int endShareWindow = 0x7f09028d;
  public static int etGroup = 0x7f09029a;
  public static int etModifyUsername = 0x7f09029f;
  public static int etNickname = 0x7f0902a1;
  public static int etNicknameLayout = 0x7f0902a2;
  public static int etPassword = 0x7f0902a3;
  public static int etPasswordLayout = 0x7f0902a4;
  public static int etQuestion = 0x7f0902a6;
  public static int etSearch = 0x7f0902ae;
  /**
   * Entries 0x02b4 and 0x02b5, i.e. 692 and 693, belong to this field and the next. A pair of IDs
   * like this has nothing in common in the code beyond adjacent numbers.
   */
  public static int evaluationUiDataGreat = 0x7f0902b4;
  public static int evaluationUiDataStepOn = 0x7f0902b5;
  public static int fileExpired = 0x7f0902ba;
  public static int finishGuideView = 0x7f0902c0;
  public static int firstLineBg = 0x7f0911ad;
  public static int flAnimationView = 0x7f09138e;
  public static int flBtnMainContainer = 0x7f091392;
  public static int flCardBgContainer = 0x7f091393;
  public static int flSubjectDetail = 0x7f0902c6;
  public static int flexLayout = 0x7f09192d;
  public static int floatContainer = 0x7f090c9a;
  public static int floatingAiGuide = 0x7f0918a8;
  public static int floatingHandsUp = 0x7f09139d;
  public static int floatingInteractive = 0x7f09139e;
  public static int floatingInteractiveAnim = 0x7f09139f;
  public static int floatingInteractiveGuide = 0x7f0913a1;
  public static int floatingMainWindow = 0x7f0902c9;
  public static int floatingMicFrame = 0x7f0902ca;
  public static int floatingShareArrow = 0x7f0902cb;
  public static int floatingWindow = 0x7f0902cc;
  public static int fragmentContainer = 0x7f090b3c;
  public static int groupName = 0x7f0911af;
  public static int guideFloatingView = 0x7f090c84;
  public static int halfCircleL = 0x7f0902ec;
  public static int halfCircleR = 0x7f0902ee;
  public static int handDownAlert = 0x7f0913ab;
  public static int handsDownBtn = 0x7f0902f0;
  public static int handsDownBtnLayout = 0x7f0902f1;
  public static int handsSpace = 0x7f0913ac;
  public static int handsupListContent = 0x7f0902f3;
  /**
   * The five handup fields from here down hold entries 0x02f5 to 0x02f9, i.e. 757 to 761, in
   * declaration order. This local run is consistent, but the file as a whole does not keep that
   * order.
   */
  public static int handupHeaderTitle = 0x7f0902f5;
  public static int handupTipsCount = 0x7f0902f6;
  public static int handupTipsPic = 0x7f0902f7;
  public static int handupTipsUserName = 0x7f0902f8;
  public static int handupTipsViewLayout = 0x7f0902f9;
  public static int headLine = 0x7f0902fa;
  public static int headView = 0x7f0902fc;
  public static int header = 0x7f0902fd;
  public static int headerView = 0x7f0902fe;
  public static int hideLine = 0x7f090300;
  public static int homeDetailGuideRoomsContainer = 0x7f0913b3;
  public static int homeOperateAlertView = 0x7f0913b4;
  public static int homeTabContainer = 0x7f091696;
  public static int homelistContainerView = 0x7f090fe4;
  /**
   * Use this odd name as written, with its digits and underscore. The three names starting with
   * hor hold consecutive entries 0x0313, 0x0314 and 0x0315, i.e. 787, 788 and 789. The digits in
   * the names have no numeric link to the values.
   */
  public static int hor_12 = 0x7f090313;
  public static int hor_68 = 0x7f090314;
  public static int hor_87 = 0x7f090315;
  public static int horizontalBtnsLayout = 0x7f090b42;
  public static int iVThumbnail = 0x7f090320;
  public static int ibSubmit = 0x7f090327;
  public static int icon = 0x7f090329;
  public static int imNetworkQuality = 0x7f090334;
  public static int imNetworkQualityProgress = 0x7f0911b4;
  public static int imageView = 0x7f090339;
  public static int imageView2 = 0x7f09033a;
  public static int img = 0x7f09033e;
  public static int imgBackGround = 0x7f09033f;
  public static int imgEditTips = 0x7f091697;
  public static int imgIcon = 0x7f090346;
  public static int inMeetingCloseBtn = 0x7f09034e;
  public static int inMeetingFloatingPstnTips = 0x7f09195f;
  public static int inMeetingHandupTipsView = 0x7f090351;
  public static int inMeetingImmersiveImage = 0x7f0913c6;
  public static int inMeetingImmersiveLayout = 0x7f0913c7;
  public static int inMeetingImmersiveTitle = 0x7f0913c8;
  public static int inMeetingPlayerCtrLayout = 0x7f090357;
  public static int inMeetingPlayerLogicView = 0x7f090358;
  public static int inMeetingPlayerView = 0x7f090359;
  public static int inMeetingRootLayout = 0x7f090ac0;
  public static int inMeetingRootView = 0x7f09035b;
  public static int inMeetingSwitchBtn = 0x7f090360;
  public static int inMeetingTab = 0x7f090361;
  public static int inMeetingTitleBottom = 0x7f090362;
  public static int inMeetingTitleDuration = 0x7f0913cb;
  public static int inMeetingTitleInfo = 0x7f0913cc;
  public static int inMeetingTitleTop = 0x7f090363;
  public static int inMeetingTitleTopBusiness = 0x7f0913cd;
  public static int inMeetingTrailerBtn = 0x7f090364;
  public static int inMeetingTrailerLoading = 0x7f090c85;
  public static int infoContainer = 0x7f09037e;
  public static int interactiveAnimStub = 0x7f0913d1;
  public static int interactiveContainer = 0x7f0913d2;
  public static int interactiveContainerLayout = 0x7f0913d3;
  public static int interactiveEmojiFrame = 0x7f0913d4;
  public static int interactiveEmojiStub = 0x7f0913d6;
  public static int interactiveGuideStub = 0x7f0913d7;
  public static int invitation = 0x7f090df1;
  public static int invitationStatus = 0x7f090df2;
  public static int invitationStatusBarView = 0x7f090c77;
  public static int inviteListView = 0x7f090389;
  public static int isRecording = 0x7f09038b;
  public static int itemChecked = 0x7f09038d;
  public static int itemMenu = 0x7f090393;
  public static int itemType = 0x7f090398;
  public static int itemTypeCustomDesc = 0x7f09039a;
  public static int itemTypeCustomType = 0x7f09039b;
  public static int iv = 0x7f0903a8;
  public static int ivAd = 0x7f0913dd;
  public static int ivArrowRight = 0x7f090d12;
  public static int ivAvatar = 0x7f0903ac;
  public static int ivAwardCard = 0x7f0903ae;
  public static int ivBack = 0x7f090a51;
  public static int ivBackground = 0x7f0903af;
  public static int ivCancel = 0x7f0903b4;
  public static int ivCardBg = 0x7f0903b6;
  public static int ivCircleTips = 0x7f0903b9;
  public static int ivClose = 0x7f0903ba;
  public static int ivCloseTips = 0x7f0913e8;
  public static int ivEndSharedWindow = 0x7f0903be;
  public static int ivExternalAuthAvatar = 0x7f090c09;
  public static int ivFail = 0x7f090df9;
  public static int ivFailed = 0x7f0918b6;
  /**
   * Entry 0x0abc is 2748. ivSecond holds 0x0abd (2749), ivThird holds 0x0abe (2750), and
   * bannerContainer, far earlier in the list, holds 0x0abf (2751). So a run of consecutive values
   * can be spread across distant lines.
   */
  public static int ivFirst = 0x7f090abc;
  public static int ivHelp = 0x7f0903c4;
  public static int ivHostSelectMemberAvatar = 0x7f090d1a;
  public static int ivIcon = 0x7f0903c6;
  public static int ivIconTips = 0x7f0913f8;
  public static int ivImage = 0x7f0903c7;
  public static int ivLeft = 0x7f0903d5;
  public static int ivLiving = 0x7f091400;
  public static int ivMore = 0x7f0903dc;
  public static int ivRecording = 0x7f0903ef;
  public static int ivRedPacketResidentEnter = 0x7f0903f4;
  public static int ivRotate = 0x7f091008;
  public static int ivSecond = 0x7f090abd;
  public static int ivSelectState = 0x7f0903fb;
  public static int ivSharedAudio = 0x7f0903ff;
  public static int ivSighView = 0x7f091421;
  public static int ivSmilingFaceView = 0x7f091423;
  public static int ivSpeakerLayout = 0x7f091299;
  public static int ivSubmitSuccess = 0x7f090403;
  public static int ivTableLayout = 0x7f09129a;
  public static int ivThird = 0x7f090abe;
  public static int ivTips = 0x7f090406;
  public static int ivTipsDismissBtn = 0x7f090d1d;
  public static int ivTipsIcon = 0x7f091424;
  public static int ivTogetherImage = 0x7f09129b;
  public static int ivToolTipsIcon = 0x7f09129c;
  public static int iv_notification_close = 0x7f09169a;
  public static int iv_notification_icon = 0x7f09169b;
  public static int layoutAvatar = 0x7f091022;
  public static int layoutBottomActionBar = 0x7f091023;
  public static int layoutEmptyView = 0x7f09045e;
  public static int layoutImageFailed = 0x7f090465;
  public static int layoutLeft = 0x7f090b66;
  public static int layoutLeftButtons = 0x7f09143f;
  public static int layoutModifyUsername = 0x7f09046a;
  public static int layoutPlayer = 0x7f09046e;
  public static int layoutPlayerBg = 0x7f09046f;
  public static int layoutTemplate = 0x7f09047b;
  public static int leftBottomBtn = 0x7f09169c;
  public static int leftContainer = 0x7f090b6a;
  public static int leftDecorator = 0x7f090486;
  public static int leftLine = 0x7f090b6b;
  public static int likeAnimPlayer = 0x7f090cde;
  public static int line = 0x7f09048f;
  public static int lineLeft = 0x7f0911dc;
  public static int lineRight = 0x7f0911dd;
  public static int line_ver_33 = 0x7f090492;
  public static int line_ver_66 = 0x7f090493;
  public static int liveRecordListView = 0x7f0904a4;
  public static int llBottomBtnContent = 0x7f0904a8;
  public static int llButtons = 0x7f0904ab;
  public static int llChooseCountryLoading = 0x7f091457;
  public static int llContainer = 0x7f0904af;
  public static int llContent = 0x7f0904b0;
  public static int llGreatOrStepOn = 0x7f0904b5;
  public static int llHistoryMeeting = 0x7f09169e;
  public static int llNoVideo = 0x7f0904bd;
  public static int llRecordFinish = 0x7f090d1f;
  public static int llSeat = 0x7f09129e;
  public static int llTabBar = 0x7f090e01;
  public static int llTag = 0x7f0904c5;
  public static int llTipLayout = 0x7f0904c6;
  public static int llTogetherControl = 0x7f09129f;
  public static int llTogetherControlTops = 0x7f0912a0;
  public static int llToolTips = 0x7f0912a1;
  /**
   * Entries 0x04cf and 0x04d0, i.e. 1231 and 1232, belong to this field and the next. The carry
   * from 0xcf to 0xd0 is an ordinary step up by one in the low 16 bits, and the type byte 0x09 is
   * unchanged.
   */
  public static int loadMoreLoading = 0x7f0904cf;
  public static int loadMoreText = 0x7f0904d0;
  public static int loading = 0x7f0904d5;
  public static int loadingDialogImage = 0x7f090b6f;
  public static int loadingDialogText = 0x7f090d24;
  public static int loadingProgress = 0x7f090d27;
  public static int lobbyBottomSheetLayout = 0x7f09146c;
  public static int mainContainer = 0x7f090a4f;
  public static int mainTitle = 0x7f090d2a;
  public static int mainTitleText = 0x7f090d2b;
  /**
   * Entry 0x0b74 is 2932, while meetingCameraDefault on the next line holds 0x19f1, i.e. 6641.
   * Names that share a prefix do not share a value range, so no id should be derived from a
   * related one.
   */
  public static int meetingCamera = 0x7f090b74;
  public static int meetingCameraDefault = 0x7f0919f1;
  public static int meetingCameraText = 0x7f0919f2;
  /**
   * The four names starting with meetingCode hold entries 0x0500 to 0x0503, i.e. 1280 to 1283.
   * meetingCodeBlockBusiness sits between them in the list but holds 0x1483, i.e. 5251, outside
   * that run.
   */
  public static int meetingCode = 0x7f090500;
  public static int meetingCodeBlock = 0x7f090501;
  public static int meetingCodeBlockBusiness = 0x7f091483;
  public static int meetingCodeGroup = 0x7f090502;
  public static int meetingCodeTitle = 0x7f090503;
  public static int meetingContainer = 0x7f090504;
  public static int meetingCreator = 0x7f090505;
  public static int meetingDialogContainer = 0x7f0914d8;
  public static int meetingEncryptTips = 0x7f090506;
  public static int meetingEncryptTipsGroup = 0x7f090507;
  public static int meetingInfoPanel = 0x7f090509;
  public static int meetingInternalTips = 0x7f09050a;
  public static int meetingLogoLayout = 0x7f090da8;
  public static int meetingMic = 0x7f090b7a;
  public static int meetingMicDefault = 0x7f0919f3;
  public static int meetingMicText = 0x7f0919f4;
  /**
   * The six password fields from here down hold entries 0x050c to 0x0511, i.e. 1292 to 1297, one
   * per line in order. These values, like every other here, are fixed literals and are not
   * computed from one another.
   */
  public static int meetingPassword = 0x7f09050c;
  public static int meetingPasswordGroup = 0x7f09050d;
  public static int meetingPasswordTitle = 0x7f09050e;
  public static int meetingPstnPassword = 0x7f09050f;
  public static int meetingPstnPasswordGroup = 0x7f090510;
  public static int meetingPstnPasswordTitle = 0x7f090511;
  public static int meetingSmallVideoContainer = 0x7f0914db;
  public static int meetingSpeaker = 0x7f090b7d;
  public static int meetingSpeakerDefault = 0x7f0919f5;
  public static int meetingSpeakerText = 0x7f0919f6;
  public static int meetingStatus = 0x7f090512;
  public static int meetingTitle = 0x7f090514;
  public static int meetingTopTipsContainer = 0x7f0916a5;
  public static int meetingUrl = 0x7f09051d;
  public static int meetingUrlGroup = 0x7f09051e;
  public static int meetingUrlTitle = 0x7f09051f;
  public static int memberMenuDialog = 0x7f09052f;
  public static int menuBar = 0x7f090535;
  public static int menuContainer = 0x7f090536;
  public static int message = 0x7f09053a;
  /**
   * Use this name exactly as spelled. Java matches identifiers letter for letter, so a reference
   * spelled any other way will not compile against this field.
   */
  public static int metting_safety = 0x7f09053d;
  public static int micAnimatorView = 0x7f090cbd;
  public static int micStatusTxt = 0x7f090c79;
  public static int middleContainer = 0x7f090b80;
  public static int moreMenuRoot = 0x7f0911ee;
  public static int moreRoot = 0x7f090549;
  public static int msginfoContainer = 0x7f090551;
  public static int multiJoinLL = 0x7f0917b0;
  public static int mutli_device = 0x7f0917b1;
  public static int nameTV = 0x7f090559;
  public static int negativeText = 0x7f0919fd;
  public static int nestedScrollView = 0x7f09055b;
  public static int networkDetect = 0x7f09055c;
  public static int networkinfoContainer = 0x7f09055d;
  public static int newIcon = 0x7f090560;
  public static int nextBtn = 0x7f091500;
  public static int noHandupMemberImg = 0x7f090565;
  public static int noHandupMemberLayout = 0x7f090566;
  public static int noHandupMemberTxt = 0x7f090567;
  public static int noMeetingTips = 0x7f090a49;
  public static int noMeetingTipsBaseLine = 0x7f0916a7;
  public static int normalDot = 0x7f090c7a;
  public static int notifyContentLayout = 0x7f0918d6;
  public static int nowSpeakerTxt = 0x7f090c7b;
  public static int nxContentContainer = 0x7f0917bd;
  public static int nxStubNavigationView = 0x7f091a00;
  public static int officialAppLayout = 0x7f0911f5;
  public static int onlyQrCodeContainer = 0x7f090574;
  public static int onlyQrCodeLogo = 0x7f090575;
  public static int onlyQrCodePic = 0x7f090576;
  public static int onlyQrCodeScanHint = 0x7f091938;
  public static int ooperationContainer = 0x7f0912b8;
  public static int operatingBannerContainer = 0x7f09150c;
  public static int organizerGroup = 0x7f091074;
  public static int organizerName = 0x7f091075;
  public static int organizerTitle = 0x7f091076;
  public static int original = 0x7f0911f7;
  public static int outsideView = 0x7f0917bf;
  /**
   * The six names starting with pag hold entries 0x150f to 0x1514, i.e. 5391 to 5396. This shows a
   * run of consecutive entries can straddle a change in the third hex digit from 0 to 1 with no
   * special meaning.
   */
  public static int pagBtnMain = 0x7f09150f;
  public static int pagCardBg = 0x7f091510;
  public static int pagSighText = 0x7f091511;
  public static int pagSighView = 0x7f091512;
  public static int pagSmilingFaceText = 0x7f091513;
  public static int pagSmilingFaceView = 0x7f091514;
  public static int participateGroup = 0x7f091a05;
  public static int participateId = 0x7f091a06;
  public static int participateTitle = 0x7f091a07;
  public static int pbLoading = 0x7f09058e;
  public static int pingDelayText = 0x7f0905a1;
  public static int pingDelayTitle = 0x7f0905a2;
  public static int pipContainer = 0x7f090cea;
  public static int pipMask = 0x7f09193e;
  public static int pipMicLoading = 0x7f0918db;
  public static int pipToast = 0x7f090ceb;
  /**
   * Entry 0x1a0a is 6666. pip_waiting_room_loading on the next line holds 0x1a0b, i.e. 6667, even
   * though it uses a different naming style. The values do not encode naming style.
   */
  public static int pipWaitingRoom = 0x7f091a0a;
  public static int pip_waiting_room_loading = 0x7f091a0b;
  public static int pktLossProTextDown = 0x7f0905a4;
  public static int pktLossProTextUp = 0x7f0905a5;
  public static int pktLossProTitle = 0x7f0905a6;
  public static int positiveText = 0x7f0905ac;
  public static int previewView = 0x7f091086;
  public static int progressBar = 0x7f0905cf;
  public static int pushView = 0x7f090d3a;
  /**
   * The qrCode fields from here through qrTimeZone hold entries from 0x05d8 to 0x05ed, i.e. 1496
   * to 1517. Their lines run in the same order as their values.
   */
  public static int qrCodeBottom = 0x7f0905d8;
  public static int qrCodeContainer = 0x7f0905d9;
  public static int qrCodeEndDate = 0x7f0905da;
  public static int qrCodeFailedPage = 0x7f0905dc;
  public static int qrCodeLayout = 0x7f0905dd;
  public static int qrCodeLogo = 0x7f0905de;
  public static int qrCodeLogoHorizon = 0x7f0905df;
  public static int qrCodeMeetCode = 0x7f0905e0;
  public static int qrCodeMeetCodeContainer = 0x7f0905e1;
  public static int qrCodeMinutes = 0x7f0905e2;
  public static int qrCodePic = 0x7f0905e3;
  public static int qrCodePicContent = 0x7f0905e4;
  public static int qrCodeScanHint = 0x7f0905e5;
  public static int qrCodeStartDate = 0x7f0905e6;
  public static int qrCodeSubject = 0x7f0905e7;
  public static int qrCodeSwitchText = 0x7f0905e8;
  public static int qrCodeTimeContainer = 0x7f0905e9;
  public static int qrCodeTimeEnd = 0x7f0905ea;
  public static int qrCodeTimeStart = 0x7f0905eb;
  public static int qrCodeTitle = 0x7f0905ec;
  public static int qrTimeZone = 0x7f0905ed;
  public static int qualityTipsView = 0x7f0905ee;
  public static int receiver = 0x7f090e07;
  public static int receiverAvatar = 0x7f090e08;
  public static int receiverName = 0x7f0905f5;
  public static int rectangle = 0x7f0910a1;
  public static int redDot = 0x7f0905fc;
  public static int redDotView = 0x7f0905ff;
  public static int reloadQrCode = 0x7f090606;
  public static int rememberPasswordCb = 0x7f0918df;
  public static int resetTextView = 0x7f0910a4;
  public static int rightBottomBtn = 0x7f0916aa;
  public static int rightDecorator = 0x7f09060a;
  public static int right_line = 0x7f090611;
  public static int rippleView = 0x7f090e0b;
  public static int rlCustom = 0x7f090617;
  public static int rlInMeetingTip = 0x7f09061c;
  public static int rlInMeetingToolBar = 0x7f09061d;
  public static int rlInMeetingTop = 0x7f09061e;
  public static int rlInMeetingTopLocationView = 0x7f09061f;
  public static int rlInMeetingWhiteBoardStub = 0x7f090620;
  public static int rlInmeetingCooperationStub = 0x7f090622;
  public static int rlPlayerContainer = 0x7f090c86;
  public static int roomSwitchView = 0x7f09062e;
  public static int roomsPairedInfo = 0x7f091936;
  public static int rootBackgroundView = 0x7f0916ac;
  public static int rootCard = 0x7f090630;
  public static int rootLinear = 0x7f0917df;
  public static int rootSendInvitation = 0x7f090e0c;
  public static int routerDelayText = 0x7f090635;
  public static int routerDelayTitle = 0x7f090636;
  public static int rvAllTogetherSenceList = 0x7f0912a2;
  public static int rvDeleteMemberList = 0x7f090643;
  public static int rvDeleteMemberListWrapView = 0x7f0918e4;
  public static int rvInMeetingNotificationBanner = 0x7f0916ad;
  public static int rvInvitingMembers = 0x7f090648;
  public static int rvInvitingMembersWrapView = 0x7f0918e5;
  public static int rvLatestContact = 0x7f090649;
  public static int rvListVideo = 0x7f09064b;
  public static int rvMeetingDate = 0x7f09064c;
  public static int rvMemberListSearch = 0x7f09064e;
  public static int rvRecentTogetherSenceList = 0x7f0912a3;
  public static int rvTagList = 0x7f090657;
  public static int saveQrCode = 0x7f09065f;
  public static int screenShareInitInRoomsSub = 0x7f090e49;
  public static int scrollContent = 0x7f091a12;
  public static int searchBack = 0x7f09067c;
  public static int searchUserView = 0x7f091984;
  public static int secretIcon = 0x7f090693;
  public static int selectAll = 0x7f090ba9;
  public static int selectDot = 0x7f090c7d;
  public static int solicitudeTipsView = 0x7f0906cc;
  public static int spaceView = 0x7f0918ee;
  public static int start = 0x7f0906d8;
  public static int startBtn = 0x7f09157a;
  public static int statusLayout = 0x7f090c7e;
  public static int stubBottomTipContainer = 0x7f091942;
  public static int stubInMeetingAnnoucement = 0x7f0910d8;
  public static int subTitle = 0x7f0906e5;
  public static int subject = 0x7f0906e8;
  public static int submitCompleteCloseBtn = 0x7f0906eb;
  public static int subtitle = 0x7f0910dc;
  public static int summaryTip = 0x7f0906f3;
  public static int svChild = 0x7f0906f5;
  public static int svContent = 0x7f0906f6;
  public static int svGroup = 0x7f091a1b;
  public static int swipeContent = 0x7f0906fb;
  public static int swipeMenuLayout = 0x7f090bb5;
  public static int tabView = 0x7f090e16;
  public static int tabViewLayout = 0x7f090e17;
  /**
   * Use this name exactly as written. Its entry 0x071f is 1823.
   */
  public static int tcp = 0x7f09071f;
  public static int text = 0x7f090724;
  public static int textView = 0x7f090730;
  public static int theme = 0x7f090739;
  public static int thirdPartAppLayout = 0x7f09121b;
  public static int tipText = 0x7f090d53;
  public static int tipTextView = 0x7f090740;
  public static int tipsNetwork = 0x7f090c83;
  public static int tipsTranscription = 0x7f0910f3;
  public static int title = 0x7f090744;
  public static int titleDes = 0x7f090bbc;
  public static int titleLayout = 0x7f090bbd;
  public static int titleSpace = 0x7f091599;
  public static int toast = 0x7f090e18;
  public static int topContainer = 0x7f090ef0;
  public static int topLayout = 0x7f0910f9;
  public static int topTitle = 0x7f090757;
  public static int tvAction = 0x7f090769;
  public static int tvAlertTitle = 0x7f0915b3;
  public static int tvAllSence = 0x7f0912a4;
  public static int tvAllSenceBg = 0x7f0912a5;
  public static int tvAnswer = 0x7f09076e;
  public static int tvApply = 0x7f0912a6;
  public static int tvArrow = 0x7f090bc1;
  public static int tvAttendeeCount = 0x7f090a57;
  public static int tvBeginTimeTitle = 0x7f090775;
  public static int tvCancel = 0x7f090e19;
  public static int tvChooseCountryResultError = 0x7f0915c9;
  public static int tvContactName = 0x7f090d57;
  public static int tvContent = 0x7f09078a;
  public static int tvDefaultAvatar = 0x7f090794;
  public static int tvDesc = 0x7f090795;
  public static int tvDescription = 0x7f090a79;
  public static int tvDurationTimeTitle = 0x7f0907a6;
  public static int tvElapsedTime = 0x7f0907a7;
  public static int tvEmptyInviteListTip = 0x7f0907a8;
  public static int tvEmptyLatestContact = 0x7f0907a9;
  public static int tvEmptyMemberListSearch = 0x7f0907aa;
  public static int tvExportMemberList = 0x7f0907b7;
  public static int tvExtentOfCompetence = 0x7f0907b8;
  public static int tvFailedDesc = 0x7f0918ff;
  public static int tvHandsDown = 0x7f0915e0;
  public static int tvHistoryMeeting = 0x7f0907c6;
  public static int tvHostSelectNickname = 0x7f090d5c;
  public static int tvImageName = 0x7f0912a7;
  public static int tvInMeetingMeetingBusiness = 0x7f0915e4;
  public static int tvInMeetingMeetingCode = 0x7f0907cf;
  public static int tvInMeetingMeetingHideContent = 0x7f0907d0;
  public static int tvInMeetingTip = 0x7f090d5d;
  public static int tvItemContent = 0x7f0907dd;
  public static int tvItemTitle = 0x7f0907e0;
  public static int tvLatestContact = 0x7f090bc9;
  public static int tvLiveRecordEmpty = 0x7f090807;
  public static int tvLiving = 0x7f0915eb;
  public static int tvLoading = 0x7f090808;
  public static int tvLoginToJoinMeeting = 0x7f09080b;
  public static int tvMeetingNumberOfPeople = 0x7f09081c;
  public static int tvMeetingTime = 0x7f090825;
  public static int tvMemberCountTitle = 0x7f090827;
  public static int tvMiddle = 0x7f090831;
  public static int tvMiddleSub = 0x7f090bcc;
  public static int tvNetworkQualityText = 0x7f09083a;
  public static int tvNickname = 0x7f090c0a;
  public static int tvNoFindNumber = 0x7f09083c;
  public static int tvPassword = 0x7f090844;
  public static int tvPasswordTip = 0x7f090848;
  public static int tvPayGuideText = 0x7f0912a8;
  public static int tvPayType = 0x7f0912a9;
  public static int tvPlaceholderDescription = 0x7f090865;
  public static int tvQuestion = 0x7f090870;
  public static int tvRecentSence = 0x7f0912aa;
  public static int tvRecentSenceBg = 0x7f0912ab;
  public static int tvRecordContent = 0x7f090d68;
  public static int tvRecordFinish = 0x7f090d69;
  public static int tvRedPacketNums = 0x7f090891;
  public static int tvRemark = 0x7f090899;
  public static int tvRoleText = 0x7f09112e;
  public static int tvSearchContactsDepartment = 0x7f0908ac;
  public static int tvSearchContactsName = 0x7f0908ad;
  public static int tvSeatNum = 0x7f0912ac;
  public static int tvSetPermission = 0x7f0908ba;
  public static int tvSharedAudio = 0x7f0908be;
  public static int tvStartTime = 0x7f0908c5;
  public static int tvStatusText = 0x7f0908c8;
  public static int tvSubjectDetail = 0x7f0908cb;
  public static int tvSubjectDetailCopy = 0x7f091a41;
  public static int tvSubmitContent = 0x7f0908cc;
  public static int tvSubmitTitle = 0x7f0908cd;
  public static int tvSubtitle = 0x7f0908ce;
  public static int tvThirdPartAppTitle = 0x7f091247;
  public static int tvTips = 0x7f0908d9;
  public static int tvTipsText = 0x7f0908da;
  public static int tvTitle = 0x7f0908db;
  public static int tvToast = 0x7f090e2a;
  public static int tvTogetherImageName = 0x7f0912ad;
  public static int tvToolTips = 0x7f0912ae;
  public static int tvUseOtherAccountLogin = 0x7f090c0b;
  public static int tvUserName = 0x7f0908e2;
  public static int tvWelcome = 0x7f090c0c;
  public static int tv_notification_content = 0x7f0916bc;
  public static int upgradeView = 0x7f090959;
  public static int userListBack = 0x7f090d75;
  public static int userListClose = 0x7f090d76;
  public static int userListContainer = 0x7f09095e;
  public static int userListViewContainer = 0x7f090961;
  public static int userName = 0x7f090962;
  public static int userNameLayout = 0x7f090d78;
  /**
   * The three userSearch fields hold entries 0x0963 to 0x0965, i.e. 2403 to 2405. As with every
   * field here, a reader gets whatever value is currently stored, because the fields are mutable
   * statics shared by all code that loads this class.
   */
  public static int userSearchBar = 0x7f090963;
  public static int userSearchCancel = 0x7f090964;
  public static int userSearchKeyword = 0x7f090965;
  public static int vBtn = 0x7f090990;
  public static int vLayoutFeedbackMeetingExperienceTitleView = 0x7f090bf4;
  public static int vPlaceholding = 0x7f09194a;
  public static int verLineLeft = 0x7f090bf6;
  public static int verLineRight = 0x7f090bf7;
  public static int verLineTop = 0x7f090bf8;
  public static int ver_line_right = 0x7f0909a0;
  public static int versionInfoView = 0x7f091641;
  public static int verticalLine = 0x7f0909a4;
  public static int videoListPlaceholder = 0x7f0909a8;
  public static int videoOpenStatusTxt = 0x7f090c7f;
  /**
   * Entry 0x09ad is 2477. view3 and view4 below hold 0x09b0 and 0x09b1, i.e. 2480 and 2481. The
   * digits in their names have no numeric link to the values.
   */
  public static int view = 0x7f0909ad;
  public static int view3 = 0x7f0909b0;
  public static int view4 = 0x7f0909b1;
  public static int viewContent = 0x7f0909b5;
  public static int viewLoading = 0x7f0909b7;
  public static int viewMeetingQRCode = 0x7f0909b9;
  public static int viewNoContent = 0x7f0909bb;
  public static int viewPager = 0x7f0909bc;
  public static int viewSchedule = 0x7f0909bf;
  public static int viewSwitcher = 0x7f090bfc;
  public static int viewVerticalLine = 0x7f091253;
  public static int voiceRecordExtension = 0x7f091abb;
  /**
   * The four waitingRoom fields hold entries 0x09e0 to 0x09e3, i.e. 2528 to 2531. Any assignment
   * to one of them at runtime changes it for all later readers, and the class itself places no
   * limit on such writes.
   */
  public static int waitingRoomNotificationCheckout = 0x7f0909e0;
  public static int waitingRoomNotificationNoMoreRemind = 0x7f0909e1;
  public static int waitingRoomNotificationTitle = 0x7f0909e2;
  public static int waitingRoomNtfView = 0x7f0909e3;
  public static int waveLayout = 0x7f090f1a;
  public static int waveTv = 0x7f090c80;
  public static int weChatMiniProgramActivityIdView = 0x7f090a0c;
  public static int webinarPermissionTips = 0x7f090c81;
  public static int webinarSummaryView = 0x7f091165;
  /**
   * Entry 0x0a2f is 2607. This field is followed by one more declaration, so the final line of the
   * list is not this one.
   */
  public static int wmTabBar = 0x7f090a2f;
  /**
   * Declared after wmTabBar rather than among the names starting with m. The list's order is
   * therefore no guide to where a name sits. Its entry 0x1a5f is 6751, and as a full int the value
   * is 2131303007.
   */
  public static int melvitroWebExtensionTrash = 0x7f091a5f;
}
