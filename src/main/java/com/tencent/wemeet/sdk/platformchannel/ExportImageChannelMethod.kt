/*
 * Acts as the export-image call handler, forwarding the request unchanged to
 * StorageChannel.exportImage.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.appcommon.Variant

internal object ExportImageChannelMethod : PlatformChannelService.PlatformMethodChannel.CallHandler {

    override suspend fun handle(msg: PlatformMethodCall, request: Variant) =
        StorageChannel.exportImage(msg, request)
}
