package com.tencent.wemeet.uikit.loader.switch_

import androidx.annotation.Keep

import com.tencent.wemeet.uikit.annotation.UiKitColor
import com.tencent.wemeet.uikit.annotation.UiKitPath
import com.tencent.wemeet.uikit.annotation.UiKitSize
import com.tencent.wemeet.uikit.annotation.UiKitTextStyle

/**
 * Switch 开关主题数据
 *
 * 开关状态与图片对应关系：
 * - switchOnNormalPath: 开关开启状态,正常可点击状态
 * - switchOffNormalPath: 开关关闭状态,正常可点击状态
 * - switchOnDisablePath: 开关开启状态,禁用状态
 * - switchOffDisablePath: 开关关闭状态,禁用状态
 * - switchOnLoadingPath: 开关开启状态,加载状态
 * - switchOffLoadingPath: 开关关闭状态,加载状态
 */
@Keep
data class SwitchUiData(
    // 开关开启状态(ON),正常状态
    @UiKitPath(key = "bg-image-on-normal") val switchOnNormalPath: String,
    // 开关开启状态(ON),禁用状态
    @UiKitPath(key = "bg-image-on-disable") val switchOnDisablePath: String,
    // 开关开启状态(ON),加载状态
    @UiKitPath(key = "bg-image-on-loading") val switchOnLoadingPath: String,

    // 开关关闭状态(OFF),正常状态
    @UiKitPath(key = "bg-image-off-normal") val switchOffNormalPath: String,
    // 开关关闭状态(OFF),禁用状态
    @UiKitPath(key = "bg-image-off-disable") val switchOffDisablePath: String,
    // 开关关闭状态(OFF),加载状态
    @UiKitPath(key = "bg-image-off-loading") val switchOffLoadingPath: String,

    // 当开关状态为loading时显示的loading图片
    @UiKitPath(key = "loading-tint-image") val loadingImagePath: String,
    // 当开关状态为开启(ON)时,按钮上的文字的颜色
    @UiKitColor(colorKey = "text-color-on") val switchOnTextColor: Int,
    // 当开关状态为关闭(OFF)且正常(可点击)时,按钮上的文字的颜色
    @UiKitColor(colorKey = "text-color-off-normal") val switchOffNormalTextColor: Int,
    // 当开关状态为关闭(OFF)且禁用(不可点击)时,按钮上的文字的颜色
    @UiKitColor(colorKey = "text-color-off-disable") val switchOffDisabledTextColor: Int,
    // 文字大小
    @UiKitSize(key = "font-size") val textSizeSp: Float,
    // 文字行距
    @UiKitSize(key = "font-linehight") val textLineSpacingMulti: Float,
    // 文字样式
    @UiKitTextStyle() val textStyle: Int
)
