/*
 * Holds the text box theme values: colours, sizes, text styles and icon paths. Each field's
 * annotation ties it to a key in the map that UiDataConverter converts.
 */
package com.tencent.wemeet.uikit.loader.box

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

@Keep
data class TextBoxUiData(
    // 背景色
    @UiKitColor(colorKey = "bg-color")
    val bgColor: Int,

    // 输入文字
    @UiKitColor(colorKey = "text-color-default")
    val hintTextColor: Int,
    @UiKitColor(colorKey = "text-color-normal")
    val normalTextColor: Int,
    // 输入文字禁用
    @UiKitColor(colorKey = "text-color-disable")
    val disableTextColor: Int,

    // 错误提示
    @UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,
    @UiKitSize(key = "message-font-size")
    val messageTextSize: Float,

    // 文本框标题
    @UiKitColor(colorKey = "text-color-normal")
    val titleTextColor: Int,
    @UiKitSize(key = "group-title-font-size")
    val titleTextSize: Float,
    @UiKitTextStyle(key = "group-title-font-weight")
    val titleTextStyle: Int,

    // 输入文字相关
    // 文字大小
    @UiKitSize(key = "font-size")
    val textSize: Float,
    // 风格加粗斜体
    @UiKitTextStyle
    val textStyle: Int,
    // 行间距
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    // 清除icon
    @UiKitPath(key = "icon-empty-bg-image")
    val clearImagePath: String,

    // 错误icon
    @UiKitPath(key = "icon-error-bg-image")
    val errorImagePath: String
)
