/*
 * Launch task whose run applies the locale held by LocaleManager to the application and does no
 * other work.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.wmlaunch.LaunchTask

class InitLocaleTask(name: String = "InitLocaleTask") : LaunchTask(name) {

    override fun run() {
        LocaleManager.applyLocale(AppGlobals.getApplication())
    }

}
