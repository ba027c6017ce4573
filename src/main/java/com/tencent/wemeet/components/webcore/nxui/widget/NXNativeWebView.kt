/*
 * Extends the base web view so that a background colour also reaches the inner webView, even when
 * that view does not exist yet. One single-count latch links setMixedContent, which releases it,
 * and checkWebViewCreated, which waits for it on an IO coroutine and then runs the action on the
 * main dispatcher. Native initialisation happens only for a nonzero reference.
 */
package com.tencent.wemeet.components.webcore.nxui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.components.webcore.nxui.view.NXBaseWebView
import com.tencent.wemeet.sdk.coroutines.MainScope
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NXNativeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NXBaseWebView(context, attrs) {
    /**
     * The first setMixedContent call opens this latch, and later countdowns change nothing.
     */
    private val countDownLatch = CountDownLatch(1)

    private fun checkWebViewCreated(action: (Boolean) -> Unit) {
        if (webView != null) {
            return action(true)
        }

        // Wait off the main thread until the page has been loaded once
        MainScope.launch(Dispatchers.IO) {
            countDownLatch.await()
            withContext(Dispatchers.Main) {
                // The action still runs if webView stays null after the latch opens, but it
                // receives false.
                action(webView != null)
            }
        }
    }

    fun createTmWebViewNative(nativeRef: Long) {
        if (nativeRef != 0L) {
            // A zero reference skips initialisation.
            init(nativeRef)
        }
    }

    override fun setMixedContent(url: String, useTemplate: Boolean) {
        super.setMixedContent(url, useTemplate)
        countDownLatch.countDown()
    }

    override fun onDescendantInvalidated(child: View, target: View) {
        // This view is passed as the target in place of the reported target.
        super.onDescendantInvalidated(child, this)
    }

    override fun setBackgroundColor(color: Int) {
        // Only the value -1 is skipped; other colors, including those whose top (alpha) bit is
        // set, are applied.
        if (color == -1) {
            return
        }
        super.setBackgroundColor(color)
        checkWebViewCreated { created ->
            if (created) {
                // The null-safe call reads webView again at the moment the action runs on the main
                // thread.
                webView?.setBackgroundColor(color)
            }
        }
    }
}
