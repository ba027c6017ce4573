/*
 * Exposes one shared ModuleRuntime built from the definition in IdeaModuleSpec.
 */
package com.tencent.wemeet.module.idea.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import ideaspec.IdeaModuleSpec

object IdeaModuleRuntime : ModuleRuntime(IdeaModuleSpec.definition)
