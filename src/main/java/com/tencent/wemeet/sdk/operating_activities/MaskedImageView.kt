package com.tencent.wemeet.sdk.operating_activities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.masked_image.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.jvm.JvmOverloads

class MaskedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageView(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 368

    @VMProperty(name = WRViewModel.Prop_MaskedImage_kMapUIData)
    fun onUiData(data: Variant.Map) {
        LoggerHolder.d(LogTag.DEFAULT, "$data.toString()")
        if (data.has("MaskedImageUIDataFields_kStringMaskColor")) {
            val kStringMaskColor =
                data.get("MaskedImageUIDataFields_kStringMaskColor")
                    .asString()
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // that exception leaves this method.
            val maskColor = Color.parseColor(kStringMaskColor)
            setColorFilter(maskColor, PorterDuff.Mode.SRC_ATOP)
            // Both the color filter and the tint list carry the mask; the other branch resets both.
            imageTintList = ColorStateList.valueOf(maskColor)
        } else {
            // Without a mask color, the earlier color filter is cleared and a fully transparent
            // tint replaces any earlier mask tint, with alpha 0 giving ARGB 0x00000000.
            clearColorFilter()
            val alpha = 0.0f // 设置透明度（0.0表示全透明，1.0表示全不透明）
            val alphaInt = (alpha * 255).toInt()
            val transparentColor = Color.argb(alphaInt, 0, 0, 0)
            imageTintList = ColorStateList.valueOf(transparentColor)
        }
        // 设置Tint模式，确保Tint颜色应用在图片上，而不是背景上
        imageTintMode = PorterDuff.Mode.SRC_ATOP
    }
}
