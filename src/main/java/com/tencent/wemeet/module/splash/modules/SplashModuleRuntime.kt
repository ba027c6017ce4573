/*
 * Exposes one shared ModuleRuntime instance, constructed with WebKitCallback.DEFAULT.
 */
package com.tencent.wemeet.module.splash.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import jd.WebKitCallback

object SplashModuleRuntime : ModuleRuntime(WebKitCallback.DEFAULT)
