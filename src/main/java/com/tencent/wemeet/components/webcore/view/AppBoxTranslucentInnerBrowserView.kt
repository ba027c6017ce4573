package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet

/**
 * The app box browser that ThirdAppWebView lays over its page as a translucent cover: the web page
 * shows through a transparent background, and openUrl loads the url the cover was launched with.
 */
internal class AppBoxTranslucentInnerBrowserView(context: Context, attr: AttributeSet) :
    AppBoxInnerBrowserView(context, attr) {

    init {
        tmWebView.setBackgroundTransparent()
    }

    fun openUrl(url: String) {
        loadPage(url)
    }
}
