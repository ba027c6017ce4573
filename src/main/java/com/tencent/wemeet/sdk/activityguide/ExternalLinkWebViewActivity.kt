/*
 * Shows an external link in a web view, and can also open another destination that is passed in
 * through intent extras. handleIntent first reads the toolbar and back-path extras, then asks to
 * finish the activity if there is no back path, and then sends any destination on through
 * webNavigateGlobally. The view model's can_open value, delivered to onValues, decides whether the
 * page is loaded or the failure view is shown. The URL is only loaded once both the page and that
 * decision are ready.
 */
package com.tencent.wemeet.sdk.activityguide

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import jf.ActivityNavigator
import kf.BaseSDKContext

class ExternalLinkWebViewActivity : GestureUIWebViewActivity() {
    /**
     * Stays false until onValues reports can_open, so an earlier onPageReady loads nothing.
     */
    private var canOpen = false
    /**
     * Parsed in handleIntent; any value other than 1 hides the bottom toolbar and is sent on as
     * "0" when navigating.
     */
    private var bottomToolbarVisible = true
    /**
     * When this is empty, there is no page to return to: the activity finishes itself and the nav
     * bar shows a close icon instead of a back icon.
     */
    private var backPath = ""

    private fun closeIfNoBackPath() {
        // 不存在backPath，则关闭整个页面
        if (TextUtils.isEmpty(backPath)) {
            ActivityNavigator.instance.finishActivity(this)
        }
    }

    /**
     * The finish request is issued before navigation, so with an empty backPath the destination is
     * still navigated to while this activity is finishing.
     */
    private fun processIntent(intent: Intent) {
        closeIfNoBackPath()
        navigateDestination(intent)
    }

    private fun navigateDestination(intent: Intent) {
        // Without destination_path the method returns and this activity only shows its own page.
        val destinationPath = intent.getStringExtra("destination_path") ?: ""
        if (TextUtils.isEmpty(destinationPath)) return
        val webUrl = intent.getStringExtra("url") ?: ""
        val schemeUrl = intent.getStringExtra("scheme_url") ?: ""
        // The keys are crossed over from the incoming extras. This activity's url becomes
        // back_path and destination_path becomes url. For example, url=A and destination_path=B
        // give back_path=A and url=B.
        webNavigateGlobally(
            this,
            schemeUrl,
            mapOf(
                "bottom_toolbar" to if (bottomToolbarVisible) "1" else "0",
                "back_path" to webUrl,
                "url" to destinationPath,
                "scheme_url" to schemeUrl,
            )
        )
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "ExternalLinkScheme , webNavigateGlobally  url=$destinationPath", null,
                "ExternalLinkWebViewActivity.kt", "navigateDestination", 69
            )
        }
    }

    private fun updateNavBarIcons() {
        // The icon and its name string both depend on backPath, so they always switch together.
        val iconRes = if (TextUtils.isEmpty(backPath)) R.drawable.webview_close_normal else R.drawable.back_normal
        val iconNameRes = if (TextUtils.isEmpty(backPath)) R.string.abt_common_close else R.string.abt_common_back
        navBar()?.setCloseBtnIcon(iconRes, iconNameRes)
    }

    /**
     * Loads only if onValues has already allowed opening; otherwise onValues itself loads the URL
     * when permission arrives.
     */
    override fun onPageReady() {
        if (canOpen) {
            webView()?.let {
                it.loadUrlSafely(initialUrl())
            }
        }
    }

    override fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        super.onWebViewAndVMReady(viewModel)
        // Reports the current URL with action 12 as soon as the view model is ready, and reports
        // it again on each tap of the reload button.
        viewModel.handle(12, mapOf("url" to currentUrl()))
        panel()?.reloadingBtn?.setOnClickListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "btn_reloading", null,
                "ExternalLinkWebViewActivity.kt", "onWebViewAndVMReady\$lambda\$5", 116
            )
            viewModel.handle(12, mapOf("url" to currentUrl()))
        }
    }

    override fun handleIntent() {
        super.handleIntent()
        bottomToolbarVisible = (intent.getStringExtra("bottom_toolbar") ?: "1").toInt() == 1
        if (!bottomToolbarVisible) {
            updateBottomToolbar("2")
        }
        // Must be read before processIntent, because closeIfNoBackPath decides on this value.
        backPath = intent.getStringExtra("back_path") ?: ""
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "ExternalLinkScheme , data=${intent.extras}", null,
                "ExternalLinkWebViewActivity.kt", "handleIntent", 28
            )
        }

        processIntent(intent)
    }

    override fun onProgress(curProgress: Int) {
        super.onProgress(curProgress)
        reportProgress(curProgress, 3, currentUrl())
    }

    override fun setupViews() {
        super.setupViews()
        panel()?.let {
            navBar()?.setRefreshBtnVisible(false)
            updateNavBarIcons()
            // The close button first prepares closing, then sends action 10 with view_id 3 and the
            // current URL to the view model.
            navBar()?.setCloseBtnClickListener {
                prepareClose()
                viewModel().handle(
                    10,
                    mapOf(
                        "view_id" to 3,
                        "url" to currentUrl(),
                    )
                )
            }
        }
    }

    override fun onValues(value: Map<String, Any>) {
        super.onValues(value)
        // Cached here so that a later onPageReady follows the same decision.
        canOpen = value["can_open"] as Boolean
        panel()?.let {
            // When allowed, the web view is shown and loaded; when not, it is reset and replaced
            // by the failure view.
            if (canOpen) {
                webView()?.visibility = View.VISIBLE
                webView()?.loadUrlSafely(initialUrl())
                panel()?.loadFailedView?.visibility = View.GONE
            } else {
                webView()?.visibility = View.GONE
                webView()?.reset()
                panel()?.loadFailedView?.visibility = View.VISIBLE
            }
        }
    }
}
