/*
 * Exposes one app-wide ModuleRuntime singleton built on NavigationModule.instance.
 */
package com.tencent.wemeet.sdk.modules

import navigation.NavigationModule
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AppModuleRuntime : ModuleRuntime(NavigationModule.instance)
