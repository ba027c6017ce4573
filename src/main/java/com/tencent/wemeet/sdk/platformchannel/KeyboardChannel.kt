/*
 * Exposes a soft keyboard visibility check and a hide action to the platform channel under the
 * name "Keyboard". Both handlers take their target from the call's activity context.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.util.KeyboardUtil

internal object KeyboardChannel : PlatformChannelService.PlatformMethodChannel("Keyboard") {
    override fun getMethodHandlers() = methodHandlers

    private val methodHandlers: TDPlatformChannelMethodHandlers = mapOf(
        "IsSoftKeyboardVisible" to createBooleanMethod { call, _ -> isSoftKeyboardVisible(call) },
        "HideSoftKeyboard" to createVoidMethod { call, _ -> hideSoftKeyboard(call) }
    )

    private fun isSoftKeyboardVisible(call: PlatformMethodCall): Boolean {
        // If there is no activity context or base activity, the answer is false rather than an
        // error.
        return getActivityContext(call)?.baseActivity?.let { KeyboardUtil.isSoftKeyboardVisible(it) }
            ?: false
    }

    private fun hideSoftKeyboard(call: PlatformMethodCall): Unit? {
        // With no activity this returns null and does nothing. Otherwise it returns the Unit from
        // the hide call.
        return getActivityContext(call)?.activity?.let { KeyboardUtil.hideSoftKeyboard(it) }
    }
}
