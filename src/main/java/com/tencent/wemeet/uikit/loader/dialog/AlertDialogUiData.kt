/*
 * Holds the dialog's style values, with each property tied to a style key by its annotation, such
 * as "text-color" or "bg-image". @Keep stops shrinking tools from removing or renaming the class.
 * Two derived ColorStateLists merge the pressed and normal colors for plain and warning buttons.
 * They are built on first read and then reused.
 */
package com.tencent.wemeet.uikit.loader.dialog

import android.content.res.ColorStateList

import androidx.annotation.Keep

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

import ui.drawable.ColorCache as ColorStateListFactory

@Keep
data class AlertDialogUiData(
    @UiKitColor(colorKey = "text-color")
    val textColor: Int,
    @UiKitSize(key = "title-font-size")
    val titleFontSize: Float,
    @UiKitSize(key = "font-size")
    val fontSize: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,
    @UiKitColor(colorKey = "btn-normal-color")
    val btnNormalColor: Int,
    @UiKitColor(colorKey = "btn-press-color")
    val btnPressColor: Int,
    @UiKitColor(colorKey = "warning-btn-normal-color")
    val btnWarningNormalColor: Int,
    @UiKitColor(colorKey = "warning-btn-press-color")
    val btnWarningPressColor: Int,
    @UiKitPath(key = "bg-image")
    val bgImage: String,
) {

    /**
     * State sets are checked in order, so the pressed entry must come first. The empty set matches
     * any state, so it acts as the fallback. A pressed button gets btnPressColor, and every other
     * state gets btnNormalColor.
     */
    val normalBtnTextColor: ColorStateList by lazy {
        ColorStateListFactory.createColorStateList(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            listOf(
                btnPressColor,
                btnNormalColor
            )
        )
    }

    /**
     * This works like the plain button list but uses the warning colors. Because it is declared in
     * the class body, it is left out of equals and copy, and each copy builds its own list.
     */
    val warningBtnTextColor: ColorStateList by lazy {
        ColorStateListFactory.createColorStateList(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(),
            ),
            listOf(
                btnWarningPressColor,
                btnWarningNormalColor
            )
        )
    }
}
