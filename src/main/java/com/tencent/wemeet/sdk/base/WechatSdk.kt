/*
 * Wraps the WeChat open SDK for the app. It keeps one IWXAPI instance in the companion, builds
 * share messages with compressed JPEG thumbnails, and sends mini-program launch requests after
 * checking that WeChat is installed. Incoming WeChat intents pass through handleWxIntent into
 * WechatEventHandler, which fans each request and response out to listener lists that live in the
 * companion. Callers register a listener before the response can arrive and remove that same
 * instance afterwards. Thumbnail encoding runs on the IO dispatcher, so the message builders are
 * suspend functions.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.AuthUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val TAG = LogTag.DEFAULT
internal abstract class WechatSdk {

    /**
     * Holds the WeChat result codes privately and exposes only success, unsupported and
     * user-cancel as read-only properties; the other codes cannot be reached from outside.
     */
    internal object ErrorCode2 {
        private val SUCCESS = 0     //成功
        private val ERR_COMMON = -1 //普通错误类型
        private val ERR_USER_CANCEL = -2 //用户点击取消并返回
        private val ERR_SENT_FAILED = -3 //发送失败
        private val ERR_AUTH_DENIED = -4 //授权失败
        private val ERR_UNSUPPORTED = -5 //微信不支持
        private val ERR_BAN = -6 //微信封禁

        val success: Int
            get() = SUCCESS

        val unsupported: Int
            get() = ERR_UNSUPPORTED

        val userCancel: Int
            get() = ERR_USER_CANCEL

    }

    companion object{

        /**
         * Created once, when the companion is first touched, using the application context so that
         * no activity is held. The third argument asks the SDK to check the app signature, and !!
         * turns a null factory result into an immediate exception.
         */
        internal val api: IWXAPI = WXAPIFactory.createWXAPI(
            AppGlobals.application.applicationContext,
            AuthConstants.wxAppId, true
        )!!

        /**
         * Lets the wrapper callback recognise a mini-program launch response, since only that
         * response type carries extMsg.
         */
        internal fun isMiniProgramResp(type: Int): Boolean {
            return type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM
        }

        internal suspend fun createWxMessageFromResource(
            title: String,
            desc: String,
            wxAppExtendObject: WXMediaMessage.IMediaObject,
            resourceId: Int
        ): WXMediaMessage {
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.title = title
            wxMediaMessage.description = desc
            wxMediaMessage.mediaObject = wxAppExtendObject
            // Decoding and compressing both sit inside the try, so a missing or undecodable
            // resource is only logged, and the message is returned without thumbData.
            try {
                val bitmap: Bitmap = BitmapFactory.decodeResource(
                    AppGlobals.application.applicationContext.resources,
                    resourceId
                )
                wxMediaMessage.thumbData = bmpToByteArray(bitmap, true)
            } catch (e: java.lang.Exception) {
                logError(e, "bmpToByteArray exception")
            }
            return wxMediaMessage
        }

        /**
         * The given bitmap is recycled inside bmpToByteArray, so the caller must not draw or reuse
         * it after this returns. Encoding errors are not caught here and reach the caller.
         */
        internal suspend fun createWxMessageFromBitmap(
            title: String,
            desc: String,
            wxAppExtendObject: WXMediaMessage.IMediaObject,
            bitmap: Bitmap
        ): WXMediaMessage {
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.title = title
            wxMediaMessage.description = desc
            wxMediaMessage.mediaObject = wxAppExtendObject
            wxMediaMessage.thumbData =
                bmpToByteArray(bitmap, true)
            return wxMediaMessage
        }

        /**
         * BaseResp also carries a transaction field, which response listeners can compare against
         * the value set here; createTransactionId builds such values.
         */
        internal fun createSendReq(
            wxMediaMessage: WXMediaMessage,
            transaction: String,
            scene: Int
        ): SendMessageToWX.Req {
            val sendReq = SendMessageToWX.Req()
            sendReq.message = wxMediaMessage
            sendReq.scene = scene
            sendReq.transaction = transaction
            return sendReq
        }

        /**
         * Runs on Dispatchers.IO and first encodes at JPEG quality 100. If the bytes exceed 64
         * KiB, it re-encodes at 95, 90 and so on down to 0, and keeps the first result that fits.
         */
        internal suspend fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray = withContext(
            Dispatchers.IO) {
            ByteArrayOutputStream().use { output ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
                var result = output.toByteArray()
                //二进制大小大于LIMIT_SIZE，则进行压缩
                val LIMIT_SIZE = 64 * 1024
                var quality = 100
                val QUALITY_STEP = 5
                // Example: a 200 KiB encoding at quality 100 that shrinks to 60 KiB at quality 80
                // stops after four re-encodes. If even quality 0 stays over the limit, that
                // oversized result is returned.
                while (result.size > LIMIT_SIZE && quality >= QUALITY_STEP) {
                    quality -= QUALITY_STEP
                    if (quality < 0) {
                        quality = 0
                    }
                    // reset() empties the buffer so that each attempt's bytes are not appended
                    // after the previous attempt's bytes.
                    output.reset()
                    bmp.compress(Bitmap.CompressFormat.JPEG, quality, output)
                    result = output.toByteArray()
                }
                // Recycling comes after the last compress call, because a recycled bitmap can no
                // longer be encoded.
                if (needRecycle) {
                    bmp.recycle()
                }
                try {
                    output.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                result
            }
        }

        /**
         * Concatenates the prefix with the current time in milliseconds; for example, "img" at
         * 12345 ms gives "img12345". Two calls with the same prefix in the same millisecond return
         * equal ids.
         */
        internal fun createTransactionId(type: String): String {
            return type + System.currentTimeMillis()
        }

        /**
         * Copy-on-write lists let the handler iterate a snapshot while listeners add or remove
         * themselves, even from inside a callback, without a ConcurrentModificationException.
         * Duplicates are allowed, and each copy is invoked.
         */
        private val reqCallbacks = CopyOnWriteArrayList<(BaseReq) -> Unit>()
        private val respCallbacks = CopyOnWriteArrayList<(BaseResp) -> Unit>()
        //微信发来的请求回调
        fun addReqCallback(callback: (BaseReq) -> Unit) {
            reqCallbacks.add(callback)
        }

        /**
         * Removal compares by equality, so the caller must keep the exact lambda instance it
         * passed to addReqCallback. Only the first matching entry is removed.
         */
        internal fun removeReqCallback(callback: (BaseReq) -> Unit): Boolean {
            return reqCallbacks.remove(callback)
        }
        ///微信返回的响应回调
        internal fun addRespCallback(callback: (BaseResp) -> Unit) {
            LoggerHolder.log(6, TAG.name, "addRespCallback callback:$callback", null, "WechatSdk.kt", "addRespCallback\$auth_productRelease", 198)
            respCallbacks.add(callback)
        }

        fun addRespWrapperCallback(callback: WechatRespWrapperCallback) {
            LoggerHolder.log(6, TAG.name, "addRespCallback callback:$callback", null, "WechatSdk.kt", "addRespWrapperCallback", 208)
            // Stores the wrapper's innerCallback, which is fixed for each wrapper instance, so
            // calling removeRespWrapperCallback with the same wrapper finds it.
            respCallbacks.add(callback.innerCallback)
        }

        internal fun removeRespCallback(callback: (BaseResp) -> Unit): Boolean {
            LoggerHolder.log(6, TAG.name, "removeRespCallback callback:$callback", null, "WechatSdk.kt", "removeRespCallback\$auth_productRelease", 203)
            return respCallbacks.remove(callback)
        }
        fun removeRespWrapperCallback(callback: WechatRespWrapperCallback): Boolean {
            LoggerHolder.log(6, TAG.name, "removeRespCallback callback:$callback", null, "WechatSdk.kt", "removeRespWrapperCallback", 213)
            return respCallbacks.remove(callback.innerCallback)
        }

        internal fun isWxSupportApi(): Boolean {
            // Compares the API level reported by the installed WeChat app against a fixed minimum.
            return api.wxAppSupportAPI >= 553779201
        }

        internal fun isWxInstalled(): Boolean {
            return api.isWXAppInstalled
        }

        internal fun sendMiniProgramReq(
            context: Context,
            path: String,
            isPreview: Boolean,
            userName: String = "gh_xxxxxxxxxxxx"
        ): Boolean {
            LoggerHolder.log(6, TAG.name, "WechatSdk: isWXAppInstalled: ${api.isWXAppInstalled}", null, "WechatSdk.kt", "sendMiniProgramReq", 127)
            // When WeChat is missing, the user sees a toast, no request is sent and the caller
            // gets false.
            if (!api.isWXAppInstalled) {
                //提醒用户没有安装微信
                WmToast.makeText(
                    context,
                    R.string.wechat_not_installed
                ).show()
                return false
            }
            val req = WXLaunchMiniProgram.Req()
            // The preview type is kept only outside release builds. In a release build the choice
            // is logged and replaced by the release type, so a preview flag cannot reach
            // production.
            if (isPreview) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_PREVIEW //体验版
                //不允许在生产版本
                if (BuildFlags.isRelease()) {
                    LoggerHolder.log(1, TAG.name, "use wrong type in release version!", null, "WechatSdk.kt", "sendMiniProgramReq", 137)
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE
                }
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE
            }
            req.userName = userName
            req.path = path
            // The returned value tells whether the SDK accepted the request to send. The mini
            // program's own result comes back later as a response through onResp.
            val ret = api.sendReq(req)
            LoggerHolder.log(6, TAG.name, "WechatSdk: ret: $ret", null, "WechatSdk.kt", "sendMiniProgramReq", 147)
            return ret

        }

        internal fun sendMiniProgramReqWithType(
            context: Context,
            path: String,
            type: Int,
            userName: String
        ): Boolean {
            LoggerHolder.log(6, TAG.name, "WechatSdk: isWXAppInstalled: ${api.isWXAppInstalled}", null, "WechatSdk.kt", "sendMiniProgramReqWithType", 157)
            if (!api.isWXAppInstalled) {
                //提醒用户没有安装微信
                WmToast.makeText(
                    context,
                    R.string.wechat_not_installed
                ).show()
                return false
            }
            val req = WXLaunchMiniProgram.Req()

            // Any type other than the release, test and preview constants falls back to release;
            // for example, an arbitrary 42 launches the release version. Unlike
            // sendMiniProgramReq, test and preview pass through even in release builds.
            req.miniprogramType =
                if (type != WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE &&
                    type != WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST && type != WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_PREVIEW) {
                    WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE
                } else {
                    type
                }
            req.userName = userName
            req.path = path
            val ret = api.sendReq(req)
            LoggerHolder.log(6, TAG.name, "WechatSdk: ret: $ret", null, "WechatSdk.kt", "sendMiniProgramReqWithType", 175)
            return ret

        }

        /**
         * Opens the link that WeChat hands over. The message must carry a WXAppExtendObject, and
         * its extInfo is parsed as the URI of a browsable VIEW intent.
         */
        private fun openShowMessage(showReq: ShowMessageFromWX.Req) {
            val wxMsg = showReq.message
            val appExtendObject = wxMsg.mediaObject as WXAppExtendObject
            val msg = StringBuffer()
            msg.append("description: ")
            msg.append(wxMsg.description)
            msg.append("\n")
            msg.append("extInfo: ")
            msg.append(appExtendObject.extInfo)
            msg.append("\n")
            msg.append("filePath: ")
            msg.append(appExtendObject.filePath)
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(appExtendObject.extInfo)
            AuthUtil.getApplicationContext().startActivity(intent)
        }

        /**
         * A single handler is shared by every handleWxIntent call, so all dispatch goes through
         * the same listener lists.
         */
        internal val eventHandler = WechatEventHandler()

        internal fun handleWxIntent(intent: Intent) {
            // Passes the intent to the SDK, which dispatches any WeChat request or response it
            // contains to eventHandler.
            api.handleIntent(intent, eventHandler)
        }
    }

    abstract class WechatRespWrapperCallback{

        /**
         * Adapts a raw BaseResp into flat values. extMsg is read only for mini-program launch
         * responses, and a null errStr or extMsg becomes an empty string, so onResult never
         * receives null.
         */
        internal val innerCallback: (BaseResp) -> Unit = {
            val isMp = isMiniProgramResp(it.type)
            val extMsg = if (isMp) (it as WXLaunchMiniProgram.Resp).extMsg else ""
            onResult(it.type,it.errCode,it.errStr ?: "",extMsg ?: "")
        }
        abstract fun onResult(type:Int,errCode:Int,errStr:String,extMsg:String)
    }

    internal class WechatEventHandler : IWXAPIEventHandler {
        /**
         * Every registered request listener sees the request before the built-in handling runs.
         * After that, only show-message requests open a link through openShowMessage; all other
         * types are left to the listeners.
         */
        override fun onReq(req: BaseReq) {
            LoggerHolder.log(6, TAG.name, req.toString(), null, "WechatSdk.kt", "onReq", 252)
            //直接把内容转发出去，具体内容由各用户自己根据类型判断
            for (i in reqCallbacks) {
                i(req)
            }
            when (req.type) {
                ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                    openShowMessage(req as ShowMessageFromWX.Req)
                }
            }
        }

        /**
         * Responses are only fanned out here, so each listener must check the type and transaction
         * itself.
         */
        override fun onResp(resp: BaseResp) {
            LoggerHolder.log(6, TAG.name, "onResp code=${resp.errCode}", null, "WechatSdk.kt", "onResp", 264)
            //直接把内容转发出去，具体内容由各用户自己根据类型判断
            for (i in respCallbacks) {
                i(resp)
            }
        }
    }
}
