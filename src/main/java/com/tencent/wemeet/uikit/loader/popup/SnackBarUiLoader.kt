/*
 * Converts the notifications theme map into SnackBarUiData on first request and keeps it until
 * reset(); the snack bar background loader reads bgImage from here.
 */
package com.tencent.wemeet.uikit.loader.popup

import converter.UiDataConverter
import loader.CacheResettable
import uikit.UiKitManager

object SnackBarUiLoader : CacheResettable {
    private var cachedData: SnackBarUiData? = null

    init {
        UiKitManager.addLoader(this)
    }

    /**
     * Clearing the cache makes the next getSnackBarUiData() convert the current map again.
     */
    override fun reset() {
        cachedData = null
    }

    fun getSnackBarUiData(): SnackBarUiData {
        val cached = cachedData
        if (cached == null) {
            val map = UiKitManager.getVariantMap("notifications_mobile#android")
            val data = UiDataConverter.convert(map, SnackBarUiData::class.java)
            // Only cache once the theme map actually has entries.
            if (!map.isEmpty()) {
                cachedData = data
            }
            return data
        }
        return cached
    }
}
