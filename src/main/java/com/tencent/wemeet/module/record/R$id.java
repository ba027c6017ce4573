/*
 * Maps view identifiers to integer IDs; every field is a static value read by name, and the
 * private constructor keeps the class a pure namespace.
 */
package com.tencent.wemeet.module.record;

public final class R$id {

    /**
     * Values are not grouped by name: activityMeetingSetting is 2131296349 while bannerDesc just
     * below is 2131302520, so neither alphabetical position nor prefix says anything about the
     * number.
     */
    public static int activityMeetingSetting = 2131296349;

    public static int autoRecordSettingView = 2131296417;

    public static int bannerDesc = 2131302520;

    public static int bannerTagIcon = 2131302821;

    public static int banner_upgrade_arrow = 2131303012;

    public static int banner_upgrade_btn = 2131302522;

    public static int banner_upgrade_btn_view = 2131302523;

    public static int banner_view = 2131302524;

    public static int btnNegative = 2131296535;

    /**
     * Every field is a non-final static int shared across the process: an assignment anywhere
     * would change the value seen by all readers, and because the fields are not constant
     * expressions they cannot be switch case labels.
     */
    public static int btnPositive = 2131296540;

    public static int btnSwitch = 2131302527;

    public static int cbCloudRecordExportSelect = 2131296634;

    public static int clAutoReocrdSwitch = 2131301191;

    public static int clAutoTranscriptSwitch = 2131302832;

    public static int clRoot = 2131301209;

    public static int cloudBg = 2131296790;

    public static int cloudRecordAudioSetting = 2131302542;

    public static int cloudRecordBg = 2131296795;

    public static int cloudRecordContent = 2131296796;

    public static int cloudRecordExportView = 2131296797;

    public static int cloudRecordGroup = 2131302543;

    /**
     * cloudRecordGroupRedDot, 2131302835, sits far from cloudRecordGroupSubtitle and
     * cloudRecordGroupTitle at 2131302544 and 2131302545 even though all three share a prefix;
     * look each up by name.
     */
    public static int cloudRecordGroupRedDot = 2131302835;

    public static int cloudRecordGroupSubtitle = 2131302544;

    public static int cloudRecordGroupTitle = 2131302545;

    public static int cloudRecordIcon = 2131296799;

    public static int cloudRecordIconLoad = 2131296800;

    public static int cloudRecordPauseBtn = 2131296802;

    public static int cloudRecordRecyclerView = 2131301220;

    public static int cloudRecordSpread = 2131296804;

    public static int cloudRecordStopBtn = 2131296805;

    public static int cloudRecordTranscriptDesc = 2131302551;

    public static int cloudRecordTranscriptSetting = 2131302552;

    public static int cloudRecordView = 2131301222;

    public static int container = 2131296811;

    public static int content = 2131296813;

    public static int contentScrollView = 2131302838;

    public static int digitalRedDotTv = 2131301237;

    public static int divider = 2131296881;

    public static int endSpace = 2131296910;

    public static int etInput = 2131299774;

    public static int headView = 2131297020;

    public static int headerView = 2131297022;

    public static int history_cloud_records = 2131297039;

    public static int inMeetingCloudRecordView = 2131297103;

    public static int inMeetingLocalRecordTipsView = 2131297106;

    public static int itemChecked = 2131297165;

    public static int itemMenu = 2131297171;

    public static int itemType = 2131297176;

    public static int itemTypeCustomDesc = 2131297178;

    public static int itemTypeCustomType = 2131297179;

    public static int iv = 2131297192;

    public static int ivAutoRecordInfoIcon = 2131302752;

    public static int ivAutoRecordLock = 2131302862;

    public static int ivCloudRecordExportNEWTip = 2131297211;

    public static int ivCloudRecordExportTips = 2131297212;

    public static int ivIcon = 2131297222;

    public static int ivItemTypeCloudRecord = 2131297232;

    public static int ivItemTypeLocalRecord = 2131297233;

    public static int ivLayout = 2131302585;

    public static int ivLock = 2131302865;

    public static int ivSelected = 2131297276;

    public static int ivTips = 2131297286;

    public static int limitFreeTv = 2131297422;

    public static int linearLayout = 2131299777;

    public static int llCloudRecordExpand = 2131297453;

    public static int llCloudRecordRoot = 2131297454;

