/*
 * Exposes the docs module's runtime as a singleton built from DocsModuleInfo.info.
 */
package com.tencent.wemeet.module.docs.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import docsmodule.DocsModuleInfo

object DocsModuleRuntime : ModuleRuntime(DocsModuleInfo.info)
