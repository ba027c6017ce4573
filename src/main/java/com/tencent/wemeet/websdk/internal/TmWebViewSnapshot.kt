/*
 * Captures a TmWebViewRemote's back and forward availability, URL and progress once at
 * construction and returns those stored values afterward, so later changes in the web view do not
 * appear in an existing snapshot.
 */
package com.tencent.wemeet.websdk.internal

internal class TmWebViewSnapshot(tmWebViewRemote: TmWebViewRemote) {
    private val canGoBack: Boolean
    private val canGoForward: Boolean
    private val progress: Int
    private val url: String

    init {
        canGoBack = tmWebViewRemote.canGoBack()
        canGoForward = tmWebViewRemote.canGoForward()
        url = tmWebViewRemote.getUrl()
        progress = tmWebViewRemote.getProgress()
    }

    fun getCanGoBack(): Boolean {
        return canGoBack
    }

    fun getCanGoForward(): Boolean {
        return canGoForward
    }

    fun getProgress(): Int {
        return progress
    }

    fun getUrl(): String {
        return url
    }
}
