/*
 * Plain holder pairing a raw data string with a RuntimeException.
 */
package com.tencent.wemeet.sdk.app

class ReceiverErrorInfo(
    val rawData: String, val receiverException: RuntimeException
) {
}
