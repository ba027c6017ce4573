/*
 * Provides a singleton ModuleRuntime constructed from AiSummaryModuleInfo.info.
 */
package com.tencent.wemeet.module.aisummary.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

import app.mapping.AiSummaryModuleInfo

object AiSummaryModuleRuntime : ModuleRuntime(AiSummaryModuleInfo.info)
