/*
 * Gives each view id of this package an int in a public static field. A caller passes one to
 * findViewById on an Activity or View, which searches that hierarchy and returns null when no view
 * there carries the id, so an id only works against a layout that declares it. The class has no
 * methods; its field initializers run once, on first use of the class.
 */
package com.tencent.wemeet.module.mediaprocess;

/**
 * The ids are plain non-final statics, so any code could reassign one, and every later
 * findViewById with that field would then search for the new value.
 */
public final class R$id {
	/**
	 * No instances: the constructor is private and everything is static.
	 */
	private R$id() {}
	/**
	 * Two names here begin with a capital letter; Java names are case-sensitive, so the field must
	 * be written with that exact case.
	 */
	public static int VideoDecorationTips = 2131301058;
	public static int VideoDecorationView = 2131301059;
	public static int acolBeautyToolBox = 2131299098;
	public static int acolFilterToolBox = 2131299099;
	public static int acolPendantToolBox = 2131299100;
	public static int acolVideoDecorationToolBox = 2131301060;
	public static int activityUserFaceBeauty = 2131296350;
	public static int alertView = 2131300724;
	public static int backIv = 2131296421;
	/**
	 * Beauty, filter, pendant and video decoration each have icon, text, red dot and tips ids,
	 * with VideoDecorationTips at the top for the last group; for example beautyIcon is 2131302525
	 * and beautyText 2131302526, and each field finds only its own view.
	 */
	public static int beautyIcon = 2131302525;
	public static int beautyLiteReset = 2131299103;
	public static int beautyRedDot = 2131300730;
	public static int beautyText = 2131302526;
	public static int beautyTips = 2131296425;
	public static int bgBeauty = 2131300731;
	public static int btAiSetting = 2131300161;
	public static int btnJoinOffVideo = 2131300175;
	public static int btnJoinOnVideo = 2131300176;
	/**
	 * Names mix underscore and camel case, as btn_back beside btnJoinOnVideo; callers must use
	 * each field exactly as spelled.
	 */
	public static int btn_back = 2131302826;
	public static int btn_clear = 2131296576;
	public static int btn_sure = 2131302827;
	public static int cbMeetingPreview = 2131300206;
	public static int cbTotalSwitch = 2131296658;
	public static int clBeautyistLayout = 2131299589;
	public static int clPreviewView = 2131300226;
	public static int container = 2131296811;
	public static int et_text = 2131302845;
	public static int et_text_wrap = 2131302846;
	public static int filterIcon = 2131302566;
	public static int filterRedDot = 2131300780;
	public static int filterText = 2131302567;
	public static int filterTips = 2131296959;
	public static int flNonImmersiveToolsBox = 2131299130;
	public static int flSeekContainer = 2131299131;
	public static int flSeekWrap = 2131301272;
	/**
	 * Three separate ids for video views; using the wrong one finds a different view, or null if
	 * the current hierarchy has no view with it.
	 */
	public static int glUserBeautyVideoView = 2131299136;
	public static int glUserVbgSettingVideoView = 2131299137;
	public static int glVbgPreview = 2131300313;
	public static int headerView = 2131297022;
	public static int inBeautyVersionLiteLayout = 2131299141;
	public static int inBeautyVersionWeightLayout = 2131299142;
	public static int inImmersiveToolsBox = 2131299143;
	/**
	 * itemImage, itemImageCover, itemImageIcon and itemImageTxt are four distinct ids, each found
	 * on its own, not one view addressed in parts.
	 */
	public static int itemDel = 2131300970;
	public static int itemDescView = 2131301339;
	public static int itemEnterpriseTag = 2131298951;
	public static int itemImage = 2131297169;
	public static int itemImageCover = 2131300971;
	public static int itemImageIcon = 2131300972;
	public static int itemImageTxt = 2131297170;
	public static int itemNewHint = 2131297172;
	public static int itemRedDot = 2131300973;
	public static int itemSelector = 2131297174;
	public static int itemTypeTag = 2131300974;
	public static int itemlayout = 2131297191;
	public static int iv = 2131297192;
	public static int ivAmount = 2131300975;
	public static int ivArrow = 2131297195;
	public static int ivAvatar = 2131297196;
	public static int ivBeautyDownloadingCircle = 2131299603;
	public static int ivBeautyListPic = 2131299604;
	public static int ivBeautyNeedDownload = 2131299605;
	/**
	 * Each begin label has an iv and a tv id for filter, pendant, time and video decoration, so
	 * the image and text parts are looked up separately.
	 */
	public static int ivBeginFilterLabel = 2131300800;
	public static int ivBeginPendantLabel = 2131300801;
	public static int ivBeginTimeLabel = 2131300802;
	public static int ivBeginVideoDecorationLabel = 2131301348;
	public static int ivBg = 2131300803;
	public static int ivClose = 2131297210;
	public static int ivDeleteIcon = 2131301356;
	public static int ivIcon = 2131297222;
	public static int ivInMeetingAudioItemName = 2131297224;
	public static int ivNameBadgeSettings = 2131302754;
	public static int ivNoneCustomVbg = 2131301385;
	public static int ivSelected = 2131297276;
	public static int ivSelectedIcon = 2131301404;
	public static int ivSwitchCamera = 2131299167;
	public static int layoutCheckBox = 2131300388;
	public static int layoutMeetingPreview = 2131300390;
	public static int limitFreeTv = 2131297422;
	public static int llBeautyControlTops = 2131297447;
	public static int llSeekWrap = 2131301475;
	public static int llSeekbarSimple = 2131299181;
	public static int llselect = 2131300415;
	public static int loadingDialogImage = 2131299183;
	public static int lvHeader = 2131299185;
	public static int meetingVirtualBgItem = 2131300952;
	/**
	 * The mirror ids split into tab, switch, layout, panel and text; weightMirrorSwitchPanel
	 * further down is yet another id, distinct from mirrorSwitchPanel at 2131301611.
	 */
	public static int mirrorPerspectiveTab = 2131301608;
	public static int mirrorSwitch = 2131301609;
	public static int mirrorSwitchLayout = 2131301610;
	public static int mirrorSwitchPanel = 2131301611;
	public static int mirrorSwitchTxt = 2131301612;
	public static int nameBadgePreviewContainerView = 2131302906;
	public static int nameBadgeSettingVideoView = 2131302759;
	public static int nameBadgeViewWrap = 2131302760;
	public static int nameTV = 2131297625;
	public static int newIcon = 2131297632;
	public static int nxPendantTips = 2131302717;
	public static int pendantIcon = 2131302616;
	public static int pendantRedDot = 2131300859;
	public static int pendantText = 2131302617;
	public static int pendantTips = 2131298927;
	public static int rootBackgroundView = 2131302060;
	public static int rvBeautyList = 2131299226;
	public static int rvCustomVbg = 2131301720;
	public static int rvFilterList = 2131299227;
	public static int rvPendantList = 2131299229;
	public static int rvVideoDecorationList = 2131301726;
	public static int rvVirtualBackgroundList = 2131300989;
	/**
	 * Seek bars come as seekBeautyLevel and seekBeautyLevelSimple, with seekText and
	 * seekTextSimple beside them; each pair names two different views.
	 */
	public static int seekBeautyLevel = 2131297941;
	public static int seekBeautyLevelSimple = 2131299238;
	public static int seekFilterLevel = 2131297943;
	public static int seekText = 2131299239;
	public static int seekTextSimple = 2131299240;
	public static int space = 2131300073;
	public static int tipContent = 2131301779;
	public static int tipPopup = 2131301781;
	/**
	 * tvBeautyLisTxt holds 2131299669 and tvBeautyListTxt holds 2131299670; the names differ by
	 * one letter, so a lookup must use the exact one the layout declares.
	 */
	public static int tvBeautyLisTxt = 2131299669;
	public static int tvBeautyListTxt = 2131299670;
	public static int tvBeautyName = 2131301816;
	public static int tvBeginFilterLabel = 2131298163;
	public static int tvBeginPendantLabel = 2131298929;
	public static int tvBeginTimeLabel = 2131298164;
	public static int tvBeginVideoDecorationLabel = 2131301817;
	public static int tvBtnContent = 2131301822;
	public static int tvCancel = 2131299865;
	public static int tvConfirm = 2131299095;
	public static int tvDesNoneCustomVbg = 2131301843;
	public static int tvGuide = 2131301852;
	public static int tvLoading = 2131298312;
	public static int tvMeetingPreview = 2131300642;
	public static int tvNameBadgeSettings = 2131302770;
	public static int tvOnlyBeautyLabel = 2131298367;
	public static int tvResetBeauty = 2131299286;
	public static int tvSubTitle = 2131298505;
	public static int tvTipText = 2131298519;
	public static int tvTipsContent = 2131301052;
	public static int tvTitle = 2131298523;
	public static int tv_desc = 2131301006;
	public static int tv_error_tip = 2131302983;
	public static int unReadCount = 2131298640;
	public static int userFaceBeautyControl = 2131299295;
	public static int userFaceBeautyControlLayoutShadow = 2131299296;
	public static int userFaceBeautyControlLiteLayout = 2131299297;
	public static int userFaceBeautyControlWeightLayout = 2131299298;
	public static int userFaceBeautyVideo = 2131298651;
	public static int userFaceBeautyVideoMainShadow = 2131298652;
	public static int userVirtualBackgroundVideoMainShadow = 2131298664;
	public static int vbgPreviewLayout = 2131300690;
	public static int video = 2131298727;
	public static int videoDecorationIcon = 2131302678;
	public static int videoDecorationRedDot = 2131301954;
	public static int videoDecorationText = 2131302679;
	public static int videoView = 2131298729;
	/**
	 * Pay guide ids exist for four views, viewBkgPayGuide, viewPendantPayGuide, viewVbgPayGuide
	 * and viewVideoDecorationPayGuide, each finding only its own view.
	 */
	public static int viewBkgPayGuide = 2131301958;
	public static int viewLoading = 2131298743;
	public static int viewPendantPayGuide = 2131300946;
	public static int viewVbgPayGuide = 2131301967;
	public static int viewVideoDecorationPayGuide = 2131301968;
	public static int view_custom_name_badge_introduction_edit = 2131302985;
	public static int view_input_container = 2131302986;
	public static int virtualBkRedDot = 2131300700;
	public static int vkLayout = 2131301975;
	public static int weightMirrorSwitchPanel = 2131301993;
}
