/*
 * Assigns static integer identifiers to the module's views in Android's R convention. An
 * identifier only names a view; finding the view needs a hierarchy built from a layout that
 * declares that identifier. The numbers are separate from the layout, string and drawable tables,
 * so an id value must not be passed where one of those kinds of identifier is expected. Like the
 * other tables, the fields are mutable statics rather than compile-time constants.
 */
package com.tencent.wemeet.module.schedulemeeting;

/**
 * Several names are single generic words such as arrow, close, date or title, and each still holds
 * its own number apart from similarly named entries; title is 2131298116 while tvTitle is
 * 2131298523.
 */
public final class R$id {
  public static int ReminderItemAlertTipsArrow = 2131302082;

  public static int afterScheduleMeetingRootView = 2131298878;

  public static int arrow = 2131296410;

  public static int bgCheckedRecyclerView = 2131299943;

  public static int bindWeChatView = 2131296433;

  public static int bottomNumPickerView = 2131299582;

  public static int bottomlayout = 2131296470;

  public static int btnBottomLayout = 2131300170;

  public static int btnBottomShadow = 2131300171;

  public static int btnCallInMeeting = 2131296499;

  public static int btnCancelEnroll = 2131299436;

  public static int btnClose = 2131296508;

  public static int btnCloseType2 = 2131298879;

  public static int btnCloseType3 = 2131298880;

  public static int btnIKnow = 2131300174;

  public static int btnPeriodListJoinMeeting = 2131296539;

  public static int btnElvoRiaJoin = 2131296543;

  public static int btnReEnroll = 2131299437;

  public static int btnSendMeetingInvitation = 2131296560;

  public static int bubbleTip = 2131296592;

  public static int businessContainerLayout = 2131302120;

  public static int buttonNext = 2131296603;

  public static int buttonsContainer = 2131302720;

  public static int checkedRecyclerView = 2131299964;

  public static int clAddContactsSwitch = 2131302831;

  public static int clCalendar = 2131296710;

  public static int clCardList = 2131296711;

  public static int clCustomRepeat = 2131299965;

  public static int clEndRepeatSetting = 2131296717;

  public static int clEnrollQuestion = 2131300963;

  public static int clEnrollStateTips = 2131300223;

  public static int clHostKey = 2131299966;

  public static int clInternalMeetingContainer = 2131296721;

  public static int clIppbx = 2131302536;

  public static int clLabelMuteOnJoin = 2131299341;

  public static int clLiveSwitch = 2131296731;

  public static int clLiveTitle = 2131296732;

  public static int clLocation = 2131296733;

  public static int clMeetingGuide = 2131301203;

  public static int clMeetingMemberLimitCount = 2131300752;

  public static int clMeetingRegisterCount = 2131299009;

  public static int clMeetingTicketPrice = 2131300224;

  public static int clMeetingType = 2131300964;

  public static int clMemberLimit = 2131296741;

  public static int clMembershipType = 2131296742;

  public static int clMultidevice = 2131302133;

  public static int clOrderInfo = 2131299968;

  public static int clPassword = 2131296743;

  public static int clPasswordContainer = 2131296744;

  public static int clPasswordEtLayout = 2131299342;

  public static int clPayPlanTips = 2131296748;

  public static int clPreWeChatPrivateMeetTheme = 2131296761;

  public static int clPstn = 2131296763;

  public static int clPstnContent = 2131300753;

  public static int clPstnPassword = 2131296764;

  public static int clReminderItem = 2131302134;

  public static int clReminderItemTips = 2131302135;

  public static int clRepeatFrequencySetting = 2131296768;

  public static int clTextTips = 2131301213;

  public static int clWebinarSettingEnroll = 2131300228;

  public static int clWebinarSettingGuest = 2131300229;

  /**
   * clZoneTime (2131296785) and tvZoneTime further down (2131298551) are two separate identifiers,
   * so a lookup must use the one declared on the intended view.
   */
  public static int clZoneTime = 2131296785;

