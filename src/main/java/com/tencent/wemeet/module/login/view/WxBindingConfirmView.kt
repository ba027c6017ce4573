/*
 * Shows a screen to confirm a binding, built from an inflated layout and driven by a view model of
 * type 814125866. onFinishInflate reads area, phone, code, auth_code and wechat_nickname from the
 * activity's intent extras, and onAttachedToWindow then sends area, phone and nickname to the view
 * model. The view model sets the title, texts and confirm-button state through the VMProperty
 * methods. Tapping confirm sends area, phone, code and auth_code back.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.login.binding.WxBindingConfirmViewBinding
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant

@WemeetModule(name = "login")
class WxBindingConfirmView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    View.OnClickListener {
    /** The layout is inflated without a parent, then added to this view. */
    val binding: WxBindingConfirmViewBinding = WxBindingConfirmViewBinding.inflate(LayoutInflater.from(context))
    init { addView(binding.root) }
    /**
     * These stay empty strings when the activity has no extras.
     */
    private var area = ""
    private var phone = ""
    private var code = ""
    private var authCode = ""
    private var wechatNickname = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Relies on onFinishInflate having already filled these fields from the intent.
        getViewModel().handle(450984779, Variant.ofMap("area" to area,
            "phone" to phone, "wechat_nickname" to wechatNickname))
    }

    /**
     * Each VMProperty method copies one value from the view model onto a single widget.
     */
    @VMProperty(name = 261135207)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        binding.btnConfirm.isEnabled = enable
    }

    @VMProperty(name = 733959530)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        binding.btnConfirm.setProgressEnable(enable)
    }

    @VMProperty(name = 547758547)
    fun onBindBtnConfirmText(text: String) {
        binding.btnConfirm.text = text
    }

    @VMProperty(name = 178526294)
    fun onBindTextInfo(text: String) {
        binding.textInfo.text = text
    }

    @VMProperty(name = 177758603)
    fun onBindTextTips(text: String) {
        binding.textTips.text = text
    }

    @VMProperty(name = 193471470)
    fun onBindTextTitle(title: String) {
        binding.textTitle.text = title
    }

    override val viewModelType: Int
        get() = 814125866

    override fun onClick(v: View) {
        // The confirm button is the only view given this listener.
        when(v.id) {
            R.id.btnConfirm -> {
                getViewModel().handle(703461949, Variant.ofMap("area" to area,
                    "phone" to phone, "code" to code,
                    "auth_code" to authCode))
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Extras are turned into a Variant so each key can be read with getString.
        val extras = getActivity().getIntent()?.getExtras()
        val source = extras?.toVariant()
        if (null != source) {
            area = source.getString("area")
            phone = source.getString("phone")
            code = source.getString("code")
            authCode = source.getString("auth_code")
            wechatNickname = source.getString("wechat_nickname")
        }
        // The header's default action is bound to the hosting activity.
        binding.header.setDefaultAction(getActivity())
        binding.btnConfirm.setOnClickListener(this)
    }
}
