/*
 * Exposes one shared ModuleRuntime built from the definition in HandsupModuleSpec.
 */
package com.tencent.wemeet.module.handsup.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import handsupspec.HandsupModuleSpec

object HandsupModuleRuntime : ModuleRuntime(HandsupModuleSpec.definition)
