/*
 * Sets up a document web view from the launching activity's intent. Once a view model attaches, it
 * sends the meeting and document identifiers to "DocsWebViewPlugin" as action 0. The fields are
 * filled only in initFromIntent, so if the view model attached first, the defaults (zero and
 * empty) would be sent instead. The header's right button sends action 1 to the same plugin, and
 * the refresh button is hidden. Custom actions 813 and 814 close the activity; every other action
 * goes to the superclass.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.ApiLevelUtils
import com.tencent.wemeet.sdk.windowmanager.SplitWindowManager

@WemeetModule(name = "docs")
class DocDetailView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {

    companion object

    @get:DrawableRes
    override var rightBtnImgRes: Int = R.drawable.wm_docs_icon_set_docs_modify_permission

    override var rightBtnVisible: Boolean = true

    /**
     * Set only from the intent. This and the next three fields are what sendDocInfoToPlugin sends.
     */
    private var meetingId: Long = 0

    private var docId: String = ""

    private var docType: Long = 0L

    private var modifyPermission: Long = 0L


    override var webViewLoadTag = "docs"

    override fun resetHeaderView() {
    }

    override fun initFromIntent() {
        val intent = getActivity().intent

        loadingUrl = intent.getStringExtra("url") ?: ""
        // A missing extra gives false, which replaces the field's initial true.
        rightBtnVisible = intent.getBooleanExtra("modify_button_show", false)
        webViewTitle = intent.getStringExtra("doc_name") ?: ""
        docId = intent.getStringExtra("doc_id") ?: ""
        docType = intent.getLongExtra("doc_type", 0L)
        modifyPermission = intent.getLongExtra("modify_permission", 0L)
        meetingId = intent.getLongExtra("meeting_id", 0L);

        // When "url" is absent or empty, an empty string is written back, so the intent always
        // carries a "url" extra before the superclass reads it.
        if (intent.getStringExtra("url").orEmpty().isEmpty()) {
            intent.putExtra("url", loadingUrl)
        }

        super.initFromIntent()
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        when (action) {
            // Both actions are consumed here by finishing the activity. Returning true stops them
            // from reaching the superclass handler.
            813, 814 -> {
                getActivity().finish()
                return true
            }
        }
        return super.handleCustomAction(action, value)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Runs after the superclass attach, so the plugin call goes through the view model that is
        // now attached.
        sendDocInfoToPlugin()
    }

    private fun sendDocInfoToPlugin() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "meetingId:${meetingId},curDocId:${docId},curDocType:${docType},modifyPermission:${modifyPermission}", null, "DocDetailView.kt", "handleAction", 50)
        // Focus is requested before the plugin message is sent.
        requestFocus()
        handleExternalAction("DocsWebViewPlugin", 0, Variant.ofMap(
                "type" to 1,
                "meeting_id" to meetingId,
                "doc_id" to docId,
                "doc_type" to docType,
                "modify_permission" to modifyPermission
        ))
    }

    override fun initHeaderView() {
        super.initHeaderView()

        webViewHeaderView.apply {
            // Only action 1 is sent, with no payload. The plugin gets document details only from
            // the earlier action 0 message.
            setRightBtnClickLister {
                handleExternalAction("DocsWebViewPlugin", 1)
            }
            setRefreshBtnVisible(false)
        }
    }

    override fun onSplitLayoutChanged() {
        super.onSplitLayoutChanged()
        // The split button can be shown only on Android 12L or later, and only on a non-fold
        // device with split support and enableSplitSwitch set, or in multi-window mode. For
        // example, on 12L in multi-window mode with a context that supports split, it is hidden.
        // If the context lacks split support, it is shown. Below 12L it is always hidden.
        if (ApiLevelUtils.isAndroid12LOrLater() &&
            ((SplitWindowManager.isSupportSplitOnFoldDevice() &&
                    enableSplitSwitch && !SplitWindowManager.isFoldDevice(getActivity()))
            || getActivity().isInMultiWindowMode)) {
            if (SplitWindowManager.isSplitSupportedByContext(getActivity())) {
                webViewHeaderView.setSplitBtnVisible(false)
            } else {
                webViewHeaderView.setSplitBtnVisible(true)
            }
        } else {
            webViewHeaderView.setSplitBtnVisible(false)
        }
    }
}
