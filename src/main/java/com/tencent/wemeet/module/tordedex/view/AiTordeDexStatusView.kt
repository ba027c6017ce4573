/*
 * Shows a status row inside this layout and, on demand, a popup built from a second layout that is
 * never attached to this view. View-model properties push text into both bindings, and a boolean
 * property either creates the popup anchored to the status row or dismisses it. Closing the popup
 * clears the stored window and reports back to the view model, and taps on the row or the popup's
 * setting button are also forwarded as view-model events. While it is being built, the view walks
 * its context chain to find a hosting BaseActivity and registers a status-holder provider on it.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tordedex.binding.AiStatusViewBinding
import app.tordedex.binding.StatusPopupViewBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import com.tencent.wemeet.sdk.view.ViewUtils
import unnamed.AiTordeDexStatusPopupStyle
import unnamed.AiTordeDexStatusPopupWindow

@WemeetModule("sim_interpret")
class AiTordeDexStatusView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet, 0), MVVMStatefulView {
    /**
     * Non-null only between creating a popup and its dismiss callback, so a non-null value means a
     * popup is already up and no second one is made.
     */
    private var popupWindow: AiTordeDexStatusPopupWindow? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(412793155)

    private val statusBinding = AiStatusViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true
    )
    /**
     * Inflated with no parent so its root can be handed to the popup window as content; text set
     * through the update methods lands here even before any popup exists.
     */
    private val popupBinding = StatusPopupViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )

    init {
        // Unwrap context wrappers until the hosting activity is reached
        var activityContext: Context = context
        // Stops at the first BaseActivity, or at the first context that is not a ContextWrapper.
        while (activityContext !is BaseActivity && activityContext is ContextWrapper) {
            // A wrapper whose baseContext is itself would otherwise make this loop spin forever.
            if (activityContext == activityContext.baseContext) break
            activityContext = activityContext.baseContext
        }
        (activityContext as? BaseActivity)?.let {
            // Registration only happens when a BaseActivity is found; inflated under any other
            // context, no AiTordeDexStatusHolder provider is registered.
            ProviderRegistry.ProviderBinding(
                AiTordeDexStatusHolder::class.java,
                TordeDexProviderHolder(AiTordeDexStatusHolder())
            ).register(it)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached here rather than in init.
        statusBinding.root.setOnClickListener(::onRootClick)
        popupBinding.settingButton.setOnClickListener(::onSettingClick)
    }

    @VMProperty(name = 541681)
    fun updatePopupDesc(title: String) {
        popupBinding.desc.text = title
    }

    @VMProperty(name = 446999)
    fun updatePopupSettingBtnText(title: String) {
        popupBinding.settingButton.text = title
    }

    @VMProperty(name = 554069)
    fun updatePopupTag(label: String) {
        popupBinding.label.text = label
    }

    @VMProperty(name = 360051)
    fun updatePopupTitle(title: String) {
        popupBinding.title.text = title
    }

    @VMProperty(name = 1048181)
    fun updateStatusDesc(desc: String) {
        statusBinding.desc.text = desc
    }

    @VMProperty(name = 804544)
    fun updateVisible(visible: Boolean) {
        ViewUtils.setVisible(statusBinding.root, visible)
    }

    /**
     * A true value while a popup is already showing changes nothing; a false value with no popup
     * is a no-op through the safe call.
     */
    @VMProperty(name = 876938)
    fun updateStatusDesc(visible: Boolean) {
        if (visible) {
            if (null == popupWindow) {
                popupWindow = AiTordeDexStatusPopupWindow(
                    context, popupBinding.root, AiTordeDexStatusPopupStyle.AiStatus
                ).also {
                    it.setOnDismissListener(::onPopupDismiss)
                }
                // Anchors the popup to the status row.
                popupWindow?.showAt(statusBinding.root)
            }
        } else {
            // The field is not cleared here; only onPopupDismiss resets it.
            popupWindow?.dismiss()
        }
    }

    private fun onRootClick(view: View) {
        viewModel.handle(610386)
    }

    private fun onSettingClick(view: View) {
        viewModel.handle(660222)
    }

    private fun onPopupDismiss() {
        // Cleared before the view model is told, so a handler that sets the property back to true
        // gets a fresh window instead of being ignored.
        popupWindow = null
        viewModel.handle(562767)
    }

    /**
     * Returns the same wrapped instance on every read of value, so all lookups through the
     * provider share one holder.
     */
    class TordeDexProviderHolder<T>(private val t: T) : ValueProvider<T> {
        override val value: T get() = t
    }
}
