/*
 * Handles the four methods of the "Auth" channel: dismissing the top activity, and three login
 * flows that suspend the caller until a login helper or Wework callback reports back. Each
 * suspending flow wraps a callback API in suspendCancellableCoroutine and resumes with a map
 * Variant. bindWechatWithResult uses "state_code"/"auth_code" keys, while the other two use the
 * "code"/"auth_code" shape from createAuthVariant. getWeworkAuthCode picks an installed Wework
 * type, directly or through WeworkSdk.selectWeworkType, and then loginWework registers a callback
 * on the "WW" processor before starting login.
 */
package com.tencent.wemeet.sdk.platformchannel

import android.content.Context
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.LoginProcessors
import com.tencent.wemeet.sdk.auth.WeworkAuthCallback
import com.tencent.wemeet.sdk.auth.impl.WWLoginProcessor
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.loginutlis.Dismissible
import com.tencent.wemeet.sdk.loginutlis.WeChatLoginHelper
import com.tencent.wemeet.sdk.platformchannel.PlatformChannelService.PlatformMethodChannel.PlatformMethodHandlerWithoutVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logWarning
import auth.oauth.AuthCallback
import auth.oauth.OAuth2Param
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AuthChannel private constructor() : PlatformChannelService.PlatformMethodChannel("Auth") {
    companion object {
        /**
         * Single shared instance; the handlers and the companion helpers build their results
         * through it.
         */
        val instance: AuthChannel = AuthChannel()
        private fun dispatchBindWechat(channel: AuthChannel, platformMethodCall: PlatformMethodCall) =
            channel.bindWechat(platformMethodCall)

        private suspend fun dispatchBindWechatWithResult(
            channel: AuthChannel,
            platformMethodCall: PlatformMethodCall
        ): Variant =
            channel.bindWechatWithResult(platformMethodCall)

        private suspend fun dispatchGetWechatAuthCode(
            channel: AuthChannel,
            platformMethodCall: PlatformMethodCall
        ): Variant =
            channel.getWechatAuthCode(platformMethodCall)

        private suspend fun dispatchGetWeworkAuthCode(
            channel: AuthChannel,
            platformMethodCall: PlatformMethodCall
        ): Variant =
            channel.getWeworkAuthCode(platformMethodCall)

        /**
         * "BindWechat" is built with createVoidMethod, while the other three use
         * PlatformMethodHandlerWithoutVariant and hand back the Variant their suspend method
         * resumes with.
         */
        private val handlers = mapOf(
            "BindWechat" to createVoidMethod { platformMethodCall, _ ->
                dispatchBindWechat(instance, platformMethodCall)
            },
            "BindWechatWithResult" to PlatformMethodHandlerWithoutVariant {
                    call: PlatformMethodCall,
                    _ ->
                dispatchBindWechatWithResult(instance, call)
            },
            "GetWechatAuthCode" to PlatformMethodHandlerWithoutVariant {
                    call: PlatformMethodCall,
                    _ ->
                dispatchGetWechatAuthCode(instance, call)
            },
            "GetWeworkAuthCode" to PlatformMethodHandlerWithoutVariant {
                    call: PlatformMethodCall,
                    _ ->
                dispatchGetWeworkAuthCode(instance, call)
            }
        )

        /**
         * The callback is added before loginInner runs, so any event delivered during that call
         * already has a listener. Each handler below, except onStart, removes this callback before
         * resuming the continuation.
         */
        private fun loginWework(continuation: CancellableContinuation<Variant>, type: WeworkSdk.WeworkType) {
            val processor = LoginProcessors.lookup("WW") as WWLoginProcessor
            processor.addCallback(object : WeworkAuthCallback {
                override fun setShareListener(authCallback: AuthCallback) {
                    // If the cast gives null, the result is code 0 with an empty auth code.
                    val param = authCallback as OAuth2Param?
                    processor.removeCallback(this)
                    continuation.resumeWith(Result.success(instance.createAuthVariant(0, param?.authCode ?: "")))
                }

                override fun onStart() {
                }

                override fun onError(errorCode: Int, detail: String) {
                    processor.removeCallback(this)
                    continuation.resumeWith(Result.success(instance.createAuthVariant(errorCode, "")))
                }

                // Cancel resumes with code 2 and an empty auth code.
                override fun onCancel() {
                    processor.removeCallback(this)
                    continuation.resumeWith(Result.success(instance.createAuthVariant(2, "")))
                }

                // Any progress event also ends the wait, and its code becomes the result code.
                override fun onProgress(code: Int, errorCode: Int) {
                    processor.removeCallback(this)
                    continuation.resumeWith(Result.success(instance.createAuthVariant(code, "")))
                }
            })
            processor.loginInner(type)
        }
    }

    /**
     * The call argument is unused. Only a top activity that implements Dismissible is dismissed;
     * anything else, including no activity, is just logged.
     */
    private fun bindWechat(platformMethodCall: PlatformMethodCall) {
        val top = ActivityStackManager.getTopActivity()
        if (top is Dismissible) {
            top.dismiss()
        } else {
            logWarning("unexpected activity $top", "AuthChannel.kt", "bindWechat", 41)
        }
    }

    private suspend fun bindWechatWithResult(platformMethodCall: PlatformMethodCall): Variant {
        return suspendCancellableCoroutine { continuation ->
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "bindWechatWithResult ", null, "AuthChannel.kt",
                "bindWechatWithResult", 47
            )
            // If the call carries no activity, this resumes at once with state_code -10000 and an
            // empty auth_code, and the login helper is never started.
            if (getActivityContext(platformMethodCall)?.activity == null) {
                continuation.resume(
                    Variant.ofMap(
                        "state_code" to -10000,
                        "auth_code" to ""
                    ).variant
                )
                return@suspendCancellableCoroutine
            }
            val activity = getActivityContext(platformMethodCall)?.activity ?: return@suspendCancellableCoroutine
            // The result map is read by its "code" entry: 2 and 0 pass through as state_code, and
            // 0 also carries auth_code as text. Every other code becomes state_code 1; for
            // example, code 5 gives {state_code: 1}. The isActive check skips resuming a
            // continuation that is already cancelled or resumed.
            WeChatLoginHelper(activity) { map ->
                if (continuation.isActive) {
                    when (map["code"] as Int) {
                        2 -> continuation.resume(Variant.ofMap("state_code" to 2).variant)
                        0 -> continuation.resume(
                            Variant.ofMap(
                                "state_code" to 0,
                                "auth_code" to map["auth_code"].toString()
                            ).variant
                        )
                        else -> continuation.resume(Variant.ofMap("state_code" to 1).variant)
                    }
                }
            }.startLogin()
        }
    }

    private suspend fun getWechatAuthCode(platformMethodCall: PlatformMethodCall): Variant {
        // Falls back to the application context when the call has no activity context, so unlike
        // bindWechatWithResult this flow never ends early.
        val context: Context = getActivityContext(platformMethodCall)?.context ?: AppGlobals.application
        return suspendCancellableCoroutine { continuation ->
            WeChatLoginHelper(context) { map ->
                if (!continuation.isCancelled) {
                    continuation.resume(
                        createAuthVariant(
                            map["code"] as Int,
                            if (map["auth_code"] == null) "" else map["auth_code"].toString()
                        )
                    )
                }
            }.startLogin()
        }
    }

    private suspend fun getWeworkAuthCode(platformMethodCall: PlatformMethodCall): Variant {
        // Three cases: no installed types resolves with code 3; exactly one goes straight to
        // loginWework; several delegate the choice to WeworkSdk.selectWeworkType, and the
        // continuation goes into WeworkTypeCallback.
        return suspendCancellableCoroutine { continuation ->
            val types = WeworkSdk.getInstalledTypes()
            if (types.isEmpty()) {
                // 没有安装无法定义
                continuation.resume(createAuthVariant(3, ""))
                return@suspendCancellableCoroutine
            }
            if (types.size == 1) {
                // 唯一安装就用这个
                loginWework(continuation, types[0])
                return@suspendCancellableCoroutine
            }

            val context: Context = getActivityContext(platformMethodCall)?.context ?: AppGlobals.application
            WeworkSdk.selectWeworkType(
                context,
                WeworkTypeCallback(continuation)
            )
        }
    }

    /**
     * Result shape shared by GetWechatAuthCode and GetWeworkAuthCode; for example,
     * createAuthVariant(3, "") gives {code: 3, auth_code: ""}.
     */
    private fun createAuthVariant(code: Int, authCode: String) =
        Variant.ofMap("code" to code, "auth_code" to authCode).variant

    /**
     * Carries the same continuation through type selection. onEmpty resolves with code 3, the same
     * result as the no-install case, and onSelected continues into loginWework.
     */
    private class WeworkTypeCallback(
        private val continuation: CancellableContinuation<Variant>
    ) :
        WeworkSdk.TypeSelectCallback {
        override fun onEmpty() {
            continuation.resumeWith(Result.success(instance.createAuthVariant(3, "")))
        }

        override fun onSelected(type: WeworkSdk.WeworkType) {
            loginWework(continuation, type)
        }
    }

    /**
     * Returns the companion's map, so all four methods dispatch to the single instance.
     */
    override fun getMethodHandlers() = handlers
}
