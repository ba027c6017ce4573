/*
 * Connects a module service, obtained by id 48, to the platform share SDKs. It subscribes handlers
 * for listing usable apps, checking one app, sharing a message or app content, storing a temp path
 * and toggling the restricted file provider. A share request stores a copy of its params in
 * lastShareParams, registers new SDK listeners, then either routes to the redirect page or calls
 * ShareSDKSharing directly. SDK results come back through the listener classes, are merged with
 * fields from lastShareParams on the main scope, and are sent back with service calls 3, 5 or 6.
 * Query handlers answer by writing into the params map they receive.
 */
package com.tencent.wemeet.sdk.sharing

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.ShareAppSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.MailAppDetector
import com.tencent.wemeet.sdk.base.XhsShareManager
import com.tencent.wemeet.sdk.base.MelviTroSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import share.ShareTag

object ShareToAppAuthService {
    /**
     * The subscriptions run inside this property's initializer, so they exist only once the object
     * has been accessed; topics 0–4 and 6 map to the handlers below.
     */
    private val service = ModuleRuntime.app.getService(48).also {
        it.subscribe(1) { params -> onGetAvailableShareAppList(params) }
        it.subscribe(2) { params -> onShareMessage(params) }
        it.subscribe(0) { params -> onCheckCanShare(params) }
        it.subscribe(3) { params -> onShareApp(params) }
        it.subscribe(4) { params -> onSetTempPath(params) }
        it.subscribe(6) { params -> onRestrictedProviderChanged(params) }
    }

    // 分享到第三方app的上下文
    private var lastShareParams: Variant.Map? = null

    /**
     * Holds the last share_temp_path received; a request without that key keeps the previous
     * value.
     */
    private var tempPath: String = ""

    /**
     * A missing share_app_type yields false, so such a request is treated as a direct share.
     */
    private fun isRedirectShare(params: Variant.Map): Boolean {
        return params.has("share_app_type")
                && params.getInt("share_app_type") == 16
    }

    private fun saveTempPath(params: Variant.Map) {
        if (!params.has("share_temp_path")) {
            return
        }
        tempPath = params.getString("share_temp_path")
    }

