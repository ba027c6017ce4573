/*
 * Acts as a single switch row that is itself the setting item and is bound to a view model. Each
 * toggle is sent to the view model as a boolean. UI data updates the title and the checked state,
 * and each is applied only if its key is present, so a partial map leaves the other field as it
 * was.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.table.WMSettingItem

@WemeetModule(name = "settings")
class MultiDeviceJoinScheduleSettingView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WMSettingItem(context!!, attrs, defStyleAttr), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(1144638400)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sends every toggle to the view model. This is attached only after inflation finishes, so
        // nothing is sent before the row exists.
        checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener { override fun onSwitchOnChanged(isOn: Boolean) = getViewModel().handle(537910, Variant.ofBoolean(isOn)) }
        // Fixes the title colour to primary text after the base item has inflated.
        tableTitleColor = getColor(R.color.wm_color_text_primary)
    }

    @VMProperty(name = 959898)
    fun onUiData(data: Variant.Map) {
        // Keys are checked one by one. For example, a map holding only the boolean key updates the
        // switch and keeps the current title.
        if (data.has("MultiDeviceJoinScheduleSettingUiDataFields_kStringText")) {
            tableTitleText = data.getString("MultiDeviceJoinScheduleSettingUiDataFields_kStringText")
        }
        if (data.has("MultiDeviceJoinScheduleSettingUiDataFields_kBooleanIsOn")) {
            setChecked(data.getBoolean("MultiDeviceJoinScheduleSettingUiDataFields_kBooleanIsOn"), false)
        }
    }
}
