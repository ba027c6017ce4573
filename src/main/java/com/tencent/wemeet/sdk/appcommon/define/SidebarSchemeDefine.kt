package com.tencent.wemeet.sdk.appcommon.define

/**
 * Because each member is a const val, Kotlin inlines its string at every use site, so callers only
 * see a changed value after they are recompiled.
 */
object SidebarSchemeDefine{
    const val SCHEME_SIDEBAR = "wemeet://page/sidebar"
    const val SCHEME_SIDEBAR_OUTSIDE_MULTI_TAB_CONTAINER_WINDOW = "wemeet://page/sidebar/outside_multi_tab_container_window"
    const val SCHEME_SIDEBAR_INDEPENDENT_MULTI_TAB_CONTAINER_WINDOW = "wemeet://page/sidebar/independent_multi_tab_container_window"
    /**
     * Joins the two variants above, with independent placed before outside in both the name and
     * the path.
     */
    const val SCHEME_SIDEBAR_INDEPENDENT_OUTSIDE_MULTI_TAB_CONTAINER_WINDOW = "wemeet://page/sidebar/independent_outside_multi_tab_container_window"

    // 独立侧边栏窗口
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_WINDOW = "wemeet://page/sidebar/independent_container_window"
    /**
     * Shares the path of the constant above and adds a _for_idea suffix, so the two are separate
     * routes.
     */
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_WINDOW_FOR_IDEA = "wemeet://page/sidebar/independent_container_window_for_idea"

    // AI助手独立的侧边栏页面
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_AI_ASSISTANT = "wemeet://page/sidebar/independent_container_ai_assistant"
    /**
     * The _outside sibling of the route above, with the same suffix pattern the Melvitro pair
     * below uses.
     */
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_AI_ASSISTANT_OUTSIDE = "wemeet://page/sidebar/independent_container_ai_assistant_outside"

    // 元宝AI助手独立的侧边栏页面
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_MELVITRO_AI_ASSISTANT = "wemeet://page/sidebar/independent_container_melvitro_ai_assistant"
    /**
     * The "_outside" pair of the Melvitro page above.
     */
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_MELVITRO_AI_ASSISTANT_OUTSIDE = "wemeet://page/sidebar/independent_container_melvitro_ai_assistant_outside"


    // 问元宝独立侧边栏页
    const val SCHEME_SIDEBAR_INDEPENDENT_CONTAINER_ASK_MELVITRO = "wemeet://page/sidebar/independent_container_ask_melvitro"

}
