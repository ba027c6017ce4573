/*
 * Runs a WeChat binding flow from a layout view through a dialog and reports the outcome to one
 * stored listener. Cancel or selection reports false. The dialog callback passes the received auth
 * code to the view model and then reports true. Results arrive only if setOnBindWeChat was called
 * before the dialog resolves.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import auth.oauth.OAuth2Param
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.bind_wechat.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BindWeChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel> {

    /**
     * Each call builds a new dialog from this view; the callbacks read listener when they fire,
     * not when they are built.
     */
    fun bindWeChat() {
        InviteDialogFactory.Companion.fromView(this)
            .onCancel {
                listener?.onResult(false)
            }.onSelected {
                listener?.onResult(false)
            }.callbacks.setCallback {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "OAuth2Param received", null, "BindWeChatView.kt", "invoke", 27)
                // Hands the WeChat auth code over to the view model
                viewModel.handle(WRViewModel.Action_BindWechat_kMapBind, Variant.ofMap("auth_code" to (it as OAuth2Param).authCode))
                listener?.onResult(true)
            }
    }

    interface BindWeChatListener {
        fun onResult(success: Boolean)
    }

    /**
     * Holds at most one listener; each set replaces the previous one, and while null, results are
     * dropped.
     */
    private var listener: BindWeChatListener? = null

    fun setOnBindWeChat(listener: BindWeChatListener) {
        this.listener = listener
    }

    @VMProperty(name = WRViewModel.Prop_BindWechat_kMapUiData)
    fun onUiDataUpdate(data: Variant.Map) {
        LogTag.DEFAULT
    }

    override val viewModelType: Int get() {
        return 164
    }

}
