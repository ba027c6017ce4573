/*
 * A permission prompt view whose agree and disagree buttons, requestPermission and onPolicyClick
 * each forward a fixed action code to the StatefulViewModel from getViewModel. It holds no state
 * of its own beyond the view binding.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import settings.binding.VocalEnhancementPermissionBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.resource.common.settings.ViewModelDefine
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "settings")
class VocalEnhancementPermissionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    private lateinit var binding: VocalEnhancementPermissionBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The child views can only be bound once inflation finishes, so the click listeners are
        // set here.
        binding = VocalEnhancementPermissionBinding.bind(this)
        binding.tvAgree.setOnThrottleClickListener {
            getViewModel<StatefulViewModel>().handle(174625)
        }
        binding.tvDisagree.setOnThrottleClickListener {
            getViewModel<StatefulViewModel>().handle(241310)
        }
    }

    /**
     * Other code can call this to send its own action code without any button tap.
     */
    fun requestPermission() {
        getViewModel<StatefulViewModel>().handle(1085720)
    }

    /**
     * Tells the view model that the policy link in the content text was tapped.
     */
    fun onPolicyClick() {
        getViewModel<StatefulViewModel>().handle(ViewModelDefine.AISettings_kActionVocalEnhancementPolicy)
    }

    /**
     * This is a constant id, so every instance reports the same view model type.
     */
    override val viewModelType: Int get() {
        return 922635378
    }
}
