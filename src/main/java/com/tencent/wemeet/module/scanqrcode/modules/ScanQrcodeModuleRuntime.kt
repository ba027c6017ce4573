package com.tencent.wemeet.module.scanqrcode.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import scanqrcode.WebKitCallback

/**
 * Module runtime for the scan QR code module, built with the WebKitCallback object.
 */
object ScanQrcodeModuleRuntime : ModuleRuntime(
    WebKitCallback
)