  public static int close = 2131296788;

  public static int container = 2131296811;

  public static int copyMeetingCode = 2131296826;

  public static int dashLine = 2131296841;

  public static int date = 2131296842;

  /**
   * date, day, hour, min, month and year are six distinct numbers; code that needs one of these
   * views must look it up by its own identifier.
   */
  public static int day = 2131296843;

  public static int decorationLayout = 2131302036;

  public static int deletedView = 2131296849;

  public static int descStepOne = 2131296855;

  public static int descStepTwo = 2131296856;

  public static int detailInfoHeaderView = 2131296862;

  public static int detailMinutesGroup = 2131302561;

  public static int dividerLine = 2131296882;

  public static int dividerMuteOnJoinList = 2131302564;

  public static int dotDividerLine = 2131301244;

  public static int dummyLoadingItems = 2131299516;

  public static int endTimeCD = 2131302711;

  public static int end_guideline = 2131299984;

  public static int enrollCountStub = 2131299814;

  public static int enrollStub = 2131299815;

  public static int errorLayout = 2131296915;

  public static int errorStateBg = 2131299985;

  public static int errorStateTv = 2131299986;

  public static int etNumber = 2131298933;

  public static int etSchedulePassword = 2131296940;

  public static int etScheduleSubject = 2131296941;

  public static int finishRepeatFrequencyChooseHeaderView = 2131296961;

  public static int flatSponsorOwnerContainer = 2131302691;

  public static int frequencyPicker = 2131299991;

  public static int frequencyPickerSpace = 2131299992;

  public static int frequencyTitleBar = 2131299993;

  public static int frequencyView = 2131299994;

  public static int frequency_line = 2131299995;

  public static int halfCircleLeft = 2131297005;

  public static int halfCircleRight = 2131297007;

  public static int headerCustomRepeat = 2131300002;

  public static int headerLayout = 2131300004;

  public static int hour = 2131297052;

  public static int ibClearMeetingPassword = 2131299344;

  public static int ibClearMeetingTheme = 2131297060;

  public static int iconNext = 2131297068;

  public static int iconStepOne = 2131297069;

  public static int iconStepTwo = 2131297070;

  public static int inflateInviteInternalMembers = 2131299345;

  public static int inflateInviteWeWorkMembers = 2131299346;

  public static int infoBtnPstnPhoneInfo = 2131302745;

  public static int internalInviteStub = 2131299824;

  public static int inviteContactsTipsArrow = 2131302224;

  public static int inviteContactsTipsContent = 2131302225;

  public static int inviteContactsTipsIcon = 2131302226;

  public static int inviteContactsTipsRoot = 2131302228;

  public static int ivAfterScheduleBg = 2131297194;

  public static int ivArrow = 2131297195;

  public static int ivBackground = 2131297199;

  public static int ivCheckImg = 2131299606;

  public static int ivChecked = 2131299352;

  public static int ivClose = 2131297210;

  public static int ivCloseBanner = 2131303049;

  public static int ivCloseTips = 2131301352;

  public static int ivDecorationShadow = 2131302581;

  public static int ivEnrollQuestion = 2131300978;

  public static int ivEnrollTips = 2131300346;

  public static int ivEnterBeforeHostDotDivider = 2131301358;

  public static int ivFinishRepeat = 2131299609;

  public static int ivFullScreen = 2131299740;

  public static int ivGuideLogo = 2131301361;

  public static int ivLine = 2131297240;

  public static int ivLoading = 2131297241;

  public static int ivMeetingMemberLimitCountFree = 2131300809;

  public static int ivMeetingMemberLimitCountTrail = 2131302867;

  public static int ivMinus = 2131298934;

  public static int ivMore = 2131297244;

  public static int ivMute = 2131299741;

  public static int ivOrderDetail = 2131300352;

  public static int ivPeriodListBack = 2131297253;

  public static int ivPeriodListMore = 2131297254;

