/*
 * Shows one table row for schedule settings and passes its taps, and taps on the clickable part of
 * its info popover, to a view model as numbered actions. Every other callback uses the binding
 * made in onFinishInflate, so those callbacks must run after inflation. OnAppInfoChanged copies
 * the title, description, icon flags and popover text from keyed map fields. onStatelessInit sets
 * the red dot path and reports when the popover opens.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.LinearLayout
import appbox.binding.AppBoxScheduleSettingBinding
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
class AppBoxScheduleSettingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), MVVMStatefulView {

    /**
     * Assigned only in onFinishInflate; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppBoxScheduleSettingBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(1086829999)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AppBoxScheduleSettingBinding.bind(this)
        // No interval is passed here, so the helper's default applies before action 483185 is
        // sent.
        binding.tableItem.setOnThrottleClickListener {
            viewModel.handle(483185)
        }
    }

    @VMProperty(name = 732538)
    fun OnAppInfoChanged(map: Variant.Map) {
        binding.tableItem.apply {
            tableTitleText = map.getString("AppboxScheduleSettingViewModelAppInfoChangedFields_kStringAppDataInfoTitle")
            // The description text size is left unchanged here, unlike AppBoxMeetingInfoView,
            // which forces 14 sp.
            descText = map.getString("AppboxScheduleSettingViewModelAppInfoChangedFields_kStringAppDataInfoDesc")
            showInfoButton = map.getBoolean("AppboxScheduleSettingViewModelAppInfoChangedFields_kBooleanAppDataInfoShowInfoIcon")
            showLeftIcon = map.getBoolean("AppboxScheduleSettingViewModelAppInfoChangedFields_kBooleanAppDataInfoShowLeftIcon")
            // The map's ClickStart and ClickEnd integers pick the range of the info description
            // that reacts to taps.
            infoButton.infoText = (
                SpanFactory.createClickableSpan(
                        this@AppBoxScheduleSettingView.context,
                        map.getString("AppboxScheduleSettingViewModelAppInfoChangedFields_kStringAppDataInfoInfoIconDesc"),
                        map.getInt("AppboxScheduleSettingViewModelAppInfoChangedFields_kIntegerAppDataInfoInfoDescClickStart"),
                        map.getInt("AppboxScheduleSettingViewModelAppInfoChangedFields_kIntegerAppDataInfoInfoDescClickEnd")
                    ) {
                        viewModel.handle(739259)
                        // Dismisses the popover once the tapped span has sent action 739259.
                        binding.tableItem.infoButton.popover.dismiss()
                    }
            )
            // Without a LinkMovementMethod on the text view, taps on the ClickableSpan would not
            // reach the lambda above.
            infoButton.setInfoMovemethod(LinkMovementMethod.getInstance())
        }
    }


    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.tableItem.setRedDotPath(value.getString("red_dot_path"))
        // Sends action 231479 only when shown is true; closing the popover reports nothing.
        binding.tableItem.infoButton.onWMPopoversShownChangedListener = { shown ->
            if (shown) viewModel.handle(231479)
        }
    }
}
