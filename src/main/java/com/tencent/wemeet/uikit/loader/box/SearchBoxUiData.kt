/*
 * Carries search box styling, each constructor property tagged with a uikit key, and derives a
 * pressed/normal ColorStateList for the search text.
 */
package com.tencent.wemeet.uikit.loader.box

import android.content.res.ColorStateList
import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle
import ui.drawable.ColorCache

@Keep
data class SearchBoxUiData(
    @UiKitColor("bg-color")
    val bgColor: Int,

    @UiKitColor("text-color-default")
    val hintTextColor: Int,

    @UiKitColor("text-color-normal")
    val normalTextColor: Int,

    @UiKitColor("search-text-color-normal")
    val searchNormalTextColor: Int,

    @UiKitColor("search-text-color-press")
    val searchPressTextColor: Int,

    @UiKitSize(key = "font-size")
    val textSize: Float,

    @UiKitTextStyle
    val textStyle: Int,

    @UiKitSize(key = "font-linehight")
    val textLineSpacingMulti: Float,

    @UiKitPath(key = "icon-empty-bg-image")
    val clearImagePath: String,

    @UiKitPath(key = "icon-search")
    val iconSearchPath: String,

    @UiKitSize(key = "radius")
    val radius: Float

) {
    /**
     * Built once on first access; as a body property it is left out of equals, hashCode and copy.
     */
    val searchTextColorStateList: ColorStateList by lazy {
        // A ColorStateList picks the first state set that matches, so pressed is tried first and
        // the empty set takes every other state, giving searchNormalTextColor.
        ColorCache.instance.createColorStateList(
            listOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            ),
            listOf(
                searchPressTextColor,
                searchNormalTextColor
            )
        )
    }
}
