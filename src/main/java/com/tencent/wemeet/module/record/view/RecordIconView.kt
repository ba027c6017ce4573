/*
 * A cloud recording toolbar button driven by a view model. Clicks go from the button to the view
 * model, and the view model pushes state back through the VMProperty methods. onUiParamsChanged
 * sets a gate and a tip; while the gate is off, a click shows the tip as a toast and nothing
 * reaches the view model. onUiData picks the label and icon, and onShowNew sets the red dot path
 * and the enabled state. binding is assigned only in onFinishInflate, so the property callbacks
 * rely on inflation having finished first.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import binding3.RecordIconBinding

@WemeetModule(name = "record")
class RecordIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * 数据绑定的对象
     */
    private lateinit var binding: RecordIconBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(324980051)

    /**
     * Starts true, so clicks reach the view model until an internal meeting reports recording as
     * disabled.
     */
    private var recordEnabled  = true
    private var recordDisableTips  = ""

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind looks up children already inflated from XML; if binding is read before this point,
        // lateinit throws.
        binding = RecordIconBinding.bind(this)
        binding.root.setOnThrottleClickListener {
            if (recordEnabled.not()) {
                WmToast.makeText(context, recordDisableTips).show()
                return@setOnThrottleClickListener
            }
            // Each allowed click sends both events to the view model, in this order.
            viewModel.handle(1128908840)
            viewModel.handle(1072135165)

        }
    }

    @VMProperty(name = 111237692)
    fun onShowNew(data: Variant.Map) {
        binding.redDot.setRedDotPath(data.getString("red_dot_path"))
        // Enabled state changes only when the key is present; a map without it keeps the previous
        // state.
        if (data.has("enable_cloud_record_button")) {
            isEnabled = data.getBoolean("enable_cloud_record_button")
        }
    }

    @VMProperty(name = 303049214)
    fun onUiData(data: Variant.Map) {
        contentDescription =
            data.getString("MainRecordButtonUiDataFields_kStringMainBtnText")
        binding.nameText.text =
            data.getString("MainRecordButtonUiDataFields_kStringMainBtnText")
        val iconType =
            data.get("MainRecordButtonUiDataFields_kIntegerMainBtnType").asInt()
        // Types 1, 2 and 3 pick the start, restore and stop icons; any other value, such as 0,
        // falls back to the start icon.
        val iconResId = when (iconType) {
            1 -> R.drawable.toolbar_icon_cloud_record_start
            2 -> R.drawable.toolbar_icon_cloud_record_restore
            3 -> R.drawable.toolbar_icon_cloud_record_stop
            else -> R.drawable.toolbar_icon_cloud_record_start
        }
        binding.icon.setImageDrawable(
            context.getDrawable(
                iconResId
            )
        )
    }

    @VMProperty(name = 1085884811)
    fun onUiParamsChanged(params: Variant.Map) {
        // Outside internal meetings the whole update is ignored, so the gate, the tip and the
        // alpha keep their earlier values.
        if (!params.getBoolean("is_internal_meeting")) return
        recordEnabled = params.getBoolean("is_enable_record")
        recordDisableTips = params.getString("record_disable_tips")
        // Dims to 30% when disabled but stays clickable, so the click handler can show the tip.
        alpha = if (recordEnabled) 1f else 0.3f
    }
}
