package com.tencent.wemeet.uikit.loader.tabbar

import androidx.annotation.Keep

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize

@Keep
data class TabBarUiData(
    // tab 在 normal 状态下的背景颜色
    @UiKitColor(colorKey = "bg-color-normal") val bgNormalColor: Int,
    // tab 在 selected 状态下的背景颜色
    @UiKitColor(colorKey = "bg-color-press") val bgSelectedColor: Int,
    // tab 在 normal 状态下的文字颜色
    @UiKitColor(colorKey = "text-color-normal") val textNormalColor: Int,
    // tab 在 selected 状态下的文字颜色
    @UiKitColor(colorKey = "text-color-selected") val textSelectedColor: Int,
    // 文字大小
    @UiKitSize(key = "font-size") val textSize: Float,
    // tabBar 的圆角半径
    @UiKitSize(key = "radius") val radius: Float
)
