/*
 * Holds the radio button's theme values: colors, sizes in sp, text styles and image paths, each
 * field tagged with the key its value is read under. It also provides a lazily built text color
 * list that shows the disabled or the normal text color depending on the enabled state.
 */
package com.tencent.wemeet.uikit.loader.radiobutton

import android.content.res.ColorStateList

import androidx.annotation.Keep

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

import ui.drawable.ColorCache

/**
 * groupTextColor and normalTextColor are tagged with the same color key "text-color-normal", and
 * normalTextStyle's annotation names no key.
 */
@Keep
data class RadioButtonUiData(
    @field:UiKitColor(colorKey = "bg-color-normal")
    val bgNormalColor: Int,

    @field:UiKitColor(colorKey = "bg-color-press")
    val bgPressedColor: Int,

    @field:UiKitColor(colorKey = "text-color-disable")
    val disabledTextColor: Int,

    @field:UiKitColor(colorKey = "text-color-normal")
    val normalTextColor: Int,

    @field:UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,

    @field:UiKitSize(key = "message-font-size")
    val messageTextSizeSp: Float,

    @field:UiKitColor(colorKey = "text-color-normal")
    val groupTextColor: Int,

    @field:UiKitTextStyle(key = "group-title-font-weight")
    val groupTitleTextStyle: Int,

    @field:UiKitSize(key = "group-title-font-size")
    val groupTitleSizeSp: Float,

    @field:UiKitTextStyle
    val normalTextStyle: Int,

    @field:UiKitSize(key = "font-linehight")
    val normalTextLineSpacingMulti: Float,

    @field:UiKitSize(key = "font-size")
    val normalTextSizeSp: Float,

    @field:UiKitPath(key = "selection-bg-image-normal")
    val selectedImagePath: String,

    @field:UiKitPath(key = "selection-bg-image-disable")
    val disabledImagePath: String,
) {

    /**
     * Built on first access and then reused by this instance; a copy made with copy() builds its
     * own list.
     */
    val normalTextColorStateList: ColorStateList by lazy {
        // The two lists pair by index. The first state set matches only when state_enabled is
        // absent, and the empty set matches any state, so a disabled button gets disabledTextColor
        // and every other state gets normalTextColor; the empty set must stay last or it would
        // hide the disabled entry.
        ColorCache.createColorStateList(
            listOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(),
            ), listOf(disabledTextColor, normalTextColor)
        )
    }
}
