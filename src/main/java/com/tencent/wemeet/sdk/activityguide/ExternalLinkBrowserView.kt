/*
 * Browser view for external links that reads its options from the hosting activity's intent, may
 * finish the other activities, and forwards to a destination page through webNavigateGlobally. The
 * close button's icon and title read backPath, so they match the intent only if initFromIntent has
 * already run. Once the view model attaches, loadingUrl is loaded. A failed check reported through
 * the view-model property swaps the web view for the load-failed layout.
 */
package com.tencent.wemeet.sdk.activityguide

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGlobally
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class ExternalLinkBrowserView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {
    /**
     * Parsed from the bottom_toolbar extra and forwarded again as 1 or 0 by navigateToDestination.
     */
    private var bottomToolbarVisible = true
    /**
     * Empty means no back target: the close icon and title are used, and other activities may be
     * finished.
     */
    private var backPath = ""
    private var disableClearWebStack = false  //为true时不清理页面栈

    override fun shouldLoadLoadingUrl(): Boolean {
        return true
    }

    override fun initFromIntent() {
        super.initFromIntent()
        val activity = getActivity()

        val toolbar = activity.intent.getStringExtra("bottom_toolbar") ?: "1"
        // A missing extra defaults to 1 (visible); any other number, such as 0, hides the toolbar
        // and sets bottom bar status 2.
        bottomToolbarVisible = (toolbar.toInt() == 1)
        if (!bottomToolbarVisible) setBottomBarStatus("2")

        backPath = activity.intent.getStringExtra("back_path") ?: ""
        disableClearWebStack = activity.intent.getStringExtra("disableClearWebStack") == "true"

        handleIntent(activity.intent)
    }


    private fun handleIntent(intent: Intent) {
        finishIfRootPage()
        navigateToDestination(intent)
    }

    private fun finishIfRootPage() {
        // Example: with no back_path extra and disableClearWebStack absent or not "true",
        // ActivityStackManager.finishOthers runs for this activity.
        if (TextUtils.isEmpty(backPath)  && !disableClearWebStack) {
            ActivityStackManager.finishOthers(getActivity())
        }
    }

    private fun navigateToDestination(intent: Intent) {
        val destinationPath = intent.getStringExtra("destination_path") ?: ""
        if (TextUtils.isEmpty(destinationPath)) return

        // The forwarded map reassigns keys: the incoming url is sent as back_path and
        // destination_path as url, while scheme_url is both the navigation target and a map entry.
        val url = intent.getStringExtra("url") ?: ""
        val schemeUrl = intent.getStringExtra("scheme_url") ?: ""

        val bottomToolbarVisibleStr = if (bottomToolbarVisible) "1" else "0"
        getActivity().webNavigateGlobally(
            schemeUrl, mapOf(
                "bottom_toolbar" to bottomToolbarVisibleStr,
                "back_path" to url,
                "url" to destinationPath,
                "scheme_url" to schemeUrl
            )
        )
    }

    override fun initHeaderView() {
        super.initHeaderView()
        webViewHeaderView.setRefreshBtnVisible(false)

        updateCloseButtonIcon()

        // Closing first steps back in web history, then sends event 10 to the view model with the
        // current loadingUrl, or an empty string when it is null.
        webViewHeaderView.setCloseBtnClickListener {
            goBackInHistory()
            getViewModel().handle(
                10,
                Variant.CREATOR.ofMap(
                    "view_id" to 3,
                    "url" to (loadingUrl ?: ""),
                )
            )
        }
    }

    private fun updateCloseButtonIcon() {
        val iconRes =
            if (TextUtils.isEmpty(backPath)) com.tencent.wemeet.module.base.R.drawable.webview_close_normal else com.tencent.wemeet.sdk.util.R.drawable.back_normal
        val titleRes = if (TextUtils.isEmpty(backPath)) R.string.abt_common_close else R.string.abt_common_back
        webViewHeaderView.setCloseBtnImageRes(iconRes, titleRes)
    }

    @VMProperty(name = 130045)
    fun onReceiveExternalUrlCheckResult(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check external url result fail url: ${value.getString("url")}", null,
            "ExternalLinkBrowserActivity.kt", "onReceiveExternalUrlCheckResult", 137)
        // The web view is hidden and stopped before the load-failed layout appears, so nothing
        // more from the rejected url renders.
        tmWebView.visibility = GONE
        tmWebView.stopLoading()
        binding.loadFailedBinding.root.visibility = VISIBLE
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        loadUrl(loadingUrl, "wemeet://page/external_link")
        // Retry reloads the same loadingUrl with the same external_link page scheme used on
        // attach.
        binding.loadFailedBinding.reloadButton.setOnClickListener {//点击刷新
            LoggerHolder.log(6, LogTag.DEFAULT.name, "btn_reloading", null,
                "ExternalLinkBrowserActivity.kt", "onViewModelAttached\$lambda\$1", 41)
            loadUrl(loadingUrl, "wemeet://page/external_link")
        }
    }
}
