/*
 * Web activity for toolbox pages that adds two plugins, removes its task when finishing and shows
 * an optional tip in its transparent window. handleCallback reacts to a host callback by toggling
 * the navigation bar. onNewIntent reloads the page for a new non-empty url unless the new intent
 * names the same open_app_id as the current one, then forwards the navigator context to the remote
 * view model.
 */
package com.tencent.wemeet.module.appbox.activity

import android.content.Intent
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import webview.RemoteWebActivity

class ToolBoxWebViewActivity : RemoteWebActivity() {

    companion object {}

    override fun initViewModel(viewModel: RemoteViewModel) {
        super.initViewModel(viewModel)
        registerPlugin("OpenApiPlugin", 27)
        registerPlugin("OpenAppPlugin", 27)
    }

    override fun finish() {
        // finishAndRemoveTask ends the activity and also drops its task from the recent tasks
        // list.
        super.finishAndRemoveTask()
    }

    override fun handleCallback(newValue: Map<String, Any>) {
        super.handleCallback(newValue)
        // The cast throws if callback_action is missing or not a Long; for action 311,
        // param.visible drives setNavigationVisible.
        val callbackAction = newValue["callback_action"] as Long
        if (callbackAction.toInt() == 311) {
            val param = newValue["param"] as Map<*, *>
            val visibility = param["visible"] as Boolean
            setNavigationVisible(visibility)
        }
    }

    override fun onNewIntent(intent: Intent) {
        if (intent.hasExtra("url")) {
            val openAppId = intent.getStringExtra("url")
            if (openAppId != null && openAppId.isNotEmpty()) {
                // fromIntent is the intent the activity currently holds, compared against the
                // incoming one.
                val fromIntent = getIntent()
                // 同一个应用时不再处理新的 intent
                if (fromIntent.hasExtra("open_app_id") && intent.hasExtra("open_app_id")) {
                    val currentId = fromIntent.getStringExtra("open_app_id")
                    val newId = intent.getStringExtra("open_app_id")
                    if (!currentId.isNullOrEmpty() && currentId == newId) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "this same app:$currentId, no need to handle new intent", null,
                            "ToolBoxWebViewActivity.kt", "onNewIntent", 55)
                        return
                    }
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "open app open from new intent", null,
                    "ToolBoxWebViewActivity.kt", "onNewIntent", 60)
                // Reached only after the duplicate check: handleIntent and refreshPage reload
                // content, then the navigator context id from the new extras goes to the remote
                // view model only when it is valid.
                super.onNewIntent(intent)
                handleIntent()
                refreshPage()

                if (isRemoteViewModelValid) {
                    remoteViewModel.onNewIntent(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))
                } else {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "remote view model invalid ", null,
                        "ToolBoxWebViewActivity.kt", "onNewIntent", 67)
                }
                return
            }
        }
        LoggerHolder.log(3, LogTag.DEFAULT.name, "url is null, no need to handle new intent", null,
            "ToolBoxWebViewActivity.kt", "onNewIntent", 47)
    }

    override fun setupTransparentWindow(savedInstanceState: Bundle?) {
        super.setupTransparentWindow(savedInstanceState)
        setWindowMode("1")
        val intent = intent
        if (intent.getBooleanExtra("show_tips", false)) {
            showTips(intent.getStringExtra("tips") ?: "")
        }
    }
}
