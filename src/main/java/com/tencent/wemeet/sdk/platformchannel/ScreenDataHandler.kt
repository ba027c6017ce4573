/*
 * Routes a platform-channel call to the screen-size lookup of ScreenMethodChannel's single shared
 * instance and returns its Variant result unchanged.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.appcommon.Variant

internal object ScreenDataHandler :
    PlatformChannelService.PlatformMethodChannel.CallHandler {
    override suspend fun handle(call: PlatformMethodCall, param: Variant): Variant? {
        return ScreenMethodChannel.invokeGetScreenData(ScreenMethodChannel.instance, call, param)
    }
}
