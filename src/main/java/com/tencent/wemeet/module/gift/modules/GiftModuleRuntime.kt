/*
 * Exposes the gift module's runtime as a singleton built from GiftModuleDefinition.
 */
package com.tencent.wemeet.module.gift.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import moduledef.GiftModuleDefinition

object GiftModuleRuntime : ModuleRuntime(GiftModuleDefinition)
