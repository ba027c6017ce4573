/*
 * Receives SDK-wide notifications as a single WWLinkGlobalErrorCode value.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

interface WWLinkGlobalCallback {

    fun onResult(errorCode: WWLinkGlobalErrorCode)
}
