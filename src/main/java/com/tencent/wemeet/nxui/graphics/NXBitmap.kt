/*
 * Wraps an Android Bitmap allocated at construction and maps integer config codes 0, 1 and 2 to
 * RGB_565, ARGB_8888 and ALPHA_8, so callers that pass a plain Int can create one. Any other code
 * is logged and yields null.
 */
package com.tencent.wemeet.nxui.graphics

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Keep
class NXBitmap(w: Int, h: Int, config: Bitmap.Config) {
    @Keep
    val bitmap: Bitmap = Bitmap.createBitmap(w, h, config)
    companion object {
        private val ConfigMap: Map<Int, Bitmap.Config> = mapOf(
            0 to Bitmap.Config.RGB_565,
            1 to Bitmap.Config.ARGB_8888,
            2 to Bitmap.Config.ALPHA_8,
        )
        @Keep
        @JvmStatic
        fun createNXBitmap(w: Int, h: Int, config: Int): NXBitmap? {
            // containsKey is checked first so the !! below cannot fail; config 3, for example,
            // takes the else branch and returns null.
            return if (ConfigMap.containsKey(config)) {
                val cfg = ConfigMap[config]!!
                NXBitmap(w, h, cfg)
            } else {
                LoggerHolder.log(
                    1,
                    LogTag.DEFAULT.name,
                    "NXBitmap does not support the config:$config,will return null ",
                    null,
                    "NXBitmap.kt",
                    "createNXBitmap",
                    29
                )
                null
            }
        }
    }
}
