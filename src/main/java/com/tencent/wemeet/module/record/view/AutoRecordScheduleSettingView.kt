/*
 * Shows the auto-record and auto-transcription settings for a meeting schedule, drawing state
 * pushed by a view model and sending user actions back to it. The view model calls the VMProperty
 * methods with maps or flags, and they update the bound child views. onViewModelAttached wires the
 * listeners that pass switch states and row taps to the view model through handle calls. The
 * binding is created in onFinishInflate, so inflation must finish before any property method or
 * onViewModelAttached runs. tipsText is shared: the auto-record update writes it and the info-icon
 * popover reads it.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.record.fragment.AutoRecordSettingsFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch

import binding3.AutoRecordScheduleSettingBinding

@WemeetModule(name = "record")
class AutoRecordScheduleSettingView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : LinearLayout(ctx, attrs, style), MVVMStatefulView {

    /**
     * Being lateinit, any use before onFinishInflate throws instead of touching a null binding.
     */
    private lateinit var binding: AutoRecordScheduleSettingBinding
    /**
     * Kept so a second tap on the info icon can dismiss the popover it opened; it stays null until
     * the first popover is shown.
     */
    private var popovers: WMPopovers? = null
    /**
     * Read only when a popover is created, so an update while a popover is open changes only the
     * next one.
     */
    private var tipsText: String = ""

    /**
     * A new metadata object is built from the fixed id on every read.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(25867059)
    }

    /**
     * Locking disables the switch, greys the title and shows the lock icon together, so the three
     * always agree.
     */
    @VMProperty(name = 419560915)
    fun OnAutoTranscriptionUpdate(params: Variant.Map) {
        ViewUtils.setVisible(binding.clAutoTranscriptSwitch, params.getBoolean("visible"))
        binding.clAutoTranscriptSwitch.tableTitleText = params.getString("auto_transcription_check_text")
        val isLocked = params.getBoolean("locked")
        // Tips show only when locked and not empty; for example, locked true with empty
        // locked_tips hides the info button.
        val tips = if (isLocked) params.getString("locked_tips") else ""
        binding.clAutoTranscriptSwitch.showInfoButton = tips.isNotEmpty() && isLocked
        binding.clAutoTranscriptSwitch.infoButton.infoText = tips
        binding.clAutoTranscriptSwitch.setChecked(params.getBoolean("auto_transcription_check"), false)
        binding.clAutoTranscriptSwitch.switch.viewState = if (isLocked) WMViewState.STATE_DISABLED else WMViewState.STATE_NORMAL
        binding.clAutoTranscriptSwitch.tableTitleColor =
            androidx.core.content.ContextCompat.getColor(
                context,
                if (isLocked) R.color.wm_color_text_disabled else R.color.wm_color_text_primary
            )
        ViewUtils.setVisible(binding.clAutoTranscriptSwitch.getIvIconImageView(), isLocked)
        if (isLocked) {
            binding.clAutoTranscriptSwitch.getIvIconImageView().setImageResource(BaseR.drawable.icon_right_lock_normal)
        }
        // This is set again on every update, and each tap sends the switch's current on state with
        // the same event id as its change listener.
        binding.clAutoTranscriptSwitch.setOnThrottleClickListener {
            getViewModel().handle(387909864, Variant.ofBoolean(binding.clAutoTranscriptSwitch.isSwitchOn))
        }
    }

    /**
     * Opens the settings sheet only when visible is true and the activity is a BottomSheetHost;
     * false never closes an open sheet.
     */
    @VMProperty(name = 467023584)
    fun onAutoRecordItemPanelShow(visible: Boolean) {

        if (visible) {
            (getActivity() as? BaseBottomSheetFragment.BottomSheetHost)?.let { host ->
                AutoRecordSettingsFragment.show(host)
            }
        }
    }


    @VMProperty(name = 619644462)
    fun onAutoRecordUiUpdate(params: Variant.Map) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(6, tag.name, "params:$params", null, "AutoRecordScheduleSettingView.kt", "onAutoRecordUiUpdate", 105)
        val style = params.getInt("auto_record_style")
        val isCheck = params.getBoolean("auto_record_first_item_enable")
        // The lock state is the inverse of the first item's enable flag; for example,
        // auto_record_first_item_enable false gives isLock true, with a grey title and the lock
        // icon shown.
        val isLock = !isCheck
        ViewUtils.setVisible(binding.autoRecordLayout, params.getBoolean("auto_record_show"))

        // Style 0 uses the switch row and hides the text row, and any other style does the
        // reverse; auto_record_show still decides whether the shown row is visible.
        if (style == 0) {
            ViewUtils.setVisible(binding.rlAutoRecord, false)
            ViewUtils.setVisible(binding.clAutoReocrdSwitch, params.getBoolean("auto_record_show"))
            binding.clAutoReocrdSwitch.tableTitleText = params.getString("auto_record_text")
            binding.clAutoReocrdSwitch.infoButton.infoText = params.getString("auto_record_tips_text")
            binding.clAutoReocrdSwitch.showInfoButton =
                params.getBoolean("auto_record_tips_show")

            binding.clAutoReocrdSwitch.setChecked(params.getBoolean("auto_record_check"), false)
            // This comes from auto_record_enable, not isLock, so the switch can be usable while
            // its title is grey.
            binding.clAutoReocrdSwitch.switch.viewState =
                if (params.getBoolean("auto_record_enable")) {
                    WMViewState.STATE_NORMAL
                } else {
                    WMViewState.STATE_DISABLED
                }


            binding.clAutoReocrdSwitch.tableTitleColor =
                ContextCompat.getColor(
                    context,
                    if (isLock) R.color.wm_color_text_disabled else R.color.wm_color_text_primary
                )
            ViewUtils.setVisible(binding.clAutoReocrdSwitch.getIvIconImageView(), isLock)
            if (isLock) {
                binding.clAutoReocrdSwitch.getIvIconImageView().setImageResource(BaseR.drawable.icon_right_lock_normal)
            }
        } else {
            ViewUtils.setVisible(binding.clAutoReocrdSwitch, false)
            binding.tvAutoRecordTitle.setText(params.getString("auto_record_text"))
            binding.tvAutoRecordRightContent.setText(params.getString("record_desc"))
            ViewUtils.setVisible(binding.rlAutoRecord, params.getBoolean("auto_record_show"))
            // Stored for the info-icon popover rather than set on a view here.
            tipsText = params.getString("auto_record_tips_text")
            ViewUtils.setVisible(binding.ivAutoRecordInfoIcon, params.getBoolean("auto_record_tips_show"))
            binding.tvAutoRecordTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isLock) R.color.wm_color_text_disabled else R.color.wm_color_text_primary
                )
            )

            binding.tvAutoRecordRightContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isLock) R.color.wm_color_text_disabled else R.color.wm_color_text_secondary
                )
            )
            // A null tint puts back the arrow drawable's own colours when it is unlocked.
            binding.tvAutoRecordArrow.imageTintList = if (isLock) {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.wm_color_text_disabled
                    )
                )
            } else {
                null
            }
            ViewUtils.setVisible(binding.ivAutoRecordLock, isLock)
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before the click listener below refers to its views.
        binding = AutoRecordScheduleSettingBinding.bind(this)
        // Toggles the tips popover anchored at the info icon
        binding.ivAutoRecordInfoIcon.setOnClickListener { anchor ->
            val wasSelected = anchor.isSelected
            // The icon's selected flag records whether a popover from it is showing.
            if (wasSelected) {
                popovers?.dismiss()
            } else {
                val popup =
                    WMPopovers(context, 48)
                popup.popupText = tipsText
                popup.setAutoDismissDelay(0)
                // Clears the flag when the popover closes by any route, so the next tap opens a
                // new one.
                popup.setDismissListener {
                    anchor.isSelected = false
                }
                popovers = popup
                popup.show(anchor)
            }
            // Runs after both branches. It sets the flag from its state before the tap, so a
            // flag already cleared by the dismiss listener stays cleared.
            anchor.isSelected = !wasSelected
        }
    }

    /**
     * An event with no argument is sent first, and then the row and switch listeners are attached.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getViewModel().handle(1082120327)
        binding.rlAutoRecord.setOnThrottleClickListener {
            getViewModel().handle(352868971)
        }
        // A switch change and a click on the row both send the same event id with the switch
        // state.
        binding.clAutoReocrdSwitch.checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(isOn: Boolean) {
                getViewModel().handle(1167641480, Variant.ofBoolean(isOn))
            }
        }
        binding.clAutoReocrdSwitch.setOnThrottleClickListener {
            getViewModel().handle(1167641480, Variant.ofBoolean(binding.clAutoReocrdSwitch.isSwitchOn))
        }
        binding.clAutoTranscriptSwitch.checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(isOn: Boolean) {
                getViewModel().handle(387909864, Variant.ofBoolean(isOn))
            }
        }

    }

    /**
     * The companion object is empty.
     */
    companion object
}
