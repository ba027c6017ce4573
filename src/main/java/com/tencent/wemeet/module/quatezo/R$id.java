/*
 * Maps view names, such as close buttons, feedback inputs and skeleton placeholders, to integer
 * resource ids kept in static fields. The private constructor stops instances. Because no field is
 * final, readers fetch each id from its field at run time, so these ids cannot be used as switch
 * case labels.
 */
package com.tencent.wemeet.module.quatezo;

public final class R$id {
    private R$id(){

    }
    /**
     * The three quateZo-prefixed ids come first and are not in ascending order: 2131302795 and
     * 2131302796 precede 2131302097.
     */
    public static int quateZoAiSummaryView = 2131302795;

    public static int quateZoConvertTMRView = 2131302796;

    public static int quateZoRecordContainerView = 2131302097;

    /**
     * From here on, entries follow ASCII name order, with capitals before lower case, rather than
     * id order; for example, clSummarize precedes closeBtn.
     */
    public static int bottomLine = 2131296464;

    public static int buttonNext = 2131296603;

    public static int clContent = 2131296713;

    public static int clContinueMeeting = 2131302533;

    public static int clSummarize = 2131302136;

    /**
     * Reading R$id.closeBtn yields 2131296789, which is distinct from submitCompleteCloseBtn
     * (2131298027) and tvBottomClose (2131302958).
     */
    public static int closeBtn = 2131296789;

    public static int etQuestion = 2131296934;

    public static int flTopClose = 2131302849;

    public static int ibSubmit = 2131297063;

    public static int ivAIAssistantIcon = 2131302572;

    public static int ivCarbonNext = 2131302578;

    public static int ivGo = 2131302233;

    public static int ivIcon = 2131297222;

    public static int ivParticipants = 2131302868;

    public static int ivStartTime = 2131302591;

    public static int ivSubmitSuccess = 2131297283;

    public static int ivTopClose = 2131302873;

    public static int layouCloseMeetingContainer = 2131302593;

    public static int layoutAni = 2131302594;

    public static int layoutConclusion = 2131302595;

    public static int layoutFeedback = 2131302596;

    public static int layoutRoot = 2131297395;

    public static int layoutSkeleton = 2131302599;

    public static int layoutTimeMemCarbon = 2131302878;

    public static int line = 2131297423;

    public static int llCallQualityContent = 2131302880;

    /**
     * The good and poor call-quality containers take adjacent ids, 2131302601 and 2131302602,
     * while the content container at 2131302880 sits apart.
     */
    public static int llCallQualityGood = 2131302601;

    public static int llCallQualityPoor = 2131302602;

    public static int llCarbon = 2131302603;

    public static int llContent = 2131297456;

    public static int llParticipants = 2131302887;

    public static int llStartTime = 2131302890;

    public static int llTag = 2131297477;

    public static int rootView = 2131297841;

    public static int rvBenefit = 2131302370;

    public static int rvTagList = 2131297879;

    public static int skeletonTimeBg = 2131302631;

    public static int skeletonView = 2131302632;

    public static int submitCompleteCloseBtn = 2131298027;

    public static int timeDividerDot = 2131302946;

    public static int title = 2131298116;

    public static int tvAIAssistantDesc = 2131302643;

    public static int tvAIAssistantTitle = 2131302644;

    public static int tvBottomClose = 2131302958;

    public static int tvCallQualityContent = 2131302647;

    public static int tvCallQualityTitle = 2131302648;

    public static int tvCarbon = 2131302649;

    public static int tvCommonDesc = 2131302651;

    public static int tvCommonTitle = 2131302652;

    public static int tvContinueMeetingSubTip = 2131302724;

    public static int tvContinueMeetingTip = 2131302653;

    public static int tvDoneTitle = 2131302961;

    public static int tvGood = 2131302656;

    public static int tvParticipants = 2131302969;

    public static int tvPayBtn = 2131302664;

    public static int tvPoor = 2131302665;

    public static int tvQuestion = 2131298416;

    public static int tvStartTime = 2131298501;

    public static int tvSubmitContent = 2131298508;

    public static int tvSubmitTitle = 2131298509;

    public static int tvTitle = 2131298523;

    /**
     * This id is separate from ivTopClose (2131302873) and flTopClose (2131302849), so each
     * top-close view is looked up by its own id.
     */
    public static int tvTopClose = 2131302981;

    public static int vLayoutFeedbackMeetingExperienceTitleView = 2131299316;

}
