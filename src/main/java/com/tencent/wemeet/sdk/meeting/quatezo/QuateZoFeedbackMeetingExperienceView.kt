/*
 * Runs a feedback flow of three dialogs for a stateful view model. The @VMProperty setters build
 * or refresh an evaluation dialog, a feedback dialog with tags and free text, and a result dialog
 * from Variant maps. onStateChange then shows whichever of those dialogs matches the current
 * state. Button taps, tag toggles, text edits and user closes in each dialog go back to the view
 * model as actions. The dialogs live in nullable fields: the dismiss helpers close a showing
 * dialog and clear its field, so the next property update builds a new one, and detaching the view
 * closes all three.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.abexperiment_feedback.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class QuateZoFeedbackMeetingExperienceView(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Each dialog field stays null until its setter first runs. It becomes null again when a
     * dismiss helper closes that dialog while it is showing.
     */
    private var greatStepDialog: QuateZoFeedbackMeetingGreatStepDialog? = null
    private var otherQuestionDialog: OtherQuestionDialog? = null
    private var submitCompleteDialog: QuateZoFeedbackMeetingSubmitCompleteDialog? = null
    /**
     * Holds the last text and the position reported by the feedback dialog's onTextChanged, so a
     * rebuilt OtherQuestionDialog opens with what the user already typed. They are empty and 0
     * before any edit.
     */
    private var otherQuestionText: String = ""
    private var otherQuestionPosition = 0

    init {
        // Inflates the layout with this view as its parent, so the layout's views become children
        // of this LinearLayoutCompat.
        inflate(context, R.layout.fragment_feedback_meeting_experience, this)
    }

    // region StatefulViewModel

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kArrayTagListUi)
    fun arrayTagListUi(data: Variant.List) {
        // A tag list that arrives before setFeedbackUiData has built the feedback dialog is
        // dropped, because the field is still null.
        otherQuestionDialog?.setTagList(data.copy())
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapCloseCurrentPage)
    fun onCloseCurrentPage() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onCloseCurrentPage", null,
            "QuateZoFeedbackMeetingExperienceActivity.kt", "onCloseCurrentPage", 81
        )
        // Finishes the activity that hosts this view, which ends the whole feedback flow.
        getActivity().finish()
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapEvaluateStateConfirm)
    fun setEvaluationConfirmUiData(data: Variant.Map) {
        // Like the icon setters below, this only updates an evaluation dialog that already exists;
        // until then the data is ignored.
        greatStepDialog?.setConfirmButton(data.copy())
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapEvaluateStateLeftIcon)
    fun setEvaluationLeftIconUiData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data$data", null,
            "QuateZoFeedbackMeetingExperienceActivity.kt", "setEvaluationLeftIconUiData", 129
        )
        greatStepDialog?.setLeftIconButton(data.copy())
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapEvaluateStateRightIcon)
    fun setEvaluationRightIconUiData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data$data", null,
            "QuateZoFeedbackMeetingExperienceActivity.kt", "setEvaluationRightIconUiData", 137
        )
        greatStepDialog?.setRightIconButton(data.copy())
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapEvaluateStateUiData)
    fun setEvaluationUiData(data: Variant.Map) {
        // This is read before dismissing, because dismissGreatStepDialog nulls the field when the
        // dialog is showing. A showing dialog is closed, rebuilt with the new title and shown
        // again. A built but hidden dialog keeps its field, is reused and stays hidden until
        // onStateChange shows it.
        val wasShowing = greatStepDialog?.isShowing == true
        dismissGreatStepDialog()
        if (greatStepDialog == null) {
            greatStepDialog = QuateZoFeedbackMeetingGreatStepDialog(context)
        }
        greatStepDialog?.apply {
            // Listeners are set again on every update. The isViewModelAttached check keeps clicks
            // from reaching a view model that is no longer attached.
            setCloseClickListener { if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickCloseButton) }
            setTitle(data.get("ExperimentFeedbackEvaluateStateUiDataFields_kStringTitle").asString())
            setDesc(data.get("ExperimentFeedbackEvaluateStateUiDataFields_kStringDesc").asString())
            setGreatClickListener { if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickGreatButton) }
            setStepClickListener { if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickStepOnButton) }
            setConfirmButtonClickListener { if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickSubmitButton) }
            setOnBottomSheetDialogDismiss(object : QuateZoListener {
                override fun onRetry() {}
                override fun onClose() {
                    if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickCloseButton)
                    // Clearing the field after the dialog's onClose callback means the next
                    // evaluation update builds a new dialog instead of reusing the closed one.
                    greatStepDialog = null
                }
            })
            if (wasShowing) show()
        }
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapFeedbackStateConfirm)
    fun setFeedbackConfirmUiData(data: Variant.Map) {
        otherQuestionDialog?.setSubmitButtonText(
            data.get("ExperimentFeedbackFeedbackStateConfirmFields_kStringText").asString(),
            data.get("ExperimentFeedbackFeedbackStateConfirmFields_kBooleanEnable").asBoolean()
        )
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapFeedbackStateUiData)
    fun setFeedbackUiData(data: Variant.Map) {
        // Captured for the same reason as in setEvaluationUiData. Unlike that method, a new dialog
        // is always constructed here, so a built but hidden dialog is replaced rather than reused.
        val wasShowing = otherQuestionDialog?.isShowing == true
        dismissOtherQuestionDialog()
        // Passing the saved text and position carries the user's input across the rebuild.
        otherQuestionDialog = OtherQuestionDialog(context, otherQuestionText, otherQuestionPosition)
        otherQuestionDialog?.apply {
            setUiData(data.copy())
            setEditHint(data.get("ExperimentFeedbackFeedbackStateUiDataFields_kStringEditContentHintText").asString())
            setEditLengthMax(
                data.get("ExperimentFeedbackFeedbackStateUiDataFields_kIntegerOtherQuestionLengthLimit").asInt()
            )
            setCanceledOnTouchOutside(true)
            setOnBottomSheetDialogDismiss(object : QuateZoListener {
                override fun onRetry() {}
                override fun onClose() {
                    if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickCloseButton)
                }
            })
            setListener(object : OtherQuestionDialog.OtherQuestionListener {
                override fun onKeyboardHidden() {
                    viewModel.handle(WRViewModel.Action_ExperimentFeedback_kActionInputComplete)
                }

                override fun onSubmitClick() {
                    viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickSubmitButton)
                }

                override fun onCloseClick() {
                    viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickCloseButton)
                }

                // Sends each toggle as a map holding the tag id and its new selected flag, so the
                // view model can track the selection one tag at a time.
                override fun onTagSelected(id: String, isSelected: Boolean) {
                    viewModel.handle(
                        WRViewModel.Action_ExperimentFeedback_kMapClickTagListItem,
                        Variant.ofMap(
                            "ExperimentFeedbackClickTagListItemFields_kStringId" to id,
                            "ExperimentFeedbackClickTagListItemFields_kBooleanIsSelected" to isSelected
                        )
                    )
                }

                override fun onEditClick() {
                    viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickInputButton)
                }

                override fun onTextChanged(msg: String, position: Int) {
                    // Each edit goes to the view model and is also kept locally for the next
                    // rebuild of this dialog.
                    viewModel.handle(WRViewModel.Action_ExperimentFeedback_kActionUpdateOtherProblemsContent, Variant.ofString(msg))
                    otherQuestionText = msg
                    otherQuestionPosition = position
                }
            })
            if (wasShowing) show()
            // Once the feedback dialog is ready, any showing evaluation dialog is closed, so the
            // two are not on screen together.
            dismissGreatStepDialog()
        }
    }

    @VMProperty(name = WRViewModel.Prop_ExperimentFeedback_kMapResultState)
    fun setResultUiData(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data$data", null,
            "QuateZoFeedbackMeetingExperienceActivity.kt", "setResultUiData", 231
        )
        // The result dialog is created once and then reused. Only dismissSubmitCompleteDialog
        // closing it while it shows makes a later update build a new one.
        if (submitCompleteDialog == null) {
            submitCompleteDialog = QuateZoFeedbackMeetingSubmitCompleteDialog(context)
        }
        submitCompleteDialog?.apply {
            setSubmitCompleteTitle(data.get("ExperimentFeedbackResultStateFields_kStringTitle").asString())
            setSubmitCompleteDesc(data.get("ExperimentFeedbackResultStateFields_kStringDesc").asString())
            setSubmitButtonUI(data.get("ExperimentFeedbackResultStateFields_kStringConfirmText").asString())
            // The icon's file type, local path and URL are passed together to the dialog.
            setSubmitSuccessImage(
                data.get("ExperimentFeedbackResultStateFields_kStringIconFileType").asString(),
                data.get("ExperimentFeedbackResultStateFields_kStringIconPath").asString(),
                data.get("ExperimentFeedbackResultStateFields_kStringIconUrl").asString()
            )
            setCloseClickListener { viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickCloseButton) }
            setSubmitClickListener { viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickSubmitButton) }
            setOnBottomSheetDialogDismiss(object : QuateZoListener {
                override fun onRetry() {}
                override fun onClose() {
                    if (isViewModelAttached()) viewModel.handle(WRViewModel.Action_ExperimentFeedback_kClickCloseButton)
                }
            })
            // Entering the result step closes the other two dialogs if they are showing. The
            // result dialog itself is not shown here; onStateChange shows it for state 3.
            dismissGreatStepDialog()
            dismissOtherQuestionDialog()
        }
    }

    // endregion

    override fun onDetachedFromWindow() {
        // Closes every showing dialog before the window goes away, so none outlives this view.
        dismissGreatStepDialog()
        dismissOtherQuestionDialog()
        dismissSubmitCompleteDialog()
        super.onDetachedFromWindow()
    }

    override val viewModelType: Int get() {
        return 223
    }

    override fun onStateChange(value: StatefulData) {
        // The base class handles the state first. Each branch only shows a dialog that a setter
        // has already built and that is not already on screen. A null field or any state other
        // than 0, 1 or 3 leaves the dialogs as they are.
        super.onStateChange(value)
        // Each state shows its own dialog: evaluation, feedback form or result.
        when (value.state) {
            0 -> greatStepDialog?.run { if (!isShowing) show() }
            1 -> otherQuestionDialog?.run { if (!isShowing) show() }
            3 -> submitCompleteDialog?.run { if (!isShowing) show() }
            else -> {}
        }
    }

    /**
     * Only a dialog that is showing is closed and forgotten. A built but hidden dialog keeps its
     * reference and can be reused.
     */
    private fun dismissGreatStepDialog() {
        greatStepDialog?.run {
            if (isShowing) {
                dismiss()
                greatStepDialog = null
            }
        }
    }

    /**
     * Same rule as dismissGreatStepDialog. setFeedbackUiData overwrites the field afterwards in
     * either case.
     */
    private fun dismissOtherQuestionDialog() {
        otherQuestionDialog?.run {
            if (isShowing) {
                dismiss()
                otherQuestionDialog = null
            }
        }
    }

    /**
     * Same rule as dismissGreatStepDialog. Here it is called only from onDetachedFromWindow.
     */
    private fun dismissSubmitCompleteDialog() {
        submitCompleteDialog?.run {
            if (isShowing) {
                dismiss()
                submitCompleteDialog = null
            }
        }
    }
}