  public static int ivPlus = 2131298935;

  public static int ivReLoad = 2131299742;

  public static int ivReminderItemWarning = 2131302235;

  public static int ivRepeatFrequency = 2131299612;

  public static int ivWarning = 2131301421;

  public static int ivWebinarSettingEnrollAction = 2131300365;

  public static int ivWebinarSettingEnrollIcon = 2131300366;

  public static int ivWebinarSettingGuestAction = 2131300367;

  public static int ivWebinarSettingGuestIcon = 2131300368;

  public static int ivMelvitroHostLinkIcon = 2131303027;

  public static int ivMelvitroHosting = 2131303016;

  public static int iv_guide_background = 2131297302;

  public static int layoutTemplate = 2131297403;

  public static int layoutWeChatPrivateMeet = 2131297404;

  public static int leftDecorator = 2131297414;

  public static int leftTitle = 2131299354;

  public static int line = 2131297423;

  public static int listPeriodListInfoList = 2131297429;

  public static int liveStub = 2131299840;

  public static int llAdvertisement = 2131297446;

  public static int llAll = 2131301458;

  public static int llBottomBtnList = 2131300406;

  public static int llFinishRepeatFrequencyChoose = 2131297460;

  public static int llJoinMeeting = 2131300407;

  public static int llLocationContent = 2131300408;

  public static int llMeetingIntroduction = 2131300409;

  public static int llMoreMeetingInfoContainer = 2131302886;

  public static int llPendingMessageView = 2131302888;

  public static int llPeriodInfo = 2131300411;

  public static int llPromotion = 2131301473;

  public static int llRepeatFrequencyChoose = 2131297474;

  public static int llRoomsJoinMeeting = 2131302253;

  public static int llSubjectContainer = 2131302721;

  public static int llWarningBanner = 2131303063;

  public static int llWebinarSettingTips = 2131300414;

  public static int llMelvitroHosting = 2131303017;

  public static int loadingAgainTV = 2131300036;

  public static int locatingPAGView = 2131302894;

  public static int mActionMeetingAddCalendar = 2131297516;

  public static int mActionViewMeetingMinutes = 2131302895;

  public static int mCancelMeeting = 2131297517;

  public static int mDeleteMeeting = 2131297518;

  public static int mEditMeeting = 2131297519;

  public static int mFlMeeting = 2131297520;

  public static int mInviteWeChatFriends = 2131297521;

  public static int mIvAction = 2131297522;

  public static int mLoadingContent = 2131299749;

  public static int mLoadingView = 2131299750;

  public static int mTvAction = 2131297523;

  public static int meetingActionView = 2131297534;

  public static int meetingCodeLayout = 2131300423;

  public static int meetingInfoContainer = 2131297544;

  public static int meetingInfoWechatPrivateMeetingInfoView = 2131303067;

  public static int meetingIntroductionLabel = 2131300426;

  public static int meetingLabel = 2131299193;

  /**
   * meetingLabel2 holds 2131300040, unrelated to meetingLabel's 2131299193; the trailing digit
   * implies no arithmetic link between the two.
   */
  public static int meetingLabel2 = 2131300040;

  public static int meetingLayout = 2131300041;

  public static int meetingLogoIv = 2131302283;

  public static int meetingOwner = 2131300042;

  public static int meetingOwnerLabel = 2131300043;

  public static int meetingOwnerTypeIv = 2131302284;

  public static int meetingRoomStub = 2131299844;

  public static int meetingSponsor = 2131300428;

  public static int meetingSponsorLabel = 2131300429;

  public static int meetingTimeInfoContainer = 2131297555;

  public static int meetingTitleLayout = 2131300045;

  public static int memberShipPanel = 2131299356;

  public static int middleGroupSpace = 2131299357;

  public static int min = 2131297604;

  public static int mllLoadingView = 2131299753;

  public static int month = 2131297607;

  public static int monthTypeTab = 2131300049;

  public static int monthWeekView = 2131300050;

