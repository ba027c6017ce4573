/*
 * Callback for a server code, an error URL and three nullable byte arrays.
 */
package com.tencent.wework.foundation.common.callback

interface IInnerExchangeStCallback {
    fun onResult(serverCode: Int, errorUrl: String?, authErrorBytes: ByteArray?, loginKeysBytes: ByteArray?, userInfoBytes: ByteArray?);
}
