/*
 * Wraps a back/forward history list from either the X5 SDK or the system android.webkit WebView.
 * It answers index, item and size queries by checking the wrapped object's type on each call, so
 * callers never need to know which engine produced the list.
 */
package com.tencent.wemeet.websdk.wmwebview

import com.tencent.smtt.sdk.WebBackForwardList

class BackForwardList(private val rawList: Any) {
    fun getCurrentIndex(): Int {
        return when (rawList) {
            is WebBackForwardList -> {
                rawList.currentIndex
            }
            is android.webkit.WebBackForwardList -> {
                rawList.currentIndex
            }
            else -> {
                // Any other wrapped type reports index 0, and getSize also reports 0, so callers
                // see it as an empty history.
                0
            }
        }
    }

    fun getItemAtIndex(i: Int): HistoryItem? {
        return when (rawList) {
            is WebBackForwardList -> {
                HistoryItem(rawList.getItemAtIndex(i))
            }
            is android.webkit.WebBackForwardList -> {
                HistoryItem(rawList.getItemAtIndex(i))
            }
            else -> {
                null
            }
        }
    }

    fun getSize(): Int {
        return when (rawList) {
            is WebBackForwardList -> {
                rawList.size
            }
            is android.webkit.WebBackForwardList -> {
                rawList.size
            }
            else -> {
                0
            }
        }
    }
}
