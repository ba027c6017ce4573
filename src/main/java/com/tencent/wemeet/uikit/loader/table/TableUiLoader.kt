package com.tencent.wemeet.uikit.loader.table

import android.graphics.drawable.Drawable
import converter.UiDataConverter
import loader.CacheResettable
import ui.drawable.DrawableLoader
import uikit.UiKitManager

/** Loads and caches the table item theme values; a theme change clears the cache. */
object TableUiLoader : CacheResettable {
    @JvmStatic
    val instance: TableUiLoader
        get() = this

    private var cachedData: TableUiData? = null

    init {
        UiKitManager.addLoader(this)
    }

    override fun reset() {
        cachedData = null
    }

    /** Data from an empty theme map is returned but not cached, so a later theme is picked up. */
    fun getTableUiData(): TableUiData {
        cachedData?.let { return it }
        val map = UiKitManager.getVariantMap("table_mobile")
        val data = UiDataConverter.convert(map, TableUiData::class.java)
        if (!map.isEmpty()) {
            cachedData = data
        }
        return data
    }

    /** Pressed items show the pressed background; the empty state list must come last. */
    fun createBackgroundDrawable(): Drawable {
        val data = getTableUiData()
        return DrawableLoader.createColorStateListDrawable(
            listOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
            listOf(data.bgColorPress, data.bgColorNormal)
        )
    }
}
