/*
 * Calls the host's openWindow with the stored id, interface name, script and content length,
 * passing along the TmCallback supplied at invoke time.
 */
package com.tencent.wemeet.websdk.internal

internal class HandleJsRequestWithCallbackAction(
  private val id: Long,
  private val interfaceName: String,
  private val script: String,
  private val contentLength: Int,
) : (ITmWebKitHost, TmCallback) -> Unit {
  override fun invoke(callAidlSafelyBlockNull: ITmWebKitHost, callback: TmCallback) {
    callAidlSafelyBlockNull.openWindow(id, interfaceName, script, contentLength, callback)
  }
}
