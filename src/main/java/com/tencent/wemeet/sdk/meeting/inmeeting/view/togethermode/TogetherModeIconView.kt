/*
 * Shows a title and a red dot driven by a view model, and forwards taps on itself to that view
 * model. After inflation it creates the binding and installs a throttled click listener. The view
 * model's property callbacks then set the red dot path and the title text. Those callbacks write
 * into the binding, so they rely on inflation having finished first.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.togethermode

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.TogetherModeIconBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.app_box_together.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

@WemeetModule(name = "app")
class TogetherModeIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * A getter, so a new metadata value is built on each read rather than stored.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(291)

    /**
     * Reading this before onFinishInflate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TogetherModeIconBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = TogetherModeIconBinding.from(this)

        binding.root.apply {
            setOnThrottleClickListener {
                // Taps that arrive before a view model is attached are dropped instead of reaching
                // viewModel.
                if (this@TogetherModeIconView.isViewModelAttached()) {
                    this@TogetherModeIconView.viewModel.handle(WRViewModel.Action_AppBoxTogether_kItemClick)
                }
            }
        }

    }

    @VMProperty(name = WRViewModel.Prop_AppBoxTogether_kPropReddotInfo)
    fun onRedDotPathChanged(data: Variant.Map) {
        // The path is read from the "red_dot_path" key of the incoming map.
        binding.redDot.setRedDotPath(data.getString("red_dot_path"))
    }

    @VMProperty(name = WRViewModel.Prop_AppBoxTogether_kPropTitle)
    fun onTitleUpdate(title: String) {
        // The title doubles as the content description, so accessibility services announce it.
        contentDescription = title
        binding.name.text = title
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
    }

}
