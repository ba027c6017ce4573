package com.tencent.wemeet.sdk.sharing

import com.tencent.wemeet.sdk.sharing.thumb.Thumb

/**
 * 小程序分享所需的参数
 */
data class MiniProgramSharingParams(
    val webPageUrl: String,
    val title: String,
    val desc: String,
    val isSecretMessage: Boolean = false,
    val activityId: String = "",
    val coverImage: CoverImage?,
    val thumb: Thumb?,
    val isWeChatOpenSdkPreview: Boolean = false,
    val path: String = ""
)
