package com.tencent.wemeet.sdk.util

/**
 * Outcome of a captcha check, as the captcha page reports it: ret 0 is a pass, 2 a close by the
 * user, any other value an error code.
 */
data class VerifyResult(
    val ret: Int,
    val appId: String?,
    val ticket: String?,
    val randStr: String?
)
