package config

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Holds the last realtime config that the application view model pushed
 * (AppInitializer.onRealtimeConfigChanged); apply keeps a copy, so later changes to the view
 * model's map do not show through.
 */
object RealtimeConfigHolder {

    @Volatile
    var config: Variant.Map = Variant.newMap()
        private set

    fun apply(newValue: Variant.Map) {
        config = newValue.copy()
    }
}
