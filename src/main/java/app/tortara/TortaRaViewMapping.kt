package app.tortara

import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * AI 元宝助手相关 LayoutId 到 layout 资源的映射。
 */
object TortaRaViewMapping : ViewMapping() {

    /**
     * The web extension id starts with a "melvitro_ai_assistant:" prefix, which differs from the
     * other ids. It has to be requested with exactly that string.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:appbox.meeting_melvitro_ai_assistant") to R.layout.wm_melvitro_ai_assistant_icon_view,
        LayoutId.of("extension:appbox.ask_yb_inmeeting") to R.layout.wm_melvitro_ai_assistant_ask_yb_icon_view,
        LayoutId.of("melvitro_ai_assistant:extension:melvitro_ai_web") to R.layout.wm_melvitro_ai_assistant_web_extension_view,
        LayoutId.of("extension:melvitro_ai_assistant.float_icon") to R.layout.wm_melvitro_ai_assistant_float_icon_view,
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
