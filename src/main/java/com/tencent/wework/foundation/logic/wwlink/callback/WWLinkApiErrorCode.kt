/*
 * Result codes delivered to WWLinkApiCallback, WWLinkGetWWDepartmentInfoCallback and
 * WWLinkShowDocListWndCallback.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

/**
 * No explicit values are given, so each code's ordinal follows declaration order and shifts if
 * entries are reordered.
 */
enum class WWLinkApiErrorCode {

    WWLinkApiErrorCode_OK,                  // 成功

    WWLinkApiErrorCode_Not_Initialized,     // SDK未初始化

    WWLinkApiErrorCode_LoginState_Invalid,  //SDK未登录

    WWLinkApiErrorCode_Openuserid_Invalid,  // Openuserid无效

    WWLinkApiErrorCode_ERROR,               // SDKAPI未知Code

    WWLinkApiErrorCode_Ticket_Invalid,      // 票据无效
}
