/*
 * Lazily builds and caches the text link UI data, and registers itself with UiKitManager as a
 * loader at initialization; clear drops the cached value so the next getTextLinkData call rebuilds
 * it.
 */
package app.uikit.cache

import android.graphics.Color
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.uikit.loader.text.TextLinkUiData
import converter.UiDataConverter
import loader.CacheResettable
import uikit.UiKitManager

object TextLinkCache : CacheResettable {
    /** The one instance, for callers written against a Java-style singleton. */
    @JvmStatic
    val instance: TextLinkCache
        get() = this

    init {
        UiKitManager.addLoader(this)
    }

    private var textLinkData: TextLinkUiData? = null

    override fun clear() {
        textLinkData = null
    }

    fun getTextLinkData(): TextLinkUiData {
        if (textLinkData == null) {
            // In the web process fixed values are used instead of querying UiKitManager.
            textLinkData = if (AppGlobals.application.isWebProcess()) {
                TextLinkUiData(
                    Color.parseColor("#006FFF"),
                    Color.parseColor("#0054E6"),
                    12f,
                    0,
                    1.5f
                )
            } else {
                val data = UiKitManager.queryData("textlink")
                UiDataConverter.convert(data, TextLinkUiData::class.java)
            }

        }
        // The branch above assigns the field whenever it was null, so the cast reads that value.
        return textLinkData as TextLinkUiData
    }
}
