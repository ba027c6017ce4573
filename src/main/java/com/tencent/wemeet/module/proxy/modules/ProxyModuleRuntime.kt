/*
 * Single shared module runtime built from ProxyModuleInfo's definition object.
 */
package com.tencent.wemeet.module.proxy.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import proxymodule.ProxyModuleInfo

object ProxyModuleRuntime : ModuleRuntime(ProxyModuleInfo.definition)
