/*
 * Shows an in-meeting document list inside a gesture-enabled browser view and exchanges messages
 * with a web plugin registered under "DocsWebViewPlugin". initFromIntent reads the URL, meeting
 * id, upload permission, titles and button flags from the hosting activity's intent before the
 * base class initialises. When a view model attaches, those values are pushed to the page through
 * handleExternalAction. The header's right button sends a second action to the same plugin. The
 * onlyFixFirstPageTitle flag, also read from the intent, decides both the right button's
 * visibility and which title the header keeps.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.wemeet.components.webcore.plugin.PluginRegistry
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.module.docs.plugin.DocWebPluginFactory
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.util.ApiLevel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

/**
 * In-Meeting documentation list view
 */
@WemeetModule(name = "docs")
open class DocsListView : GestureBrowserView {

    // <editor-fold desc="!!! static part !!!">

    companion object {
        /**
         * Runs once when the class is initialised, so the plugin factory is registered before any
         * instance sends actions to DocsWebViewPlugin.
         */
        init {
            PluginRegistry.register("DocsWebViewPlugin", DocWebPluginFactory())
        }

        // 传递给h5的消息类型：0 更新参数（meetingId、上传权限），1 右上角按钮点击
        private const val CUSTOM_ACTION_DOCS_UPDATE_PARAM = 0
        /**
         * Used as the action of the message sent when the header's right button is clicked.
         */
        private const val CUSTOM_ACTION_DOCS_UPDATE_SAVE_OFFLINE = 1
    }

    // </editor-fold>

    // <editor-fold desc="!!! non-static part !!!">

    private var _meetingId = 0L

    // 是否只固定第一页的webview title
    private var onlyFixFirstPageTitle = false

    override var webViewLoadTag: String = "docs"

    override var rightBtnImgRes: Int = R.drawable.wm_docs_icon_set_docs_upload_permission

    /**
     * Sent to the page as "upload_permission"; initFromIntent overwrites it from the intent and
     * falls back to 1 when the extra is absent.
     */
    var curUploadPermission = 1L

    /**
     * With onlyFixFirstPageTitle set, the stored value is reported only while canGoBack2() returns
     * true, and false otherwise; with the flag unset the stored value is returned unchanged.
     */
    override var rightBtnVisible: Boolean = true
        get() {
            return if (onlyFixFirstPageTitle) {
                if (canGoBack2()) field else false
            } else {
                field
            }
        }
    // </editor-fold>

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Carries the meeting id and upload permission in a map tagged with type 0, which lets the
     * page tell this update apart from the right-button message.
     */
    private fun sendDocsWebViewParams() {
        handleExternalAction(
            module = "DocsWebViewPlugin",
            action = 0,
            params = Variant.ofMap(
                "type" to CUSTOM_ACTION_DOCS_UPDATE_PARAM,
                "meeting_id" to _meetingId,
                "upload_permission" to curUploadPermission
            )
        )
    }

    /**
     * A three-fold split device with enableSplitSwitch on hides the split button and stops here.
     * Otherwise the button is considered only on Android 12L or later, when either split-on-fold
     * is supported with enableSplitSwitch on and the device is not a fold device, or the activity
     * is already in multi-window mode. For example, a 12L phone in multi-window mode whose context
     * does not support split shows the button, and every other case hides it.
     */
    override fun onSplitLayoutChanged() {
        super.onSplitLayoutChanged()
        val headerView = webViewHeaderView
        if (enableSplitSwitch && SplitWindowManager.isSupportHwThreeFoldSplit(activity.contentResolver)) {
            headerView.setSplitBtnVisible(false)
            return
        }
        if (ApiLevel.isAndroid12LOrLater() &&
            (SplitWindowManager.isSupportSplitOnFoldDevice() && enableSplitSwitch && !SplitWindowManager.isFoldDevice(activity) ||
                activity.isInMultiWindowMode)
        ) {
            if (SplitWindowManager.isSplitSupportedByContext(activity)) {
                // 支持分屏，就隐藏分屏按钮
                headerView.setSplitBtnVisible(false)
            } else {
                // 不支持分屏，就显示分屏按钮
                headerView.setSplitBtnVisible(true)
            }
        } else {
            // 其他场景，必须隐藏按钮
            headerView.setSplitBtnVisible(false)
        }
    }

    override fun initFromIntent() {
        activity.intent.run {
            // Every value is stored before super.initFromIntent() runs, so the base class sees
            // them. A missing meeting id becomes 0 and missing boolean flags become false.
            loadingUrl = getStringExtra("docs_list_url").orEmpty()
            _meetingId = getLongExtra("meeting_id", 0L)
            val subject = getStringExtra("subject").orEmpty()
            webViewTitle = subject
            rightBtnVisible = getBooleanExtra("upload_button_show", false)
            curUploadPermission = getLongExtra("upload_permission", 1)

            // webview title 信息
            webViewSubTitle = getStringExtra("title").orEmpty()
            useWebTitle = getBooleanExtra("useWebTitle", false)

            onlyFixFirstPageTitle = getBooleanExtra("only_fix_first_page_title", false)

            // 初始化webview的url
            if (getStringExtra("url").isNullOrEmpty()) {
                // Only when the intent has no non-empty "url" extra is loadingUrl written back as
                // "url", ahead of the base initialisation.
                putExtra("url", loadingUrl)
            }
        }
        super.initFromIntent()
    }

    /**
     * Overridden to do nothing, so the base header reset is skipped for this view.
     */
    override fun resetHeaderView() = Unit

    override fun handleCustomAction(event: Int, arg: Variant.Map): Boolean {
        return when (event) {
            // Events 813 and 814 finish the activity and report the event as handled; any other
            // event goes to the base handler.
            813,
            814 -> {
                // 收到这两个动作时直接结束当前页面
                activity.finish()
                true
            }
            else -> super.handleCustomAction(event, arg)
        }
    }

    override fun onTitleChanged(title: String) {
        // 如果是固定第一页的title，需要后续的title进行处理
        if (onlyFixFirstPageTitle) {
            // The web title is applied first and then replaced with the intent's subject whenever
            // canGoBack2() is false. For example, a page titled "A" where canGoBack2() is false
            // has "A" overwritten at once, so the header ends with webViewTitle.
            if (useWebTitle && title.isNotEmpty()) {
                webViewHeaderView.setTitleText(title)
            }
            if (!canGoBack2()) {
                webViewHeaderView.setTitleText(webViewTitle)
            }
        } else if (useWebTitle && title.isNotEmpty()) {
            webViewHeaderView.setTitleText(title)
        }
    }

    override fun initHeaderView() {
        super.initHeaderView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initialHeaderView", null, "DocsListView.kt", "initialHeaderView", 85)
        webViewHeaderView.run {
            setRightBtnClickLister {
                // Sends action 1 to the plugin with no params.
                handleExternalAction(
                    module = "DocsWebViewPlugin",
                    action = CUSTOM_ACTION_DOCS_UPDATE_SAVE_OFFLINE
                )
            }
            setRefreshBtnVisible(false)
            setCloseBtnImageRes(com.tencent.wemeet.sdk.util.R.drawable.back_normal)
            // title文字使用主文字颜色
            setTitleTextColor(ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs after the base attach and pushes the current meeting id and upload permission each
        // time a view model is attached.
        sendDocsWebViewParams()
    }
}
