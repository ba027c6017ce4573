/*
 * Opens a URL either in this in-app browser or in an outside app chosen by an ACTION_VIEW intent.
 * In-app, the activity wraps the window's whole content in a WebViewGestureLayout so swipe
 * gestures are handled around the browser view. The wrapping happens in onPostCreate, once the
 * content view exists. The layout's UI handler is set from browserView then, set again when
 * onRemoteBrowserReady fires, and the layout reference is dropped in onDestroy.
 */
package com.tencent.wemeet.components.webcore.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.components.webcore.view.WebViewGestureLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import webcore.binding.GestureBrowserViewBinding

open class GestureBrowserActivity : CommonBrowserActivity() {
    companion object {
        fun openUrl(
            context: Context, url: String, isInApp: Boolean = true,
            webViewTitle: String = "", newWindow: Boolean = false
        ) {
            // In-app mode passes the URL and title as "url" and "web_view_title" extras; newWindow
            // is ignored on this path.
            if (isInApp) {
                val intent = Intent(context, GestureBrowserActivity::class.java).apply {
                    putExtra("url", url)
                    putExtra("web_view_title", webViewTitle)
                }
                ContextCompat.startActivity(context, intent, null)
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an
                    // Activity, such as an application context.
                    if (newWindow) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "browser not found", null,
                        "GestureBrowserActivity.kt", "openUrl", 87)
                    WmToast.makeText(context, R.string.webview_browser_not_found, Toast.LENGTH_SHORT).show()
                } catch (e: SecurityException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "no security", null,
                        "GestureBrowserActivity.kt", "openUrl", 93)
                    WmToast.makeText(context, R.string.webview_browser_not_found, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "start activity exception: ${e.message}", null,
                        "GestureBrowserActivity.kt", "openUrl", 96)
                }
            }
        }
    }

    override val browserViewCreator: () -> GestureBrowserView = { GestureBrowserViewBinding.inflate(layoutInflater).root }

    private var gestureLayout: WebViewGestureLayout? = null

    private fun wrapWithGestureLayout() {
        // With "disable_swipe_back" set, nothing is wrapped and gestureLayout stays null, so the
        // later null-safe uses of it do nothing.
        if (intent.getBooleanExtra("disable_swipe_back", false)) {
            return
        }
        // Moves the decor view's first child into the gesture layout and puts that layout back in
        // its place, so every touch on the page first passes through the gesture layout.
        val docView = window.decorView as ViewGroup
        val contentView = docView.getChildAt(0)
        gestureLayout = WebViewGestureLayout(this).apply {
            // A safe cast is used because browserView may not be a GestureBrowserView yet;
            // onRemoteBrowserReady sets the handler again later.
            wbUiHandler = browserView as? GestureBrowserView
        }
        docView.removeView(contentView)
        gestureLayout?.addView(contentView)
        docView.addView(gestureLayout)
    }

    override fun createBrowserView(): (() -> CommonBrowserView)? {
        return browserViewCreator
    }

    override fun onDestroy() {
        super.onDestroy()
        gestureLayout = null
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after super.onPostCreate so the content view is already attached to the decor view
        // when it is moved.
        wrapWithGestureLayout()
    }

    override fun onRemoteBrowserReady() {
        super.onRemoteBrowserReady()
        // Points the gesture layout at the browser view that exists once the remote browser is
        // ready; nothing happens if wrapping was skipped.
        gestureLayout?.wbUiHandler = browserView as GestureBrowserView
    }
}
