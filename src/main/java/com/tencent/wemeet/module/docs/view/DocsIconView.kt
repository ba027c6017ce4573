/*
 * Shows a documents icon that forwards throttled taps to the view model. When the icon is
 * disabled, a tap instead shows a toast with the pushed tip. The view model pushes the enabled
 * state and tip, the title, and the visibility of a red "new" dot. The title also becomes the
 * content description, and the disabled state dims the icon.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.ViewUtils
import app.docs.binding.DocsIconViewBinding as BinderCallback

@WemeetModule(name = "docs")
class DocsIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1010659427)

    private lateinit var binding: BinderCallback
    /**
     * Starts enabled with an empty tip until handleUpdateUiEnable first runs.
     */
    private var enabled = true
    private var disableTips = ""

    @VMProperty(492905528)
    fun handleUpdateUiEnable(value: Variant.Map) {
        enabled = value.getBoolean("is_enable_doc")
        disableTips = value.getString("doc_disable_tips")
        // Disabled is shown at 30% opacity, but the view stays clickable so the tap can explain
        // why.
        alpha = if (enabled) 1f else 0.3f
    }

    @VMProperty(757329400)
    fun onDocsTitleChanged(title: String) {
        // The title also serves as the accessibility label for the whole icon.
        contentDescription = title
        binding.nameView.text = title
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BinderCallback.bind(this)
        // The click handler checks the current enabled flag on each tap, so a later push takes
        // effect without re-registering.
        setOnThrottleClickListener {
            if (!enabled) {
                // The toast shows the last pushed "doc_disable_tips" text, which is empty if none
                // was pushed.
                WmToast.makeText(context, disableTips).show()
                return@setOnThrottleClickListener
            }
            viewModel.handle(200041214)
        }
    }

    @VMProperty(1106009347)
    fun onShowDocsNewRedDot(visible: Boolean) {
        ViewUtils.setVisible(binding.newIconView, visible)
    }
}
