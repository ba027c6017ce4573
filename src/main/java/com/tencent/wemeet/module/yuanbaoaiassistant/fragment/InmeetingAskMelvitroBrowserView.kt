/*
 * Browser view variant that watches custom page actions for a header title, logs it and forwards
 * it to an optional callback, then lets the base class handle the action as usual.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.fragment

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroBrowserView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "melvitro_ai_assistant")
class InmeetingAskMelvitroBrowserView(context: Context, attrs: AttributeSet) :
    AskMelvitroBrowserView(context, attrs) {
    var titleUpdateCallback: ((title: String) -> Unit)? = null
    override fun handleCustomAction(
        action: Int,
        value: Variant.Map
    ): Boolean {
        // Only action 658 is looked at here, and every action, this one included, still reaches
        // the superclass, whose result is returned.
        when (action) {
            // the page reports a new header title
            658 -> {
                // The title sits in the nested "param" map of the action payload, not at its top
                // level.
                val param = value["param"].asMap()
                val title = param.getString("title")
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "header title: $title",
                    null,
                    "InmeetingAskMelvitroFragment.kt",
                    "onExternalCallback",
                    117
                )
                titleUpdateCallback?.invoke(title)
            }
        }
        return super.handleCustomAction(action, value)
    }
}
