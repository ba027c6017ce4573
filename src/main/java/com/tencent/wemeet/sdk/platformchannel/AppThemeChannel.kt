/*
 * Bridges the "AppThemeManager" platform channel to AppThemeLocal. The "SetAppTheme" call reads
 * follow_system, theme_type and is_from_user from its map argument and passes them to setAppTheme.
 * Two state providers expose the app and system theme type flows by name.
 */
package com.tencent.wemeet.sdk.platformchannel

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.theme.AppThemeLocal

object AppThemeChannel : PlatformChannelService.PlatformMethodChannel("AppThemeManager") {

    private fun applyTheme(variant: Variant) {
        val map = variant.asMap()
        val isFollowSystem = map.getBoolean("follow_system")
        val themeType = map.getInt("theme_type")
        val isFromUser = map.getBoolean("is_from_user")
        AppThemeLocal.instance.setAppTheme(isFollowSystem, themeType, isFromUser)
    }

    private val methods = mapOf<String, CallHandler>(
        "SetAppTheme" to createVoidMethod { _, args ->
            applyTheme(args)
        }
    )

    /**
     * Keyed by state name, each lambda fetches its flow from the shared AppThemeLocal instance
     * when the provider is invoked.
     */
    private val stateProviders = mapOf<String, StateProvider>(
        "AppThemeType" to StateProvider {
            AppThemeLocal.instance.getThemeTypeFlow()
        },
        "SystemThemeType" to StateProvider {
            AppThemeLocal.instance.getSysThemeTypeFlow()
        },
    )

    override fun getMethodHandlers(): Map<String, CallHandler> = methods

    override fun getStateProviders(): Map<String, StateProvider> = stateProviders
}
