/*
 * Supplies toast UI data converted from the "toast_mobile#android" component map and caches it
 * until UiKitManager, with which init registers this object, calls clearCache.
 */
package app.soltalin

import com.tencent.wemeet.uikit.loader.toast.ToastUiData
import converter.UiDataConverter
import uikit.UiKitManager
import loader.CacheResettable

/**
 * 缓存 ToastUiData，组件配置为空时不缓存
 */
object ToastUiCache : CacheResettable{
    init {
        UiKitManager.addLoader(this)
    }
    private var cachedToastData: ToastUiData? = null
    override fun clearCache() {
        cachedToastData = null
    }
    fun getToastUiData() : ToastUiData{
        return cachedToastData ?: run{
            val componentMap = UiKitManager.getComponentMap("toast_mobile#android")
            val uiData = UiDataConverter.convert(
                componentMap,
                ToastUiData::class.java
            )
            uiData.also {
                // An empty component map still yields converted data, but it is not cached, so the
                // next call converts again.
                if (!componentMap.isEmpty()) {
                    cachedToastData = uiData
                }
            }
        }
    }
}
