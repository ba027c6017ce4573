/*
 * Result page for WeChat verification. It shows a title, subtitle, button label and a success or
 * failure icon taken from view-model UI data. Button taps go to the view model through a throttled
 * listener.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import account.binding.ProfileVerifyWechatResultBinding
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener

/**
 * 验证页面
 */
@WemeetModule(name = "account")
class ProfileVerifyWechatResultView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * The two-argument inflate attaches to this layout because the parent passed is non-null.
     */
    val binding: ProfileVerifyWechatResultBinding =
        ProfileVerifyWechatResultBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int get() {
        return 263025914
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // getDimension returns the base-module size in pixels for the header's middle text.
        binding.headerView.setMiddleTextSize(resources.getDimension(BaseR.dimen.core_text_size_16))
        // A throttled listener suppresses rapid repeated taps, so one burst of clicks yields fewer
        // handle calls.
        binding.btnAction.setOnThrottleClickListener {
            viewModel.handle(259039)
        }
    }

    @VMProperty(name = 103616)
    fun onUIDataChanged(value: Variant.Map) {
        // The same title key fills both the header and tvTitle.
        binding.headerView.setMiddleText(value.getString("VerifyWechatResultUIDataFields_kStringTitle"))
        binding.tvTitle.text = value.getString("VerifyWechatResultUIDataFields_kStringTitle")
        binding.tvSubTitle.text = value.getString("VerifyWechatResultUIDataFields_kStringSubtitle")
        binding.btnAction.text = value.getString("VerifyWechatResultUIDataFields_kStringButtonTitle")
        // true selects vector_success and false selects vector_fail.
        val success = value.getBoolean("VerifyWechatResultUIDataFields_kBooleanSuccess")
        binding.ivIcon.setImageResource(if (success) R.drawable.vector_success else R.drawable.vector_fail)
    }
}
