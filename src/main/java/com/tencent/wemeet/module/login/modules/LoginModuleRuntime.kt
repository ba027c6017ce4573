/*
 * A single shared module runtime built from the login module's config instance.
 */
package com.tencent.wemeet.module.login.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import login.LoginModuleConfig

object LoginModuleRuntime : ModuleRuntime(LoginModuleConfig.instance)
