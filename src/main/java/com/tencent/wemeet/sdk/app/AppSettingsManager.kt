package com.tencent.wemeet.sdk.app

/**
 * App-wide settings read back by the start code; AppInitializer stores whether a Tinker patch is
 * loaded before it hands the flag to the application view model.
 */
object AppSettingsManager {

    @Volatile
    private var tinkerLoaded = false

    fun setTinkerLoaded(loaded: Boolean) {
        tinkerLoaded = loaded
    }

    fun getTinkerLoaded(): Boolean = tinkerLoaded
}
