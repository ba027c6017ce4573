/*
 * Rooms controller module runtime configured with RoomsControllerModule.INSTANCE and no lifecycle
 * overrides.
 */
package com.tencent.wemeet.module.roomscontroller.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import modules.RoomsControllerModule

object RoomsControllerModuleRuntime : ModuleRuntime(
    RoomsControllerModule.INSTANCE,
)
