package com.tencent.wemeet.sdk.sharing

/**
 * @brief 分享回调结果
 */
data class SDKApiResult constructor(val code: Int, val message: String)
