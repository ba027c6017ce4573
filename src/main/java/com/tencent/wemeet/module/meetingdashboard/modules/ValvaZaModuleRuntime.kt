/*
 * A single module runtime instance, built from ModuleDescriptor.descriptor.
 */
package com.tencent.wemeet.module.meetingdashboard.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import router2.ModuleDescriptor

object ValvaZaModuleRuntime : ModuleRuntime(ModuleDescriptor.descriptor)
