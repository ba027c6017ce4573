/*
 * Ids and map keys for an experiment-feedback view model. Int constants name its properties
 * (Prop_) and user actions (Action_), and String constants name the fields inside the maps those
 * ids carry. Every member is a static final compile-time constant, so callers get the value
 * inlined and must be rebuilt when a value changes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.abexperiment_feedback;

/**
 * Has no instance state; every member is a constant read statically.
 */
public class WRViewModel {
    /**
     * Each property id is a distinct int in this class and is matched by exact value, so no two
     * ids may share one.
     */
    public static final int Prop_ExperimentFeedback_kMapCloseCurrentPage = 737033; //map(empty)
    public static final int Prop_ExperimentFeedback_kMapEvaluateStateConfirm = 339518; //map(empty)
    /**
     * The left and right icons each have their own key group with the same five fields under
     * different strings, so code filling one icon cannot reuse the other's keys.
     */
    public static final int Prop_ExperimentFeedback_kMapEvaluateStateLeftIcon = 137538; //map(empty)
    public static final int Prop_ExperimentFeedback_kMapEvaluateStateRightIcon = 677085; //map(empty)
    public static final int Prop_ExperimentFeedback_kMapEvaluateStateUiData = 495391; //map(empty)
    public static final int Prop_ExperimentFeedback_kMapFeedbackStateConfirm = 195632; //map(empty)
    public static final int Prop_ExperimentFeedback_kMapFeedbackStateUiData = 267986; //map(empty)
    public static final int Prop_ExperimentFeedback_kMapResultState = 742484; //map(empty)
    /**
     * It is the only id named as an array rather than a map, and
     * TagListUiFields_kStringTagUiDataContent is the only key whose group name matches it.
     */
    public static final int Prop_ExperimentFeedback_kArrayTagListUi = 623301; //map(empty)
    /**
     * Each key string is "ExperimentFeedback" joined to the part of the constant name after
     * "Prop_ExperimentFeedback_". For example,
     * Prop_ExperimentFeedback_EvaluateStateLeftIconFields_kStringText becomes
     * "ExperimentFeedbackEvaluateStateLeftIconFields_kStringText". The kString, kBoolean or
     * kInteger part names the type of value the map entry holds.
     */
    public static final String Prop_ExperimentFeedback_EvaluateStateLeftIconFields_kStringText = "ExperimentFeedbackEvaluateStateLeftIconFields_kStringText"; //String: 展示文本
    public static final String Prop_ExperimentFeedback_EvaluateStateLeftIconFields_kStringIconFileType = "ExperimentFeedbackEvaluateStateLeftIconFields_kStringIconFileType"; //String: icon文件类型
    public static final String Prop_ExperimentFeedback_EvaluateStateLeftIconFields_kStringIconPath = "ExperimentFeedbackEvaluateStateLeftIconFields_kStringIconPath"; //String: icon文件本地
    public static final String Prop_ExperimentFeedback_EvaluateStateLeftIconFields_kBooleanIsSelected = "ExperimentFeedbackEvaluateStateLeftIconFields_kBooleanIsSelected"; //bool: 是否选中
    public static final String Prop_ExperimentFeedback_EvaluateStateLeftIconFields_kStringIconUrl = "ExperimentFeedbackEvaluateStateLeftIconFields_kStringIconUrl"; //String: icon文件url
    public static final String Prop_ExperimentFeedback_EvaluateStateRightIconFields_kStringText = "ExperimentFeedbackEvaluateStateRightIconFields_kStringText"; //String: 展示文本
    public static final String Prop_ExperimentFeedback_EvaluateStateRightIconFields_kStringIconFileType = "ExperimentFeedbackEvaluateStateRightIconFields_kStringIconFileType"; //String: icon文件类型
    /**
     * These keys are listed in a different order from the left-icon keys; order carries no
     * meaning, since each key is found by its string.
     */
    public static final String Prop_ExperimentFeedback_EvaluateStateRightIconFields_kBooleanIsSelected = "ExperimentFeedbackEvaluateStateRightIconFields_kBooleanIsSelected"; //bool: 是否选中
    public static final String Prop_ExperimentFeedback_EvaluateStateRightIconFields_kStringIconUrl = "ExperimentFeedbackEvaluateStateRightIconFields_kStringIconUrl"; //String: icon文件url
    public static final String Prop_ExperimentFeedback_EvaluateStateRightIconFields_kStringIconPath = "ExperimentFeedbackEvaluateStateRightIconFields_kStringIconPath"; //String: icon文件本地
    /**
     * The evaluate and feedback states each have a confirm group with Text and Enable keys, and
     * only the group name inside the string keeps the two apart.
     */
    public static final String Prop_ExperimentFeedback_EvaluateStateConfirmFields_kStringText = "ExperimentFeedbackEvaluateStateConfirmFields_kStringText"; //String: 展示文本
    public static final String Prop_ExperimentFeedback_EvaluateStateConfirmFields_kBooleanEnable = "ExperimentFeedbackEvaluateStateConfirmFields_kBooleanEnable"; //bool: confirm button是否可点击
    public static final String Prop_ExperimentFeedback_EvaluateStateUiDataFields_kStringTitle = "ExperimentFeedbackEvaluateStateUiDataFields_kStringTitle"; //String:
    public static final String Prop_ExperimentFeedback_EvaluateStateUiDataFields_kStringDesc = "ExperimentFeedbackEvaluateStateUiDataFields_kStringDesc"; //String:
    public static final String Prop_ExperimentFeedback_FeedbackStateUiDataFields_kStringTitle = "ExperimentFeedbackFeedbackStateUiDataFields_kStringTitle"; //String:
    /**
     * It is the only integer key among the feedback UI fields; it holds a count of characters
     * rather than text.
     */
    public static final String Prop_ExperimentFeedback_FeedbackStateUiDataFields_kIntegerOtherQuestionLengthLimit = "ExperimentFeedbackFeedbackStateUiDataFields_kIntegerOtherQuestionLengthLimit"; //Integer: 编辑文本区域最大字数
    public static final String Prop_ExperimentFeedback_FeedbackStateUiDataFields_kStringOtherQuestionPlaceholder = "ExperimentFeedbackFeedbackStateUiDataFields_kStringOtherQuestionPlaceholder"; //String: 文本区域提示文本
    public static final String Prop_ExperimentFeedback_FeedbackStateUiDataFields_kStringEditContentHintText = "ExperimentFeedbackFeedbackStateUiDataFields_kStringEditContentHintText"; //String:
    public static final String Prop_ExperimentFeedback_FeedbackStateUiDataFields_kStringSubmitButtonText = "ExperimentFeedbackFeedbackStateUiDataFields_kStringSubmitButtonText"; //String: submit button名字
    public static final String Prop_ExperimentFeedback_FeedbackStateConfirmFields_kStringText = "ExperimentFeedbackFeedbackStateConfirmFields_kStringText"; //String: 展示文本
    public static final String Prop_ExperimentFeedback_FeedbackStateConfirmFields_kBooleanEnable = "ExperimentFeedbackFeedbackStateConfirmFields_kBooleanEnable"; //bool: confirm button是否可点击
    /**
     * The result state has a file type, a local icon path and an icon url, the same three icon
     * keys each evaluate icon has.
     */
    public static final String Prop_ExperimentFeedback_ResultStateFields_kStringIconFileType = "ExperimentFeedbackResultStateFields_kStringIconFileType"; //String: icon文件类型
    public static final String Prop_ExperimentFeedback_ResultStateFields_kStringTitle = "ExperimentFeedbackResultStateFields_kStringTitle"; //String:
    public static final String Prop_ExperimentFeedback_ResultStateFields_kStringDesc = "ExperimentFeedbackResultStateFields_kStringDesc"; //String:
    public static final String Prop_ExperimentFeedback_ResultStateFields_kStringConfirmText = "ExperimentFeedbackResultStateFields_kStringConfirmText"; //String: 确认文本
    public static final String Prop_ExperimentFeedback_ResultStateFields_kStringIconPath = "ExperimentFeedbackResultStateFields_kStringIconPath"; //String: icon文件本地
    public static final String Prop_ExperimentFeedback_ResultStateFields_kStringIconUrl = "ExperimentFeedbackResultStateFields_kStringIconUrl"; //String: icon文件url
    public static final String Prop_ExperimentFeedback_TagListUiFields_kStringTagUiDataContent = "ExperimentFeedbackTagListUiFields_kStringTagUiDataContent"; //String:

    /**
     * Action ids are ints like the property ids, so at a call site only the Action_ prefix tells
     * the two kinds apart.
     */
    public static final int Action_ExperimentFeedback_kClickInputButton = 902723; //map(empty)  //click question input button
    public static final int Action_ExperimentFeedback_kClickStepOnButton = 1028357; //map(empty)  //点击step on按钮
    /**
     * The ClickTagListItemFields keys below give this action its tag id and selected flag.
     */
    public static final int Action_ExperimentFeedback_kMapClickTagListItem = 684266; //map(empty)
    public static final int Action_ExperimentFeedback_kClickGreatButton = 341338; //map(empty)  //点击great按钮
    public static final int Action_ExperimentFeedback_kActionInputComplete = 474906; //map(empty)
    /**
     * Action keys drop their prefix the same way, so
     * Action_ExperimentFeedback_ClickTagListItemFields_kStringId becomes
     * "ExperimentFeedbackClickTagListItemFields_kStringId". Property and action keys therefore
     * share one string namespace and stay distinct only through their group names.
     */
    public static final String Action_ExperimentFeedback_ClickTagListItemFields_kStringId = "ExperimentFeedbackClickTagListItemFields_kStringId"; //String: tag item id
    public static final String Action_ExperimentFeedback_ClickTagListItemFields_kBooleanIsSelected = "ExperimentFeedbackClickTagListItemFields_kBooleanIsSelected"; //bool: 是否选中
    public static final int Action_ExperimentFeedback_kClickCloseButton = 274144; //map(empty)  //点击close按钮
    public static final int Action_ExperimentFeedback_kClickSubmitButton = 521091; //map(empty)  //点击提交按钮
    public static final int Action_ExperimentFeedback_kActionUpdateOtherProblemsContent = 266806; //map(empty)

}
