/*
 * Shows a single allow-entry-before-host switch and keeps it in sync with a view model. After
 * inflation, switch toggles and throttled taps on a mask overlay are forwarded to the view model.
 * The view model pushes state back through the annotated property methods, which set the switch's
 * checked state, title text and editability. When the view model attaches, the hosting activity's
 * intent may supply a meeting item that presets the switch in modify mode.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import settings.binding.ScheduleSettingViewBinding

@WemeetModule(name = "settings")
class MeetingSettingScheduleSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(1052246826)
    }

    /**
     * Set only in onFinishInflate, so every property callback and onViewModelAttached must run
     * after inflation, or the lateinit access throws.
     */
    private lateinit var binding: ScheduleSettingViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScheduleSettingViewBinding.bind(this)
        // Each toggle sends the new on/off value to the view model as a boolean Variant.
        binding.allowEnterItem.checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener { override fun onSwitchOnChanged(isOn: Boolean) = getViewModel().handle(17952975, Variant.ofBoolean(isOn)) }
        // The mask is visible only while the item is disabled (see onMeetingItemStateUpdate), and
        // its taps go to the view model with no payload.
        binding.wmAllowEnteringBeforeHostMask.setOnThrottleClickListener { getViewModel().handle(375986614) }
    }

    @VMProperty(name = 102001)
    fun onMeetingItemUpdate(data: Variant.Map) {
        binding.allowEnterItem.setChecked(data["allow_enter_before_host_switch"].asBoolean(), false)
    }

    @VMProperty(name = 102003)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        binding.allowEnterItem.setChecked(data["allow_enter_before_host_switch"].asBoolean(), false)
    }

    @VMProperty(name = 102018)
    fun onMeetingItemStateUpdate(data: Variant.Map) {
        // Checked state and editability are separate flags, so a disabled item can still show as
        // on.
        val enable = data.getBoolean("is_allow_enter_before_host")
        val disableItem = data.getBoolean("disable_allow_enter_before_host")
        // 仅仅表示是否可编辑状态
        if (disableItem) {
            binding.wmAllowEnteringBeforeHostMask.visibility = View.VISIBLE
            binding.allowEnterItem.switch.viewState = WMViewState.STATE_DISABLED
            binding.allowEnterItem.tableTitleColor = getColor(R.color.wm_color_text_disabled)
        } else {
            binding.wmAllowEnteringBeforeHostMask.visibility = View.GONE
            binding.allowEnterItem.switch.viewState = WMViewState.STATE_NORMAL
            binding.allowEnterItem.tableTitleColor = getColor(R.color.wm_color_text_primary)
        }
        // 单独控制视图UI
        binding.allowEnterItem.setChecked(enable, false)
    }

    @VMProperty(name = 102000)
    fun onUiData(data: Variant.Map) {
        // The title comes from the view model's data and is not fixed in the layout.
        binding.allowEnterItem.tableTitleText = data.getString("text_allow_enter_before_host")
        binding.allowEnterItem.setChecked(
            data.getBoolean("is_allow_enter_before_host"),
            false
        )
    }

    /**
     * Stays false when the intent lacks the extra.
     */
    private var scheduleModify = false
    /**
     * Kept across attaches, so a later attach without the extra reuses the earlier item.
     */
    private var meetingItem: Variant.Map? = null

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val act = getActivity()
        val intent = act.intent
        // With no intent, neither field changes and no preset happens.
        intent?.let {
            scheduleModify = intent.getBooleanExtra("schedule_modify", false)
            // a missing extra leaves the previous meeting item untouched
            intent.getParcelableExtra<Parcelable>("meetingItem")?.let { extra ->
                meetingItem =
                    when (extra) {
                        is Variant -> {
                            // A Variant extra is read as a map.
                            extra.asMap()
                        }
                        is Bundle -> {
                            // A Bundle extra is converted into a Variant map.
                            extra.toVariant()
                        }
                        else -> {
                            LoggerHolder.log(
                                1,
                                LogTag.DEFAULT.name,
                                "make sure meeting item value",
                                null,
                                "MeetingSettingScheduleSettingView.kt",
                                "onViewModelAttached",
                                56
                            )
                            // Any other Parcelable type is logged and clears meetingItem, which
                            // skips the preset below.
                            null
                        }
                    }
            }
            // The preset runs only in modify mode and only when a meeting item was found, this
            // time or on an earlier attach.
            if (scheduleModify) {
                meetingItem?.let { meetingItem ->
                    binding.allowEnterItem.setChecked(meetingItem.getBoolean("allow_enter_before_host_switch"), false)
                }
            }
        }
    }
}
