/*
 * Loads the number font from the app's assets once, on first request, and returns both its asset
 * path and the cached Typeface built from that path.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.Typeface
import com.tencent.wemeet.sdk.app.AppGlobals
import java.io.File

object FontUtil {

    private val CLOUD_NUMBER_FONT_PATH = "fonts${File.separator}TCloudNumber-Regular.ttf"

    @get:JvmName("cloudNumberTypeFaceCached")
    private val CloudNumberTypeFace: Typeface by lazy {
        Typeface.createFromAsset(
            AppGlobals.application.assets,
            getCloudNumberFontPath()
        )
    }

    @JvmStatic
    fun getCloudNumberFontPath() = CLOUD_NUMBER_FONT_PATH

    fun getCloudNumberTypeFace() = CloudNumberTypeFace
}
