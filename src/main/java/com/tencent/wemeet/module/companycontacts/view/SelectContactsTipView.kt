/*
 * Binds a tip view to a view model through MVVMStatefulView. Each update to the annotated property
 * delivers a map: its boolean field sets the visibility of the whole view, and its string field
 * becomes the displayed text. The metadata and property ids are the numeric keys for that binding.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import companycontacts.binding.SelectContactsTipsBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "company_contacts")
class SelectContactsTipView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView {
    /**
     * Inflated with attach set to true, so the layout's root becomes a child of this view at
     * construction.
     */
    private val binding = SelectContactsTipsBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(967322401)

    @Suppress("unused")
    @VMProperty(name = 1007558)
    fun onContactTipsUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "SelectContactsTipView.kt", "onContactTipsUpdate", 29)
        val show = ItemChangeFieldReader.readBoolean(data, "ContactTipsContactTipFields_kBooleanTipContentShow")
        val content = ItemChangeFieldReader.readString(data, "ContactTipsContactTipFields_kStringTipContentContent")
        // Hiding binding.root does not stop the text update below, so the content is already
        // current when the tip is shown again.
        ViewUtils.setVisible(binding.root, show)
        binding.tvContent.text = content
    }

}
