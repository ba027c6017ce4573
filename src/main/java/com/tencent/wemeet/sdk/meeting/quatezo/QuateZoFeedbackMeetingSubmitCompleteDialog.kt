package com.tencent.wemeet.sdk.meeting.quatezo

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.wemeet.sdk.R
import app.binding2.SubmitSuccessBinding

/**
 * Result step of the after-meeting feedback: icon, title, text, a close and a confirm button
 * (SubmitSuccessBinding). Holds only what QuateZoFeedbackMeetingExperienceView calls; built like
 * OtherQuestionDialog (bottom sheet, cancel reports onClose, close and submit dismiss after the
 * callback), the icon loaded with load() of QuateZoUi.kt.
 */
class QuateZoFeedbackMeetingSubmitCompleteDialog(ctx: Context) :
    BottomSheetDialog(ctx, R.style.GoogleBottomSheetStyle) {

    private var onBottomSheetDialogDismiss: QuateZoListener? = null
    private val binding: SubmitSuccessBinding

    init {
        setContentView(R.layout.layout_feedback_meeting_experience_submit_complete_view)
        binding = SubmitSuccessBinding.from(findViewById<View>(R.id.llContainer)!!)
        setupBottomSheet(this)
        setOnCancelListener {
            onBottomSheetDialogDismiss?.onClose()
        }
    }

    fun setSubmitCompleteTitle(title: String) {
        binding.submitTitle.text = title
    }

    fun setSubmitCompleteDesc(desc: String) {
        binding.submitContent.text = desc
    }

    fun setSubmitButtonUI(text: String) {
        binding.nextButton.text = text
    }

    fun setSubmitSuccessImage(fileType: String, filePath: String, url: String) {
        binding.submitSuccessIcon.load(fileType, filePath, url, false)
    }

    fun setCloseClickListener(listener: View.OnClickListener) {
        binding.closeButton.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
    }

    fun setSubmitClickListener(listener: View.OnClickListener) {
        binding.nextButton.setOnClickListener {
            listener.onClick(it)
            dismiss()
        }
    }

    fun setOnBottomSheetDialogDismiss(listener: QuateZoListener): QuateZoFeedbackMeetingSubmitCompleteDialog {
        this.onBottomSheetDialogDismiss = listener
        return this
    }
}
