/*
 * Turns suspend functions returning Boolean, Int, String or nothing into channel CallHandlers,
 * wrapping each result in a Variant. It also reads the activity context element that a call
 * carries in its coroutine context.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.appcommon.Variant

fun createBooleanMethod(method: suspend (PlatformMethodCall, Variant) -> Boolean) = object: PlatformChannelService.PlatformMethodChannel.CallHandler {
    override suspend fun handle(call: PlatformMethodCall, args: Variant): Variant {
        return Variant.ofBoolean(method(call, args)).variant
    }
}

fun createIntMethod(method: suspend (PlatformMethodCall, Variant) -> Int) = object: PlatformChannelService.PlatformMethodChannel.CallHandler {
    override suspend fun handle(call: PlatformMethodCall, args: Variant): Variant {
        return Variant.ofInt(method(call, args)).variant
    }
}

fun createStringMethod(method: suspend (PlatformMethodCall, Variant) -> String) = object: PlatformChannelService.PlatformMethodChannel.CallHandler {
    override suspend fun handle(call: PlatformMethodCall, args: Variant): Variant {
        return Variant.ofString(method(call, args)).variant
    }
}

/**
 * Only the lambda's completion matters, and the reply is always Variant.NULLPTR.
 */
fun createVoidMethod(method: suspend (PlatformMethodCall, Variant) -> Unit) = object: PlatformChannelService.PlatformMethodChannel.CallHandler {
    override suspend fun handle(call: PlatformMethodCall, args: Variant): Variant {
        method(call, args)
        return Variant.NULLPTR
    }
}

/**
 * Looks up the element by ActivityContextElement.Key and returns null when the call's context
 * holds none.
 */
fun PlatformMethodCall.getActivityContext(): ActivityContextElement? {
    return coroutineContext[ActivityContextElement.Key]
}

/**
 * Without this name, this top-level function and the extension above would both compile to
 * getActivityContext(PlatformMethodCall) on the JVM and clash.
 */
@JvmName("activityContextOf")
fun getActivityContext(call: PlatformMethodCall): ActivityContextElement? = call.getActivityContext()

/** The method table type that a channel's getMethodHandlers returns. */
typealias TDPlatformChannelMethodHandlers = Map<String, PlatformChannelService.PlatformMethodChannel.CallHandler>
