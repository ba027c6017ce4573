package com.tencent.wemeet.module.beldalio.view

/**
 * Declaration order matters if these are matched by ordinal, as with the integer access_type, so
 * new values go at the end.
 */
enum class AccessType {
    kNone,
    kGotoView, // 前往查看
    kRequestApproval, // 申请查看
    kWaitApproval, // 已申请，等待同意
    kShare // 分享
}
