/*
 * Lists what a toolbar icon reads from UI kit config: foreground and background image paths for
 * each state, plus text color, size, style and line spacing. Each field is bound by annotation to
 * a config key, and those key strings must match the config exactly.
 */
package com.tencent.wemeet.uikit.loader.button

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

@Keep
data class ToolBarIconUiData(
    @UiKitPath(key = "fg-image-normal")
    val normalImagePath: String,
    @UiKitPath(key = "fg-image-disable")
    val disableImagePath: String,
    @UiKitPath(key = "bg-image-normal")
    val normalBgImagePath: String,
    @UiKitPath(key = "bg-image-press")
    val pressedBgImagePath: String,
    @UiKitPath(key = "bg-image-disable")
    val disableBgImagePath: String,
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,
    @UiKitSize(key = "font-size")
    val textSizeSp: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float
) {
}
