/*
 * A RelativeLayout that inflates the crop screen's bottom bar of three text actions and, as an
 * MVVM view, fills their labels from the view model's stateless init map. Every constructor
 * inflates the binding, so it is ready however the view is created. CropActivity reads binding
 * directly to attach click handlers and to enable or dim the reset action.
 */
package com.tencent.wemeet.sdk.avatarpreview.imagecrop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import app.binding2.CropBottomBarBinding

@WemeetModule(name = "app")
class BottomActionBar : RelativeLayout, MVVMView<StatefulViewModel> {

    val binding: CropBottomBarBinding

    constructor(context: Context?) : super(context) {
        // Inflating with this as the parent attaches the bound views as children of the bar; the
        // other constructors repeat this step.
        binding = CropBottomBarBinding.inflate(LayoutInflater.from(this.context), this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = CropBottomBarBinding.inflate(LayoutInflater.from(this.context), this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = CropBottomBarBinding.inflate(LayoutInflater.from(this.context), this)
    }

    override val viewModelType: Int
        get() = 4

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.completeText.text = value.getString("completeText")
        // The reset label comes from the "revertText" key rather than a key named after resetText.
        binding.resetText.text = value.getString("revertText")
        binding.cancelText.text = value.getString("cancelText")
    }
}
