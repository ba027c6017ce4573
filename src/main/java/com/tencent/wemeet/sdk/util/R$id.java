/*
 * Gives integer IDs that layout files attach to views; code then finds those views with
 * View.findViewById or Activity.findViewById. One ID can be used in many layouts. A lookup
 * searches only the hierarchy it is called on and returns null when nothing there carries the ID,
 * so the caller has to check the result or know which layout is inflated. Layout rules that point
 * at sibling views also refer to views by these numbers.
 */
package com.tencent.wemeet.sdk.util;

public final class R$id {
    /**
     * Because the fields are not final, a click handler cannot switch on view.getId() with them as
     * case labels; it has to compare with if/else.
     */
    public static int arrow = 2131296410;

    public static int bottomDivider = 2131296461;

    public static int btnJoin = 2131299110;

    /**
     * btnNegative and btnPositive have separate Vertical counterparts with different IDs. Code
     * that wires a dialog has to look up the set that matches the layout in use, or findViewById
     * returns null.
     */
    public static int btnNegative = 2131296535;

    public static int btnNegativeVertical = 2131299111;

    public static int btnNeutralVertical = 2131299112;

    public static int btnPositive = 2131296540;

    public static int btnPositiveVertical = 2131299113;

    public static int btnTipsButton = 2131296565;

    public static int buttonBarrier = 2131296598;

    public static int cbBtn = 2131299118;

    public static int cellTitle = 2131299119;

    /**
     * Some names differ only by case or wording, such as checkbox, checkboxBtn, checkBoxText and
     * cbBtn. Java field names are case-sensitive, so each spelling is its own ID.
     */
    public static int checkBoxText = 2131302829;

    public static int checkbox = 2131296692;

    public static int checkboxBtn = 2131302830;

    public static int checkboxLayout = 2131296693;

    public static int clRightButtons = 2131302032;

    public static int clTitleContainer = 2131302539;

    public static int closeAlignStub = 2131302139;

    public static int container = 2131296811;

    public static int coordinator = 2131296825;

    public static int designBottomSheet = 2131299593;

    public static int divider = 2131296881;

    public static int editContent = 2131299127;

    public static int flContainer = 2131299990;

    public static int historyListEndLine = 2131297027;

    public static int horizontal = 2131297046;

    public static int horizontalBtnsLayout = 2131299138;

    public static int horizontalIndicator = 2131299600;

    public static int imgClose = 2131297091;

    public static int imgIcon = 2131297094;

    public static int imgListLayout = 2131299518;

    public static int itemFirst = 2131299519;

    public static int itemSecond = 2131299520;

    public static int itemThird = 2131299521;

    public static int ivAiAssistantIcon = 2131302573;

    public static int ivArrow = 2131297195;

    public static int ivGif = 2131303050;

    /**
     * ivIcon and imgIcon are different IDs, as are ivLeft, ivLeft1 and ivLeft2; using the wrong
     * one finds another view or none.
     */
    public static int ivIcon = 2131297222;

    public static int ivLab = 2131297234;

    public static int ivLeft = 2131297237;

    public static int ivLeft1 = 2131297238;

    public static int ivLeft2 = 2131297239;

    public static int ivMeetingCloudRecordIcon = 2131302586;

    public static int ivMinutesIcon = 2131303015;

    public static int ivRight1 = 2131297270;

    public static int ivRight2 = 2131297271;

    public static int ivRightIcon = 2131302590;

    public static int ivRingIcon = 2131302869;

    public static int ivTipsDismissBtn = 2131299613;

    public static int layoutHistoryMeetingItem = 2131297377;

    public static int leftDecorator = 2131297414;

    public static int leftLines = 2131302045;

    public static int llCheckBox = 2131302881;

    public static int llContainer = 2131297455;

    public static int llContentContainer = 2131302882;

    public static int llExtraInfoContainer = 2131302884;

    public static int llHorizontalButtons = 2131302885;

    public static int llJoin = 2131297466;

