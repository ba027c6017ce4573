/*
 * Shows a two-button dialog whose text comes from the hosting activity's intent extras. When the
 * view is inflated, it clears the window backgrounds and inflates the layout. When the view model
 * attaches, it fills in the title, the content and the button labels. Each button sends the extra
 * "verify_code" to the view model with its own action code, then finishes the activity.
 */
package com.tencent.wemeet.sdk.push

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.binding2.PushDialogBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

@WemeetModule(name = "app")
class PushDialogView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 330

    /**
     * These overrides only forward to the interface defaults; view-model attach is the one that
     * adds work.
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) = super.onActivityLifecycleEvent(event)
    override fun onStateChange(map: Variant.Map) = super.onStateChange(map)
    override fun onStatelessInit(map: Variant.Map) = super.onStatelessInit(map)
    /**
     * bindDialogContent reads the lateinit binding, so onFinishInflate must run before the view
     * model attaches, or the access throws.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) = super.onViewModelAttached(vm).also {
        bindDialogContent()
    }

    override fun onViewModelCreated(model: StatefulViewModel) = super.onViewModelCreated(model)
    override fun onViewModelDestroyed() = super.onViewModelDestroyed()
    override fun onViewModelDetached() = super.onViewModelDetached()
    override fun onViewModelTaken() = super.onViewModelTaken()
    override fun onViewModelVisibilityChanged(visible: Boolean) = super.onViewModelVisibilityChanged(visible)
    override fun onViewTreeInflated() = super.onViewTreeInflated()
    override fun onStateChange(data: StatefulData) = super.onStateChange(data)

    private lateinit var binding: PushDialogBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both the window background and the decor view background are cleared, so only the
        // inflated dialog layout paints.
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity.window.decorView.background = null
        // Passing true attaches the inflated layout as a child of this ConstraintLayout.
        binding = PushDialogBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    private fun bindDialogContent() {
        val extras = activity.intent.extras
        // A missing extras bundle or a missing key gives empty text rather than null.
        binding.tvTitle.text = extras?.getString("title").orEmpty()
        binding.tvContent.text = extras?.getString("content").orEmpty()
        binding.btnNegative.text = extras?.getString("negative_text").orEmpty()
        binding.btnPositive.text = extras?.getString("positive_text").orEmpty()

        // The code is read once, when the view model attaches, and both listeners send this same
        // value.
        val verifyCode = extras?.getString("verify_code").orEmpty()
        binding.btnNegative.setOnClickListener { onNegativeClick(verifyCode) }
        binding.btnPositive.setOnClickListener { onPositiveClick(verifyCode) }
    }

    private fun onNegativeClick(verifyCode: String) {
        viewModelScope.launch {
            // If the view model has detached when the coroutine runs, nothing is sent and the
            // activity stays open.
            if (viewModel.attached) {
                viewModel.handle(92, Variant.ofMap("verify_code" to verifyCode))
                activity.finish()
            }
        }
    }

    private fun onPositiveClick(verifyCode: String) {
        viewModelScope.launch {
            if (viewModel.attached) {
                // This works like the negative button but sends action 93, and the activity
                // finishes only after handle returns.
                viewModel.handle(93, Variant.ofMap("verify_code" to verifyCode))
                activity.finish()
            }
        }
    }

}
