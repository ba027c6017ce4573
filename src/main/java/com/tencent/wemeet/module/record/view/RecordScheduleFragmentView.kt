/*
 * Recording-options panel for the meeting scheduling screen, driven by view-model properties.
 * onAutoRecordUiUpdate takes one map and passes its keys to private setters for the auto-record
 * switch, the cloud and local record rows, their check icons and a help bubble. onPanelShow
 * changes only the rows' enabled state. User actions go back to the view model as event codes from
 * the switch and the row taps, and a row tap also registers the host activity for downloads when
 * it implements the listener. Every path reads the binding, so nothing may run before
 * onFinishInflate assigns it.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import filedownload.FileDownloadHost
import databinding.RecordScheduleBinding
import recordsettings.RecordSettingsHelper

/**
 * 预约会议时的录制设置视图
 */
@WemeetModule(name = "record")
class RecordScheduleFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Assigned in onFinishInflate; because it is lateinit, any setter or property callback that
     * reaches it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecordScheduleBinding

    /**
     * Created on the first help-icon tap and reused for every later bubble.
     */
    private val bubbleTipHelper by lazy {
        TopBubbleView.BubbleTipHelper()
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(377571246)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = RecordScheduleBinding.bind(this)
    }

    /**
     * Leaves only the cloud check icon visible. It does nothing while rlCloudRecord is disabled,
     * for example after setRecordStateShow(false).
     */
    private fun showCloudRecordIcon() {
        with(binding) {
            if (rlCloudRecord.isEnabled) {
                ivItemTypeCloudRecord.visibility = View.VISIBLE
                ivItemTypeLocalRecord.visibility = View.GONE
            }
        }
    }

    /**
     * Leaves only the local check icon visible, gated on the same rlCloudRecord enabled flag as
     * showCloudRecordIcon.
     */
    private fun showLocalRecordIcon() {
        with(binding) {
            if (rlCloudRecord.isEnabled) {
                ivItemTypeCloudRecord.visibility = View.GONE
                ivItemTypeLocalRecord.visibility = View.VISIBLE
            }
        }
    }

    // 宿主 Activity 实现了下载宿主接口时，将其注册到录制设置
    private fun notifyHostActivity() {
        (getActivity() as? FileDownloadHost.FileDownloadHostListener)?.let {
            // The safe cast skips activities that don't implement the listener, and this
            // registration runs again on every row tap.
            RecordSettingsHelper.instance.register(it)
        }
    }

    /**
     * Anchors the shared bubble view to the tapped help icon.
     */
    private fun showTopBubble(anchor: View, hostTipText: String) {
        bubbleTipHelper.show(binding.bubbleTip, anchor, hostTipText)
    }

    // 更新录制图标状态的方法
    private fun updateRecordIconState(icon: ImageView, isEnabled: Boolean) {
        // Hidden icons keep their current image; only visible ones switch between the selected and
        // disabled drawables.
        if (icon.visible) {
            val imageResId = if (isEnabled) {
                R.drawable.water_mark_check_selected
            } else {
                R.drawable.water_mark_check_disable
            }
            icon.setImageResource(imageResId)
        }
    }

    /**
     * Changes only enabled state, label colors and icon images; visibility and texts come from
     * onAutoRecordUiUpdate.
     */
    @VMProperty(name = 999385884)
    fun onPanelShow(enable: Boolean) {
        setRecordStateShow(enable)
    }

    @VMProperty(name = 325661184)
    fun onAutoRecordUiUpdate(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "RecordScheduleFragmentView.kt", "onAutoRecordUiUpdate", 52)
        // The same auto_record_text also becomes the switch row title through setRecordUIState.
        binding.tvAutoRecordText.text = params.getString("auto_record_text")
        binding.recordScheduleView.run {
            visible = params.getBoolean("auto_record_show")
            setRecordSwitchState(
                params.getBoolean("auto_record_enable"),
                params.getBoolean("auto_record_check"),
                params.getBoolean("auto_record_show")
            )
            setRecordUIState(params.getString("auto_record_text"))
            // Order matters. The item setters set icon visibility from the show flags and row
            // enabled state from the enable flags. The selected setters then overwrite icon
            // visibility with the check flags, and setRecordStateShow overwrites enabled state
            // with the panel flag. Example: cloud show=true, enable=true, check=false and
            // panel=false leave the cloud row visible but disabled, with its icon hidden.
            setLocalRecordItem(
                params.getString("auto_local_record_text"),
                params.getBoolean("auto_local_record_item_show"),
                params.getBoolean("auto_local_record_item_enable")
            )
            setCloudRecordItem(
                params.getString("auto_cloud_record_text"),
                params.getBoolean("auto_cloud_record_item_show"),
                params.getBoolean("auto_cloud_record_item_enable")
            )

            setLocalRecordSelected(params.getBoolean("auto_local_record_item_check"))
            setCloudRecordSelected(params.getBoolean("auto_cloud_record_item_check"))
            // The panel flag decides last on both rows' enabled state and on the images of icons
            // that are still visible.
            setRecordStateShow(params.getBoolean("auto_record_item_panel_show"))
            setRecordStateShow(params.getBoolean("auto_record_item_panel_show"))
            // Captured by the help listener, so a tap shows the text from the update that
            // installed that listener.
            val autoRecordTipsText = params.getString("auto_record_tips_text")
            setHelpIconClickListener { anchor ->
                showTopBubble(anchor, autoRecordTipsText)
            }

            setRecordOnCheckedChangeListener(
                object : WMSwitch.OnCheckedChangeListener {
                    override fun onCheckChanged(switchOn: Boolean) {
                        // Passes each switch change to the view model as a Boolean Variant.
                        viewModel.handle(1004528902, Variant.ofBoolean(switchOn))
                    }
                }
            )
            // A row tap sends its event with an empty Variant, swaps the check icons locally, then
            // registers the host activity with the download helper.
            setRlCloudRecordClickListener {
                viewModel.handle(
                    88647209, Variant()
                )
                binding.recordScheduleView.showCloudRecordIcon()
                notifyHostActivity()
            }
            setRlLocalRecordClickListener {
                viewModel.handle(
                    886627961, Variant()
                )
                binding.recordScheduleView.showLocalRecordIcon()
                notifyHostActivity()
            }
        }
    }

    private fun setRecordSwitchState(
        isEnabled: Boolean, isChecked: Boolean, isShow: Boolean
    ) {
        // Enabled, on and visible are set independently: a hidden switch can still be on, and a
        // shown one can be on but not toggleable.
        binding.recordSwitchItem.`switch`.isEnabled = isEnabled
        binding.recordSwitchItem.setSwitchOn(isChecked)
        binding.recordSwitchItem.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    private fun setRecordUIState(tvLabelRecordMsg: String) {
        binding.recordSwitchItem.setTableTitleText(tvLabelRecordMsg)
        // The title color is reset to normal_text on every update, whatever the enabled flags are.
        binding.recordSwitchItem.setTableTitleColor(getColor(R.color.normal_text))
    }

    private fun setRlCloudRecordClickListener(l: View.OnClickListener) {
        // Row taps use the same 1000 ms throttle interval as the help icon.
        binding.rlCloudRecord.setOnThrottleClickListener(l, 1000)
    }

    private fun setRlLocalRecordClickListener(l: View.OnClickListener) {
        binding.rlLocalRecord.setOnThrottleClickListener(l, 1000)
    }

    private fun setCloudRecordSelected(isChecked: Boolean) {
        binding.ivItemTypeCloudRecord.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun setLocalRecordSelected(isChecked: Boolean) {
        binding.ivItemTypeLocalRecord.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun setCloudRecordItem(
        tvItemTypeCloudRecordMsg: String, isShow: Boolean, isEnabled: Boolean
    ) {
        // The enable flag picks the icon image here, but the later setRecordStateShow call in an
        // update may replace it.
        binding.tvItemTypeCloudRecordMsg.text = tvItemTypeCloudRecordMsg
        binding.rlCloudRecord.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rlCloudRecord.isEnabled = isEnabled
        binding.ivItemTypeCloudRecord.visible = isShow
        if (isEnabled) {
            binding.ivItemTypeCloudRecord.setImageResource(R.drawable.water_mark_check_selected)
        } else {
            binding.ivItemTypeCloudRecord.setImageResource(R.drawable.water_mark_check_disable)
        }
    }

    private fun setLocalRecordItem(
        tvItemTypeLocalRecordMsg: String, isShow: Boolean, isEnabled: Boolean
    ) {
        binding.tvItemTypeLocalRecordMsg.text = tvItemTypeLocalRecordMsg
        binding.rlLocalRecord.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rlLocalRecord.isEnabled = isEnabled
        binding.ivItemTypeLocalRecord.visible = isShow
        if (isEnabled) {
            binding.ivItemTypeLocalRecord.setImageResource(R.drawable.water_mark_check_selected)
        } else {
            binding.ivItemTypeLocalRecord.setImageResource(R.drawable.water_mark_check_disable)
        }
    }

    private fun setHelpIconClickListener(l: View.OnClickListener) {
        binding.recordSwitchItem.infoButton.setOnThrottleClickListener(l, 1000)
    }

    private fun setRecordOnCheckedChangeListener(listener: WMSwitch.OnCheckedChangeListener) {
        binding.recordSwitchItem.setCheckedChangeListener(listener)
    }

    private fun setHelpIconVisible(visible: Boolean) {
        binding.recordSwitchItem.setShowInfoButton(visible)
    }

    /**
     * Applies one flag to both rows. For example, enable=false disables both, greys both labels
     * with disable_text, and switches any visible icons to the disable drawable.
     */
    private fun setRecordStateShow(enable: Boolean) {
        binding.rlCloudRecord.isEnabled = enable
        binding.rlLocalRecord.isEnabled = enable

        binding.tvItemTypeCloudRecordMsg.setTextColor(getColor(if (enable) R.color.normal_text else R.color.disable_text))
        binding.tvItemTypeLocalRecordMsg.setTextColor(getColor(if (enable) R.color.normal_text else R.color.disable_text))

        updateRecordIconState(binding.ivItemTypeLocalRecord, enable)
        updateRecordIconState(binding.ivItemTypeCloudRecord, enable)
    }
}
