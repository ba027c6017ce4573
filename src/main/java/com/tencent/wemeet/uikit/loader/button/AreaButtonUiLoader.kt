/*
 * Looks up area-button styling by ButtonType alone, adding a fixed "#mobile" suffix to the key. It
 * returns a cached entry when one exists. Otherwise it fetches the config from UiKitManager,
 * converts it with the base parser and stores it only when the map is non-empty.
 */
package com.tencent.wemeet.uikit.loader.button

import com.tencent.wemeet.uikit.widget.button.ButtonType
import uikit.UiKitManager

object AreaButtonUiLoader : ButtonUiLoaderBase() {

    private fun typeToAreaKey(type: ButtonType): String {
        return when (type) {
            ButtonType.PRIMARY -> "areabutton_common_primary"
            ButtonType.SECONDARY -> "areabutton_common_secondary"
            ButtonType.TEXT -> "areabutton_common_text"
            ButtonType.ALERT_PRIMARY -> "areabutton_warning_primary"
            ButtonType.ALERT_SECONDARY -> "areabutton_warning_secondary"
            ButtonType.ALERT_TEXT -> "areabutton_warning_text"
        }
    }

    fun loadButton(type: ButtonType): ButtonUiData {
        // Example: PRIMARY yields "areabutton_common_primary#mobile", so each of the six types has
        // exactly one cache entry.
        val key = "${typeToAreaKey(type)}#mobile"
        getCache()[key]?.let { return it }

        val map = UiKitManager.requestComponentImage(key)
        // Conversion runs even for an empty map, so callers still get a ButtonUiData, and the next
        // call fetches again because nothing was stored.
        val data = parseButtonData(map)
        // only cache when the component config was actually found
        if (!map.isEmpty()) {
            getCache()[key] = data
        }
        return data
    }
}
