package com.tencent.wemeet.sdk.appcommon.define

// 🎯 同声传译-相关
object TordeDexSchemeDefine {
    /// 🎯 同声设置弹窗
    const val SCHEME_SIMULTANEOUS_SETTING = "wemeet://page/simultaneous/setting"

    /// 🎯 AI同传设置弹窗
    const val SCHEME_AI_SIMULTANEOUS_SETTING = "wemeet://page/ai_simultaneous/setting"

    // AI同传设置弹窗 关闭动画
    const val SCHEME_AI_SIMULTANEOUS_SETTING_CLOSE_ANIM = "wemeet://page/ai_simultaneous/setting_close_anim"

    /// 🎯 AI同传介绍页
    const val SCHEME_AI_SIMULTANEOUS_INTRO = "wemeet://page/ai_simultaneous/intro"

    // 🎯 同传
    const val SCHEME_SIMULTANEOUS = "wemeet://page/simultaneous"

    // 🎯 同传译员设置
    const val SCHEME_SIMULTANEOUS_TRANSLATOR_SETTING = "wemeet://page/simultaneous/translator_setting"

    // 🎯 同传简介
    const val SCHEME_SIMULTANEOUS_BRIEF_INTRODUCTION = "wemeet://page/simultaneous/brief_introduction"

    // 🎯 同传频道
    const val SCHEME_SIMULTANEOUS_CHANNEL = "wemeet://page/simultaneous_channel"

    // 🎯 同传管理
    const val SCHEME_SIMULTANEOUS_MANAGE = "wemeet://page/simultaneous/manage"
}
