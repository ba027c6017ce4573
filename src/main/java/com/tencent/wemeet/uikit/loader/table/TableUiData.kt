/*
 * Holds one table item theme as fixed values. These are the background colours for normal and
 * pressed items, the text and title colours, sizes and styles, and the colours for message,
 * description and link text. A colour state list is derived from two of these colours on first
 * use.
 */
package com.tencent.wemeet.uikit.loader.table

import android.content.res.ColorStateList
import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import ui.drawable.ColorCache

/**
 * Table item theme values (the "table_mobile" component), read by UiDataConverter through the
 * field annotations; sizes are in sp.
 */
@Keep
data class TableUiData(
    @field:UiKitColor(colorKey = "bg-color-normal")
    val bgColorNormal: Int,

    @field:UiKitColor(colorKey = "bg-color-press")
    val bgColorPress: Int,

    @field:UiKitColor(colorKey = "text-color-normal")
    val textColorNormal: Int,

    @field:UiKitColor(colorKey = "text-color-disable")
    val textColorDisable: Int,

    @field:UiKitSize(key = "font-size")
    val textSize: Float,

    @field:UiKitTextStyle
    val textStyle: Int,

    @field:UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    @field:UiKitSize(key = "title-font-size")
    val titleTextSize: Float,

    @field:UiKitTextStyle(key = "title-font-weight")
    val titleTextStyle: Int,

    @field:UiKitColor(colorKey = "message-text-color")
    val messageTextColor: Int,

    @field:UiKitSize(key = "message-font-size")
    val messageTextSize: Float,

    @field:UiKitColor(colorKey = "desc-text-color")
    val descTextColor: Int,

    @field:UiKitColor(colorKey = "link-text-color")
    val linkTextColor: Int,
) {
    /** Disabled items show the disabled text colour. */
    val textColorStateList: ColorStateList by lazy {
        // State lists use the first entry that matches, so the not-enabled entry must come before
        // the empty one, which matches any state. An enabled item fails the first entry and gets
        // textColorNormal. The lazy value is built once per instance, and its delegate field has a
        // '$' in its name, which UiDataConverter skips.
        ColorCache.createColorStateList(
            listOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
            listOf(textColorDisable, textColorNormal)
        )
    }
}
