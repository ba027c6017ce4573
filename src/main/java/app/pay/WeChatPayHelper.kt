/*
 * Launches a WeChat Pay request built from a parameter map and passes the payment result back to
 * the caller's lambda. launchWeChatCashier registers a PayResultCallback with WechatSdk before
 * sending the PayReq. The single shared pendingCallback field tracks the latest registration, and
 * each launch unregisters the previous one first. The callback unregisters itself once it has
 * handled a payment response, and it is removed at once if sendReq returns false.
 */
package app.pay

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object WeChatPayHelper {
    /**
     * The latest launch's callback. A new launch removes it, so a caller whose payment got no
     * response is not handed a later one.
     */
    private var pendingCallback: PayResultCallback? = null

    fun launchWeChatCashier(
        context: Context,
        params: Variant.Map,
        callback: ((code: Int, message: String) -> Unit)?
    ) {
        // 判断是否安装微信
        if (!WechatSdk.isWxInstalled()) {
            WmToast.makeText(context, R.string.wechat_not_installed).show()
            // When WeChat is missing, only a toast is shown and the caller's callback is never
            // invoked.
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "launch wechat pay param: $params", null,
            "WeChatPayHelper.kt", "launchWeChatCashier", 29)

        // 添加回调
        pendingCallback?.let { WechatSdk.removeRespCallback(it) }
        // Registered before sendReq so that a response arriving right after the send can reach it.
        val payResultCallback = PayResultCallback(callback)
        pendingCallback = payResultCallback
        WechatSdk.addRespCallback(payResultCallback)

        // 拉起微信支付
        val iwxApi = WechatSdk.api
        val req = PayReq()
        req.appId = params.getString("appid")
        req.partnerId = params.getString("partnerid")
        req.prepayId = params.getString("prepayid")
        req.nonceStr = params.getString("noncestr")
        // PayReq takes the timestamp as text, so the integer is sent as its decimal string, for
        // example 42 becomes "42".
        req.timeStamp = params.getInteger("timestamp").toString()
        req.packageValue = params.getString("package")
        req.signType = params.getString("sign_type")
        req.sign = params.getString("sign")
        // On a failed send, the callback is unregistered without being invoked, so the caller gets
        // no result.
        if (!iwxApi.sendReq(req)) {
            WechatSdk.removeRespCallback(payResultCallback)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "launch wechat pay", null,
            "WeChatPayHelper.kt", "launchWeChatCashier", 58)
    }

    private class PayResultCallback(
        private val callback: ((code: Int, message: String) -> Unit)?
    ) : (BaseResp) -> Unit {

        /**
         * Receives each response that WechatSdk dispatches to it. Responses of any other type are
         * ignored and leave the callback registered.
         */
        override fun invoke(resp: BaseResp) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "on wx pay result resp $resp", null,
                "WeChatPayHelper.kt", "invoke", 32)
            if (resp.type == 5) { //支付返回
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "on wx pay result, code = ${resp.errCode}, msg = ${resp.errStr}", null,
                    "WeChatPayHelper.kt", "invoke", 34)
                // The finally block unregisters this callback even if the caller's lambda throws.
                // That exception is logged and not rethrown.
                try {
                    callback?.invoke(resp.errCode, resp.errStr)
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "WeChatPayHelper.kt", "invoke", 38)
                } finally {
                    WechatSdk.removeRespCallback(this)
                }
            }
        }

    }
}
