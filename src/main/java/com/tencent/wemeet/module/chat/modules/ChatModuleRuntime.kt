/*
 * Registers ChatSettingView with the chat_setting_view layout in ModuleViewRegistry once, when
 * this object is first accessed, while running under the ChatModuleConfig instance.
 */
package com.tencent.wemeet.module.chat.modules

import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.ChatSettingView
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.chat.ChatModuleConfig

object ChatModuleRuntime : ModuleRuntime(ChatModuleConfig.instance) {
    init {
        ModuleViewRegistry.register(
            ChatSettingView::class.java,
            R.layout.chat_setting_view
        )
    }
}
