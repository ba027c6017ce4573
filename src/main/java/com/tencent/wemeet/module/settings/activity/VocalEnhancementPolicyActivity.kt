/*
 * Shows a web page named by intent extras in a full-screen, bottom-anchored, translucent window
 * with a title, a back button and a progress bar. onPreCreate adds translucent navigation before
 * base setup. initWindow then sizes and clears the window, and initViewBinding inflates the
 * binding and sets it as content. onCreateSafely reads the extras, configures the WebView settings
 * and its two clients, and loads the url. The binding must be assigned in initViewBinding before
 * onCreateSafely or any WebView callback reads it. The progress bar is shown when each page starts
 * and hidden when it finishes or reaches 80 percent.
 */
package com.tencent.wemeet.module.settings.activity

import layoutbinding.VocalEnhancementPolicyBinding
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMWebLoadInstrument
import com.tencent.qapmsdk.impl.instrumentation.QAPMWebViewClient
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.storage.AppDirs
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * WebView activity that shows the page passed in the "url" extra under the title passed in the "title" extra.
 */
@QAPMInstrumented
class VocalEnhancementPolicyActivity(private val layoutId: Int = R.layout.settings_activity_vocal_enhancement_policy) : BaseActivity() {

    /**
     * Lateinit, so reading it before initViewBinding assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VocalEnhancementPolicyBinding

    /**
     * Comes from the constructor parameter, which defaults to the settings vocal-enhancement
     * layout.
     */
    override fun getLayoutId(): Int = layoutId

    override fun isTranslucent(): Boolean = true

    override fun isStatusBarTransparent(): Boolean = true

    override fun isViewBindingEnabled(): Boolean = true

    override fun isSwipeBackEnabled(): Boolean = false

    /**
     * Lets the app draw a transparent status bar, anchors the window to the bottom at full width
     * and height, and makes its background transparent.
     */
    private fun setupWindow() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        window.setGravity(Gravity.BOTTOM)

        // The attributes are changed on the returned params and assigned back so the window
        // applies the new size.
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        window.attributes = layoutParams
        // A touch outside the window's bounds closes the activity.
        setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {
        // The flag is added before super so it is already set when the base class builds the
        // window.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        super.onPreCreate(savedInstanceState)
    }

    override fun initWindow() {
        super.initWindow()
        setupWindow()
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = VocalEnhancementPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Either extra may be absent; a null title leaves the title view empty.
        val title = intent?.getStringExtra("title")
        binding.tvTitle.text = title

        binding.ivBack.setOnThrottleClickListener { finish() }

        val url: String? = intent?.getStringExtra("url")
        // Without a url there is nothing to load, so the activity logs and closes before any
        // WebView setup.
        if (url == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $url", null,
                "VocalEnhancementPolicyActivity.kt", "onCreateSafely", 53)
            finish()
            return
        }

        val webSettings = binding.webView.settings
        webSettings.apply {
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            domStorageEnabled = true
            // The page's application cache is kept under the app's cache directory.
            setAppCachePath(AppDirs.getCacheDir(binding.webView.context).absolutePath)
            setAppCacheEnabled(true)
            // Pages cannot read local files, and an https page cannot load any http resources.
            allowFileAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptCanOpenWindowsAutomatically = true
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                    " ${consoleMessage?.message()}, ${consoleMessage?.lineNumber()},  ${consoleMessage?.messageLevel()}, ${consoleMessage?.sourceId()}",
                    null, "VocalEnhancementPolicyActivity.kt", "onConsoleMessage", 89)
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(webView: WebView?, progress: Int) {
                binding.progressBar.progress = progress
                // The bar hides once progress reaches 80; for example, 85 hides it. It stays
                // hidden until onPageStarted shows it for the next page.
                if (progress >= 80) {
                    binding.progressBar.visibility = View.GONE
                }
                super.onProgressChanged(webView, progress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }
        }

        QAPMWebLoadInstrument.setWebViewClient(binding.webView, object : QAPMWebViewClient() {
            // Starts empty and holds the url of the page most recently started, for the comparison
            // in the request-based shouldOverrideUrlLoading.
            private var currentUrl: String? = ""
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
                currentUrl = url
                super.onPageStarted(view, url, favicon)
            }

            // The string overload used by older WebView versions only logs the url and leaves the
            // decision to the base client.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LoggerHolder.log(6, LogTag.DEFAULT.name, url, null,
                    "VocalEnhancementPolicyActivity.kt", "shouldOverrideUrlLoading", 104)
                return super.shouldOverrideUrlLoading(view, url)
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LoggerHolder.log(6, LogTag.DEFAULT.name, (request?.url).toString(), null,
                    "VocalEnhancementPolicyActivity.kt", "shouldOverrideUrlLoading", 110)
                // A request for the page that is currently loading is loaded in this WebView directly
                return if (currentUrl.equals((request?.url).toString())) {
                    binding.webView.loadUrl((request?.url).toString())
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        })

        // Starts the first load, which fires onPageStarted and shows the progress bar.
        binding.webView.loadUrl(url)
    }
}
