/*
 * Shows an enrollment question's title and content, bound to a view model. onFinishInflate binds
 * the layout and sends a view model action when the question icon is tapped. Two VMProperty
 * handlers show or hide the whole view and fill its two texts.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import schedule.binding.EnrollQuestionMeetingInfoViewBinding

@WemeetModule(name = "schedule_meeting")
class EnrollQuestionMeetingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMStatefulView {

    /**
     * A 1000 interval throttles taps on the question icon so repeats do not resend the action at
     * once.
     */
    private val ONE_THOUSAND_MILLISECOND by lazy { 1000 }

    private lateinit var binding: EnrollQuestionMeetingInfoViewBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(153580200)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must be set before the VMProperty handlers run, since both read binding.
        binding = EnrollQuestionMeetingInfoViewBinding.bind(this)
        // 监听点击事件
        binding.ivEnrollQuestion.setOnThrottleClickListener(ONE_THOUSAND_MILLISECOND) {
            viewModel.handle(272997277)
        }
    }

    /**
     * Toggles the root of the binding, so the icon and both texts appear or disappear together.
     */
    @VMProperty(name = 509447505)
    fun onUpdateEnrollVisible(data: Boolean) {
        logInfo("data $data")
        binding.root.setVisible(data)
    }

    /**
     * Reads the title and content keys from the map into the prompt and question text views.
     */
    @VMProperty(name = 1102412921)
    fun onUpdateEnrollInfo(data: Variant.Map) {
        binding.tvEnrollQuestionPromp.text = data.getString("meeting_enroll_question_title")
        binding.tvEnrollQuestion.text = data.getString("meeting_enroll_question_content")
    }

}
