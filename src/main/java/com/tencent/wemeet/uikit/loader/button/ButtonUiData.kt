/*
 * Holds a button's style values. Each constructor property carries an annotation with the key of
 * its color, size, text style or image path entry, and the three state text colors are combined
 * into one text ColorStateList.
 */
package com.tencent.wemeet.uikit.loader.button

import android.content.res.ColorStateList
import androidx.annotation.Keep
import binding.ColorCheck
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import ui.drawable.ColorCache

@Keep
data class ButtonUiData(
    @UiKitColor(colorKey = "bg-color-normal")
    val bgNormalColor: Int,

    @UiKitColor(colorKey = "bg-color-press")
    val bgPressColor: Int,

    @UiKitColor(colorKey = "bg-color-disable")
    val bgDisableColor: Int,

    @UiKitSize(key = "radius")
    val bgRadius: Float,

    @UiKitColor(colorKey = "border-color")
    val bgStrokeColor: Int,

    @UiKitColor(colorKey = "text-color")
    val textColor: Int,

    @UiKitColor(colorKey = "text-color-disable")
    val textColorDisable: Int,

    @UiKitColor(colorKey = "text-color-press")
    val textColorPress: Int,

    @UiKitColor(colorKey = "text-color-normal")
    val textColorNormal: Int,

    @UiKitSize(key = "font-size")
    val textSizeSp: Float,

    @UiKitTextStyle
    val textStyle: Int,

    @UiKitSize(key = "font-linehight")
    val lineSpacingMulti: Float,

    @UiKitPath(key = "loading-tint-image")
    val loadingTintImagePath: String,
) {
    /**
     * Declared in the body, so it stays 1 and is left out of equals, hashCode and copy.
     */
    val bgStrokeWidth: Int = 1

    /**
     * Built on first access and then reused for this instance.
     */
    val textColorStateList: ColorStateList? by lazy {
        // Null only when all three text colors are unset; if any one is set, the list is built
        // with the other two as given.
        if(ColorCheck.isUnset(textColorDisable) && ColorCheck.isUnset(textColorNormal) && ColorCheck.isUnset(textColorPress)){
            null
        } else {
            // State sets pair by index with the colors; with ColorStateList's first-match rule, an
            // enabled pressed button skips the not-enabled set and gets textColorPress, and the
            // empty set acts as the fallback.
            ColorCache.instance.createColorStateList(listOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed), intArrayOf()
            ), listOf(textColorDisable, textColorPress, textColorNormal))
        }
    }
}