    public static int llCloudRecordStopAndPause = 2131301464;

    public static int llContent = 2131297456;

    public static int loadMoreLoading = 2131297487;

    public static int localRecord = 2131297504;

    public static int localRecordIcon = 2131297505;

    /**
     * localRecordIcon and localRecordIcon2 are separate fields with adjacent values, 2131297505
     * and 2131297506; the suffix is part of the name, not an index.
     */
    public static int localRecordIcon2 = 2131297506;

    public static int localRecordTipsText = 2131297507;

    public static int moreTips = 2131299202;

    /**
     * multiRecordDivider is 2131302904 while multiRecordGroup, multiRecordSetting and
     * multiRecordSettingSubList run 2131302610 to 2131302612, so the shared prefix does not make
     * one contiguous block.
     */
    public static int multiRecordDivider = 2131302904;

    public static int multiRecordGroup = 2131302610;

    public static int multiRecordSetting = 2131302611;

    public static int multiRecordSettingSubList = 2131302612;

    public static int nameTV = 2131297625;

    public static int newIcon = 2131297632;

    public static int recordContent = 2131301686;

    /**
     * recordDeviceIcon through recordDeviceTitle run 2131301687 to 2131301691, but no field here
     * holds 2131301692 and recordSelectedLayout is 2131301693, so a loop over a computed range
     * would hit a value with no matching field.
     */
    public static int recordDeviceIcon = 2131301687;

    public static int recordDeviceLayout = 2131301688;

    public static int recordDeviceSelectedDes = 2131301689;

    public static int recordDeviceSelectedIcon = 2131301690;

    public static int recordDeviceTitle = 2131301691;

    public static int recordIcon = 2131297782;

    public static int recordPermissionSettingStub = 2131302925;

    public static int recordRedDot = 2131300511;

    public static int recordSelectedLayout = 2131301693;

    public static int recordTitle = 2131301695;

    public static int redDot = 2131297788;

    public static int redDotContainer = 2131297789;

    public static int redDotImgView = 2131297790;

    public static int rlAutoRecord = 2131297812;

    public static int rlCancel = 2131301702;

    public static int rlCloudRecord = 2131297813;

    public static int rlCloudRecordExport = 2131297814;

    public static int rlCustom = 2131297815;

    public static int rlLocalRecord = 2131297830;

    public static int rootBackgroundView = 2131302060;

    public static int singleRecordGroup = 2131302934;

    public static int singleRecordLayoutList = 2131302935;

    public static int singleRecordSetting = 2131302936;

    /**
     * The five smartRecord fields are consecutive, 2131302633 to 2131302637, yet each is its own
     * constant; code should name the one it means rather than offset from smartRecordGroup.
     */
    public static int smartRecordGroup = 2131302633;

    public static int smartRecordGroupTitle = 2131302634;

    public static int smartRecordPrivacyDesc = 2131302635;

    public static int smartRecordSetting = 2131302636;

    public static int smartRecordSettingSubList = 2131302637;

    public static int subTitle = 2131298021;

    public static int swipeRefreshContainer = 2131298901;

    public static int tagIconView = 2131302944;

    public static int theme = 2131298105;

    public static int time = 2131298109;

    public static int title = 2131298116;

    public static int tvAutoRecordArrow = 2131302765;

    public static int tvAutoRecordRightContent = 2131302766;

    public static int tvAutoRecordTitle = 2131302767;

    public static int tvCloudRecordTips = 2131301839;

    public static int tvConfirm = 2131299095;

    public static int tvDesc = 2131298197;

    public static int tvItemTypeCloudRecord = 2131298273;

    public static int tvItemTypeLocalRecord = 2131298274;

    public static int tvLabelCloudRecordExport = 2131298285;

    public static int tvSubTitle = 2131298505;

    public static int tvTitle = 2131298523;

    /**
     * tvTitleShadow is 2131302771, far from tvTitle at 2131298523, so similar names do not imply
     * nearby values.
     */
    public static int tvTitleShadow = 2131302771;

    /**
     * uiState is the last field; adding an ID means adding a field, since the class keeps no list
     * or count that would need to stay in step.
     */
    public static int uiState = 2131298638;

    /**
     * Private so the class serves only as a namespace for these static values.
     */
    private R$id() {
    }
}
