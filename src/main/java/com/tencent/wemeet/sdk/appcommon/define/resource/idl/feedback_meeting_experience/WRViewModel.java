/*
 * Collects identifiers for a meeting-experience feedback view model: int constants naming actions
 * and properties, and string constants naming fields. Each string value is its constant name with
 * the leading Prop_ or Action_ and the underscore after FeedbackMeetingExperience dropped. For
 * example, Prop_FeedbackMeetingExperience_EvaluationUiDataFields_kStringTitle holds
 * FeedbackMeetingExperienceEvaluationUiDataFields_kStringTitle. The class only holds values;
 * nothing in it reads them.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.feedback_meeting_experience;

public class WRViewModel {

    /**
     * Other UI data groups also use the field suffix kStringTitle; the group part of each value
     * keeps those keys distinct.
     */
    public static final String Prop_FeedbackMeetingExperience_EvaluationUiDataFields_kStringTitle = "FeedbackMeetingExperienceEvaluationUiDataFields_kStringTitle";

    public static final String Action_FeedbackMeetingExperience_ClickTagListItemFields_kBooleanIsSelected = "FeedbackMeetingExperienceClickTagListItemFields_kBooleanIsSelected";

    public static final String Prop_FeedbackMeetingExperience_FeedbackMeetingExperienceUiDataFields_kStringTitle = "FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringTitle";

    /**
     * Action and property ids share one int range in this class, and every value is distinct. A
     * new id must not reuse any value listed here, or the two could not be told apart.
     */
    public static final int Action_FeedbackMeetingExperience_kMapClickTagListItem = 1098819;

    public static final String Action_FeedbackMeetingExperience_ClickTagListItemFields_kStringId = "FeedbackMeetingExperienceClickTagListItemFields_kStringId";

    public static final String Prop_FeedbackMeetingExperience_FeedbackMeetingExperienceUiDataFields_kStringEditContentHintText = "FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringEditContentHintText";

    public static final String Prop_FeedbackMeetingExperience_FeedbackMeetingExperienceUiDataFields_kStringOtherQuestionPlaceholder = "FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringOtherQuestionPlaceholder";

    /**
     * Like the other field keys, this constant is a String; kInteger is only part of the key text,
     * not its Java type.
     */
    public static final String Prop_FeedbackMeetingExperience_FeedbackMeetingExperienceUiDataFields_kIntegerOtherQuestionLengthLimit = "FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kIntegerOtherQuestionLengthLimit";

    public static final String Prop_FeedbackMeetingExperience_FeedbackMeetingExperienceUiDataFields_kStringSubmitButtonText = "FeedbackMeetingExperienceFeedbackMeetingExperienceUiDataFields_kStringSubmitButtonText";

    public static final String Prop_FeedbackMeetingExperience_FeedbackSubmittedUiDataFields_kStringTitle = "FeedbackMeetingExperienceFeedbackSubmittedUiDataFields_kStringTitle";

    public static final String Prop_FeedbackMeetingExperience_FeedbackSubmittedUiDataFields_kStringContent = "FeedbackMeetingExperienceFeedbackSubmittedUiDataFields_kStringContent";

    public static final String Prop_FeedbackMeetingExperience_TagListUiFields_kStringTagUiDataContent = "FeedbackMeetingExperienceTagListUiFields_kStringTagUiDataContent";

    public static final int Prop_FeedbackMeetingExperience_kMapEvaluationUiData = 664103;

    /**
     * The ids are neither ordered nor contiguous, so one cannot be derived from another; each must
     * be referred to by its constant.
     */
    public static final int Action_FeedbackMeetingExperience_kClickInputButton = 360550;

    public static final int Action_FeedbackMeetingExperience_kClickCloseButton = 732978;

    public static final int Action_FeedbackMeetingExperience_kClickGreatButton = 850846;

    public static final int Action_FeedbackMeetingExperience_kClickStepOnButton = 817430;

    public static final int Action_FeedbackMeetingExperience_kActionUpdateOtherProblemsContent = 571670;

    // 提交反馈
    public static final int Action_FeedbackMeetingExperience_kClickSubmitButton = 732945;

    public static final int Prop_FeedbackMeetingExperience_kMapFeedbackMeetingExperienceUiData = 797108;

    // 反馈成功阶段 ui 数据
    public static final int Prop_FeedbackMeetingExperience_kMapFeedbackSubmittedUiData = 204695;

    public static final int Prop_FeedbackMeetingExperience_kArrayTagListUi = 869262;

    public static final int Prop_FeedbackMeetingExperience_kMapCloseCurrentPage = 255661;
}
