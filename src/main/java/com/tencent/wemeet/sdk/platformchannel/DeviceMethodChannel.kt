package com.tencent.wemeet.sdk.platformchannel

/**
 * Platform channel "Device". PlatformChannelService registers it with the other channels; no
 * device method is known to the app's code, so every call is answered as not implemented.
 */
object DeviceMethodChannel : PlatformChannelService.PlatformMethodChannel("Device") {
    override fun getMethodHandlers(): Map<String, CallHandler> = mapOf()
}
