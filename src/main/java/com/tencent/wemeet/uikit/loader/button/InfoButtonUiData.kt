/*
 * Holds the info button's normal and pressed icon paths, each field tagged with a UiKitPath key.
 */
package com.tencent.wemeet.uikit.loader.button

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitPath

@Keep
data class InfoButtonUiData(@field:UiKitPath(key = "icon-info-normal") val normalIconPath: String,
                            @field:UiKitPath(key = "icon-info-press") val checkedIconPath: String)