  public static int onAirLayout = 2131297651;

  public static int optionCountText = 2131299206;

  public static int optionTitle = 2131299207;

  public static int optionToggle = 2131299208;

  public static int overlay = 2131302337;

  public static int ownerAvatar = 2131300054;

  public static int ownerLayout = 2131300055;

  public static int pagAfterScheduleBg = 2131301646;

  public static int pageDotView = 2131297663;

  public static int pageNewDotView = 2131302339;

  public static int payOrderInfoStub = 2131300058;

  public static int payPlanTips = 2131300477;

  public static int pendingMessageView = 2131302921;

  public static int periodListHeader = 2131297682;

  public static int preLine = 2131302620;

  public static int precipitationView = 2131302924;

  public static int promotionCard = 2131302357;

  public static int pstnMeetingMemberId = 2131300490;

  public static int pstnPhoneNumber = 2131297749;

  public static int pstnPhoneNumbers = 2131297750;

  public static int pstnShowAll = 2131300491;

  public static int qrCodeIcon = 2131300492;

  public static int repeatFrequencyChooseHeaderView = 2131297799;

  public static int rightDecorator = 2131297802;

  public static int rlFinishRepeatList = 2131297818;

  public static int rlInviteWeChatFriends = 2131297828;

  public static int rlOverScrollLayout = 2131302059;

  public static int rlRepeatFrequencyList = 2131297832;

  public static int rlSelectDataList = 2131297833;

  public static int rootBackgroundView = 2131302060;

  public static int rvAdvertisementList = 2131297856;

  public static int rvMeetingList = 2131297869;

  public static int scheduleActivityWeMeetHeaderView = 2131297898;

  public static int scheduleContainer = 2131297899;

  public static int scheduleMoreContainer = 2131299358;

  public static int scheduleParent = 2131302373;

  public static int schedulePickerDuration = 2131299425;

  public static int schedulePickerTime = 2131299359;

  public static int scheduleStepsView = 2131297904;

  public static int settingRootView = 2131297964;

  public static int simultaneousMembers = 2131297982;

  public static int simultaneousStub = 2131299860;

  public static int spaceFlag = 2131302698;

  public static int sponsorLayout = 2131300542;

  public static int startGuideline = 2131300074;

  public static int startTimeCD = 2131302714;

  public static int stepView = 2131300075;

  public static int stepper = 2131298936;

  public static int stubAnonymousMeeting = 2131300885;

  public static int stubAppBox = 2131300886;

  public static int stubAutoRecord = 2131298012;

  public static int stubAvatarCapacityGuide = 2131302692;

  public static int stubBusinessMeetingCapacity = 2131302412;

  public static int stubCloudRecord = 2131298013;

  public static int stubDoc = 2131298014;

  public static int stubDocs = 2131299861;

  public static int stubEnrollQuestion = 2131300991;

  public static int stubHostKey = 2131300076;

  public static int stubInviteInternal = 2131298015;

  public static int stubInviteInternalMembers = 2131299361;

  public static int stubInviteWework = 2131298016;

  public static int stubInviteWeworkMembers = 2131299362;

  public static int stubMeetingSetting = 2131298017;

  public static int stubPersonalVirtualBg = 2131301759;

  public static int stubPromotionCard = 2131301760;

  public static int stubQuestionnaire = 2131299363;

  public static int stubScheduleMeetingRoom = 2131299001;

  public static int stubVirtualBg = 2131300953;

  public static int stubVote = 2131298018;

  public static int stubWaitingRoom = 2131299364;

  public static int stubWaterMark = 2131298019;

  public static int sufLine = 2131302639;

  public static int superplayer_ll_bottom = 2131299754;

  public static int superplayer_ll_center = 2131299755;

  public static int svContent = 2131298038;

  public static int svMeetingInfoContent = 2131298040;

  public static int swipeUpRefreshLayout = 2131302942;

  public static int tableItem = 2131300887;

