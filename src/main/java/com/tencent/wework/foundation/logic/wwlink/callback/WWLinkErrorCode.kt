/*
 * Result codes for SDK initialization and login state, kept separate from the login callback's
 * WWLinkLoginErrorCode.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

enum class WWLinkErrorCode {
    WWLinkErrorCode_LoginState_Success,      // SDK登录成功

    WWLinkErrorCode_Not_Initialized,         // SDK未初始化

    WWLinkErrorCode_SDKCode_Invalid,         // 无效的SDK错误码

    WWLinkErrorCode_LoginState_Invalid,      // SDK未登录
}
