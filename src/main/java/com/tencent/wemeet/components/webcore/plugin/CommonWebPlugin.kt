/*
 * Serves a fixed set of page requests that arrive through onExternalAction: reading the clipboard,
 * saving an image to the album, starting the Midas payment SDK and sharing by email. Each handler
 * reads the request's "param" map, does the platform work, and replies through
 * handleExternalAction with a small result map. Saving an image also calls a page callback built
 * by JsCallbackHelper and reports to viewModel. Email sharing uses the first resolved email
 * activity and falls back to the first messaging activity. Event ids not handled here go to
 * BasePlugin.
 */
package com.tencent.wemeet.components.webcore.plugin

import android.content.Context
import android.net.Uri
import android.os.Build
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.midas.api.request.APMidasBaseRequest
import com.tencent.midas.api.request.APMidasGameRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailAppResolver
import com.tencent.wemeet.sdk.util.MessageAppResolver
import com.tencent.wemeet.sdk.util.SaveImageToAlbumUtil
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

internal class CommonWebPlugin(browserView: BaseBrowserView) : BasePlugin(browserView) {

    companion object {}

    /**
     * Held as Any? and cast to WechatSdk.WechatRespWrapperCallback only when unregistering; while
     * it is null, unregisterWechatCallback does nothing.
     */
    private var wechatCallback: Any? = null

    /**
     * Echoes callback and callId back unchanged next to the clipboard text, so the page can match
     * the reply to its request; a missing key is sent as an empty string through orEmpty.
     */
    private fun handleGetClipboard(map: Variant.Map) {
        var callback: String? = null
        var callId: String? = null
        map.get("param").asMap().apply {
            callback = getString("callback")
            callId = getString("callId")
        }
        val clipBoardContent = ClipboardUtil.getClipBoardContent(activity).toString()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceiveClipboardText data:$clipBoardContent", null, "CommonWebPlugin.kt", "handleGetClipboard", 100)
        handleExternalAction(
            "CommonPlugin",
            6,
            Variant.ofMap(
            "callback" to callback.orEmpty(),
            "callId" to callId.orEmpty(),
            "data" to clipBoardContent
        ))
    }

    /**
     * The outcome is reported in three places that must agree: viewModel.handle with result 0 or
     * 1, a page callback with a success flag, and an external action with status 1 or 0. Missing
     * callId or callback keys become empty strings.
     */
    private fun handleSaveImgToAlbum(map: Variant.Map) {
        val paramMap = map.get("param").asMap().copy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null, "CommonWebPlugin.kt", "handleSaveImgToAlbum", 47)
        val callId = if (paramMap.has("callId")) {
            paramMap.getString("callId")
        } else { "" }
        val callback = if (paramMap.has("callback")) {
            paramMap.getString("callback")
        } else { "" }