  public static int tagIcon = 2131302943;

  public static int timeSelectedView = 2131301778;

  public static int timepicker = 2131298111;

  public static int title = 2131298116;

  public static int topBarStub = 2131299365;

  public static int topEnrolTipsLayout = 2131300600;

  public static int topLayout = 2131300601;

  public static int tvAutoUsePromotionCard = 2131301814;

  public static int tvCancel = 2131299865;

  public static int tvCarryRoomsJoin = 2131302432;

  public static int tvCheckDetail = 2131298180;

  public static int tvCountDownTime = 2131298882;

  /**
   * This is 2131298883, one above tvCountDownTime's 2131298882; adjacent numbers do not tie two
   * identifiers together, and neither can be derived from the other.
   */
  public static int tvCountDownTimeType2 = 2131298883;

  public static int tvCustomRepeatDesc = 2131300088;

  public static int tvDate = 2131298194;

  public static int tvDateDecoration = 2131302072;

  public static int tvDescription = 2131298937;

  public static int tvEndTime = 2131301849;

  public static int tvEnrollQuestion = 2131300996;

  public static int tvEnrollQuestionPromp = 2131300997;

  public static int tvEnrollStateTips = 2131300621;

  public static int tvFinishRepeatSubtitle = 2131299674;

  public static int tvFinishRepeatTitle = 2131299675;

  public static int tvFrequencyDesc = 2131300094;

  public static int tvFrequencyTitle = 2131300095;

  public static int tvGuideContent = 2131301854;

  public static int tvHeaderPeriodTime = 2131298242;

  public static int tvHeaderPeriodType = 2131298243;

  public static int tvIknown = 2131301859;

  public static int tvIppbx = 2131302660;

  public static int tvIppbxNumber = 2131302661;

  public static int tvJoin = 2131300637;

  public static int tvJoinBeforeAlertTips = 2131301865;

  public static int tvLabelLive = 2131298292;

  public static int tvLargeRoomAbilityTip = 2131298308;

  public static int tvLocation = 2131298313;

  public static int tvLocationPromp = 2131298314;

  public static int tvMeetingCode = 2131298318;

  public static int tvMeetingDetailInfoMeetingCode = 2131298319;

  public static int tvMeetingDetailMinutes = 2131298323;

  public static int tvMeetingDetailTimeEnd = 2131298324;

  public static int tvMeetingDetailTimeEndDate = 2131298325;

  public static int tvMeetingDetailTimeStart = 2131298326;

  public static int tvMeetingDetailTimeStartDate = 2131298327;

  public static int tvMeetingIntroduction = 2131300641;

  public static int tvMeetingMemberLimitCount = 2131300918;

  public static int tvMeetingMemberLimitCountExpansion = 2131300919;

  public static int tvMeetingMemberLimitCountExpansionGuide = 2131300920;

  public static int tvMeetingMemberLimitCountPromp = 2131300921;

  public static int tvMeetingRegisterCount = 2131299014;

  public static int tvMeetingRegisterCountPromp = 2131299015;

  public static int tvMeetingState = 2131298339;

  public static int tvMeetingTicketPrice = 2131300643;

  public static int tvMeetingTicketPricePromp = 2131300644;

  public static int tvMeetingTitle = 2131300645;

  public static int tvMonthWeekContent = 2131300102;

  public static int tvMoreDetail = 2131302967;

  public static int tvNumPickNegative = 2131299684;

  public static int tvNumPickPositive = 2131299685;

  public static int tvOrderInfo = 2131300105;

  public static int tvPassword = 2131298372;

  public static int tvPasswordPromp = 2131298375;

  public static int tvPayInfo = 2131300107;

  public static int tvPayMeetingIcon = 2131300108;

  public static int tvPayTag = 2131301880;

  public static int tvPendingMessageContent = 2131302970;

  public static int tvPendingMessageCount = 2131302971;

  public static int tvPeriodInfo = 2131298379;

