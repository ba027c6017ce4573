/*
 * Mirrors a view-model map of cooperation permission flags onto a settings panel whose children
 * come from a generated binding. The binding is created once inflation finishes. After that, each
 * push of the watched property rewrites the checked state of both switches, the enable state and
 * title color of the allow-others row, and whether that row is shown. Nothing is cached between
 * pushes, so each map fully replaces the previous display.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import qd.CooperationSettingBinding

@WemeetModule(name = "screen_share")
class CooperationSettingView : LinearLayout, MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 1054425046
    
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Set only in onFinishInflate, so any property push that arrives before inflation completes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cooperationSettingBinding: CooperationSettingBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the children already inflated under this layout rather than inflating new ones.
        cooperationSettingBinding = CooperationSettingBinding.bind(this)
    }

    /**
     * Called with the map for the property id. Every key read below is expected as a boolean, and
     * each call overwrites all the views it touches.
     */
    @VMProperty(name = 440829)
    fun updateCooperationInfo(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateCooperationInfo data:$data", null, "CooperationSettingView.kt", "updateCooperationInfo", 31)
        cooperationSettingBinding.allowOtherCooperationSwitch.setChecked(data["CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperation"].asBoolean())
        cooperationSettingBinding.showCooperationNameSwitch.setChecked(data["CooperationSettingCooperationPermissionInfoFields_kBooleanShowCooperationName"].asBoolean())
        // When this flag is false, the switch is both disabled and unclickable, so the user cannot
        // toggle it even though its checked state is still updated above.
        val enable = data["CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperationEnable"].asBoolean()
        cooperationSettingBinding.allowOtherCooperationSwitch.setEnabled(enable)
        cooperationSettingBinding.allowOtherCooperationSwitch.setClickable(enable)
        cooperationSettingBinding.allowOtherCooperationLayout.setEnabled(!enable)
        // Reads the same enable flag again to pick the title color: the normal text color when
        // enabled, otherwise a disabled-style color.
        if (data["CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperationEnable"].asBoolean()) {
            cooperationSettingBinding.allowOtherCooperationTitle.setTextColor(ContextCompat.getColor(context, R.color.schedule_common_text_color))
        } else {
            cooperationSettingBinding.allowOtherCooperationTitle.setTextColor(ContextCompat.getColor(context, R.color.core_chat_send_button_title_color_disable))
        }
        // GONE rather than INVISIBLE, so a hidden row takes no space in the LinearLayout.
        if (data["CooperationSettingCooperationPermissionInfoFields_kBooleanAllowOtherCooperationVisible"].asBoolean()) {
            cooperationSettingBinding.allowOtherCooperationLayout.visibility = VISIBLE
        } else {
            cooperationSettingBinding.allowOtherCooperationLayout.visibility = GONE
        }
    }
}
