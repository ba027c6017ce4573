/*
 * Holds snack bar styling, each field bound by annotation to a theme key; SnackBarUiLoader fills
 * it through UiDataConverter, and @Keep stops the shrinker from removing or renaming it.
 */
package com.tencent.wemeet.uikit.loader.popup

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

@Keep
data class SnackBarUiData(
    @field:UiKitColor(colorKey = "text-color")
    val textColor: Int,
    @field:UiKitTextStyle
    val textStyle: Int,
    @field:UiKitSize(key = "font-size")
    val textSize: Float,
    @field:UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
    @field:UiKitPath(key = "bg-image")
    val bgImage: String
)
