package com.tencent.wemeet.sdk.appcommon.define

/**
 * Every constant name is SCHEME_MELVITRO_AI_ASSISTANT_ followed by its last path segment in upper
 * case, so ai_assistant_detail becomes SCHEME_MELVITRO_AI_ASSISTANT_AI_ASSISTANT_DETAIL, which
 * repeats AI_ASSISTANT. Keep this pattern when adding routes. The ask_melvitro,
 * profile_ask_melvitro, inmeeting_ask_melvitro and inmeeting_transcription_ask_melvitro values are
 * four distinct strings. They also differ from the sidebar's independent_container_ask_melvitro
 * route. Because these are const vals, a changed string only reaches callers after they are
 * recompiled.
 */
object TortaRaAssistantSchemeDefine {
    // 元宝 AI 助手打开 tips
    const val SCHEME_MELVITRO_AI_ASSISTANT_OPEN_AI_ASSISTANT = "wemeet://page/melvitro_ai_assistant/open_ai_assistant"

    // 元宝 AI 助手安装指引页面
    const val SCHEME_MELVITRO_AI_ASSISTANT_INSTALL_GUIDE = "wemeet://page/melvitro_ai_assistant/install_guide"

    // 元宝 AI 助手总结列表页面
    const val SCHEME_MELVITRO_AI_ASSISTANT_SUMMARY_LIST = "wemeet://page/melvitro_ai_assistant/summary_list"

    // 元宝 AI 助手详情页面
    const val SCHEME_MELVITRO_AI_ASSISTANT_AI_ASSISTANT_DETAIL = "wemeet://page/melvitro_ai_assistant/ai_assistant_detail"

    // 元宝 AI 助手分享图片页面
    const val SCHEME_MELVITRO_AI_ASSISTANT_SHARE_PIC = "wemeet://page/melvitro_ai_assistant/share_pic"

    // 元宝 AI 助手启用指引页面
    const val SCHEME_MELVITRO_AI_ASSISTANT_ENABLE_GUIDE = "wemeet://page/melvitro_ai_assistant/enable_guide"

    // 元宝 AI 助手个人信息页面 - 问元宝
    const val SCHEME_MELVITRO_AI_ASSISTANT_PROFILE_ASK_MELVITRO = "wemeet://page/melvitro_ai_assistant/profile_ask_melvitro"

    // 元宝 AI 助手会中页面 - 问元宝
    const val SCHEME_MELVITRO_AI_ASSISTANT_INMEETING_ASK_MELVITRO = "wemeet://page/melvitro_ai_assistant/inmeeting_ask_melvitro"

	// 元宝 AI 助手公用页面
	const val SCHEME_MELVITRO_AI_ASSISTANT_AI_ASSISTANT_COMMON = "wemeet://page/melvitro_ai_assistant/ai_assistant_common"

	// 元宝 AI 助手个人观点页面
	const val SCHEME_MELVITRO_AI_ASSISTANT_OPEN_AI_ASSISTANT_PERSONAL_THOUGHT = "wemeet://page/melvitro_ai_assistant/open_ai_assistant_personal_thought"

	// 会后-元宝 AI 助手打开 tips
	const val SCHEME_MELVITRO_AI_ASSISTANT_OPEN_AI_ASSISTANT_AFTER_MEETING = "wemeet://page/melvitro_ai_assistant/open_ai_assistant_after_meeting"

	// 元宝AI托管状态选择弹窗
	const val SCHEME_MELVITRO_AI_ASSISTANT_AI_HOSTING_STATE_SELECT = "wemeet://page/melvitro_ai_assistant/ai_hosting_state_select"

	// 元宝AI托管状态自定义弹窗
	const val SCHEME_MELVITRO_AI_ASSISTANT_AI_HOSTING_STATE_CUSTOM = "wemeet://page/melvitro_ai_assistant/ai_hosting_state_custom"

	// 元宝AI托管状态提示
	const val SCHEME_MELVITRO_AI_ASSISTANT_AI_HOSTING_STATE_TIPS = "wemeet://page/melvitro_ai_assistant/ai_hosting_state_tips"

	// 问元宝弹窗
	const val SCHEME_MELVITRO_AI_ASSISTANT_ASK_MELVITRO = "wemeet://page/melvitro_ai_assistant/ask_melvitro"

	// 问元宝弹窗(会中转写)
	const val SCHEME_MELVITRO_AI_ASSISTANT_INMEETING_TRANSCRIPTION_ASK_MELVITRO = "wemeet://page/melvitro_ai_assistant/inmeeting_transcription_ask_melvitro"
}
