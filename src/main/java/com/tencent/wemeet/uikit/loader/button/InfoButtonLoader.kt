/*
 * Loads the info button's two icons and sets them on an ImageView as a state list that shows one
 * icon when the view is selected and the other otherwise. The path data comes from a single
 * response kept in cachedData, which clearCache resets to null.
 */
package com.tencent.wemeet.uikit.loader.button

import android.widget.ImageView
import app.ui.binding.launchTagged
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import converter.UiDataConverter
import ui.drawable.DisplayUtils
import ui.drawable.DrawableLoader
import loader.CacheResettable
import uikit.UiKitManager

internal object InfoButtonLoader : CacheResettable {
    /**
     * Holds the one info button response; it stays null until a non-empty response arrives.
     */
    private var cachedData: InfoButtonUiData? = null

    /**
     * While nothing is cached, each call requests and converts again, and it returns the fresh
     * result even when that result is not kept.
     */
    private fun loadData(): InfoButtonUiData {
        if (cachedData == null) {
            val data = UiKitManager.requestComponentImage("info_button#mobile")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "info button:$data", null,
                    "InfoButtonLoader.kt", "loadData", 20)
            val uiData = UiDataConverter.convert(data, InfoButtonUiData::class.java)
            if (!data.isEmpty()) {
                cachedData = uiData
            }
            return uiData
        }
        return cachedData as InfoButtonUiData
    }

    fun loadInfoImage(imageView: ImageView) {
        imageView.launchTagged {
            val iconSize = DisplayUtils.dp(24f)
            // Empty paths are only logged, and loading still goes ahead with them. While nothing
            // is cached, every loadData call in this block issues a new request.
            if (loadData().checkedIconPath.isEmpty() || loadData().normalIconPath.isEmpty()) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "empty icon path", null,
                        "InfoButtonLoader.kt", "invokeSuspend", 34)
            }
            val list = UiKitManager.getImageLoader().loadDrawables(
                    imageView.context,
                    listOf(loadData().checkedIconPath, loadData().normalIconPath),
                    iconSize,
                    iconSize
            )
            if (list.isEmpty()) {
                LoggerHolder.log(3, LogTag.DEFAULT.name,
                        "empty drawable list:${loadData().checkedIconPath}\n${loadData().normalIconPath}", null,
                        "InfoButtonLoader.kt", "invokeSuspend", 38)
            }
            // The selected state maps to checkedIconPath, which is read under the icon-info-press
            // key, and the empty set maps to the normal icon. This step runs even when list is
            // empty.
            val state = DrawableLoader.createStateListDrawable(
                    listOf(
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf()
                    ),
                    list
            )
            imageView.setImageDrawable(state)
        }
    }

    override fun clearCache() {
        cachedData = null
    }
}
