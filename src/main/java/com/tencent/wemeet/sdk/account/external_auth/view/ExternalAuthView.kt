/*
 * Binds a login-confirmation layout to a StatefulViewModel and lets the two talk in both
 * directions. onFinishInflate creates the binding first. Once the view model is attached, the
 * click listeners send numeric events to viewModel.handle and close the activity. The view model
 * pushes state back through the VMProperty methods: one shows or hides the other-account link, and
 * one fills all the texts from a map. Every step after inflation reads the lateinit binding, so
 * inflation must finish before the view model is attached.
 */
package com.tencent.wemeet.sdk.account.external_auth.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ExternalAuthBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "app")
class ExternalAuthView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Assigned only in onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExternalAuthBinding

    /**
     * A constant type id that this view reports to the MVVM layer through the MVVMView interface.
     */
    override val viewModelType: Int
        get() = 242

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ExternalAuthBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // 使用其他账号登录
        binding.tvUseOtherAccountLogin.setOnClickListener {
            // Sends the event without closing the screen, so the view model decides what follows.
            viewModel.handle(232589)
        }

        // 确认登录
        binding.btnConfirmLogin.setOnClickListener {
            // The event goes out before finish(), so the view model receives it while this screen
            // is still open.
            viewModel.handle(161116)
            activity.finish()
        }

        // 右上角的文字按钮
        binding.headerView.setRightTextClickLister {
            // Closes the screen without sending any event to the view model.
            activity.finish()
        }
    }


    /**
     * 其他账号登录按钮显隐
     */
    @VMProperty(name = 932207)
    fun onReceiveOtherLoginButtonVisible(open: Boolean) {
        binding.tvUseOtherAccountLogin.setVisible(open)
    }

    /**
     * 初始化 UI 数据
     */
    @VMProperty(name = 288329)
    fun onReceiveUiData(data: Variant.Map) {
        // Hides both header images so that only the middle title and the right text button are
        // shown.
        binding.headerView.apply {
            setMiddleText(data.getString("ExternalAuthExternalAuthUIDataFields_kStringTitle"))
            setRightImageShown(false)
            setLeftImageVisible(false)
            // 设置右上角按钮
            setRightTextImage(0)
        }
        // Each label is read from the map by its own key. The right header text is set after the
        // header block above, along with the others.
        binding.tvWelcome.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringTips")
        binding.tvTips.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringSubTips")
        binding.tvNickname.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringNickname")
        binding.headerView.setRightText(data.getString("ExternalAuthExternalAuthUIDataFields_kStringCancelTitle"))
        binding.btnConfirmLogin.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringButtonConfirmText")
        binding.tvUseOtherAccountLogin.text = data.getString("ExternalAuthExternalAuthUIDataFields_kStringButtonSelectText")
    }

}