    public static int llLineThreeContainer = 2131302047;

    public static int llLineTwoContainer = 2131302048;

    public static int llSecCheckBox = 2131302889;

    public static int llTitleContainer = 2131302891;

    public static int llVerticalButtons = 2131302893;

    public static int meetingArrow = 2131299842;

    public static int pbLoading = 2131297678;

    public static int popuplayout = 2131297707;

    public static int progressBar = 2131297743;

    public static int rightDecorator = 2131297802;

    public static int secCheckBoxBtn = 2131302931;

    public static int secCheckBoxText = 2131302932;

    public static int singleInputView = 2131299245;

    public static int subCbBtn = 2131299248;

    /**
     * View.setTag(int, Object) accepts only application resource IDs as keys and throws
     * IllegalArgumentException for anything else. An ID from this class meets that rule, so this
     * field can serve as such a key, unlike a made-up int.
     */
    public static int tag_extension_mutable_context = 2131301768;

    public static int tipContentTv = 2131300593;

    public static int tipGuideTv = 2131302723;

    public static int topDivider = 2131298133;

    public static int touchOutside = 2131299668;

    public static int tvAction = 2131298153;

    public static int tvActivityName = 2131301804;

    public static int tvArrow = 2131299265;

    public static int tvArrowDes = 2131298162;

    public static int tvContent = 2131298186;

    public static int tvDes = 2131299269;

    public static int tvDescription = 2131298937;

    public static int tvExtraContent = 2131302962;

    public static int tvExtraContentBegin = 2131302963;

    public static int tvExtraContentEnd = 2131302964;

    public static int tvExtraDesc = 2131302965;

    public static int tvFromDate = 2131299270;

    public static int tvFromTime = 2131299271;

    /**
     * The singular and plural names are distinct IDs one apart: tvInternalMeetingFlag and
     * tvInternalMeetingFlags are 2131302658 and 2131302659, and tvMeetingTypeFlag and
     * tvMeetingTypeFlags are 2131300955 and 2131300956. Mixing them up finds the wrong view.
     */
    public static int tvInnerPCULimitOver = 2131302966;

    public static int tvInternalMeetingFlag = 2131302658;

    public static int tvInternalMeetingFlags = 2131302659;

    public static int tvInvitationStatus = 2131299872;

    public static int tvJoinText = 2131298278;

    public static int tvJoinTime = 2131299272;

    public static int tvLeft = 2131298309;

    public static int tvMeetingTypeFlag = 2131300955;

    public static int tvMeetingTypeFlags = 2131300956;

    public static int tvMiddle = 2131298353;

    public static int tvMiddleBottom = 2131298354;

    public static int tvMiddleTop = 2131298355;

    public static int tvMore = 2131299277;

    public static int tvNumber = 2131299278;

    public static int tvOperation = 2131299280;

    public static int tvOwner = 2131299281;

    public static int tvPayMeetingIcon = 2131300108;

    public static int tvPayStatus = 2131300109;

    public static int tvPeriod = 2131299282;

    public static int tvRemainTime = 2131299285;

    public static int tvRemark = 2131298457;

    public static int tvRight = 2131298460;

    public static int tvRingNum = 2131302974;

    public static int tvSelect = 2131299287;

    public static int tvState = 2131298502;

    public static int tvSubContent = 2131299881;

    public static int tvTextType = 2131299289;

    public static int tvTime = 2131298516;

    public static int tvTipsText = 2131298522;

    public static int tvTitle = 2131298523;

    public static int tvToDate = 2131299290;

    public static int tvToTime = 2131299291;

    public static int tvWeChat = 2131299292;

    /**
     * This field is out of the name order the rest of the class follows. Declaration order has no
     * effect on its value.
     */
    public static int tvMelvitroHostingType = 2131303021;

    public static int vertical = 2131298722;

    public static int verticalBtnsLayout = 2131299321;

    public static int verticalIndicator = 2131299706;

    public static int wmHeaderdivider = 2131300713;

    private R$id() {}
}
