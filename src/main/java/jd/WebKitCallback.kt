/*
 * Supplies the "splash" module's config as one value, DEFAULT. Its router mapping sends each of
 * two splash scheme strings to an activity target, and its view mapping is an empty ViewMapping.
 * The config and the mapping are Kotlin objects, so each is created once when first used.
 */
package jd

import com.tencent.wemeet.module.splash.activity.SplashActivity
import com.tencent.wemeet.module.splash.activity.SplashWebActivity
import com.tencent.wemeet.sdk.appcommon.define.SplashSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "splash" (the one SplashModuleRuntime is built from): the pages of
 * SplashSchemeDefine that have an activity here; no mapped layouts.
 */
object WebKitCallback {
    /**
     * Private singleton: every getRouterMapping call returns this same instance.
     */
    private object SplashRouterMapping : RouterMapping() {
        /**
         * mapOf keeps the last pair when two keys are equal, so the two scheme constants must
         * differ for both activities to stay reachable.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            SplashSchemeDefine.SCHEME_SPLASH to RouterActivityTarget(SplashActivity::class.java),
            SplashSchemeDefine.SCHEME_SPLASH_WEBVIEW to RouterActivityTarget(SplashWebActivity::class.java),
        )
    }

    val DEFAULT: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "splash"

        override fun getRouterMapping(): RouterMapping = SplashRouterMapping

        // Builds a new empty ViewMapping on each call, because the expression body creates the
        // object every time.
        override fun getViewMapping(): ViewMapping = object : ViewMapping() {}
    }
}
