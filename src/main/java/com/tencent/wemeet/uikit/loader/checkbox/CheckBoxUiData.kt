package com.tencent.wemeet.uikit.loader.checkbox

import androidx.annotation.Keep
import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * ui数据
 */
@Keep
data class CheckBoxUiData(
    @UiKitPath(key = "bg-image-on-normal") val checkedNormalPath: String,

    @UiKitPath(key = "bg-image-on-press") val checkedPressedPath: String,

    @UiKitPath(key = "bg-image-on-disable") val checkedDisabledPath: String,

    @UiKitPath(key = "bg-image-off-normal") val unCheckedNormalPath: String,

    @UiKitPath(key = "bg-image-off-press") val unCheckedPressedPath: String,

    @UiKitPath(key = "bg-image-off-disable") val unCheckedDisabledPath: String,

    /** 文字颜色 */
    @UiKitColor(colorKey = "text-color") val textColor: Int,

    /** 文字字号 */
    @UiKitSize(key = "font-size") val textSizeSp: Float,
    /** 文字样式 */
    @UiKitTextStyle val textStyle: Int,
    /** 文字行间距 */
    @UiKitSize(key = "font-linehight") val lineSpacingMulti: Float,
)
