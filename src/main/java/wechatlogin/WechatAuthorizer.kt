package wechatlogin

import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.loginutlis.WeChatLoginHelper
import wechatauth.WechatAuthResult

/**
 * A WeChat authorization started for a view:
 * WechatAuthorizer.from(view).onCancel {}.onFail { code -> }.authorize().onSuccess { result -> }.
 * It runs on the app's WeChat sign-in helper, whose result "code" 0 carries "auth_code", 2 is a
 * cancel, and any other code (1 failed, 3 WeChat not available) is a failure with that code.
 * The result comes back later (the helper binds the WeChat service first), so onSuccess may be set
 * after authorize().
 */
class WechatAuthorizer private constructor(private val view: MVVMView<*>) {
    private var cancelAction: () -> Unit = {}
    private var failAction: (Int) -> Unit = {}
    private var successAction: (WechatAuthResult) -> Unit = {}

    fun onCancel(action: () -> Unit): WechatAuthorizer = apply { cancelAction = action }

    fun onFail(action: (Int) -> Unit): WechatAuthorizer = apply { failAction = action }

    fun onSuccess(action: (WechatAuthResult) -> Unit): WechatAuthorizer = apply { successAction = action }

    fun authorize(): WechatAuthorizer = apply {
        WeChatLoginHelper(getActivity(view)) { result ->
            val code = result["code"] as? Int ?: 1
            when (code) {
                0 -> successAction(WechatAuthResult(result["auth_code"] as? String ?: ""))
                2 -> cancelAction()
                else -> failAction(code)
            }
        }.startLogin()
    }

    companion object {
        fun from(view: MVVMView<*>): WechatAuthorizer = WechatAuthorizer(view)
    }
}
