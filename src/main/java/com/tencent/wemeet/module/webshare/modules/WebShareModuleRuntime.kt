/*
 * Singleton module runtime for web share, built on the base ModuleRuntime with the
 * ModuleIds.WEB_SHARE identifier.
 */
package com.tencent.wemeet.module.webshare.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.moduleids.ModuleIds

object WebShareModuleRuntime : ModuleRuntime(ModuleIds.WEB_SHARE)
