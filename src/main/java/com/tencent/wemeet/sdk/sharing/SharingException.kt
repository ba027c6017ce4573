/*
 * Share failure that keeps the failing Sharing instance with a numeric code and message. The
 * RuntimeException message is errorMessage with a fixed tag in front of it.
 */
package com.tencent.wemeet.sdk.sharing

/**
 * @brief 分享错误
 */
class SharingException(
    val webpageSharing: Sharing,
    val errorCode: Int, val errorMessage: String
) :
    RuntimeException("[Share_SDK]:$errorMessage") {

    /**
     * Uses CODE_UNKNOW_FAILED and an empty message, so the exception message is the tag alone.
     */
    constructor(webpageSharing: Sharing) : this(webpageSharing, CODE_UNKNOW_FAILED, "")

    companion object {

        const val CODE_SUCCESS = 0

        const val CODE_UNKNOW_FAILED = 1

        const val CODE_CANCEL = 2

        const val CODE_APP_NOT_FOUND = 3

        const val CODE_NOT_SUPPORT = 4

        // Has the same value as CODE_NOT_SUPPORT, so the two cannot be told apart by code.
        const val CODE_CLOUD_RECORD_SHARE_SDK_NOT_SUPPORT = 4

        const val MSG_CANCEL = "share cancel by user"

        const val MSG_NOT_SUPPORT = "share not support"

        const val MSG_APP_NOT_INSTALLED = "app not installed"

        const val MSG_CLOUD_RECORD_SHARE_SDK_NOT_SUPPORT = "cloud record share error, WechatSdk not support"
    }
}
