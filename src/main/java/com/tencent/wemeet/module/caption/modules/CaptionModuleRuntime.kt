/*
 * Module runtime singleton for the caption config. Its init block registers CaptionView with the
 * in-meeting caption layout the first time the object is accessed.
 */
package com.tencent.wemeet.module.caption.modules

import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.module.caption.R
import com.tencent.wemeet.module.caption.view.CaptionView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.caption.CaptionModuleConfig

object CaptionModuleRuntime : ModuleRuntime(CaptionModuleConfig.instance) {
    init {
        ModuleViewRegistry.register(CaptionView::class.java, R.layout.wm_caption_layout_in_meeting_caption)
    }
}
