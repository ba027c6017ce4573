/*
 * Shared base for the button loaders. Each subclass instance owns its own key-to-ButtonUiData map,
 * filled through getCache(). The instance registers itself with UiKitManager on construction, and
 * clearCache() empties the map so later loads refetch.
 */
package com.tencent.wemeet.uikit.loader.button

import android.graphics.drawable.Drawable
import android.util.ArrayMap
import converter.UiDataConverter
import com.tencent.wemeet.sdk.appcommon.Variant
import loader.CacheResettable
import ui.drawable.DrawableLoader
import uikit.UiKitManager

/** Button资源加载基类，封装Button公用的 background图片生成、数据缓存，数据结构转换 */
abstract class ButtonUiLoaderBase: CacheResettable {
    private val cache = ArrayMap<String, ButtonUiData>()

    init {
        // For the object subclasses, construction and therefore registration happen on first
        // access.
        UiKitManager.addLoader(this)
    }

    override fun clearCache() {
        cache.clear()
    }

    protected fun getCache(): ArrayMap<String, ButtonUiData> {
        return cache
    }

    /**
     * Reads only the background color, radius and stroke fields of data and never touches the
     * cache.
     */
    fun createBackground(data: ButtonUiData): Drawable {
        return DrawableLoader.createButtonDrawable(
            data.bgNormalColor,
            data.bgPressColor,
            data.bgDisableColor,
            data.bgRadius,
            data.bgStrokeColor,
            data.bgStrokeWidth
        )
    }

    protected fun parseButtonData(map: Variant.Map): ButtonUiData {
        return UiDataConverter.convert(map, ButtonUiData::class.java)
    }
}
