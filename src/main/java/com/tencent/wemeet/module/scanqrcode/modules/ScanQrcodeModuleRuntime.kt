package com.tencent.wemeet.module.scanqrcode.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import scanqrcode.ScanModuleConfig

/**
 * Module runtime for the scan QR code module, built with the ScanModuleConfig instance.
 */
object ScanQrcodeModuleRuntime : ModuleRuntime(
    ScanModuleConfig.instance
)
