/*
 * Holds a single value, so every global callback reports that one code.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

enum class WWLinkGlobalErrorCode {
    WWLinkGlobalErrorCode_SDKCode_Invalid,    // 无效的SDK错误码
}
