/*
 * Shows a fixed set of privacy-policy pages, either inside this activity's WebView or by handing
 * the link to another app. The companion's open checks the URL against the allowed set and, for
 * the in-app path, passes the URL and an optional title as intent extras. onCreateSafely reads
 * those extras, configures the WebView, attaches a ChromeClient for progress and title, and a
 * WebViewClient, then loads the page. The lateinit binding is assigned in initViewBinding and must
 * exist before onCreateSafely or either client touches it. Back navigation walks the web history
 * only when the "support_go_back" extra is true, which open never sets.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.binding.BrowserBinding
import app.storage.AppDirs
import com.tencent.qmethod.pandoraex.monitor.ReflectMonitor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.privacy.PrivacyUrls
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.startActivitySafely

/**
 * An activity that contains a web view.
 *
 * @param layoutId Pass this parameter to replace the default layout of the browser.
 */
class OnlyPrivacyBrowserActivity(private val layoutId: Int = R.layout.activity_browser) : BaseActivity() {
    /**
     * The allowed set is built once from the PrivacyUrls getters, and open compares exact strings,
     * so a URL with an extra query parameter or a trailing slash is silently ignored.
     */
    companion object {
        // 这里设置支持的链接
        private val urls = arrayOf(
            PrivacyUrls.getDeclarationUrl(),
            PrivacyUrls.getKidsPrivacyPolicyUrl(),
            PrivacyUrls.getSecurityPolicyUrl(),
            PrivacyUrls.getRegionalPrivacyPolicyUrl(),
            PrivacyUrls.getDataCollectionUrl(),
            PrivacyUrls.getPersonalInfoUrl(),
            PrivacyUrls.getPrivacyPolicyUrl(),
            PrivacyUrls.getServiceTermsUrl(),
            PrivacyUrls.getThirdPartyShareUrl()
        )

        /**
         * Unlisted URLs return with no error or log. With useWebView true this activity is
         * started; otherwise an ACTION_VIEW intent lets another app open the link through
         * startActivitySafely.
         */
        fun open(context: Context, url: String, useWebView: Boolean = true, webViewTitle: String = "") {
            // 不是支持的链接不处理
            if (!urls.contains(url)) return
            if (useWebView) {
                val intent = Intent(context, OnlyPrivacyBrowserActivity::class.java)
                intent.putExtra("url", url)
                // An empty title is still stored. onCreateSafely then shows it in the header, and
                // ChromeClient replaces it with the page title because it treats empty as unset.
                intent.putExtra("web_view_title", webViewTitle)
                ContextCompat.startActivity(context, intent, null)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivitySafely(intent)
            }
        }
    }

    /**
     * Assigned in initViewBinding.
     */
    private lateinit var binding: BrowserBinding
    /**
     * When true, the back key and the header back button go back in web history before closing the
     * activity.
     */
    private var supportGoBack = false

    /**
     * Only read by isViewBindingEnabled and never changed, so that method always returns true.
     */
    private var hideStatusBar = true

    /**
     * Keeps a reference to the activity so that WebView callbacks can update its progress bar and
     * header.
     */
    class ChromeClient(
        private val webViewTitle: String?,
        private val activity: OnlyPrivacyBrowserActivity
    ) :
        WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            LoggerHolder.d(
                LogTag.DEFAULT,
                " ${consoleMessage?.message()}, ${consoleMessage?.lineNumber()},  ${consoleMessage?.messageLevel()}, ${consoleMessage?.sourceId()}"
            )
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            activity.binding.pbWebProgress.progress = newProgress
            // The bar is hidden at 80 rather than 100, so the last part of loading shows no
            // progress; onPageStarted makes it visible again for the next page.
            if (newProgress >= 80) {
                activity.binding.pbWebProgress.visibility = View.GONE
            }

