/*
 * Shows the auto-record settings inside a bottom sheet and connects them to a view model. After
 * inflation it binds its child views, and the view model then pushes a settings map to
 * onAutoRecordUiUpdate. That method fills the title, subtitle, switch and two selectable record
 * items, and onPanelShow later toggles whether those items are enabled. Switch toggles and item
 * clicks go back to the view model as events. Item clicks and the cancel row then dismiss the
 * sheet tagged "dialog_record_detail", but only when the hosting activity is a BottomSheetHost.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import binding3.AutoRecordSettingsFragmentBinding

@WemeetModule(name = "record")
class AutoRecordSettingsFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MVVMStatefulView {

    /**
     * Assigned in onFinishInflate, so a property callback arriving before inflation finishes would
     * hit an uninitialized lateinit and throw.
     */
    private lateinit var binding: AutoRecordSettingsFragmentBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = AutoRecordSettingsFragmentBinding.bind(this)

        // The cancel row only dismisses the sheet and sends no view-model event.
        binding.rlCancel.setOnThrottleClickListener { showRecordDetailDialog() }
    }

    @VMProperty(name = 325661184)
    fun onAutoRecordUiUpdate(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "AutoRecordSettingsFragmentView.kt", "onAutoRecordUiUpdate", 57)

        binding.title.text = params.getString("auto_record_text")
        binding.subTitle.text = params.getString("auto_record_text_desc")

        // An empty description string hides the subtitle instead of leaving a blank line.
        ViewUtils.setVisible(binding.subTitle, params.getString("auto_record_text_desc").isNotEmpty())

        // The key "auto_record_show" drives both this root and the rlAutoRecord row set below.
        ViewUtils.setVisible(binding.autoRecordSettingRoot, params.getBoolean("auto_record_show"))

        binding.rlAutoRecord.setSwitchEnable(params.getBoolean("auto_record_enable"))
        binding.rlAutoRecord.setSwitch(params.getBoolean("auto_record_check"))
        binding.rlAutoRecord.setTitle(params.getString("auto_record_text"))
        ViewUtils.setVisible(binding.rlAutoRecord, params.getBoolean("auto_record_show"))
        // Each toggle is forwarded to the view model as a boolean Variant.
        binding.rlAutoRecord.setOnCheckedChangeListener {
            viewModel.handle(1004528902, Variant.ofBoolean(it))
        }

        // An item is enabled only when both its own flag and this panel flag are true, e.g.
        // first_item_enable true with panel_show false leaves the cloud item disabled.
        val panelEnable = params.getBoolean("auto_record_item_panel_show")
        binding.rlCloudRecord.bindRecordItem(
            isShow = params.getBoolean("auto_record_first_item_show"),
            title = params.getString("auto_record_first_item_text"),
            isEnabled = params.getBoolean("auto_record_first_item_enable") && panelEnable,
            isSelected = params.getBoolean("auto_record_first_item_check")
        ) { onCloudRecordClick() }

        binding.rlLocalRecord.bindRecordItem(
            isShow = params.getBoolean("auto_record_second_item_show"),
            title = params.getString("auto_record_second_item_text"),
            isEnabled = params.getBoolean("auto_record_second_item_enable") && panelEnable,
            isSelected = params.getBoolean("auto_record_second_item_check")
        ) { onLocalRecordClick() }
    }

    @VMProperty(name = 999385884)
    fun onPanelShow(show: Boolean) {
        binding.rlLocalRecord.setItemEnabled(show)
        binding.rlCloudRecord.setItemEnabled(show)
    }

    private fun showRecordDetailDialog() {
        val activity = getActivity()
        // With any other activity type the method returns without dismissing anything.
        if (activity !is BaseBottomSheetFragment.BottomSheetHost) {
            return
        }

        BaseBottomSheetFragment.dismissByTag("dialog_record_detail", activity)
    }

    private fun onCloudRecordClick() {
        // The event is sent before the sheet is dismissed.
        viewModel.handle(88647209)
        showRecordDetailDialog()
    }

    private fun onLocalRecordClick() {
        viewModel.handle(886627961)
        showRecordDetailDialog()
    }

    // Child 0 is the item's label, child 1 its check mark.
    private fun ViewGroup.bindRecordItem(
        isShow: Boolean,
        title: String,
        isEnabled: Boolean,
        isSelected: Boolean,
        listener: OnClickListener
    ) {
        // Casts throw ClassCastException if the group's first two children aren't a TextView and
        // an ImageView.
        val textView = this.getChildAt(0) as TextView
        val imageView = this.getChildAt(1) as ImageView

        textView.text = title
        // INVISIBLE rather than GONE keeps the check mark's space, so the label doesn't shift when
        // selection changes.
        imageView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        ViewUtils.setVisible(this, isShow)
        textView.isEnabled = isEnabled
        imageView.isEnabled = isEnabled
        this.isEnabled = isEnabled
        // The click listener is set again on every update, and 1000 is passed to the throttled
        // listener.
        this.setOnThrottleClickListener(listener, 1000)
    }

    /**
     * Uses the same child layout as bindRecordItem but changes only the enabled state, leaving
     * text, visibility and selection untouched.
     */
    private fun ViewGroup.setItemEnabled(enabled: Boolean) {
        val textView = this.getChildAt(0) as TextView
        val imageView = this.getChildAt(1) as ImageView
        textView.isEnabled = enabled
        imageView.isEnabled = enabled
        this.isEnabled = enabled
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(377571246)
}
