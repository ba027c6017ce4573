/*
 * Module runtime built from the module config. Its init block registers the NX view mapping when
 * the object is first loaded.
 */
package com.tencent.wemeet.module.converttmr.modules

import com.tencent.wemeet.nxui.NXViewCreator
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/** 转meeting-room 模块运行时。 */
object ConvertTmrModuleRuntime : ModuleRuntime(ConvertTmrModuleConfig.instance) {
    init {
        NXViewCreator.holder.viewMappingFactory.registerMapping(NXConvertTmrRouterMapping)
    }
}
