/*
 * Caches the tag UI data converted from the "tag" query of UiKitManager, and registers itself with
 * UiKitManager as a loader at initialization; clear drops the cached value so the next read
 * queries again.
 */
package app.uikit.cache

import com.tencent.wemeet.uikit.loader.text.TagUiData
import converter.UiDataConverter
import loader.CacheResettable
import uikit.UiKitManager

object TagUiCache : CacheResettable {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: TagUiCache
        get() = this

    init {
        UiKitManager.addLoader(this)
    }

    private var tagData: TagUiData? = null

    override fun clear() {
        tagData = null
    }

    val data
        get() = tagData ?: run {
            val data = UiKitManager.queryData("tag")
            val target = UiDataConverter.convert(data, TagUiData::class.java)
            // An empty query result is converted and returned but not cached, so the next read
            // queries again.
            if (data.isNotEmpty()) {
                tagData = target
            }
            target
        }
}
