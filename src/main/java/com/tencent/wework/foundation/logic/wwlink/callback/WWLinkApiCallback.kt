/*
 * Receives the outcome of an API call as one WWLinkApiErrorCode.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

interface WWLinkApiCallback {

    fun onResult(errorCode: WWLinkApiErrorCode)
}
