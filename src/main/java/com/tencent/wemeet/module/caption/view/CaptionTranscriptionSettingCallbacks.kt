package com.tencent.wemeet.module.caption.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.grouplist.SettingItem

/**
 * Callbacks of CaptionTranscriptionSettingView. A row tap reports the row's id under the setting
 * item click action (738927), the action the selection sheet also sends; the view model answers a
 * choice row by pushing its options (165866).
 */
internal class AdapterCallback(
    private val view: CaptionTranscriptionSettingView
) : (Variant.Map) -> Unit {
    override fun invoke(item: Variant.Map) {
        view.viewModel.handle(
            738927,
            Variant.ofMap("CaptionTranscriptionSettingsViewSettingItemClickFields_kIntegerId" to item.getInt("id"))
        )
    }
}

/**
 * A switch toggle keeps the new state in the bound item and sends it, with the row's setting id,
 * under the setting item click action.
 */
internal class ItemCheckedChangeListener(
    private val holder: CaptionTranscriptionSettingView.VH,
    private val view: CaptionTranscriptionSettingView,
    private val item: SettingItem
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        item.checked = isChecked
        view.viewModel.handle(
            738927,
            Variant.ofMap(
                "CaptionTranscriptionSettingsViewSettingItemClickFields_kIntegerId" to holder.settingId,
                "CaptionTranscriptionSettingsViewSettingItemClickFields_kPtrValue" to isChecked
            )
        )
    }
}
