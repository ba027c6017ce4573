/*
 * A settings row whose switch is driven by a view model found through metadata 856493692. The view
 * model pushes the checked state to updateCheckState and a UI data map to onUiData. onUiData sets
 * the title, the tag icon's visibility and scene, its tips popover and the title color. Taps flip
 * the switch locally and report the new value with event 955179. The popover's action button sends
 * the tips map back with event 220309.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.table.WMSettingItem
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import kotlinx.coroutines.launch

@WemeetModule(name = "company_contacts")
class AddContactsSwitchScheduleSettingView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    WMSettingItem(context!!, attrs, defStyleAttr), MVVMStatefulView {

    override fun onFinishInflate() {
        super.onFinishInflate()
        switch.setOnThrottleClickListener {
            // Taps made before a view model is attached leave the switch unchanged.
            if (isViewModelAttached()) {
                // Flipped before handle runs, so the event carries the new value; for example, a
                // switch that was off sends true.
                switch.isSwitchOn = !switch.isSwitchOn
                viewModel.handle(955179, Variant.ofBoolean(switch.isSwitchOn))
            }
        }

    }

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(856493692)

    @VMProperty(name = 368475)
    fun updateCheckState(isCheck: Boolean) {
        // Overwrites any local toggle with the view model's state.
        switch.isSwitchOn = isCheck

    }

    @VMProperty(name = 646848)
    fun onUiData(data: Variant.Map) {
        val title: String = data.getString("ScheduleMeetingAddContactsSwitchUIDataFields_kStringTitle")
        tableTitleText = title
        val tagStr = data.getString("ScheduleMeetingAddContactsSwitchUIDataFields_kStringTagScene")
        // The icon is hidden when the scene string is empty, but the empty scene is still passed
        // on.
        ViewUtils.setVisible(tagIcon, tagStr.isNotEmpty())
        tagIcon.updateBizGuideScene(tagStr)
        setupTagIconTips(data)


        val disable = data.getBoolean("ScheduleMeetingAddContactsSwitchUIDataFields_kBooleanDisable")
        // A disabled row uses the disabled text color; any other row uses the primary text color.
        tableTitleColor = (
            ContextCompat.getColor(
                context,
                if (disable) R.color.wm_color_text_disabled else
                    R.color.wm_color_text_primary
            )
        )
    }

    private fun setupTagIconTips(data: Variant.Map) {
        // Uses a copy of the tips map only when the key exists and is not null; otherwise it uses
        // a new empty map.
        val tipsData = if (data.has("ScheduleMeetingAddContactsSwitchUIDataFields_kTipsData") &&
            !data.get("ScheduleMeetingAddContactsSwitchUIDataFields_kTipsData").isNullptr()
        )
            data.get("ScheduleMeetingAddContactsSwitchUIDataFields_kTipsData").asMap().copy() else Variant.newMap()
        // Each popover text falls back to an empty string when its key is absent.
        val infoContent =
            if (tipsData.has("info_content")) tipsData.getString("info_content") else ""
        val payContent = if (tipsData.has("pay_content")) tipsData.getString("pay_content") else ""
        val jumpText = if (tipsData.has("jump_text")) tipsData.getString("jump_text") else ""
        tagIcon.setTipsData(tipsData)
        // The texts are captured at setup, and each tap builds a new popover from them.
        tagIcon.setTipsCallback {
            val popover = TagIconWrapperTipsPopover(context)
            popover.content = infoContent
            popover.guide = payContent
            popover.extraText = jumpText
            popover.onActionClickListener = View.OnClickListener {
                // The event is sent from a viewModelScope coroutine, and the popover is dismissed
                // without waiting for it.
                viewModelScope.launch { viewModel.handle(220309, tipsData) }
                popover.dismiss()
            }
            // Shown only when the context resolves to an Activity; otherwise the tap shows
            // nothing.
            context.asActivity()?.let {
                popover.show(it, tagIcon)
            }
        }
    }
}
