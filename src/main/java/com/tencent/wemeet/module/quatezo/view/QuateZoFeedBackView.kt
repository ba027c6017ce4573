/*
 * A layout that inflates the after-meeting feedback view and acts as the MVVM view that links a
 * view model to an OtherQuestionDialog. View-model properties rebuild the dialog and feed it tags
 * and submit-button state. The dialog's callbacks go back to the view model as numbered actions.
 * The dialog opens only when shouldShowDialog is true and either setShouldShowDialog is called or
 * state 1 arrives. Typed text and its index are kept so each rebuilt dialog starts from them.
 */
package com.tencent.wemeet.module.quatezo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.tencent.wemeet.module.quatezo.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "after_meeting")
class QuateZoFeedBackView : LinearLayoutCompat,
    MVVMView<StatefulViewModel> {

    /**
     * Stays null until the first setFeedbackUiData call, so tag lists or confirm data that arrive
     * earlier are dropped.
     */
    private var otherQuestionDialog: OtherQuestionDialog? = null
    /**
     * Set only through setShouldShowDialog, and checked each time showQuestionDialogIfNeeded runs.
     */
    private var shouldShowDialog = false
    /**
     * Updated by onTextChanged and passed, with questionIndex, into every new dialog, so typed
     * input survives a rebuild.
     */
    private var otherQuestionText: String = ""
    private var questionIndex = 0

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        inflate(context, R.layout.wm_after_meeting_feedback_binding_layout, this)
    }

    private fun dismissOtherQuestionDialog(){
        LoggerHolder.i("am_tag: dismissOtherQuestionDialog")
        // Only a visible dialog is dismissed and cleared; a hidden one keeps its reference until
        // setFeedbackUiData replaces it.
        otherQuestionDialog?.takeIf { it.isShowing }?.let {
            otherQuestionDialog?.dismiss()
            otherQuestionDialog = null
        }
    }

    override val viewModelType: Int get() {
        return 408701418
    }
    @VMProperty(name = 862336)
    fun arrayTagListUi(data: Variant.List) {
        LoggerHolder.i("am_tag: ${data.sizeDeprecated()}")
        otherQuestionDialog?.setTagList(data.copy())
    }

    @VMProperty(name = 503100)
    fun setFeedbackUiData(data: Variant.Map) {
        // Read before the dismissal, so a rebuilt dialog reopens only if the old one was on
        // screen; otherwise it waits for showQuestionDialogIfNeeded.
        val wasShowing = otherQuestionDialog?.isShowing == true
        dismissOtherQuestionDialog()
        otherQuestionDialog = OtherQuestionDialog(context,otherQuestionText, questionIndex)
        LoggerHolder.i("am_tag: $data")
        // 更新 Kotlin Dialog 中的 UI 数据
        otherQuestionDialog?.apply {
            setUiData(data.copy())
            setEditHint(data.get("QuateZoFeedbackFeedbackStateUiDataFields_kStringEditContentHintText").asString())
            setEditLengthMax(data.get("QuateZoFeedbackFeedbackStateUiDataFields_kIntegerOtherQuestionLengthLimit").asInt())

            // 手动设置外部点击事件
            setCanceledOnTouchOutside(true)

            // When the sheet is dismissed, action 145391 is sent only while a view model is
            // attached, whereas onClose sends the same action with no such check.
            setOnBottomSheetDialogDismiss(object : QuateZoViewCallback {
                override fun onStart() {}
                override fun onStop() {
                    if (isViewModelAttached()) {
                        viewModel.handle(145391)
                    }
                }
            })

            // 设置监听器
            setListener(object : OtherQuestionDialog.QuestionListener {
                override fun onQuestionClicked() {
                    viewModel.handle(769022)
                }

                override fun onClose() {
                    viewModel.handle(145391)
                }

                override fun onTagSelected(id: String, selected: Boolean) {
                    viewModel.handle(
                        366761,
                        Variant.ofMap(
                            "QuateZoFeedbackClickTagListItemFields_kStringId" to id,
                            "QuateZoFeedbackClickTagListItemFields_kBooleanIsSelected" to selected
                        )
                    )
                }

                override fun onSubmit() {
                    viewModel.handle(632711)
                }

                override fun onTextChanged(msg: String, index: Int) {
                    viewModel.handle(
                        608881,
                        Variant.ofString(msg)
                    )
                    // Saved after the view model is told, so the next dialog built in
                    // setFeedbackUiData opens with this text and index.
                    otherQuestionText = msg
                    questionIndex = index
                }

                override fun onKeyboardHidden() {
                    viewModel.handle(991561)
                }
            })
            // show is called last, after hint, length limit and listeners are set on the new
            // dialog.
            if (wasShowing) show()
        }
    }

    @VMProperty(name = 830069)
    fun setFeedbackConfirmUiData(data: Variant.Map) {
        LoggerHolder.i("am_tag: $data")
        otherQuestionDialog?.setSubmitButtonText(
            data.get("QuateZoFeedbackFeedbackStateConfirmFields_kStringText").asString(),
            data.get("QuateZoFeedbackFeedbackStateConfirmFields_kBooleanEnable").asBoolean()
        )
    }

    private fun showQuestionDialogIfNeeded() {
        LoggerHolder.i("am_tag: ${otherQuestionDialog?.isShowing}, show=$shouldShowDialog")
        // Nothing happens if the dialog is null, already showing or the flag is false; for
        // example, a flag of true with no dialog yet shows nothing until a later call.
        otherQuestionDialog?.takeIf { !it.isShowing }?.takeIf { shouldShowDialog }?.show()
    }

    fun updateDialogLocation() {
        otherQuestionDialog?.updateContentViewLocation()
    }

    fun setShouldShowDialog(show: Boolean) {
        shouldShowDialog = show
        showQuestionDialogIfNeeded()
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        LoggerHolder.i("am_tag: ${value.state}")
        // Only state 1 tries to open the dialog; other states are just logged.
        if (value.state == 1)
            showQuestionDialogIfNeeded()
    }

    @VMProperty(name = 204077)
    fun onCloseCurrentPage(){
        LoggerHolder.i("onCloseCurrentPage")
        // A view-model request to close ends the whole hosting activity, not only this view.
        getActivity().finish()
    }

    @VMProperty(name = 767804)
    fun setResultUiData(data: Variant.Map) {
        // Result data is only logged here and does not change the view.
        LoggerHolder.i("data$data")
    }
}
