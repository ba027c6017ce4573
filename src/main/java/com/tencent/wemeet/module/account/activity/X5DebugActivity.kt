/*
 * Debug page that loads a URL passed in the intent into an X5 WebView held in a view-binding
 * layout. initViewBinding inflates the binding and sets it as content. initView then configures
 * the header bar, enables JavaScript, installs the clients and loads the URL, so the binding must
 * already exist when initView runs. The page title feeds the header, and the header's back button
 * steps back through web history before it closes the activity.
 */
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
     * Assigned in initViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: X5DebugBinding

    val useCustomLayout = true

    /**
     * useCustomLayout is always true, so view binding is always enabled.
     */
    override fun isViewBindingEnabled() = useCustomLayout

    override fun shouldAutoExitPip(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initView() {
        super.initView()
        // If the extras bundle or the url key is missing, this yields an empty string, which is
        // still passed to loadUrl.
        val url = intent.extras?.getString("url") ?: ""

        setupNavBar()

        binding.x5WebView.settings.javaScriptEnabled = true
        binding.x5WebView.webViewClient = WebViewClient()
        binding.x5WebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (title?.startsWith("http://") == true || title?.startsWith("https://") == true) {
                    binding.webHeaderView.setTitleText("")
                } else {
                    binding.webHeaderView.setTitleText(title ?: "")
                }
            }
        }
        binding.x5WebView.loadUrl(url)
    }

    override fun initViewBinding() {
        super.initViewBinding()
        // The binding is created here and set as content, so it is ready before initView reads it.
        binding = X5DebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupNavBar() {
        binding.webHeaderView.apply {
            setCloseBtnVisible(false)
            setLeftBtnVisible(true)
            setLeftBtnImageRes(WebCoreR.drawable.wm_webcore_header_back_normal)
            setLeftBtnClickListener {
                // 网页可回退时先回退，否则关闭页面
                if (binding.x5WebView.canGoBack()) {
                    binding.x5WebView.goBack()
                } else {
                    finish()
                }
            }
        }
    }
}
