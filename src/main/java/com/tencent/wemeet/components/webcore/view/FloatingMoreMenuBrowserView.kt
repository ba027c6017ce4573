/*
 * Extends the more-menu browser view so that every close path it overrides reports a
 * business-close event, tagged with businessId, through handleExternalAction. The header close
 * button is wired only after a view model is attached, and a click reports the close and then
 * finishes the activity. showTips only builds the tip popover and does not display it. Only a
 * later call to setFloatingBtnVisible shows or dismisses the tip, so showTips must run first.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R.drawable
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.R.string
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

open class FloatingMoreMenuBrowserView : MoreMenuBrowserView {

    /**
     * Sent as business_Id in every close report and stays "0" unless a subclass assigns it.
     */
    protected var businessId: String = "0"
    private var tipsAnchor: View? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun setupHeaderButtons() {
        webViewHeaderView.apply {
            setCloseBtnImageRes(drawable.webview_close_normal, string.abt_common_close)
            setCloseBtnClickListener(OnThrottleClickListener({ onCloseClicked(this@FloatingMoreMenuBrowserView, it) }, 300))
        }
    }

    private fun reportBusinessClose() {
        //关闭业务上报
        handleExternalAction(
            "UIPlugin",
            397,
            Variant
                .ofMap(
                    "business_Id" to businessId
                )
        )
    }

    /**
     * Lateinit and assigned only by showTips, so every read must first check isInitialized.
     */
    private lateinit var popTips: WMPopovers


    protected fun showTips(tips: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tips: $tips", null, "FloatingMoreMenuBrowserView.kt", "showTips", 90)
        popTips = WMPopovers(getActivity(), Gravity.TOP, false)
            .apply {
                popupText = tips
            }
        popTips.setAutoDismissDelay(5000L)
    }

    companion object {
        /**
         * Ignores the clicked view, reports the close, then finishes the activity without the
         * close transition.
         */
        private fun onCloseClicked(browserView: FloatingMoreMenuBrowserView, view: View) = browserView.apply {
            reportBusinessClose()
            getActivity().finish()
        }

    }


    override fun closeWithTransition() {
        with(getActivity()) {
            // Prevents a second finish, which would also send a second close report.
            if (!isFinishing) {
                reportBusinessClose()
                finish()
                this.transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        setupHeaderButtons()
    }

    /**
     * Reports even when the superclass does not consume the back press.
     */
    override fun handleBackPressed(): Boolean {
        reportBusinessClose()
        return super.handleBackPressed()
    }

    protected fun setFloatingBtnVisible(visible: Boolean) {
        binding.apply {
            // The stub is toggled only when a layout resource has been assigned to it.
            if (floatingLayoutStub.layoutResource > 0) {
                floatingLayoutStub.visibility = if (visible) View.VISIBLE else View.GONE
            }
            if (::popTips.isInitialized) {
                if (!visible) {
                    popTips.dismiss()
                } else {
                    // The tip appears only when an anchor view has been set, so otherwise the
                    // button becomes visible while the tip stays hidden.
                    tipsAnchor?.apply { popTips.show(this) }
                }
            }
        }
    }

    override fun onCloseRequested(){
        // Reports after the superclass has handled the request, the reverse of the order in
        // handleBackPressed.
        super.onCloseRequested()
        reportBusinessClose()
    }


}
