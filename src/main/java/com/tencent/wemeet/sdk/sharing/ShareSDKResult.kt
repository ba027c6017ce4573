package com.tencent.wemeet.sdk.sharing

/**
 * @brief 分享 SDK 回调结果
 */
data class ShareSDKResult constructor(
    val code: Int,
    val message: String = "",
    val errorCode: String = ""
)
