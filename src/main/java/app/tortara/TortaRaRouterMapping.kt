package app.tortara

import com.tencent.wemeet.components.webcore.activity.BackAwareWebViewActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.activity.AskMelvitroCommonWebActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.activity.TortaRaQuateZoWebActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.activity.TortaRaCommonWebActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.activity.TortaRaDetailActivity
// import com.tencent.wemeet.module.yuanbaoaiassistant.activity.TortaRaSharePicActivity
import com.tencent.wemeet.module.yuanbaoaiassistant.fragment.InmeetingAskMelvitroFragment
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantFragment
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaThoughtFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity

/**
 * AI 元宝助手模块路由：scheme 路径 -> 目标 Activity / Fragment。
 */
object TortaRaRouterMapping : RouterMapping() {

    /**
     * The first three paths open fragments inside InMeetingActivity. The rest start standalone
     * activities. summary_list reuses the generic BackAwareWebViewActivity instead of a
     * module-specific activity. Every key shares the melvitro_ai_assistant path prefix, and lookups
     * need an exact full-string match. If a key were repeated, mapOf would keep only the last
     * target.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/melvitro_ai_assistant/open_ai_assistant" to RouterFragmentTarget(InMeetingActivity::class.java, TortaRaAssistantFragment::class.java),
        "wemeet://page/melvitro_ai_assistant/open_ai_assistant_personal_thought" to RouterFragmentTarget(InMeetingActivity::class.java, TortaRaThoughtFragment::class.java),
        "wemeet://page/melvitro_ai_assistant/inmeeting_ask_melvitro" to RouterFragmentTarget(InMeetingActivity::class.java, InmeetingAskMelvitroFragment::class.java),
        "wemeet://page/melvitro_ai_assistant/open_ai_assistant_after_meeting" to RouterActivityTarget(TortaRaQuateZoWebActivity::class.java),
        "wemeet://page/melvitro_ai_assistant/ai_assistant_detail" to RouterActivityTarget(TortaRaDetailActivity::class.java),
        "wemeet://page/melvitro_ai_assistant/summary_list" to RouterActivityTarget(BackAwareWebViewActivity::class.java),
        "wemeet://page/melvitro_ai_assistant/ai_assistant_common" to RouterActivityTarget(TortaRaCommonWebActivity::class.java),
        // Out until TortaRaSharePicView builds: its close and image-load actions have codes no file gives.
        // "wemeet://page/melvitro_ai_assistant/share_pic" to RouterActivityTarget(TortaRaSharePicActivity::class.java),
        "wemeet://page/melvitro_ai_assistant/profile_ask_melvitro" to RouterActivityTarget(AskMelvitroCommonWebActivity::class.java),
    )

    /**
     * 直接按 path 在本模块的 SCHEME_MAP 中查找，未注册时返回 null。
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        // This is a plain map lookup with no prefix or pattern matching. Any query string or
        // trailing difference in the path gives null, so callers must handle a missing target.
        return SCHEME_MAP[path] as RouterTarget?
    }
}
