/*
 * Caches message style data per message type, reading each style from the UiKit variant map on
 * first use and building background drawables from it. The object registers itself with
 * UiKitManager as a CacheResettable when it is first initialized, and clearCache empties the
 * cache.
 */
package message.style

import android.graphics.drawable.Drawable
import com.tencent.wemeet.uikit.loader.message.MessageUiData
import com.tencent.wemeet.uikit.widget.message.MessageType
import converter.UiDataConverter
import loader.CacheResettable
import ui.drawable.DrawableLoader
import uikit.UiKitManager

object MessageStyleCache : CacheResettable {
    private val drawableCache = mutableMapOf<MessageType, MessageUiData>()

    init {
        UiKitManager.addLoader(this)
    }

    override fun clearCache() {
        drawableCache.clear()
    }


    /**
     * A new drawable is built on every call; only the style data is cached.
     */
    fun getDrawable(type: MessageType): Drawable =
        getMessageUiData(type).let {
            DrawableLoader.createSolidDrawable(it.bgColor, it.bgRadius, 0, 0)
        }

    fun getMessageUiData(type: MessageType): MessageUiData {
        drawableCache[type]?.let { return it }
        val key = when (type) {
            MessageType.INFO -> "info"
            MessageType.WARNING -> "warning"
            MessageType.ERROR -> "error"
            MessageType.SUCCESS -> "success"
        }
        // For example, WARNING reads the variant map under message_mobile#warning.
        val uiDataMap = UiKitManager.getVariantMap("message_mobile#${key}")
        // Only cache styles that were actually found
        return UiDataConverter.convert(uiDataMap, MessageUiData::class.java).apply {
            // An empty map still converts and is returned but is not stored, so the next call for
            // that type looks it up again.
            if (!uiDataMap.isEmpty()) {
                drawableCache[type] = this
            }
        }
    }
}
