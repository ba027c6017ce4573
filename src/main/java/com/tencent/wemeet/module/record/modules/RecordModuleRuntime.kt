/*
 * Runtime for the recording module, built from ModuleInfo; as a Kotlin object, its init block runs
 * once on first access and registers the layouts for the setting and main button views with
 * ModuleViewRegistry.
 */
package com.tencent.wemeet.module.record.modules

import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.view.RecordMainButtonView
import com.tencent.wemeet.module.record.view.RecordSettingView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import moduleinfo.ModuleInfo

object RecordModuleRuntime : ModuleRuntime(ModuleInfo) {

    init {
        ModuleViewRegistry.register(RecordSettingView::class.java, R.layout.record_setting_view)
        ModuleViewRegistry.register(
            RecordMainButtonView::class.java,
            R.layout.record_main_button_view
        )
    }

}
