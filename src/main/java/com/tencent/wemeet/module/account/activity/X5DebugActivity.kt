package com.tencent.wemeet.module.account.activity

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wemeet.components.webcore.R as WebCoreR
import com.tencent.wemeet.module.account.R
import account.binding.X5DebugBinding
import unnamed.BaseRemoteMVVMActivity

/**
 * X5 WebView调试页，加载传入的url
 */
class X5DebugActivity(private val layoutResId: Int = R.layout.wm_account_activity_x5_debug):BaseRemoteMVVMActivity() {
    /**
     * Set in initViewBinding; read before that it throws.
     */
    private lateinit var binding: X5DebugBinding

    /**
     * The layout comes from the binding, which initViewBinding passes to setContentView.
     */
    override val useCustomLayout = true

    override fun shouldAutoExitPip(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, which is still passed to loadUrl.
        val url = intent.extras?.getString("url") ?: ""

        setupNavBar()

        // JavaScript is turned on for pages loaded in this debug view.
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps navigation inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Titles that are only a URL are hidden by showing an empty title.
                if (title?.startsWith("http://") == true || title?.startsWith("https://") == true) {
                    binding.navBar.setTitleText("")
                } else {
                    binding.navBar.setTitleText(title ?: "")
                }
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = X5DebugBinding.inflate(layoutInflater)
        // The binding root becomes the content view, so the binding must exist before initView
        // runs.
        setContentView(binding.root)
    }

    private fun setupNavBar() {
        binding.navBar.apply {
            // Only the left back button is shown; the close button is hidden.
            setCloseBtnVisible(false)
            setLeftBtnVisible(true)
            setLeftBtnImageRes(WebCoreR.drawable.wm_webcore_header_back_normal)
            setLeftBtnClickListener {
                // 网页可回退时先回退，否则关闭页面
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        }
    }
}
