/*
 * Adapts a floating-more-menu browser for the toolbox. On construction it hands a ViewStub to the
 * module inflater with an advertisement view's class name. After inflation it sets a business id
 * and shows tips taken from the host activity's intent. Once a view model is attached it registers
 * two plugins. A new intent reloads the page only while a view model is attached, and custom
 * action 571 toggles the floating button.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewStub

import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.view.FloatingMoreMenuBrowserView
import com.tencent.wemeet.components.webcore.view.registerPlugin
import com.tencent.wemeet.module.base.ModuleViewInflater
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "appbox")
class ToolBoxBrowserView(context: Context, attrs: AttributeSet) :
    FloatingMoreMenuBrowserView(context, attrs) {

    init {
        findViewById<ViewStub>(R.id.viewStubAdvertisementView).also { viewStub ->
            viewStub.layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            ModuleViewInflater.inflateView(context, viewStub, "com.tencent.wemeet.module.advertisements.view.InmeetingAdvertisementView")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        businessId = "1"

        val intent = getActivity().intent
        // Tips appear only when the show_tips extra is true. A missing tips string is shown as
        // empty text.
        if (intent.getBooleanExtra("show_tips", false)) {
            val tips = intent.getStringExtra("tips") ?: ""
            showTips(tips)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        registerPlugin("OpenApiPlugin", 27)
        registerPlugin("OpenAppPlugin", 27)
    }

    companion object

    /**
     * Without an attached view model it only logs and returns. Otherwise it re-reads the intent,
     * blanks the title and clears the web view history, then loads loadingUrl.
     */
    fun handleNewIntent(intent: Intent) {
        if (!isViewModelAttached()) {
            LoggerHolder.log(
                Log.DEBUG, LogTag.DEFAULT.name, "view model is not attached", null,
                "ToolBoxBrowserView.kt", "onNewIntent\$appbox_productMainlandRelease", 67
            )
            return
        }
        initFromIntent()
        webViewHeaderView.setTitleText("")
        tmWebView.clearHistory()
        loadUrl(loadingUrl)
    }

    /**
     * Expects a value shaped like {param: {visible: Boolean}} and applies that flag to the
     * floating button.
     */
    private fun Variant.Map.applyFloatingBtnVisible() {
        val param = this.get("param").asMap()
        val visible = param.getBoolean("visible")
        setFloatingBtnVisible(visible)
    }

    /**
     * Returns true when the action is consumed here. Only 571 is handled, and every other action
     * returns the superclass result.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean =
        when (action) {
            571 -> {
                value.applyFloatingBtnVisible()
                true
            }

            else -> super.handleCustomAction(action, value)
        }
}
