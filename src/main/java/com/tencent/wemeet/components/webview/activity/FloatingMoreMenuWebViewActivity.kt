/*
 * Extends the more-menu web view screen with a close button that reports a close event before
 * finishing, and with an optional popover tip. Each close path (the nav bar button, closePage and
 * the back key) sends UIPlugin action 217 with the current business id through
 * handleExternalAction, then finishes. The tip needs two things: showTips must build the popover,
 * and the stub must have inflated its anchor view. Only then can setPopTipsVisible(true) show it.
 */
package com.tencent.wemeet.components.webview.activity

import android.view.View
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

open class FloatingMoreMenuWebViewActivity : MoreMenuWebViewActivity() {

    private var popTips: WMPopovers? = null
    private var popTipAnchor: View? = null
    /**
     * Sent as business_Id in every close report. It stays "0" until a subclass calls
     * setBusinessId.
     */
    private var businessId = "0"

    private fun initMoreMenuButton() {
        navBar?.apply {
            setCloseBtnImageRes(
                com.tencent.wemeet.module.base.R.drawable.webview_close_normal,
                com.tencent.wemeet.module.base.R.string.abt_common_close
            )
            setCloseBtnClickListener(
                OnThrottleClickListener({
                    reportClose()
                    finish()
                }, 300)
            )
        }
    }

    private fun reportClose() {
        handleExternalAction("UIPlugin", 217, mapOf("business_Id" to businessId))
    }

    override fun closePage() {
        // Skipped when the activity is already finishing, so a second close request sends no
        // duplicate report.
        if (!this.isFinishing) {
            reportClose()
            finish()
            // Zero resources suppress the exit animation for this close path only.
            overridePendingTransition(0,0)
        }
    }

    override fun onBackPressed() {
        reportClose()
        super.onBackPressed()
    }

    protected fun setBusinessId(businessId: String) {
        this.businessId = businessId
    }

    /**
     * The stub is toggled only once it has a layout resource, and the view it inflates anchors the
     * popover. The popover shows only when both popTips and popTipAnchor are set.
     */
    protected fun setPopTipsVisible(visible: Boolean) {
        webViewContainer?.apply {
            if (binding.viewStub.layoutResource > 0) {
                // The listener is set before visibility changes, so the first switch to VISIBLE
                // inflates the stub and records the anchor in the same call, before the popover
                // check below.
                binding.viewStub.setOnInflateListener { _, inflated -> popTipAnchor = inflated }
                binding.viewStub.visibility = if (visible) View.VISIBLE else View.GONE
            }

            popTips?.apply {
                if (!visible) {
                    hidePopover()
                } else {
                    popTipAnchor?.apply {
                        showPopover(this)
                    }
                }
            }
        }
    }

    protected fun showTips(tips: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tips: $tips", null, "FloatingMoreMenuWebViewActivity.kt", "showTips", 79)
        // Each call replaces any earlier popover reference. The new one stays hidden until
        // setPopTipsVisible(true) finds an anchor, and it shows for 5000 ms.
        popTips = WMPopovers(this, 48, false)
        popTips?.setTipsText(tips)
        popTips?.setShowDuration(5000L)
    }

    override fun initView(viewModel: RemoteViewModel) {
        super.initView(viewModel)

        initMoreMenuButton()
    }
}
