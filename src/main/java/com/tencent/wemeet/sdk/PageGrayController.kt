/*
 * Asks a module service for a boolean answer about a page name, only in the default process and
 * never for a null name. The service is fetched lazily on the first query. That first fetch also
 * subscribes to the service's key 0, and each result's "enable" flag is stored in app settings
 * prefs as key_start_up_enable_gray.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant.CREATOR
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.os.isDefaultProcess
import com.tencent.wemeet.sdk.util.log.logInfo

object PageGrayController {
    private const val KEY_FUNC_PAGE_GRAY_ENABLE = 0

    /**
     * Resolved once; stays null outside the default process, so the subscription is only
     * registered there.
     */
    private val pageGrayService: Service? by lazy {
        if (!AppGlobals.application.isDefaultProcess()) {
            return@lazy null
        }

        ModuleRuntime
            .app
            .getService(32)
            .apply {
                subscribe(
                    KEY_FUNC_PAGE_GRAY_ENABLE,
                    { result ->
                        logInfo("$result")
                        AppGlobals.application.appSettingsPrefs.edit().putBoolean(
                            "key_start_up_enable_gray",
                            result.getBoolean("enable")
                        ).apply()
                    }
                )
            }
    }

    fun isPageGray(pageName: String?): Boolean {
        if (!AppGlobals.application.isDefaultProcess()) {
            return false
        }

        if (pageName == null) {
            return false
        }

        // Sent as an out-parameter and read back afterwards; it starts false, so a null service
        // returns false.
        val arg1 = CREATOR.ofBoolean(false)
        pageGrayService?.call(
            KEY_FUNC_PAGE_GRAY_ENABLE,
            CREATOR.ofString(
                pageName
            ).variant,
            arg1.variant
        )
        return arg1.asBoolean()
    }
}
