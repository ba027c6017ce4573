/*
 * Unchecked exception that carries only a message and adds no behavior.
 */
package com.tencent.wemeet.sdk.app

class ReceiverExceededException(message: String) : RuntimeException(message) {

}
