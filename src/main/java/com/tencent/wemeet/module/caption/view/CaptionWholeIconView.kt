/*
 * Shows a caption button whose text and click action are driven through a view model in the MVVM
 * framework. onFinishInflate binds the views and sends one action id to the view model on a
 * throttled click. The view model pushes data back through methods marked with VMProperty: one
 * sets the label from a map, the other only logs a flag. Any property update must come after
 * inflation, because the binding is assigned there.
 */
package com.tencent.wemeet.module.caption.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.CaptionWholeIconBinding

@WemeetModule(name = "caption")
class CaptionWholeIconView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
):MVVMView<StatefulViewModel>,LinearLayout(context, attrs, defStyle){

    /**
     * Fixed id the framework uses to choose the view model paired with this view.
     */
    override val viewModelType: Int
        get() = 541134611

    override val viewParams: Variant
        get() = super<MVVMView>.viewParams

    /**
     * Assigned in onFinishInflate; accessing it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CaptionWholeIconBinding

    /**
     * This override and the other lifecycle and view model overrides below only call the MVVMView
     * defaults, adding no behaviour of their own.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CaptionWholeIconBinding.bind(this)

        // The interval is 1_000 + 500 = 1500; the whole view is the click target, and each click
        // handled sends the same action id.
        setOnThrottleClickListener(clickInterval = 1_000 + 500) {
            viewModel.handle(753915)
        }

    }

    /**
     * Called with the map the view model publishes under this property id.
     */
    @VMProperty(name = 881153)
    fun onReceiveUiDate(date: Variant.Map) {
        // Reads the label under this key from the map and puts it on tvText.
        val string = date.getString("CaptionWholeButtonUiDataFields_kStringText")
        binding.tvText.text = string
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onStateChange(map: Variant.Map) {
        super.onStateChange(map)
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    override fun onViewModelCreated(viewModel: StatefulViewModel) {
        super.onViewModelCreated(viewModel)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    @VMProperty(name = 1059177)
    fun showLimitFreeIcon(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show limit free icon:$show", null, "CaptionWholeIconView.kt", "showLimitFreeIcon", 47)
    }
}
