/*
 * Shows the personal meeting room name, join URL and meeting code under a header, and forwards
 * taps to a view model. One onClick routes taps on the name and URL rows to separate handle codes.
 * The code row's right-side text has its own callback. The view model sends labels through
 * onInitUiData and the values through onPmiInfoUpdated, and the values may arrive in parts.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import settings.binding.PersonalMeetingInfoSettingBinding

@WemeetModule(name = "settings")
class PersonalMeetingInfoSettingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {

    override val viewModelType: Int
        get() = 142390577

    private val binding = PersonalMeetingInfoSettingBinding.inflate(LayoutInflater.from(context), this)

    override fun onClick(v: View?) {
        // Compares the clicked view against the bound rows, so a click from any other view does
        // nothing.
        when (v) {
            binding.pmiMeetingRoomName -> {
                viewModel.handle(689850925)
            }
            binding.pmiMeetingUrl -> {
                viewModel.handle(199771724)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The name row uses a throttled listener with a 1000 interval, while the URL row below
        // uses a plain one.
        binding.pmiMeetingRoomName.setOnThrottleClickListener(this, 1000)
        binding.pmiMeetingUrl.setOnClickListener(this)
        binding.pmiMeetingCode.setRightTextClickCallback {
            viewModel.handle(988176414)
        }
        binding.pmiSettingInfoHeader.let {
            // dpToPx gives an integer here, which is converted to a float; at density 2, for
            // example, 16 becomes 32.
            it.setMiddleTextSize(DimenUtil.dpToPx(16f).toFloat())
            it.setLeftOnlyImage(R.drawable.wm_settings_pmi_header_back)
            it.setLeftClickListener { activity.finish() }
        }
    }

    @VMProperty(name = 383564359)
    fun onInitUiData(uiData: Variant.Map) {
        binding.pmiSettingInfoHeader.setMiddleText(uiData.getString("main_title"))
        binding.pmiMeetingRoomName.setItemTitle(uiData.getString("meeting_name_title"))
        binding.pmiMeetingCode.setItemTitle(uiData.getString("meeting_code_title"))
        binding.pmiMeetingUrl.setItemTitle(uiData.getString("meeting_url_title"))
        // The code row shows only right-side text, and tapping that text calls the callback set in
        // onFinishInflate.
        binding.pmiMeetingCode.setRightOnlyText(uiData.getString("meeting_code_change_button"))
    }

    @VMProperty(name = 224686229)
    fun onPmiInfoUpdated(pmiData: Variant.Map) {
        pmiData.run {
            // Each row changes only when its key is present. A map holding only "pmi_name" leaves
            // the URL and code rows as they were.
            if (has("pmi_name")) {
                binding.pmiMeetingRoomName.setItemContent(getString("pmi_name"))
            }

            if (has("join_meeting_url")) {
                binding.pmiMeetingUrl.setItemContent(getString("join_meeting_url"))
            }

            if (has("personal_meeting_id")) {
                binding.pmiMeetingCode.setItemContent(getString("personal_meeting_id"))
            }
        }
    }


}