            super.onProgressChanged(view, newProgress)
        }

        /**
         * The header title follows the page only when no title was passed in the intent.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // 外部设置了title就用外部title，否则动态设置
            if (this.webViewTitle.isNullOrEmpty()) {
                activity.binding.headerView.setMiddleText(title)
            }
        }
    }

    private fun setChromeClient(webView: WebView, webViewTitle: String?) {
        webView.webChromeClient = ChromeClient(webViewTitle, activity = this)
    }


    private fun initSetting(webView: WebView) {
        webView.settings.apply {
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            domStorageEnabled = true

            // setAppCacheEnabled and setAppCachePath are looked up by name and parameter type, only
            // on API levels below 33. Any failure is logged, and the rest of the settings still apply.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Enable the app cache through reflection before API 33
                val appCacheDir = AppDirs.getCacheRoot(webView.context).absolutePath
                try {
                    // Inside apply, javaClass is the WebSettings instance's class, so getMethod
                    // finds the public setters on it.
                    val enableMethod = javaClass.getMethod("setAppCacheEnabled", Boolean::class.javaPrimitiveType)
                    enableMethod.isAccessible = true
                    val enableResult = ReflectMonitor.invoke(enableMethod, this, true) as Boolean?
                    val method = javaClass.getMethod("setAppCachePath", String::class.java)
                    method.isAccessible = true
                    ReflectMonitor.invoke(method, this, appCacheDir)
                    LoggerHolder.d(LogTag.DEFAULT, "web set app cache enable success!")
                } catch (e: Exception) {
                    LoggerHolder.e(LogTag.DEFAULT, "web set app cache enable failed! : " + e.message)
                    e.printStackTrace()
                } catch (t: Throwable) {
                    LoggerHolder.e(LogTag.DEFAULT, "web set app cache enable failed! : " + t.message)
                    LoggerHolder.e(LogTag.DEFAULT, t.message)
                }
            }

            allowFileAccess = false

            // Only non-release builds let an https page load http sub-resources; release builds
            // keep the WebView default.
            if (!BuildFlags.isReleaseBuild()){
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            javaScriptCanOpenWindowsAutomatically = true
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // A missing extra gives false.
        supportGoBack = intent?.getBooleanExtra("support_go_back", false) ?: false
        val url = intent?.getStringExtra("url")
        val webViewTitle = intent?.getStringExtra("web_view_title")
        // Only a missing URL is rejected here; the allowed-set check in open is not repeated, so
        // an intent built elsewhere can load any URL.
        if (url == null) {
            LoggerHolder.e(LogTag.DEFAULT, "open webview with an invalid url: $url")
            finish()
            return
        }
        webViewTitle?.let { binding.headerView.setMiddleText(it) }
        binding.webView.run {
            initSetting(this)
            setChromeClient(this, webViewTitle)
            webViewClient = object : WebViewClient() {
                // URL of the page currently loading, set in onPageStarted.
                var pageUrl: String? = ""
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.pbWebProgress.visibility = View.GONE
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.pbWebProgress.visibility = View.VISIBLE
                    pageUrl = url
                    super.onPageStarted(view, url, favicon)
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    LoggerHolder.d(LogTag.DEFAULT, url)
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    LoggerHolder.d(LogTag.DEFAULT, "${request?.url}")
                    // A link to the URL already loading is reloaded through loadUrl and consumed.
                    // For example, after page A starts, a tap on A reloads A, while a tap on B
                    // goes to super, which returns false, so the WebView follows it itself.
                    if (pageUrl == "${request?.url}") {
                        binding.webView.loadUrl("${request?.url}")
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            loadUrl(url)
        }

        binding.headerView.run {
            setLeftImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal)
            setLeftClickListener {
                // Without supportGoBack, or with no history, the button just closes the activity.
                if (supportGoBack) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                        return@setLeftClickListener
                    }
                }
                finish()
            }
        }
    }

    override fun shouldInitAppCommon(): Boolean {
        return false
    }

    /**
     * Android creates activities through the no-argument constructor, which Kotlin generates
     * because every parameter has a default, so this returns R.layout.activity_browser in normal
     * launches.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isViewBindingEnabled(): Boolean {
        return hideStatusBar
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the activity stays open while history remains;
        // otherwise the default handling runs and usually finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && supportGoBack) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        // The content view comes from the binding's root, not from a setContentView(layoutId) call
        // in this class.
        binding = BrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
