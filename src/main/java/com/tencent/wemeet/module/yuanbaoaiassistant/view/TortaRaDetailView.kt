package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import melvitro.ai.binding.DetailViewBinding

/**
 * 元宝AI助手详情页的根视图：承载详情页的内嵌浏览器
 */
@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // The detail layout is a merge, so the browser view and the indicator become children of this
    // view.
    private val binding = DetailViewBinding.inflate(LayoutInflater.from(context), this)

    val browserView: TortaRaAssistantDetailInnerBrowserView
        get() = binding.browserView
}
