package com.tencent.wemeet.uikit.loader.text

import androidx.annotation.Keep

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * Tag 主题数据: one text colour and one fill colour for each TagType, plus the shared text style
 * and corner radius (dp).
 */
@Keep
data class TagUiData(
    @UiKitColor(colorKey = "text-color-error") val errorColor: Int,
    @UiKitColor(colorKey = "bg-color-error") val errorSolidColor: Int,
    @UiKitColor(colorKey = "text-color-doing") val doingColor: Int,
    @UiKitColor(colorKey = "bg-color-doing") val doingSolidColor: Int,
    @UiKitColor(colorKey = "text-color-special") val specialColor: Int,
    @UiKitColor(colorKey = "bg-color-special") val specialSolidColor: Int,
    @UiKitColor(colorKey = "text-color-new") val newColor: Int,
    @UiKitColor(colorKey = "bg-color-new") val newSolidColor: Int,
    @UiKitColor(colorKey = "text-color-finish") val finishColor: Int,
    @UiKitColor(colorKey = "bg-color-finish") val finishSolidColor: Int,
    @UiKitSize(key = "border-radius") val radius: Float,
    @UiKitSize(key = "font-size") val textSizeSp: Float,
    @UiKitSize(key = "font-linehight") val textLineSpacingMulti: Float,
    @UiKitTextStyle val textStyle: Int
)
