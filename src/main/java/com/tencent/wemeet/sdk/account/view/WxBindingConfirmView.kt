/*
 * Shows a confirmation screen whose title, info, tips and confirm button are set by a view-model
 * through the VMProperty-annotated bind methods. After inflation it copies area, phone, code,
 * auth_code and wechat_nickname from the hosting activity's intent extras into fields, makes the
 * header's back button finish the activity and routes confirm clicks to itself. Once attached to a
 * window it pushes area, phone and nickname to the view-model, and a confirm click sends area,
 * phone, code and auth code. The fields must be filled in onFinishInflate before
 * onAttachedToWindow reads them.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView

@WemeetModule(name = "app")
class WxBindingConfirmView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * These stay empty strings unless onFinishInflate finds intent extras; they are then sent
     * unchanged to the view-model.
     */
    private var area = ""
    private var phone = ""
    private var code = ""
    private var authCode = ""
    private var wechatNickname = ""

    @VMProperty(name = 300051)
    fun onBindTextTitle(title: String) {
        // Each bind method looks its child up by id on every call, so the inflated layout must
        // contain that id.
        findViewById<TextView>(R.id.tvTitle).apply {
            this.text = title
        }
    }

    @VMProperty(name = 300055)
    fun onBindTextInfo(text: String) {
        findViewById<TextView>(R.id.tvInfo).apply {
            this.text = text
        }
    }

    @VMProperty(name = 300056)
    fun onBindTextTips(text: String) {
        findViewById<TextView>(R.id.tvTips).apply {
            this.text = text
        }
    }

    @VMProperty(name = 300052)
    fun onBindBtnConfirmText(text: String) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).apply {
            setText(text)
        }
    }

    @VMProperty(name = 300054)
    fun onBindBtnConfirmEnable(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).apply {
            isEnabled = enable
        }
    }

    @VMProperty(name = 300053)
    fun onBindBtnConfirmInProgress(enable: Boolean) {
        findViewById<CommonProgressButton>(R.id.btnConfirm).apply {
            setProgressEnable(enable)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Get `area`, `phone`, `code`, `authCode` and `wechatNickname` from intent's parameters
        getActivity().intent?.extras?.toVariant()?.let {
            area = it.getString("area")
            phone = it.getString("phone")
            code = it.getString("code")
            authCode = it.getString("auth_code")
            wechatNickname = it.getString("wechat_nickname")
        }

        // Perform the back-button.
        findViewById<HeaderView>(R.id.headerView).apply {
            setLeftImage(R.drawable.back_normal)
            setLeftClickListener {
                // The qualified this is needed because inside apply, this is the HeaderView.
                this@WxBindingConfirmView.getActivity().finish()
            }
        }

        findViewById<CommonProgressButton>(R.id.btnConfirm).apply {
            // The view itself is the click listener, so clicks arrive in onClick below.
            setOnClickListener(this@WxBindingConfirmView)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Sync initial data to the view-model
        getViewModel().handle(
            3,
            Variant.ofMap(
                "area" to area,
                "phone" to phone,
                "wechat_nickname" to wechatNickname
            )
        )
    }

    // View onClick actions delivery to the associate view-model
    override fun onClick(v: View) {
        // Only the confirm button is handled; the nickname is not part of this message, only of
        // the one sent on attach.
        when (v.id) {
            R.id.btnConfirm -> {
                getViewModel().handle(
                    1,
                    Variant.ofMap(
                        "area" to area,
                        "phone" to phone,
                        "code" to code,
                        "auth_code" to authCode
                    )
                )
            }
        }
    }

    /**
     * Reported through MVVMView as the view-model type this view works with.
     */
    override val viewModelType: Int get() = 221
}
