/*
 * Wraps a history entry from either engine and reads its URL, null for any other object.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.smtt.sdk.WebHistoryItem

class HistoryItem(
  private val historyItem: Any
) {
  fun getUrl2(): String? {
    return if (historyItem is WebHistoryItem) {
      historyItem.getUrl()
    } else if (historyItem is android.webkit.WebHistoryItem) {
      historyItem.url
    } else {
      null
    }
  }
}
