/*
 * Connects a platform method channel named "Apps" to Android and WeChat features: it can open a
 * WeChat mini program, run a WeChat Pay cashier, pick a phone contact and report whether WeChat is
 * installed. getMethodHandlers returns a map from method name to handler. Each handler forwards to
 * a suspend function that answers with a Variant map. Pay and contact picking turn callback APIs
 * into coroutines with suspendCancellableCoroutine and resume once when the callback fires.
 * Contact picking registers a result callback on the activity before starting the picker intent,
 * and it tracks that callback in the shared pendingActivityResultListener field.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.pay.WeChatPayHelper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.util.ContactsUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object AppsChannel : PlatformChannelService.PlatformMethodChannel("Apps") {

    /**
     * Holds the listener of the latest selectContacts call. Each call's cleanup clears it only
     * while it still points at that call's own listener, so a newer call's listener is left alone.
     */
    private var pendingActivityResultListener: BaseActivity.ActivityResultCallback? = null

    private object LaunchWechatMiniProgramHandler : CallHandler {
        override suspend fun handle(call: PlatformMethodCall, variant: Variant): Variant? {
            return launchMiniProgram(call, variant)
        }
    }

    private object SelectContactsHandler : CallHandler {
        override suspend fun handle(call: PlatformMethodCall, variant: Variant): Variant? {
            return selectContacts(call)
        }
    }

    private object LaunchWechatPayHandler : CallHandler {
        override suspend fun handle(call: PlatformMethodCall, variant: Variant): Variant? {
            return launchWechatPay(call, variant)
        }
    }

    /**
     * The keys are the method names this channel answers. IsWechatAppInstalled ignores both of its
     * arguments.
     */
    private val methods = mapOf<String, CallHandler>(
        "LaunchWechatMiniProgram" to LaunchWechatMiniProgramHandler,
        "SelectContacts" to SelectContactsHandler,
        "LaunchWechatPay" to LaunchWechatPayHandler,
        "IsWechatAppInstalled" to createBooleanMethod { _, _ ->
            isWechatAppInstalled()
        },
    )

    private fun isWechatAppInstalled(): Boolean {
        LoggerHolder.d(LogTag.DEFAULT, "wechat is installed ${WechatSdk.isWxInstalled()}")
        return WechatSdk.isWxInstalled()
    }

    private suspend fun launchMiniProgram(args: PlatformMethodCall, args1: Variant): Variant? {
        // Uses the application context when the call carries no activity context.
        val context = getActivityContext(args)?.context ?: AppGlobals.getApplication()
        val originId = args1.asMap().getString("origin_id")
        val originPath = args1.asMap().getString("path")
        // If "type" is not a decimal integer string, parseInt throws NumberFormatException and no
        // reply is built.
        val originType = Integer.parseInt(args1.asMap().getString("type"))
        // 0 when the request was sent, 1 otherwise
        return Variant.ofMap(
            "code" to if (WechatSdk.sendMiniProgramReqWithType(context, originPath, originType, originId)) 0 else 1,
            "message" to ""
        ).variant
    }

    private suspend fun launchWechatPay(args: PlatformMethodCall, args1: Variant): Variant? =
        suspendCancellableCoroutine { continuation ->
            LoggerHolder.d(LogTag.DEFAULT, "launchWechatPay $args1")
            // Without a hosting activity the cashier cannot open, so the call resumes at once with
            // code -10000 and an empty "msg".
            val tag = getActivityContext(args)?.baseActivity
            if (tag == null) {
                continuation.resume(
                    Variant.ofMap(
                        "code" to -10000,
                        "msg" to ""
                    ).variant
                )
            } else {
                // The callback hides the activity's loading indicator before replying. The reply
                // carries the cashier's code and msg, and a null msg becomes "".
                WeChatPayHelper.launchWeChatCashier(tag, args1.asMap()) { code, msg ->
                    tag.dismissLoading()
                    LoggerHolder.d(LogTag.DEFAULT, "$code $msg")
                    LoggerHolder.d(LogTag.DEFAULT, "launchWechatPay code: $code msg $msg")
                    val dstVariant = Variant.ofMap(
                        "code" to code,
                        "msg" to (msg ?: "")
                    ).variant
                    // This check stops a late or repeated callback from resuming the continuation
                    // a second time, which would throw IllegalStateException.
                    if (continuation.isActive) {
                        continuation.resume(dstVariant)
                    }
                }
            }
        }

    /**
     * Null inputs become "", so both keys are present in every reply.
     */
    private fun createContactResult(
        nick_name: String?,
        phone_number: String?,
    ): Variant {
        return Variant.ofMap(
            "nick_name" to (nick_name ?: ""),
            "phone_number" to (phone_number ?: "")
        ).variant
    }

    private suspend fun selectContacts(args: PlatformMethodCall): Variant {
        // With no activity, the call returns an empty contact at once instead of suspending.
        val tag_activity =
            getActivityContext(args)?.baseActivity ?: return createContactResult("", "")
        return suspendCancellableCoroutine { continuation ->
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("vnd.android.cursor.dir/contact")
            val listener = object : BaseActivity.ActivityResultCallback {
                override fun onResult(
                    requestCode: Int,
                    resultCode: Int,
                    data: Intent?
                ) {
                    // A result that arrives after cancellation is dropped, and the listener
                    // cleanup is left to invokeOnCancellation.
                    if (continuation.isCancelled) {
                        return
                    }
                    val callback = this
                    // ContactsUtils reads the picked contact from resultCode and data, then calls
                    // the lambda with that contact or null. The lambda resumes the coroutine and
                    // unregisters this callback.
                    val param = ContactsUtils.SelectContactParam(
                        tag_activity.lifecycleScope,
                        tag_activity,
                        resultCode,
                        data,
                        true
                    ) { tmpContact ->
                        LoggerHolder.d(LogTag.DEFAULT, "SelectContactResult name = ${tmpContact?.nickname} phone = ${tmpContact?.phone}")
                        continuation.resume(
                            createContactResult(
                                tmpContact?.nickname,
                                tmpContact?.phone
                            )
                        )
                        tag_activity.removeActivityResultCallback(callback)
                        if (pendingActivityResultListener === callback) {
                            pendingActivityResultListener = null
                        }
                    }
                    ContactsUtils.onSelectContactForResult(param)
                }

            }
            // Kept in a single shared field; the cleanup code removes each call's own listener.
            pendingActivityResultListener = listener
            // The listener is registered before the picker starts so that the result can reach it.
            // onResult does not check requestCode, so any activity result delivered while the
            // listener is registered is treated as the contact pick.
            tag_activity.addActivityResultCallback(pendingActivityResultListener!!)

            try {
                LoggerHolder.d(
                    LogTag.DEFAULT,
                    "startActivityForResult to get contacts"
                )
                tag_activity.startActivityForResult(
                    intent,
                    10005
                )
            } catch (ex: ActivityNotFoundException) {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "selectContacts ex: $ex",
                    null,
                    "AppsChannel.kt",
                    "selectContacts",
                    74
                )
                // If no app handles ACTION_PICK for contacts, the coroutine is cancelled and the
                // caller receives a CancellationException. The cancellation handler below still
                // runs, because kotlinx runs a handler at once when it is added to an
                // already-cancelled continuation.
                continuation.cancel()
            }
            // On cancellation, the listener is removed from the activity, and the shared field is
            // cleared only if it still refers to this call's listener.
            continuation.invokeOnCancellation {
                tag_activity.removeActivityResultCallback(listener)
                if (pendingActivityResultListener === listener) {
                    pendingActivityResultListener = null
                }
            }
        }
    }

    override fun getMethodHandlers(): Map<String, CallHandler> = methods
}
