/*
 * Singleton module runtime for appbox, created with WebKitCallback.
 */
package com.tencent.wemeet.module.appbox.modules

import callback.WebKitCallback
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.view.ThirdAppCooperationView
import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AppboxModuleRuntime : ModuleRuntime(WebKitCallback){
    /**
     * Runs once, on first access to the object, registering ThirdAppCooperationView with its
     * layout in ModuleViewRegistry.
     */
    init {
        ModuleViewRegistry.register(ThirdAppCooperationView::class.java, R.layout.third_app_cooperation)
    }
}
