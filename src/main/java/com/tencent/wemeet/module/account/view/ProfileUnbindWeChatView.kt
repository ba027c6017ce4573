/*
 * Screen body for unbinding WeChat. It inflates its own layout, fills its texts from view-model UI
 * data and forwards the unbind button click to the view model. When a view model attaches, the
 * hosting activity's intent extras are converted to a Variant and handed to it. A state update
 * with state equal to 1 closes the activity.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import account.binding.ProfileUnbindWeChatBinding
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant

/**
 *  解绑微信
 */
@WemeetModule(name = "account")
class ProfileUnbindWeChatView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    companion object

    /**
     * Inflated with attachToParent true inside the property initializer, so the child views
     * already belong to this layout before onFinishInflate runs.
     */
    val binding: ProfileUnbindWeChatBinding =
        ProfileUnbindWeChatBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelType: Int get() {
        return 295517198
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wired only after inflation finishes, so the button in the binding is present.
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.btnUnbindWechat.setOnClickListener(this)
    }

    fun setButtonText(title: String) {
        binding.btnUnbindWechat.text = title
    }

    fun setHeaderText(headerStr: String) {
        binding.header.setMiddleText(headerStr)
    }

    fun setTipText(tipStr: String) {
        binding.tvTip.text = tipStr
    }

    fun setWechatText(wechatStr: String) {
        binding.tvCurrentBindWechat.text = wechatStr
    }

    /**
     * Only the unbind button's id is dispatched. Clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.btnUnbindWechat -> {
                viewModel.handle(123303414)
            }
        }
    }

    @VMProperty(name = 295093807)
    fun onUIDataChanged(data: Variant.Map) {
        setHeaderText(data.getString("header_title"))
        setWechatText(data.getString("wechat_title"))
        setTipText(data.getString("text"))
        // The button reuses the header_title key, so the button and the header always show the
        // same text.
        setButtonText(data.getString("header_title"))
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // extras is null when the intent carries no bundle. In that case the let block is skipped
        // and nothing is sent.
        val actionData = activity.intent.extras?.toVariant()
        actionData?.let {
            viewModel.handle(453697285, it)
        }
    }

    override fun onStateChange(state: Variant.Map) {
        super.onStateChange(state)
        // Any other state value, or a missing key, leaves the activity open.
        if (state.getInt("state") == 1) {
            activity.finish()
        }
    }
}
