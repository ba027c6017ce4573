/*
 * Lists the view identifiers of the invite module's layouts as ints in static fields of a final,
 * non-instantiable class, for calls such as findViewById. Fields are ordered by name, and their
 * values are not sorted with them, so a value gives no hint of a field's position or of which
 * layout uses it. Because none of the fields is final, code that branches on a view's id has to
 * compare with if statements rather than switch case labels.
 */
package com.tencent.wemeet.module.invite;

public final class R$id {
    /**
     * The seven afterSchedule* fields take consecutive values, 2131299914 to 2131299920, in the
     * same order as their names.
     */
    public static int afterScheduleContent = 2131299914;
    public static int afterScheduleHead = 2131299915;
    public static int afterScheduleHeadContent = 2131299916;
    public static int afterScheduleHeadTitle = 2131299917;
    public static int afterScheduleSuccessClose = 2131299918;
    public static int afterScheduleSuccessTitleIcon = 2131299919;
    public static int afterScheduleSuccessTitleText = 2131299920;
    /**
     * attendeeAvatar1 to attendeeAvatar6 hold 2131299928 to 2131299933, so attendeeAvatarN equals
     * 2131299927 + N for N from 1 to 6. Nothing in this class ties these values together, so code
     * holding them in an array still takes each one from its own field.
     */
    public static int attendeeAvatar1 = 2131299928;
    public static int attendeeAvatar2 = 2131299929;
    public static int attendeeAvatar3 = 2131299930;
    public static int attendeeAvatar4 = 2131299931;
    public static int attendeeAvatar5 = 2131299932;
    public static int attendeeAvatar6 = 2131299933;
    public static int avatarListHosts = 2131296418;
    public static int bottomContent = 2131299105;
    public static int bottomLine = 2131296464;
    public static int btnCall = 2131301107;
    public static int btnCancel = 2131296500;
    public static int btnClear = 2131296502;
    public static int btnContinueInvite = 2131299107;
    public static int btnInvite = 2131299463;
    public static int btnInviteConfirm = 2131300960;
    public static int btnInviteFindContacts = 2131296529;
    public static int btnInviteUser = 2131296530;
    public static int btnSearch = 2131299115;
    /**
     * callOtherTxt, callOtherTxtLeft and callOtherTxtRight are consecutive at 2131300194 to
     * 2131300196. So are chooseCountry, chooseCountryHeaderView and choosePstnCountry, at
     * 2131301184 to 2131301186.
     */
    public static int callOtherTxt = 2131300194;
    public static int callOtherTxtLeft = 2131300195;
    public static int callOtherTxtRight = 2131300196;
    public static int cbSelected = 2131296655;
    public static int chooseCountry = 2131301184;
    public static int chooseCountryHeaderView = 2131301185;
    public static int choosePstnCountry = 2131301186;
    public static int clBottomBar = 2131299801;
    public static int clCallingView = 2131300962;
    /**
     * The values 2131299463 to 2131299476, without 2131299468, are spread across btnInvite, the
     * clCluster, clInput and clProtocol containers, evInput, rlTitleBar and seven tv* fields. A
     * single numeric run can therefore span places far apart in name order.
     */
    public static int clClusterContainer = 2131299464;
    public static int clInputContainer = 2131299465;
    public static int clNormal = 2131301204;
    public static int clProtocolContainer = 2131299466;
    public static int clRetry = 2131301206;
    public static int closeBtn = 2131296789;
    public static int dialView = 2131301236;
    public static int dialogPanelLayout = 2131300275;
    /**
     * dialogStatusDes, dialogStatusDetail, dialogStatusImg and dialogStatusLayout hold 2131299974
     * to 2131299977. dialogStatusHangUp, listed among them by name, is 2131300774, so the five
     * dialogStatus* ids do not form one block.
     */
    public static int dialogStatusDes = 2131299974;
    public static int dialogStatusDetail = 2131299975;
    public static int dialogStatusHangUp = 2131300774;
    public static int dialogStatusImg = 2131299976;
    public static int dialogStatusLayout = 2131299977;
    public static int dialoutNumberTxt = 2131300276;
    public static int div2 = 2131296879;
    public static int divider = 2131296881;
    public static int divider1 = 2131300281;
    public static int emptyCloudRecordActionSheetView = 2131296904;
    public static int etExtensionPhoneNumber = 2131300295;
    public static int etNickname = 2131296929;
    public static int etPhoneNumber = 2131296933;
    public static int etSearch = 2131296942;
    public static int evInput = 2131299467;
    public static int flGuideView = 2131301268;
    /**
     * groupDialExtensionNumber, groupDialNumberInvite and groupOpenKeyboard run from 2131300314 to
     * 2131300316.
     */
    public static int groupDialExtensionNumber = 2131300314;
    public static int groupDialNumberInvite = 2131300315;
    public static int groupOpenKeyboard = 2131300316;
    public static int headerView = 2131297022;
    public static int hideKeyboardTxt = 2131300320;
    public static int hostAvatars = 2131299397;
    /**
     * hostKeySettingMask is 2131303042 and hostWeworkMask is 2131303044. No field in this class
     * holds the value between them.
     */
    public static int hostKeySettingMask = 2131303042;
    public static int hostWeworkMask = 2131303044;
    public static int inMeetingInviteWeworkHeaderView = 2131300965;
    public static int infoWebView = 2131300014;
    public static int inviteListView = 2131297161;
    public static int inviteMraInfoView = 2131299601;
    public static int inviteMraSelectView = 2131302570;
    public static int inviteRecordManagerTips = 2131302571;
    public static int inviteTips = 2131301337;
    public static int inviteWeworkBtnLayout = 2131300968;
    public static int iv = 2131297192;
    public static int ivAvatar = 2131297196;
    public static int ivBack = 2131298897;
    public static int ivCallingBg = 2131300976;
    public static int ivClose = 2131297210;
    public static int ivCountryArrow = 2131302753;
    public static int ivDialInvitePhoneInfo = 2131300977;
    public static int ivGuideRetryLogo = 2131301362;
    public static int ivInfo = 2131297229;
    public static int ivOpenKeyboardIcon = 2131300979;
    public static int ivOutNumberSelected = 2131300811;
    public static int ivPstnLogo = 2131301394;
    public static int joinMember = 2131300028;
    public static int keyboardParent = 2131300372;
    public static int layoutLeft = 2131299174;
    public static int leftContainer = 2131299178;
    public static int listContainer = 2131302879;
    public static int llChooseCountryLoading = 2131301463;
    public static int llCountryCode = 2131302757;
    public static int llDialInvitePhoneGroupView = 2131297458;
    public static int llDialInviteTitlePhone = 2131300983;
    public static int llNormal = 2131301469;
    public static int llOpenKeyboard = 2131300984;
    public static int llOutNumber = 2131300841;
    public static int llProfession = 2131301472;
    public static int llTag = 2131297477;
    public static int lvChooseCountry = 2131297512;
    public static int meetingAttendeeLabel = 2131300038;
    public static int meetingTime = 2131300044;
    public static int meetingTitle = 2131297556;
    public static int middleContainer = 2131299200;
    /**
     * openKeyboardTxt and openKeyboardTxtDes are adjacent, at 2131300466 and 2131300467.
     */
    public static int openKeyboardTxt = 2131300466;
    public static int openKeyboardTxtDes = 2131300467;
    public static int phoneSoftKeyboard = 2131300480;
    public static int pstnBanner = 2131300489;
    public static int pstnBannerNew = 2131302736;
    public static int pstnInviteContainer = 2131297748;
    public static int recordMainButtonView = 2131297783;
    public static int recordMainButtonViewStub = 2131299221;
    public static int rlSelectDataList = 2131297833;
    public static int rlSummaryInfo = 2131297834;
    public static int rlTitleBar = 2131299469;
    public static int rvOutNumbers = 2131300871;
    public static int rvPstnList = 2131300988;
    public static int scrollView = 2131297910;
    public static int selectAll = 2131299241;
    public static int space = 2131300073;
    public static int startInviteWeworkBtn = 2131300990;
    public static int svChild = 2131298037;
    public static int svContent = 2131298038;
    public static int swipeContent = 2131298043;
    public static int titleHosts = 2131298119;
    public static int tv = 2131298148;
    public static int tvAction = 2131298153;
    public static int tvAdvanceSettings = 2131299470;
    public static int tvCallOthers = 2131300993;
    public static int tvCallingStatus = 2131299471;
    public static int tvCallingText = 2131300994;
    public static int tvChooseCountryResultError = 2131301833;
    public static int tvCluster = 2131299472;
    public static int tvClusterlSelect = 2131299473;
    public static int tvContactName = 2131299671;
    public static int tvCountryCode = 2131298192;
    public static int tvDialInviteExtensionPhone = 2131300615;
    /**
     * tvDialInviteNicknameError, tvDialInviteNumberError, tvDialInviteTitleName and
     * tvDialInviteTitlePhone hold 2131298204 to 2131298207. tvDialInviteTitleNameOption, sorted
     * among them, is 2131300995, and tvDialInviteExtensionPhone is 2131300615.
     */
    public static int tvDialInviteNicknameError = 2131298204;
    public static int tvDialInviteNumberError = 2131298205;
    public static int tvDialInviteTitleName = 2131298206;
    public static int tvDialInviteTitleNameOption = 2131300995;
    public static int tvDialInviteTitlePhone = 2131298207;
    public static int tvEmptyInviteListTip = 2131298216;
    public static int tvExtensionPhoneNumberTips = 2131300998;
    public static int tvFirstLine = 2131301851;
    /**
     * tvGuideButton and tvGuideContent (2131301853 and 2131301854) form an adjacent pair, as do
     * tvRetryButton and tvRetryContent (2131301896 and 2131301897).
     */
    public static int tvGuideButton = 2131301853;
    public static int tvGuideContent = 2131301854;
    public static int tvInviteTips = 2131299474;
    public static int tvLeft = 2131298309;
    public static int tvLoading = 2131298312;
    public static int tvLocation = 2131298313;
    public static int tvMessage = 2131298352;
    public static int tvMiddleSub = 2131299276;
    public static int tvOpenKeyboard = 2131301000;
    public static int tvOutNumber = 2131300924;
    public static int tvOutNumberTitle = 2131300925;
    public static int tvProtocol = 2131299475;
    public static int tvProtocolSelect = 2131299476;
    public static int tvPstnNumber = 2131301001;
    public static int tvRetryButton = 2131301896;
    public static int tvRetryContent = 2131301897;
    public static int tvRoleText = 2131300654;
    public static int tvSearchContactsName = 2131298477;
    public static int tvSecondLine = 2131301907;
    public static int tvSetPasswordTips = 2131298489;
    /**
     * tvSummaryInfoContent (2131298511) and tvSummaryInfoTitle (2131298512) are adjacent, while
     * tvSummaryInfoSetting, between them by name, is 2131298956.
     */
    public static int tvSummaryInfoContent = 2131298511;
    public static int tvSummaryInfoSetting = 2131298956;
    public static int tvSummaryInfoTitle = 2131298512;
    public static int tvTitle = 2131298523;
    public static int tvWebinarTips = 2131301929;
    public static int vSeparator = 2131300942;
    public static int viewContent = 2131298741;
    public static int viewNoContent = 2131298747;
    public static int weChatMiniProgramActivityIdView = 2131298828;
    /**
     * The four wework_user_dialog_* ids use underscores, unlike the camel-case names around them.
     * They hold the consecutive values 2131301996 to 2131301999 in name order.
     */
    public static int wework_user_dialog_avatar = 2131301996;
    public static int wework_user_dialog_bg = 2131301997;
    public static int wework_user_dialog_name = 2131301998;
    public static int wework_user_dialog_title = 2131301999;

    private R$id() {
    }
}
