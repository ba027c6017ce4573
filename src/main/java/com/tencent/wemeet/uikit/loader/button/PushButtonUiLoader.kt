/*
 * Looks up push-button styling keyed by both ButtonType and ButtonSize. It follows the same path
 * as the area loader: check the cache, fetch from UiKitManager on a miss, convert, and store only
 * non-empty results.
 */
package com.tencent.wemeet.uikit.loader.button

import com.tencent.wemeet.uikit.widget.button.ButtonSize
import com.tencent.wemeet.uikit.widget.button.ButtonType
import uikit.UiKitManager

object PushButtonUiLoader : ButtonUiLoaderBase() {

    /**
     * Because this when is an expression over an enum, any added ButtonSize value stops
     * compilation until it is mapped here.
     */
    private fun sizeToSuffix(size: ButtonSize): String {
        return when (size) {
            ButtonSize.LARGE -> "l"
            ButtonSize.MEDIUM -> "m"
            ButtonSize.SMALL -> "s"
        }
    }

    private fun typeToPushKey(type: ButtonType): String {
        return when (type) {
            ButtonType.PRIMARY -> "pushbutton_common_primary"
            ButtonType.SECONDARY -> "pushbutton_common_secondary"
            ButtonType.TEXT -> "pushbutton_common_text"
            ButtonType.ALERT_PRIMARY -> "pushbutton_warning_primary"
            ButtonType.ALERT_SECONDARY -> "pushbutton_warning_secondary"
            ButtonType.ALERT_TEXT -> "pushbutton_warning_text"
        }
    }

    fun loadButton(type: ButtonType, size: ButtonSize): ButtonUiData {
        // Example: ALERT_SECONDARY with SMALL gives "pushbutton_warning_secondary#s", so every
        // type and size pair is its own cache entry and fetch.
        val key = "${typeToPushKey(type)}#${sizeToSuffix(size)}"
        // A hit returns the stored instance itself, so all callers share that object.
        getCache()[key]?.let { return it }

        val map = UiKitManager.requestComponentImage(key)
        val data = parseButtonData(map)
        // only cache when the component config was actually found
        if (!map.isEmpty()) {
            getCache()[key] = data
        }
        return data
    }
}
