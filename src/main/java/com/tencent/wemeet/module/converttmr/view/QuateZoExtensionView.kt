/*
 * Banner view that inflates its own layout into itself at construction and fills its texts from
 * view-model data. Tapping the jump text sends one view-model action. The binding is a property
 * initializer, so it exists before onFinishInflate sets the background and the click listener.
 */
package com.tencent.wemeet.module.converttmr.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.converttmr.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import viewbinding.QuateZoExtensionBinding

@WemeetModule(name = "convert_tmr")
class QuateZoExtensionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(
    context, attrs, defStyleAttr) , MVVMView<StatefulViewModel> {
    @VMProperty(name = 668481)
    fun bindInitParams(data: Variant.Map) {
        // The root is made visible only once data arrives, and both texts come from the map.
        binding.root.visibility = VISIBLE
        binding.tvRoomsGuideContent.text = data.getString("QuateZoGuideRoomsUIDataFields_kStringBannerContent")
        binding.tvRoomsGuideJumpText.text = data.getString("QuateZoGuideRoomsUIDataFields_kStringButtonJumpText")
    }

    /**
     * Inflating with this view as parent attaches the layout's views during construction, before
     * any view-model callback can use the binding.
     */
    private val binding  = QuateZoExtensionBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 514095383

    /**
     * onFinishInflate runs only when this view is inflated from XML, so an instance created in
     * code gets no background or click listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.layoutRoomsGuide.setBackgroundResource(R.drawable.wm_convert_tmr_guide_background)
        binding.tvRoomsGuideJumpText.setOnThrottleClickListener {
            viewModel.handle(684152)
        }
    }
}
