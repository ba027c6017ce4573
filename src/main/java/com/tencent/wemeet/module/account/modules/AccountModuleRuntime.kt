/*
 * Account module runtime singleton, built on WebKitCallback's initial handler, that links
 * AccountPayInfoView to its member card layout in ModuleViewRegistry.
 */
package com.tencent.wemeet.module.account.modules

import account.WebKitCallback
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.view.AccountPayInfoView
import com.tencent.wemeet.module.base.ModuleViewRegistry
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AccountModuleRuntime: ModuleRuntime(WebKitCallback.initialModuleRuntimeHandler) {

    /**
     * A Kotlin object's init block runs once, on the object's first access, so this registration
     * happens once per load.
     */
    init {
        ModuleViewRegistry.register(AccountPayInfoView::class.java, R.layout.wm_account_member_card_view)
    }

}
