/*
 * Passes navigator parameters to the plugin as external actions 481 and 482, and only while a view
 * model is attached. attachNavigator saves a copy of the parameters and the fragment, then calls
 * initPlugin. If no view model is attached yet, nothing is sent, and onViewModelAttached replays
 * the saved parameters. lastToken stops the same token from being sent twice. The enable_hide flag
 * from action 657 goes to the callback set by setFragmentSupportHideCallback.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.Fragment

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 * AI问元宝 界面的浏览器组件
 */
@WemeetModule(name = "melvitro_ai_assistant")
open class AskMelvitroBrowserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : MelvitroCommonBrowserView(context, attrs) {

    /**
     * Last parameters from attachNavigator, kept so they can be replayed when a view model
     * attaches later.
     */
    private var savedParams: Variant.Map? = null
    private var hideCallback: TortaRaAssistantBooleanListener? = null

    private var fragment: Fragment? = null

    /**
     * Starts at 0, so a first call whose token is 0 matches it and sends nothing.
     */
    private var lastToken: Long = 0

    private fun initPlugin(navigatorParams: Variant.Map) {
        if (isViewModelAttached) {
            val hasToken = navigatorParams.has("token")
            val currentToken = if (hasToken) navigatorParams.getInteger("token") else 0L
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "current init token:$currentToken lastToken:$lastToken hasToken:$hasToken",
                null, "AskMelvitroBrowserView.kt", "initPlugin", 40
            )
            // A missing token always re-dispatches; otherwise only when the token changed
            if (!hasToken || currentToken != lastToken) {
                lastToken = currentToken
                handleExternalAction(
                    "AskMelvitroPlugin",
                    481,
                    navigatorParams
                )
                // After the parameters, sends 482 with is_show as the opposite of the fragment's
                // hidden state. This is skipped if attachNavigator has not set a fragment.
                this.fragment?.let {
                    handleExternalAction(
                        "AskMelvitroPlugin",
                        482,
                        Variant.ofMap("is_show" to !it.isHidden)
                    )
                }
            }
        }
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        if (action == 657) {
            val param = value.get("param").asMap()
            // A missing enable_hide counts as false, so the callback hears that hiding is off.
            var enable_hide = if (param.has("enable_hide")) param.getBoolean("enable_hide") else false
            logInfo("enable_hide = $enable_hide", "AskMelvitroBrowserView.kt", "onExternalCallback", 65)
            hideCallback?.onFlagChanged(enable_hide)
        }

        // Action 657 also reaches the superclass, so this handling adds to it rather than
        // replacing it.
        return super.handleCustomAction(action, value)
    }

    fun attachNavigator(navigatorParams: Variant.Map, fragment: Fragment) {
        // Saved before initPlugin so that, if no view model is attached yet, onViewModelAttached
        // can send these parameters later.
        savedParams = navigatorParams.copy()
        this.fragment = fragment
        initPlugin(navigatorParams)
    }

    fun reloadIfNeeded() {
        // Refreshes only when loadStatus is 2, the case the log message calls a load failure.
        if (loadStatus == 2) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "reload when load fail", null,
                "AskMelvitroBrowserView.kt", "reloadIfNeeded", 78
            )
            requestRefresh()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        if (savedParams != null) {
            // Replays the saved parameters. The token check in initPlugin stops a repeat if they
            // were already sent with the same token.
            initPlugin(savedParams!!)
        }
    }

    internal fun setFragmentSupportHideCallback(callback: TortaRaAssistantBooleanListener) {
        this.hideCallback = callback
    }

    companion object
}