    /**
     * Both keys are required; otherwise the request is only logged and dropped, and no result is
     * sent back to the service.
     */
    private fun shareApp(params: Variant.Map) {
        if (!params.has("share_channel_type")
            || !params.has("share_content_type")
        ) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "${ShareTag.TAG}: share failed, invalid share_channel_type or share_content_type!",
                null, "ShareToAppAuthService.kt", "shareApp", 68
            )
            return
        }

        val channelType = params.getInt("share_channel_type")
        // 这些渠道经redirect页面中转分享
        when (channelType) {
            5, 9,
            11, 107 -> {
                navigateToRedirect(params)
            }
            else -> {
                shareByContext(params)
            }
        }
    }

    // 使用redirect中转分享
    private fun navigateToRedirect(params: Variant.Map) {
        ModuleRuntime.app.routerService.navigate("wemeet://page/share/redirect", params)
    }

    // 在分享模块注册回调分享
    private fun shareByContext(params: Variant.Map) {
        // The three references feed, in order, the app result (call 3), the API result (call 5)
        // and the share result (call 6).
        ShareSDKSharing.shareApp(
            params,
            ::forwardShareAppResult,
            ::forwardApiResult,
            ::forwardShareResult
        )
    }

    private fun shareMessage(params: Variant.Map) {
        // 校验
        if (!params.has("share_app_type")) {
            // Without share_app_type nothing is shared, yet onShareMessage still registers
            // callbacks afterwards.
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "invalid share type!", null,
                "ShareToAppAuthService.kt", "shareMessage", 245
            )
            return
        }

        // Type 16 goes through the redirect route; every other type is shared in process with the
        // application context.
        if (!isRedirectShare(params)) {
            // 直接在分享模块分享
            ShareSDKSharing.shareMessage(AppGlobals.application.applicationContext, params)
        } else {
            // 跳转redirect页面再进行分享
            ModuleRuntime.app.routerService.navigate("wemeet://page/share/redirect", params)
        }
    }

    private fun onGetAvailableShareAppList(params: Variant.Map) {
        getAvailableShareAppList(params)
    }

    private fun onShareMessage(params: Variant.Map) {
        // 记录分享的参数用于回调
        lastShareParams = params.copy()
        shareMessage(params)
        registerCallbacks()
    }

    private fun onCheckCanShare(params: Variant.Map) {
        canShareCheck(params)
    }

    private fun onShareApp(params: Variant.Map) {
        // 记录分享的参数用于回调
        lastShareParams = params.copy()
        // Registering before shareApp lets a result the SDK reports during the call reach the new
        // listeners.
        registerCallbacks()
        shareApp(params)
    }

    private fun onSetTempPath(params: Variant.Map) {
        saveTempPath(params)
    }

    private fun onRestrictedProviderChanged(params: Variant.Map) {
        if (params.has("restricted_provider_enable")) {
            // Without restricted_provider_enable the switch keeps its current state.
            FileProviderSwitch.setRestrictedEnabled(params.getBoolean("restricted_provider_enable"))
        }
    }

    private fun forwardApiResult(result: SDKApiResult) {
        analysisApiResult(result)
    }

    private fun forwardShareResult(result: ShareSDKResult) {
        analysisShareResult(result)
    }

    private fun forwardShareAppResult(result: ShareSDKResult) {
        handleShareAppResult(result)
    }

    /**
     * The three listener classes adapt ShareSDKSharing's callback interfaces to the forward
     * functions, so every SDK result ends in one of the analysis or handle methods.
     */
    private class ApiResultListener : SharingCallback {
        override fun setCallback(api: SDKApiResult) {
            forwardApiResult(api)
        }
    }

    private class ShareResultListener : SharingListener {
        override fun setListener(result: ShareSDKResult) {
            forwardShareResult(result)
        }
    }

    private class ShareEventListener : SharingErrorListener {
        /**
         * An error is wrapped into a ShareSDKResult, so errors and normal results both reach the
         * service as call 3.
         */
        override fun onError(errorCode: Int, message: String) {
            forwardShareAppResult(ShareSDKResult(errorCode, message))
        }

        override fun setListener(result: ShareSDKResult) {
            forwardShareAppResult(result)
        }
    }

    private fun registerCallbacks() {
        // New listener instances are created on every share request.
        ShareSDKSharing.apply {
            registerShareCallback(ShareEventListener())
            registerShareApiCallback(ApiResultListener())
            registerShareResultCallback(ShareResultListener())
        }
    }

    private fun analysisApiResult(apiResult: SDKApiResult) {
        // The map is built and sent on the main dispatcher through MainScope, not on the SDK's
        // callback thread.
        MainScope().launch {
            val result = Variant.CREATOR.newMap()
            result["invoke_third_app_result"] = apiResult.code
            result["message"] = apiResult.message
            // If no share has run yet, lastShareParams is null and the result holds only the code
            // and message.
            lastShareParams?.let {
                if (it.has("share_content_type")) {
                    // The request's share_content_type is reported under the key share_info_type.
                    result["share_info_type"] = it.getInt("share_content_type")
                }
                if (it.has("share_channel_type")) {
                    result["share_channel_type"] = it.getInt("share_channel_type")
                }
                if (it.has("share_param")) {
                    result["share_param"] = it.get("share_param")
                }
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share to app result: $result", null,
                "ShareToAppAuthService.kt", "invokeSuspend", 179
            )
            service.call(5, result)
        }
    }

    private fun analysisShareResult(shareResult: ShareSDKResult) {
        MainScope().launch {
            val result = Variant.CREATOR.newMap()
            result["share_third_app_result"] = shareResult.code
            result["message"] = shareResult.message
            result["share_error_code"] = shareResult.errorCode
            lastShareParams?.let {
                if (it.has("share_channel_type")) {
                    result["share_channel_type"] = it.getInt("share_channel_type")
                }
            }

            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share to app result: $result", null,
                "ShareToAppAuthService.kt", "invokeSuspend", 158
            )
            service.call(6, result)
        }
    }

    /**
     * Only type 18 depends on contentType; every other type checks just whether the app or mail
     * handler exists. An unknown type, such as 4, is logged and counts as unavailable.
     */
    private fun isAppAvailable(shareAppType: Int, contentType: Int): Boolean = when (shareAppType) {
        1 -> QQSdk.isQQInstalled()
        2, 10 -> WechatSdk.isWxInstalled()
        3 -> WeworkSdk.isWeworkInstalled()
        16 -> ShareAppSdk.isAppInstalled()
        15 -> MailAppDetector.hasMailApp()
        18 -> MelviTroSdk.isSupportContentType(contentType)
        17 -> XhsShareManager.isXhsInstalled()
        else -> {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "check share to app auth service share type!", null,
                "ShareToAppAuthService.kt", "isAppAvailable", 237
            )
            false
        }
    }

    // 直接返回是否支持分享
    private fun canShareCheck(params: Variant.Map) {
        // 校验参数
        if (!params.has("share_app_type")) {
            // The answer is written back into the caller's params map, not returned.
            params["result_is_can_share"] = false
            return
        }

        // 分享的内容类型，影响部分app的分享结果
        val contentType = if (params.has("share_content_type")) {
            // Without share_content_type, 0 is passed, which matters only for type 18.
            params.getInt("share_content_type")
        } else {
            0
        }

        params["result_is_can_share"] = isAppAvailable(
            params.getInt("share_app_type"),
            contentType
        )
    }

    /**
    // 获取可用的分享app列表
    // args:
    // default_app_list：需要查询是否可用的app类型的整数列表
    // return:
    // available_app_list：返回的是可用的app类型整数列表
     */
    private fun getAvailableShareAppList(params: Variant.Map) {
        // 校验参数
        if (!params.has("default_app_list")) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "share to app auth service params invalid!", null,
                "ShareToAppAuthService.kt", "getAvailableShareAppList", 190
            )
            // available_app_list is not set at all, so the caller cannot tell this apart from a
            // call that never ran.
            return
        }

        // Example: [1, 2, 99] with only WeChat installed gives [2]; 99 is logged and left out.
        // Type 18 is checked with content type 0 here.
        val defaultAppList = params["default_app_list"].asList()
        val availableList = Variant.CREATOR.newList()

        defaultAppList.forEach {
            val app = it.asInt()
            if (isAppAvailable(app, 0)) {
                availableList.add(app)
            }
        }

        // Order follows default_app_list, and duplicates in the input stay duplicated.
        params["available_app_list"] = availableList
    }

    private fun handleShareAppResult(shareResult: ShareSDKResult) {
        MainScope().launch {
            val result = Variant.CREATOR.newMap()
            // These keys differ from the other two result maps: code instead of a result key, plus
            // share_content_type and callback_params copied from the request.
            result["code"] = shareResult.code
            result["message"] = shareResult.message
            lastShareParams?.let {
                if (it.has("share_channel_type")) {
                    result["share_channel_type"] = it.getInt("share_channel_type")
                }
                if (it.has("share_content_type")) {
                    result["share_content_type"] = it.getInt("share_content_type")
                }
                if (it.has("callback_params")) {
                    result["callback_params"] = it.get("callback_params")
                }
            }
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "[Share_SDK]: share to app result: $result", null,
                "ShareToAppAuthService.kt", "invokeSuspend", 142
            )
            // Call 3 matches topic 3, the share-app request that produced this result.
            service.call(3, result)
        }
    }

    fun release() {
    }
}
