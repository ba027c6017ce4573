/*
 * Stateless two-argument action that registers the given TmCallback on the host through
 * setCallback.
 */
package com.tencent.wemeet.websdk.internal

internal object CreateTmWebViewSessionBundleAction : (ITmWebKitHost, TmCallback) -> Unit {
  override fun invoke(callAidlSafelyBlock: ITmWebKitHost, callback: TmCallback) {
    callAidlSafelyBlock.setCallback(callback)
  }
}
