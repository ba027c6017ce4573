/*
 * A single module runtime built from the shared company contacts module config.
 */
package com.tencent.wemeet.module.companycontacts.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import app.companycontacts.CompanyContactsModuleConfig

object CompanyContactsModuleRuntime : ModuleRuntime(
    moduleConfig = CompanyContactsModuleConfig.instance,
)