  public static int tvPeriodListEndTime = 2131298383;

  public static int tvPeriodListRecurse = 2131298384;

  public static int tvPeriodListTimeZone = 2131298385;

  public static int tvPeriodListTitle = 2131298386;

  public static int tvPeriodSubTips = 2131298388;

  public static int tvPmiModifySetting = 2131302972;

  public static int tvPopupKnown = 2131302446;

  public static int tvPopupTips = 2131302447;

  public static int tvPreWeChatPrivateMeetCode = 2131298407;

  public static int tvPreWeChatPrivateMeetTheme = 2131298408;

  public static int tvPrimaryTitle = 2131299686;

  public static int tvPromotionCardInfo = 2131301886;

  public static int tvPromotionTips = 2131301889;

  public static int tvPstnNotAllowCall = 2131300929;

  public static int tvPstnPassword = 2131298412;

  public static int tvPstnPasswordPromp = 2131298413;

  public static int tvPstnPhoneNumberPromp = 2131298414;

  public static int tvRemark = 2131298457;

  public static int tvReminderItemAlertTips = 2131302448;

  public static int tvReminderItemIknown = 2131302449;

  public static int tvRepeatDesc = 2131300115;

  public static int tvRepeatFrequencySubtitle = 2131299690;

  public static int tvRepeatFrequencyTitle = 2131299691;

  public static int tvRuleTip = 2131302725;

  public static int tvScheduleSubject = 2131298474;

  public static int tvSecondaryTitle = 2131299692;

  public static int tvSpecialInvitation = 2131298500;

  public static int tvState = 2131298502;

  public static int tvText = 2131298514;

  public static int tvTime = 2131298516;

  public static int tvTimeZone = 2131298517;

  public static int tvTipsTitle = 2131300663;

  public static int tvTitle = 2131298523;

  public static int tvWarning = 2131303089;

  public static int tvWebinarSettingEnrollState = 2131300675;

  public static int tvWebinarSettingEnrollTitle = 2131300676;

  public static int tvWebinarSettingGuestCount = 2131300677;

  public static int tvWebinarSettingGuestTitle = 2131300678;

  public static int tvWebinarSettingTipsDesc = 2131300679;

  public static int tvWebinarSettingTipsLink = 2131300680;

  public static int tvWeek = 2131298548;

  public static int tvWeworkMeeting = 2131301930;

  public static int tvMelvitroHosting = 2131303020;

  public static int tvZoneTime = 2131298551;

  public static int txCVodVideoView = 2131299762;

  public static int vDateDivider = 2131302077;

  public static int vTopSeparator = 2131298713;

  public static int videoPlayerView = 2131300692;

  public static int video_container_rl = 2131300693;

  public static int viewMeetingDetailInfo = 2131298744;

  public static int viewNumPickerDivider = 2131299707;

  public static int viewScheduleRefactor = 2131299371;

  public static int weChatMiniProgramActivityIdView = 2131298828;

  public static int webinarSettingStub = 2131300708;

  public static int wechatPrivateMeetingInfoView = 2131298858;

  public static int weworkInviteStub = 2131299885;

  public static int wmAbMore = 2131299374;

  public static int wmAllowEnteringBeforeHost = 2131299375;

  public static int wmCardView = 2131298861;

  public static int wmCbPromotion = 2131302004;

  public static int wmLabelInternalMeetingBeginTimeTips = 2131302992;

  public static int wmLabelInternalMeetingPCULimitOverTips = 2131302993;

  public static int wmLabelInternalMeetingTips = 2131299377;

  public static int wmMeetingBeginTime = 2131299426;

  public static int wmMeetingDuration = 2131299427;

  public static int wmMemberLimit = 2131300714;

  public static int wmMsgRepeatFrequencyTips = 2131299378;

  public static int wmPromotionInfoButton = 2131302005;

  public static int year = 2131298877;

  /**
   * Private constructor; the identifiers are reached only as static fields.
   */
  private R$id() {
  }
}
