/*
 * Base class for web plugins bound to a single BaseBrowserView. Each instance logs its concrete
 * class name when constructed. PluginRegistry calls onAttach once the plugin is created, routes
 * actions through onExternalAction, and calls onDestroy when the plugin is removed or released.
 * Subclasses reach the host's activity and view model and send actions back through the protected
 * helpers.
 */
package com.tencent.wemeet.components.webcore.plugin

import android.app.Activity
import android.content.Intent

import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

abstract class BasePlugin(private val browserView: BaseBrowserView) {

    companion object {}

    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${this::class.java.simpleName} loaded", null, "WebPlugin.kt", "<init>", 23)
    }

    /**
     * Returning false reports the action as not consumed, and PluginRegistry.handleCallback
     * returns this result to its caller.
     */
    open fun onExternalAction(action: Int, value: Variant.Map): Boolean {
        return false
    }

    open fun onAttach() {}
    open fun onDestroy() {}
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * Read from the browser view on every access rather than cached.
     */
    protected val activity: Activity get() = browserView.getActivity()
    protected fun getBrowserView(): BaseBrowserView {
        return browserView
    }

    /**
     * 获取 浏览器的viewModel
     */
    protected val viewModel: StatefulViewModel get() = browserView.getViewModel()

    /**
     * 向 h5侧发送消息
     */
    protected fun handleExternalAction(module: String, action: Int, params: Variant.Map = Variant.ofMap()) {
        browserView.handleExternalAction(module, action, params)
    }
}
