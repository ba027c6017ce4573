/*
 * Shows a dismissible promotion banner with an upgrade button. The view model pushes the banner's
 * visibility, text and text colour through one property, and the button's visibility and text
 * through another. The close icon and the upgrade button each send their own message back to the
 * view model. The view keeps no state and applies every change directly to the inflated child
 * views.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import companycontacts.binding.UpgradeTipsBinding

@WemeetModule(name = "company_contacts")
internal class ArchUpgradeTipsView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), MVVMStatefulView {

    /**
     * Passing true attaches the inflated layout under this view immediately, so the child views
     * are in place before onFinishInflate wires their listeners.
     */
    private val binding = UpgradeTipsBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(532947418)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // close icon
        binding.ivClose.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchUpgradeTipsView.kt", "invoke", 29)
            getViewModel().handle(895426)
        }

        // upgrade button
        binding.tvUpgrade.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "ArchUpgradeTipsView.kt", "invoke", 33)
            getViewModel().handle(377030)
        }
    }

    @VMProperty(name = 184907)
    fun onTipsInfoChanged(data: Variant.Map) {
        // GONE rather than INVISIBLE, so a hidden banner takes no space in its parent; while the
        // banner is hidden, its upgrade button is not shown either, whatever the button's own
        // visibility is.
        visibility = if (data.getBoolean("LargeRoomPromotionTipsInfoFields_kBooleanVisible")) View.VISIBLE else View.GONE
        binding.tvTips.text = data.getString("LargeRoomPromotionTipsInfoFields_kStringText")

        // The colour entry is resolved through the theme helper with this view's context before it
        // is applied, rather than being read as a plain value.
        binding.tvTips.setTextColor(data.resolveColor(context, "LargeRoomPromotionTipsInfoFields_kStringTextColor"))
    }

    @VMProperty(name = 1003067)
    fun onUpgradeBtnChanged(data: Variant.Map) {
        // The button's visibility is set separately from the banner's, so the banner can be shown
        // with the button hidden.
        binding.tvUpgrade.visibility = if (data.getBoolean("LargeRoomPromotionUpgradeBtnFields_kBooleanVisible")) View.VISIBLE else View.GONE
        binding.tvUpgrade.text = data.getString("LargeRoomPromotionUpgradeBtnFields_kStringText")
    }
}
