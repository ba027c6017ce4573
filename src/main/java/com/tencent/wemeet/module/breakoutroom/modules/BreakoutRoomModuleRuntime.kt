/*
 * Runtime object for the breakout room module, built from ModuleDefinition.
 */
package com.tencent.wemeet.module.breakoutroom.modules

import breakout.ModuleDefinition
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object BreakoutRoomModuleRuntime : ModuleRuntime(ModuleDefinition)
