/*
 * Builds edit-menu styling from the theme's variant map on first request and holds it until
 * reset() clears it; init registers this object with UiKitManager on first access.
 */
package com.tencent.wemeet.uikit.loader.popup

import converter.UiDataConverter
import loader.CacheResettable
import uikit.UiKitManager

object EditMenuLoader : CacheResettable {
    private var cachedData: EditMenuUiData? = null

    init {
        UiKitManager.addLoader(this)
    }

    override fun reset() {
        cachedData = null
    }

    fun getEditMenuUiData(): EditMenuUiData {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        val cached = cachedData
        if (cached == null) {
            val map = UiKitManager.getVariantMap("edit_menu#android")
            val data = UiDataConverter.convert(map, EditMenuUiData::class.java)
            // Only cache once the theme map actually has entries.
            if (!map.isEmpty()) {
                cachedData = data
            }
            return data
        }
        return cached
    }
}
