/*
 * Shows one table row for meeting information and passes its taps, and taps on the clickable part
 * of its info popover, to a view model as numbered actions. Every other callback uses the binding
 * made in onFinishInflate, so those callbacks must run after inflation. onAppInfoChanged fills the
 * title, description, icon flags and popover text from keyed map fields. onStatelessInit sets the
 * red dot path and reports when the popover opens.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import appbox.binding.AppBoxMeetingInfoBinding
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.uikit.widget.button.setInfoMovemethod

@WemeetModule(name = "appbox")
class AppBoxMeetingInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), MVVMStatefulView {

    /**
     * Set only in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppBoxMeetingInfoBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(1160990175)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AppBoxMeetingInfoBinding.bind(this)
        // Row taps go through setOnThrottleClickListener with 1000 as its argument before action
        // 424309 is sent.
        binding.tableItem.setOnThrottleClickListener(1000) {
            viewModel.handle(424309)
        }
    }

    @VMProperty(name = 1092158)
    fun onAppInfoChanged(map: Variant.Map) {
        binding.tableItem.apply {
            tableTitleText = map.getString("AppboxMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoTitle")
            descText = map.getString("AppboxMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoDesc")
            // Runs on every update, so the description returns to 14 sp after each new descText.
            getDescView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            showInfoButton = map.getBoolean("AppboxMeetingInfoViewModelAppInfoChangedFields_kBooleanAppDataInfoShowInfoIcon")
            showLeftIcon = map.getBoolean("AppboxMeetingInfoViewModelAppInfoChangedFields_kBooleanAppDataInfoShowLeftIcon")
            // The map's ClickStart and ClickEnd integers mark which range of the info description
            // becomes clickable.
            infoButton.infoText = (
                SpanFactory.createClickableSpan(
                    this@AppBoxMeetingInfoView.context,
                    map.getString("AppboxMeetingInfoViewModelAppInfoChangedFields_kStringAppDataInfoInfoIconDesc"),
                    map.getInt("AppboxMeetingInfoViewModelAppInfoChangedFields_kIntegerAppDataInfoInfoDescClickStart"),
                    map.getInt("AppboxMeetingInfoViewModelAppInfoChangedFields_kIntegerAppDataInfoInfoDescClickEnd"),
                ) {
                    viewModel.handle(996881)
                    // Closes the popover after the tap so it does not stay over the row.
                    binding.tableItem.infoButton.popover.dismiss()
                }
            )
            // A ClickableSpan reacts to taps only when its text view has a LinkMovementMethod, so
            // this is set with each new infoText.
            infoButton.setInfoMovemethod(LinkMovementMethod.getInstance())
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.tableItem.setRedDotPath(value.getString("red_dot_path"))
        // Only a popover becoming visible sends action 181375; hiding it sends nothing.
        binding.tableItem.infoButton.onWMPopoversShownChangedListener = { shown ->
            if (shown) viewModel.handle(181375)
        }
    }
}
