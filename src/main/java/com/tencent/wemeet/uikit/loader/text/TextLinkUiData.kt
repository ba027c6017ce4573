/*
 * Holds the style values for a text link, where each constructor field is tagged with an
 * annotation naming its key. normalTextColor is computed once per instance: a fixed color in the
 * web process and the theme color otherwise.
 */
package com.tencent.wemeet.uikit.loader.text

import android.graphics.Color

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

import uikit.ThemeColors

@Keep
data class TextLinkUiData(
    @UiKitColor(colorKey = "text-color-normal")
    val linkTextNormalColor: Int,
    @UiKitColor(colorKey = "text-color-press")
    val linkTextPressedColor: Int,
    @UiKitSize(key = "font-size")
    val textSizeSp: Float,
    @UiKitTextStyle
    val textStyle: Int,
    @UiKitSize(key = "font-linehight")
    val lineSpacingMulti: Float
) {
    /**
     * Because this is set when the instance is built, a later theme change only shows up in a new
     * instance.
     */
    val normalTextColor: Int = if (AppGlobals.application.isWebProcess()) {
        Color.parseColor("#939699")
    } else {
        ThemeColors.resolveColor("color-text-2")
    }
}
