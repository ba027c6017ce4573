/*
 * Shows a settings row for exporting cloud recordings, driven by a view model through the MVVM
 * framework. The binding is created in onFinishInflate, so view-model property calls must come
 * after inflation. Once attached, the view sends a fixed request to the view model. Each property
 * update then fills the row's enabled and checked state, its title, the switch listener that sends
 * changes back to the view model, and the help icon that opens a host popup.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.InviteTipsHost
import binding3.CloudRecordScheduleSettingBinding

@WemeetModule(name = "record")
class CloudRecordScheduleSettingView @JvmOverloads  constructor(
    ctx: Context,
    set: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, set, style), MVVMStatefulView {

    companion object {}

    private lateinit var binding: CloudRecordScheduleSettingBinding

    /**
     * The row is set to GONE rather than hidden, so it takes no space when not shown.
     */
    private fun updateExportItem(
        exportEnabled: Boolean,
        exportChecked: Boolean,
        showExportItem: Boolean
    ) {
        binding.exportCheckBox.isEnabled = exportEnabled
        binding.exportCheckBox.isChecked = exportChecked
        binding.exportLayout.visibility = if (showExportItem) View.VISIBLE else View.GONE
    }

    private fun showHostTip(aView: View, hostTipText: String) {
        (activity as? InviteTipsHost)?.showPopup(aView, hostTipText)
    }

    private fun setCloudRecordExportUITitle(title: String) {
        binding.exportLabel.text = title
    }

    private fun setRecordOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.exportCheckBox.setOnCheckedChangeListener(listener)
    }

    private fun setHelpIconClickListener(listener: OnClickListener) {
        // Passes 1000 as the throttle interval, so rapid repeat taps on the help icon are dropped.
        binding.ivCloudRecordExportTips.setOnThrottleClickListener(listener, 1000)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CloudRecordScheduleSettingBinding.bind(this)
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(373548622)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The attach hook runs super first, then sends the fixed request id to the newly attached
        // view model.
        vm.handle(389904189)
    }

    @VMProperty(name = 1181530585)
    fun onHybridCloudRecordExportUiUpdate(params: Variant.Map) {
        // settingView must be a CloudRecordScheduleSettingView, since it receives this class's
        // private methods. Its export item is always made visible here.
        binding.settingView.updateExportItem(
            params.getBoolean("hybrid_cloud_record_export_item_enable"),
            params.getBoolean("hybrid_cloud_record_export_item_check"),
            true
        )
        // title
        binding.settingView.setCloudRecordExportUITitle(params.getString("hybrid_cloud_record_export_title"))
        // switch
        binding.settingView.setRecordOnCheckedChangeListener { _, checked: Boolean ->
            getViewModel().handle(970743264, Variant.ofBoolean(checked))
        }
        // tips
        val tipsText = params.getString("hybrid_cloud_record_export_tips_text")
        // The listener captures the tips text from this update, and the next update replaces it.
        binding.settingView.setHelpIconClickListener { aView: View ->
            showHostTip(
                aView,
                tipsText
            )
        }
    }
}
