/*
 * Login result codes, distinct from WWLinkApiErrorCode, with no login-state or ticket values.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

enum class WWLinkLoginErrorCode {

    WWLinkLoginErrorCode_OK,                // 成功

    WWLinkLoginErrorCode_Not_Initialized,   // 未初始化

    WWLinkLoginErrorCode_SDKCode_Invalid,   // 无效的SDK错误码

    WWLinkLoginErrorCode_ERROR,             // SDK API未知Code
}
