/*
 * An in-meeting browser view for shared web pages that swaps the parent's loading view for its own
 * black full-screen loading layout when it is inflated, and registers the WebAppSharePlugin JS
 * bridge once a view model is attached. Custom action 552 is intercepted and handed to a single
 * Callback, and every other action goes to the parent. Loading requests either show the local
 * overlay and hide the inner web view, or use the host BaseActivity's loading dialog.
 * handleExitAction undoes both. onFinishInflate must run before the loading handlers, because they
 * use the binding it creates.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.tencent.wemeet.components.webcore.view.InMeetingInnerBrowserView
import com.tencent.wemeet.components.webcore.view.registerPlugin
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.LoadingBinding

/**
 * 会中共享网页的WebView, 继承自[InMeetingInnerBrowserView]
 */
@WemeetModule(name = "web_share")
class ShareDocWebView(ctx: Context, attrs: AttributeSet) : InMeetingInnerBrowserView(ctx, attrs) {

    /**
     * Single receiver for intercepted page actions. A later setCallback replaces it, and null
     * detaches it.
     */
    interface Callback {
        /**
         * 处理结果回调
         */
        fun onResult(params: Variant.Map)
    }

    private var callback: Callback? = null

    /**
     * Assigned in onFinishInflate only when loadProgressView is a ViewGroup. handleShowLoading and
     * handleExitAction both read it.
     */
    private lateinit var loadingBinding: LoadingBinding

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 移除父类的loadingView
        (loadProgressView as? ViewGroup)?.run {
            removeAllViews()
            // Inflating with this container as parent attaches the new layout into the emptied
            // progress view, so its root visibility is what the loading handlers toggle.
            loadingBinding = LoadingBinding.inflate(LayoutInflater.from(this@ShareDocWebView.context), this)
            loadingBinding.root.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * ViewModel关联到View
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // 初始化js代理
        registerPlugin("WebAppSharePlugin", 27)
    }

    override fun handleCustomAction(action: Int, params: Variant.Map): Boolean {
        // Only action 552 is intercepted. If no callback is set, the action is still consumed by
        // returning true and goes nowhere.
        if (action == 552) {
            callback?.run {
                // Puts the action number under "action" in copy() of params before calling
                // onResult. For example, {x:1} arrives as {x:1, action:552}.
                params.run { copy().also { it.set("action", action) } }.also(::onResult)
            }
            return true
        }
        return super.handleCustomAction(action, params)
    }

    /**
     * 处理loading展示，包括
     *  1. 全屏loading
     *  2. Activity的loading
     */
    public override fun handleShowLoading(params: Variant.Map) {
        // Options are read from the nested "param" map. A missing "message" gives empty text, and
        // a missing "backgroundMask" gives false.
        val data = params.get("param").asMap()
        val message = if (data.has("message")) data.getString("message") else ""
        // 是否显示为全屏loading，默认不显示全屏loading
        val fullScreen = if (data.has("backgroundMask")) {
            data.getBoolean("backgroundMask")
        } else {
            false
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fullScreen = $fullScreen", null, "ShareDocWebView.kt", "handleShowLoading", 55)
        val activity = getActivity()
        // Nothing is shown unless the host activity is a BaseActivity.
        if (activity is BaseActivity) {
            if (fullScreen) {
                // 使用全屏loading
                loadingBinding.root.visibility = View.VISIBLE
                loadingBinding.loadingText.text = message
                // 隐藏WebView
                tmWebView.visibility = View.GONE
            } else {
                // 使用Activity的loading
                if (message.isNotEmpty()) {
                    activity.showLoadingDefault(message)
                } else {
                    activity.showLoadingDefault("")
                }
            }
        }
    }

    /**
     * 隐藏loading
     */
    public override fun handleExitAction(params: Variant.Map) {
        val activity = getActivity()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dismissLoading", null, "ShareDocWebView.kt", "handleHideLoading", 74)
        // Resets both the overlay and the web view whichever mode was used to show loading, then
        // dismisses the activity's loading when the host is a BaseActivity.
        loadingBinding.root.visibility = View.GONE
        tmWebView.visibility = View.VISIBLE
        if (activity is BaseActivity) {
            activity.dismissLoading()
        }
    }

    /**
     * Exposes the parent's reload button so the container can attach its own click handler.
     */
    fun getReloadingView(): Button = reloadingBtn
}
