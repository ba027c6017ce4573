/*
 * Captures an id, interface name, script and content length, then passes them to the host's
 * openWindow with a null callback.
 */
package com.tencent.wemeet.websdk.internal

internal class HandleJsRequestAction(
  private val id: Long,
  private val interfaceName: String,
  private val script: String,
  private val contentLength: Int,
): (ITmWebKitHost) -> Unit {
    override fun invoke(callAidlSafely: ITmWebKitHost) {
        callAidlSafely.openWindow(id, interfaceName, script, contentLength, null)
    }
}
