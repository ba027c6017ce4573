/*
 * Lazily builds one TextFieldUiData from the "text_field" variant map and caches it. It registers
 * itself with UiKitManager when first initialised, and clear() drops the cache.
 */
package com.tencent.wemeet.uikit.loader.box

import converter.UiDataConverter
import loader.CacheResettable
import uikit.UiKitManager

/**
 * box 系列TextField UIKIT Loader
 */
object TextFieldUiDataLoader : CacheResettable {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: TextFieldUiDataLoader
        get() = this


    private var textFieldUiData: TextFieldUiData? = null

    /**
     * This runs once, on the object's first access (including through instance), so registration
     * comes before any getter call.
     */
    init {
        UiKitManager.addLoader(this)
    }

    override fun clear() {
        textFieldUiData = null
    }

    fun getTextFieldUiData(): TextFieldUiData {
        if (null == textFieldUiData) {
            val loadedData = UiKitManager.queryVariantMap("text_field")
            val obtainedUiData = UiDataConverter.convert(loadedData, TextFieldUiData::class.java)
            // 没有加载到数据,就不缓存,后续再重试
            if (loadedData.isEmpty()) {
                return obtainedUiData
            }
            textFieldUiData = obtainedUiData
        }
        // The !! holds because this line is reached only after the cache is set.
        return textFieldUiData!!
    }
}
