/*
 * Builds the evaluation sheet from one layout and keeps references to its title bar, description
 * and three buttons. The caller fills these views from Variant.Map data and attaches click
 * handlers. Texts, enabled state and selected state are all pushed in by the caller. The dialog
 * keeps no choice of its own, so after an icon click the caller has to send both icon maps again
 * for the new selection to show. The only callback the dialog fires itself is onClose, and only on
 * cancel.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import app.binding2.LayoutFeedbackMeetingExperienceTitleViewBinding

/**
 * Evaluation step of the after-meeting feedback: a title, a description, a "great" and a "step on"
 * button and a confirm button. Holds only what QuateZoFeedbackMeetingExperienceView calls; built
 * like OtherQuestionDialog (bottom sheet, cancel reports onClose), icons loaded with load() of
 * QuateZoUi.kt.
 */
class QuateZoFeedbackMeetingGreatStepDialog(ctx: Context) :
    BottomSheetDialog(ctx, R.style.GoogleBottomSheetStyle) {

    /**
     * Set through setOnBottomSheetDialogDismiss; while it is null, a cancel reports nothing.
     */
    private var onBottomSheetDialogDismiss: QuateZoListener? = null
    private val titleBar: LayoutFeedbackMeetingExperienceTitleViewBinding
    private val tvDesc: AppCompatTextView
    private val greatButton: View
    private val stepOnButton: View
    private val confirmButton: Button

    init {
        setContentView(R.layout.layout_feedback_meeting_experience_great_step_view)
        // Every id looked up here must exist in the layout set just above. A missing one makes the
        // !! throw NullPointerException during construction, which is why setContentView has to
        // come first.
        titleBar = LayoutFeedbackMeetingExperienceTitleViewBinding.from(findViewById<View>(R.id.vLayoutFeedbackMeetingExperienceTitleView)!!)
        tvDesc = findViewById(R.id.tvDesc)!!
        greatButton = findViewById(R.id.evaluationUiDataGreat)!!
        stepOnButton = findViewById(R.id.evaluationUiDataStepOn)!!
        confirmButton = findViewById(R.id.btnConfirm)!!
        setupBottomSheet(this)
        // Runs only when the sheet is cancelled, for example with the back key; a plain dismiss()
        // does not call this listener.
        setOnCancelListener {
            onBottomSheetDialogDismiss?.onClose()
        }
    }

    fun setTitle(title: String) {
        titleBar.title.text = title
    }

    fun setDesc(desc: String) {
        tvDesc.text = desc
    }

    fun setCloseClickListener(listener: View.OnClickListener) {
        // Runs the caller's listener first and then dismisses. Unlike a cancel, this path never
        // reaches onBottomSheetDialogDismiss.
        titleBar.closeButton.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
    }

    /**
     * Neither icon listener dismisses the dialog or changes the selection; the new state arrives
     * through setLeftIconButton and setRightIconButton.
     */
    fun setGreatClickListener(listener: View.OnClickListener) {
        greatButton.setOnClickListener(listener)
    }

    fun setStepClickListener(listener: View.OnClickListener) {
        stepOnButton.setOnClickListener(listener)
    }

    fun setConfirmButtonClickListener(listener: View.OnClickListener) {
        confirmButton.setOnClickListener(listener)
    }

    /**
     * Returns this so it can be chained after construction; a later call replaces the listener,
     * and only the latest one is called.
     */
    fun setOnBottomSheetDialogDismiss(listener: QuateZoListener): QuateZoFeedbackMeetingGreatStepDialog {
        this.onBottomSheetDialogDismiss = listener
        return this
    }

    fun setConfirmButton(data: Variant.Map) {
        // Text and enabled state come from the same map, so each call replaces both; a map with
        // Enable false leaves the button unclickable until the next call.
        confirmButton.text = data.get("ExperimentFeedbackEvaluateStateConfirmFields_kStringText").asString()
        confirmButton.isEnabled = data.get("ExperimentFeedbackEvaluateStateConfirmFields_kBooleanEnable").asBoolean()
    }

    // The left icon is taken to be the "great" button and the right one "step on".
    fun setLeftIconButton(data: Variant.Map) {
        setIconButton(greatButton, data, "ExperimentFeedbackEvaluateStateLeftIconFields_")
    }

    fun setRightIconButton(data: Variant.Map) {
        setIconButton(stepOnButton, data, "ExperimentFeedbackEvaluateStateRightIconFields_")
    }

    /**
     * Each key is the prefix plus a field suffix, e.g. the left prefix plus kStringText gives
     * ExperimentFeedbackEvaluateStateLeftIconFields_kStringText. The button view must contain
     * tvContent and ivIcon children. The selected flag is applied to the button and also passed to
     * load() together with the icon's file type, path and URL.
     */
    private fun setIconButton(button: View, data: Variant.Map, fields: String) {
        val isSelected = data.get(fields + "kBooleanIsSelected").asBoolean()
        button.isSelected = isSelected
        button.findViewById<AppCompatTextView>(R.id.tvContent).text = data.get(fields + "kStringText").asString()
        button.findViewById<AppCompatImageView>(R.id.ivIcon).load(
            data.get(fields + "kStringIconFileType").asString(),
            data.get(fields + "kStringIconPath").asString(),
            data.get(fields + "kStringIconUrl").asString(),
            isSelected
        )
    }
}
