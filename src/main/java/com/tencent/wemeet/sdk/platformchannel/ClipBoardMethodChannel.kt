/*
 * Exposes clipboard reading and writing to the platform channel under the name "Clipboard". Each
 * incoming method name is looked up in a handler map that routes it to a private method. Both
 * methods use the calling activity's context when one is found and fall back to the application
 * context otherwise.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object ClipBoardMethodChannel : PlatformChannelService.PlatformMethodChannel("Clipboard") {
    override fun getMethodHandlers() = methodHandlers

    /**
     * Keys are the method names callers send. The string wrapper returns the clipboard text, and
     * the boolean wrapper reports whether a write was done.
     */
    private val methodHandlers: TDPlatformChannelMethodHandlers = mapOf(
        "GetClipboardData" to createStringMethod { call, _ -> getClipboardText(call) },
        "SetClipboardData" to createBooleanMethod { call, params -> setClipboardData(call, params) }
    )

    private fun getClipboardText(call: PlatformMethodCall): String {
        val context = getActivityContext(call)?.context ?: AppGlobals.application
        return ClipboardUtil.getClipBoardContent(context).toString()
    }

    private fun setClipboardData(call: PlatformMethodCall, param: Variant): Boolean {
        // params must be a map holding "type" and "data"
        if (param.type() != 7) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "params error", null,
                "ClipBoardMethodChannel.kt", "setClipboardData", 27)
            return false
        }
        // This is reached only after the type check, so asMap reads a value already confirmed to
        // be of the map kind.
        val params = param.asMap()
        val type = params["type"].asInt()
        // Only type 1 is written. Any other value, such as 2, is logged and returns false without
        // touching the clipboard.
        return if (type == 1) {
            val data = params["data"].asString()
            val context = getActivityContext(call)?.context ?: AppGlobals.application
            ClipboardUtil.copyTextToClipboard(context, data)
            // True is returned right after the copy call, without checking any outcome of the
            // copy.
            true
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "Unsupported clipboard type: $type", null,
                "ClipBoardMethodChannel.kt", "setClipboardData", 39)
            false
        }
    }
}
