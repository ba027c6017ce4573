/*
 * Shows a web page in an activity whose whole window content is wrapped in a swipe-back gesture
 * layout, and offers a static entry point that opens a URL either here or in an external app.
 * openUrl puts the URL and title into an intent as extras, and handleIntent reads them back,
 * checks them, sets the title and loads the page. In onPostCreate, after onCreate has filled the
 * window, the decor view's content is moved into a WebViewGestureLayout. That layout calls back
 * into this activity as its WebViewUiHandler for closing, navigation bar visibility and whether
 * swipe-back is on.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.SwipeBackUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class GestureUIWebViewActivity : BaseWebActivity(), WebViewUiHandler {

    /**
     * Assigned only in wrapWithGestureLayout, so reading it before onPostCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSwipeBackLayout: WebViewGestureLayout

    companion object {
        /**
         * 打开网页
         * @param context 上下文
         * @param url 需要打开的Url
         * @param useInnerWebView 是否使用内嵌WebView打开，否则会切换到外部应用打开
         * @param webViewTitle 内嵌WebView的title
         * @param addNewTaskFlag 外部应用打开的时候，是否添加FLAG_ACTIVITY_NEW_TASK标识
         */
        fun openUrl(
            context: Context,
            url: String,
            useInnerWebView: Boolean = true,
            webViewTitle: String = "",
            addNewTaskFlag: Boolean = false
        ) {
            // The inner path passes url and web_view_title as extras, and handleIntent reads them
            // back under the same keys; any failure here is only logged, with no toast.
            if (useInnerWebView) {
                try {
                    val intent = Intent(context, GestureUIWebViewActivity::class.java).apply {
                        putExtra("url", url)
                        putExtra("web_view_title", webViewTitle)
                    }
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "start activity exception: ${e.message}", null,
                        "GestureUIWebViewActivity.kt", "openUrl", 61)
                }
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                    // that is not an Activity, so callers with such a context must pass true.
                    if (addNewTaskFlag) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    ContextCompat.startActivity(context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "browser not found", null,
                        "GestureUIWebViewActivity.kt", "openUrl", 81)
                    // The ActivityNotFoundException and SecurityException branches show the same
                    // browser-not-found toast; any other exception is only logged.
                    WmToast.makeText(context, R.string.webview_browser_not_found, 0).show()
                } catch (e: SecurityException) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "no security", null,
                        "GestureUIWebViewActivity.kt", "openUrl", 87)
                    WmToast.makeText(context, R.string.webview_browser_not_found, 0).show()
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "start activity exception: ${e.message}", null,
                        "GestureUIWebViewActivity.kt", "openUrl", 90)
                }
            }
        }
    }


    private fun wrapWithGestureLayout() {
        // The decor view's first child holds the entire window content. It must be removed from
        // the decor before it is added to the gesture layout, because adding a view that still has
        // a parent throws IllegalStateException.
        val dvContent = (window.decorView as ViewGroup).getChildAt(0)
        mSwipeBackLayout = WebViewGestureLayout(this)
        mSwipeBackLayout.wbUiHandler = this
        (window.decorView as ViewGroup).apply {
            removeView(dvContent)
            mSwipeBackLayout.addView(dvContent)
            addView(mSwipeBackLayout)
        }
    }

    override fun handleIntent() {
        super.handleIntent()

        var url = intent.getStringExtra("url")
        var webViewTitle = intent.getStringExtra("web_view_title")
        val isTitleFixed = intent.getBooleanExtra("title_fixed", false)
        // When the url extra is missing or empty, the intent's data URI is used instead, as with a
        // link that opens this page.
        if (url.isNullOrEmpty()) {
            // 没有通过常规参数传入URL
            val data = intent.data
            if (data == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                    "GestureUIWebViewActivity.kt", "handleIntent", 114)

                // 没有URL，主动关闭
                finish()
                return
            }
            url = data.toString()
            if (url.isNullOrEmpty() || url == "wemeet://page/webview") {
                // 防止循环跳转导致的闪退
                LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                    "GestureUIWebViewActivity.kt", "handleIntent", 120)

                // 没有URL，主动关闭
                finish()
                return
            }
        }

        // With title_fixed set, the title extra replaces web_view_title even when it is null, and
        // then no title is shown.
        if (isTitleFixed) {
            webViewTitle = intent.getStringExtra("title")
        }

        // 这里需要展示标题
        if (!webViewTitle.isNullOrEmpty()) {
            // A caller-supplied, non-empty title is shown as fixed text, with
            // setWebTitleEnabled(false) called just before setting it.
            setWebTitleEnabled(false)
            setTitleText(webViewTitle)
        }
        loadUrl(url)
    }

    override fun close() {
        // The isFinishing check stops a second finish call. overridePendingTransition(0, 0)
        // removes the exit animation.
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun setNavigationVisible(show: Boolean) {
        if (show) {
            showNavigationBar()
        } else {
            hideNavigationBar()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return SwipeBackUtil.instance.isSwipeBackEnabled(this)
    }

    override fun handleCallback(newValue: Map<String, Any?>) {
        super.handleCallback(newValue)

        // callback_action must be present as a Long, because the cast is unchecked; only action
        // 312 is handled after the base handling, and other values do nothing here.
        when ((newValue["callback_action"] as Long).toInt()) {
            // 312：关闭窗口
            312 -> {
                finish()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        wrapWithGestureLayout()
    }

    override fun setupTransparentWindow(savedInstanceState: Bundle?) {
        super.setupTransparentWindow(savedInstanceState)
        // Both the window and the decor view lose their backgrounds, so wherever the content draws
        // nothing, what lies beneath the activity shows through.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.background = null
    }
}