        SaveImageToAlbumUtil.apply {
            saveImage(extractPath(paramMap), activity, object : SaveImageToAlbumUtil.ResultCallback {
                override fun onSuccess() {
                    viewModel.handle(7, Variant.ofMap("result" to 0))
                    // A true flag makes the script carry code 1 and message "success".
                    getBrowserView().callJS(JsCallbackHelper.buildCallbackScript(
                        callId, callback, true), ValueCallback<String> { result ->
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$result", null, "CommonWebPlugin.kt", "onSuccess\$lambda\$1", 61)
                    })
                    handleExternalAction(
                        "CommonPlugin",
                        23,
                        Variant.ofMap("status" to 1)
                    )
                }

                override fun onFailed(errorCode: Int, errorMessage: String) {
                    // errorCode and errorMessage are not forwarded, so the page only ever sees the
                    // generic failure code 10001; a cancel looks the same as a failure.
                    handleSaveImgToAlbumFailed(callId, callback)
                }

                override fun onCancel() {
                    handleSaveImgToAlbumFailed(callId, callback)
                }
            })
        }

    }

    /**
     * Mirrors the success path with the opposite values: result 1, a false callback flag and
     * status 0.
     */
    private fun handleSaveImgToAlbumFailed(callId: String, callback: String) {
        viewModel.handle(7, Variant.ofMap("result" to 1))

        getBrowserView().callJS(JsCallbackHelper.buildCallbackScript(
            callId, callback, false), ValueCallback<String> { result ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$result", null, "CommonWebPlugin.kt", "handleSaveImgToAlbumFailed\$lambda\$2", 87)
        })
        handleExternalAction(
            "CommonPlugin",
            23,
            Variant.ofMap("status" to 0)
        )
    }

    private fun handleInitMidasSDK(map: Variant.Map) {
        // 处理初始化支付SDK
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // Android 7.x 上改为在 onPageFinished 之后再初始化 midas SDK
            LoggerHolder.log(6, LogTag.DEFAULT.name, "When onPageFinished, the Midas SDK will be initialized", null, "CommonWebPlugin.kt", "handleInitMidasSDK", 122)
            return
        }
        // On any other API level the SDK is set up at once from the request's parameters.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "InitMidasSDK", null, "CommonWebPlugin.kt", "handleInitMidasSDK", 125)
        map.get("param").asMap().apply {
            // Each request field takes the string under the matching snake_case key of "param".
            val request: APMidasBaseRequest = APMidasGameRequest().apply {
                offerId = getString("offer_id")
                openId = getString("open_id")
                openKey = getString("open_key")
                sessionId = getString("session_id")
                sessionType = getString("session_type")
                pf = getString("pf")
                pfKey = getString("pf_key")
            }
            APMidasPayAPI.init(activity, request)
        }

    }

    /**
     * Subject, message and attachment default to an empty string when absent; recipients stays
     * null when the key is missing. The attachment only turns into a content Uri when
     * StorageUtils.fileExists accepts the path, otherwise the mail is sent with no attachment.
     */
    private fun handleShareEmail(map: Variant.Map) {
        val paramMap = map.get("param").asMap().copy()
        val subject = if (paramMap.has("subject")) { paramMap.getString("subject") } else ""
        val message = if (paramMap.has("message")) { paramMap.getString("message") } else ""
        val attachment = if (paramMap.has("attachment")) { paramMap.getString("attachment")} else  ""
        var recipients:Array<String>? = null
        if (paramMap.has("recipients")) {
            val recipientList = paramMap.get("recipients").asList()
            // Converts each list entry with asString, keeping the list order.
            recipients = Array(recipientList.size()) { recipientList.get(it).asString() }
        }
        var uri: Uri? = null
        if (StorageUtils.fileExists(attachment)) {
            val file = File(attachment)
            // FileProviderSwitch.getUri turns the local File into a Uri that the email app is
            // given.
            uri = FileProviderSwitch.getUri(activity, file)
        }
        sendEmail(activity, subject, message, recipients, uri)
    }

    private fun unregisterWechatCallback() {
        wechatCallback?.let {
            WechatSdk.removeRespWrapperCallback(it as WechatSdk.WechatRespWrapperCallback)
        }
    }

    /**
     * Only the first resolved email activity is tried. With no email app it returns without any
     * fallback. If that activity lacks a package or class name, or sendEmailIntent returns false,
     * it falls back to a messaging app, which gets only the subject and recipients.
     */
    private fun sendEmail(
        context: Context,
        subject: String,
        message: String,
        recipients: Array<String>?,
        uri: Uri?
    ) {
        val emailApps = EmailAppResolver.queryEmailActivities(AppGlobals.application)
        if (emailApps.isEmpty()) {
            return
        }
        val packageName = emailApps[0].activityInfo?.packageName
        val className = emailApps[0].activityInfo?.name
        val sent = if (packageName != null && className != null) {
            EmailAppResolver.sendEmailIntent(
                context,
                recipients,
                subject,
                message,
                packageName,
                className,
                uri
            )
        } else {
            false
        }
        if (sent) {
            return
        }
        sendEmailFallback(subject, recipients)
    }

    /**
     * Uses the same first-match rule as sendEmail and returns silently when no messaging activity
     * resolves or its names are null.
     */
    private fun sendEmailFallback(
        subject: String,
        recipients: Array<String>?
    ) {
        val messageApps = MessageAppResolver.queryMessageActivities(AppGlobals.application)
        if (messageApps.isEmpty()) {
            return
        }
        val messagePackage = messageApps[0].activityInfo?.packageName
        val messageClass = messageApps[0].activityInfo?.name
        if (messagePackage == null || messageClass == null) {
            return
        }
        MessageAppResolver.sendMessage(
            activity,
            subject,
            messagePackage,
            messageClass,
            recipients
        )
    }

    override fun onDestroy() {
        unregisterWechatCallback()
    }

    /**
     * Returns true for the four ids handled here; for any other id it returns what BasePlugin
     * returns.
     */
    override fun onExternalAction(eventId: Int, value: Variant.Map): Boolean {
        when (eventId) {
            555 -> {
                handleGetClipboard(value)
            }
            538 -> {
                handleSaveImgToAlbum(value)
            }
            579 -> {
                handleInitMidasSDK(value)
            }
            564 -> {
                handleShareEmail(value)
            }
            else -> {
                return super.onExternalAction(eventId, value)
            }
        }
        return true
    }
}
