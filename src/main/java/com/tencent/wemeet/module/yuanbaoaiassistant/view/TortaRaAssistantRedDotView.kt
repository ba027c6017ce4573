/*
 * Red dot view registered to a view model through viewModelType. The VMProperty annotation binds
 * onUpdateUI to a view-model property, and each update only sets the dot visible; nothing here
 * hides it again.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.components.reddot.CommonRedDotView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

/**
 * 元宝Ai助手的自定义小红点
 */
@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaAssistantRedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CommonRedDotView(context, attrs) {

    @VMProperty(name = 1049811)
    fun onUpdateUI() {
        visibility = View.VISIBLE
    }

    override val viewModelType: Int get() = 338043694
}
