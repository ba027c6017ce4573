package com.tencent.wemeet.module.caption.view

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * 字幕列表item
 */
data class CaptionItemData(
    var seqId: String, // 序列ID
    var msg: String, // 消息 字幕原文  目标语言翻译
    var isAvatarVisible: Boolean = false, // 头像是否可见
    var isTargetLang: Boolean, // 是否目标语言
    var userInfo: Variant.Map, // 用户信息
    var lastMsg: String?, // 上一个消息
    var isSentenceEnd: Boolean, // 是否句尾
)
