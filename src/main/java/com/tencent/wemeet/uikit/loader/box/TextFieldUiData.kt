/*
 * Holds the text field theme values. These are TextBoxUiData's colour, size and style fields
 * without the icon paths, plus a size for the length hint.
 */
package com.tencent.wemeet.uikit.loader.box

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

@Keep
data class TextFieldUiData(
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

    // 长度跟随提示
    @UiKitSize(key = "text-length-font-size")
    val lengthTextSize: Float
)
