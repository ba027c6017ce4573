/*
 * Receives the outcome of a login attempt as a WWLinkLoginErrorCode.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

interface WWLinkLoginCallback {

    fun onResult(errorCode: WWLinkLoginErrorCode)
}
