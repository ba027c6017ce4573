/*
 * Routes a platform-channel call to the keep-screen-on handling of ScreenMethodChannel's single
 * shared instance and returns its Variant result unchanged.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.appcommon.Variant

internal object KeepScreenOnHandler :
    PlatformChannelService.PlatformMethodChannel.CallHandler {
    override suspend fun handle(call: PlatformMethodCall, param: Variant): Variant? {
        return ScreenMethodChannel.invokeSetKeepScreenOn(ScreenMethodChannel.instance, call, param)
    }
}
