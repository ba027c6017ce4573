/*
 * Delivers document-list window results: a code, a message, a share code, a URL and a cancel flag.
 */
package com.tencent.wework.foundation.logic.wwlink.callback

interface WWLinkShowDocListWndCallback {

    fun onResult(errorCode: WWLinkApiErrorCode, errorMsg: String, shareDocCode: String, docCodeUrl: String, isUserCancel: Boolean)
}
