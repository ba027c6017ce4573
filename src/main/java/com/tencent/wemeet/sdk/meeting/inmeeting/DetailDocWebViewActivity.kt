/*
 * Hosts a document page in the gesture web view activity and links it to the DocsWebViewPlugin.
 * readIntentExtras fills the document fields from intent extras, and onViewModelReady then sends
 * them to the plugin as a type 1 message. The plugin later calls handleCallbackAction, which
 * updates the title, opens an action sheet, reads the clipboard or closes the page, depending on
 * the callback_action code. Action sheet taps and nav bar buttons send messages back to the same
 * plugin, and each tapped item carries the meeting and document ids.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import android.util.Log
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.util.ClipboardHelper
import com.tencent.wemeet.sdk.webview.WebViewNavBar

@WemeetModule(name = "app")
class DetailDocWebViewActivity : GestureUIWebViewActivity() {

    /**
     * Document context taken from the intent. Each field stays at 0 or empty when its extra is
     * absent. All four go to the plugin in the opening message; only meetingId and docId are also
     * stamped onto action sheet items.
     */
    private var meetingId: Long = 0
    private var docId: String = ""
    private var docType: Long = 0
    private var modifyPermission: Long = 0

    /**
     * Defaults returned by the overridden properties below until a setter replaces them. Of these,
     * only toolbarVisible is replaced in readIntentExtras.
     */
    private var mIconRes = R.drawable.icon_set_docs_modify_permission
    private var mToolbarVisible = true
    private var mScreenOrientation: Int = 2
    private var mModifyButtonShow: Boolean = false
    private var mPluginName: String = "docs"

    @WemeetModule(name = "app")
    companion object {}

    override var iconRes: Int
        get() = mIconRes
        set(value) {
            mIconRes = value
        }

    override var toolbarVisible: Boolean
        get() = mToolbarVisible
        set(value) {
            mToolbarVisible = value
        }

    override var screenOrientation: Int
        get() = mScreenOrientation
        set(value) {
            mScreenOrientation = value
        }

    /**
     * This flag is kept apart from toolbarVisible. readIntentExtras puts the modify_button_show
     * extra into toolbarVisible, not here.
     */
    override fun setModifyButtonShow(show: Boolean) {
        mModifyButtonShow = show
    }

    override fun getModifyButtonShow(): Boolean {
        return mModifyButtonShow
    }

    override var pluginName: String
        get() = mPluginName
        set(value) {
            mPluginName = value
        }

    /**
     * Replaces the base version without calling super, so the missing-url check there does not
     * run. A missing url or doc_name becomes an empty string, and the numeric extras default to 0.
     */
    override fun readIntentExtras() {
        val url = intent.getStringExtra("url")
        setUrl(url ?: "")
        val modifyButtonShow = intent.getBooleanExtra("modify_button_show", false)
        toolbarVisible = modifyButtonShow
        val webViewTitle = intent.getStringExtra("doc_name")
        setWebViewTitle(webViewTitle ?: "")
        docId = intent.getStringExtra("doc_id") ?: ""
        docType = intent.getLongExtra("doc_type", 0)
        modifyPermission = intent.getLongExtra("modify_permission", 0)
        meetingId = intent.getLongExtra("meeting_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webViewContainer?.webView?.apply {
            // Both block lists come straight from intent extras and are null when an extra is
            // absent. Nothing is set if the container or its web view is null.
            localBlockListedUrls = intent.getStringArrayListExtra("location_href_shield")
            windowOpenBlockListedUrls = intent.getStringArrayListExtra("window_open_shield")
        }
    }

    override fun onViewModelReady(viewModel: RemoteViewModel) {
        super.onViewModelReady(viewModel)
        logMessage("DetailDocWebViewAc:detailDoc getIntent:mModifyButtonShow:$toolbarVisible,webViewTitle:$webViewTitle," +
                "mDocId:$docId,mDocType:$docType,mModifyPermission:$modifyPermission" +
                "mMeetingId:$meetingId")
        webViewContainer?.webView?.requestFocus()
        // Sent once the view model is ready, carrying the fields that readIntentExtras filled.
        sendPluginMessage("DocsWebViewPlugin", 0, mapOf(
                "type" to 1,
                "meeting_id" to meetingId,
                "doc_id" to docId,
                "doc_type" to docType,
                "modify_permission" to modifyPermission
        ))
    }

    override fun handleCallbackAction(newValue: Map<String, Any>) {
        super.handleCallbackAction(newValue)
        // callback_action must be a Long; a missing key or another type throws here. Unlisted
        // codes reach the empty branch and are ignored, while 180 and 181 both finish the page.
        when ((newValue["callback_action"] as Long).toInt()) {
            101 -> {
                // current item name
                val map = newValue["param"] as Map<*, *>
                // The title is refreshed only when the param map carries cur_item_name; otherwise
                // the current name is kept.
                if (map["cur_item_name"] != null) {
                    curItemName = map["cur_item_name"] as String
                    refreshTitle()
                }
            }
            102 -> {
                // show action sheet
                val map = newValue["param"] as Map<*, *>
                showActionSheet(map)
            }
            111 -> {
                // read clipboard
                runOnUiThread {
                    // Inside runOnUiThread, so the param cast, the clipboard read and the reply
                    // all happen on the main thread.
                    val map = newValue["param"] as Map<*, *>
                    readClipboard(map)
                }
            }
            106 -> {
                // doc name
                val map = newValue["param"] as String
                setWebViewTitle(map)
                refreshTitle()
            }
            180, 181 -> {
                finish()
            }
            else -> {

            }
        }
    }

    private fun readClipboard(map: Map<*, *>) {
        // callback and callId must both be present as Strings. They are returned unchanged next to
        // the text in the type 8 message.
        val callback: String = map["callback"] as String
        val callId: String = map["callId"] as String
        // Only the length of the text is logged, never its content.
        var data = ClipboardHelper.readText(this).toString()
        Log.d("DetailDocWebViewAc","onReceiveClipboardText data length:${data.length}")
        sendPluginMessage(
            "DocsWebViewPlugin", 8, mapOf(
                "callback" to callback,
                "callId" to callId,
                "data" to data,
            )
        )
    }

    override fun setupNavBar() {
        // Nothing is wired if the container or the cached webHeaderView is missing. The close
        // button finishes the page, the right button sends message 1 with no payload, and the
        // refresh button is hidden.
        webViewContainer?.let { container ->
            (container.findCachedView(R.id.webHeaderView) as WebViewNavBar?)?.let { navBar ->
                navBar.setCloseBtnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }
                })
                navBar.setRightBtnClickLister(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        sendPluginMessage("DocsWebViewPlugin", 1)
                    }
                })
                refreshTitle()
                navBar.setRefreshBtnVisible(false)
            }
        }
    }

    private fun showActionSheet(map: Map<*, *>) {
        val actionSheet = ActionSheetHelper.getActionSheet(this)
        actionSheet?.let {
            // Each entry must be a map with a Boolean checked and a String title. A mutable copy
            // gets meeting_id and doc_id before it goes to its listener. For example, {title: X,
            // checked: true} becomes a button with the selected icon, and tapping it sends {title,
            // checked, meeting_id, doc_id}.
            val items = map["items"] as MutableList<*>
            for (item in items) {
                val item = (item as Map<*, *>).toMutableMap()
                item["meeting_id"] = meetingId
                item["doc_id"] = docId
                val checked = item["checked"] as Boolean
                if (checked) {
                    it.addButtonWithIcon(item["title"] as String, R.drawable.action_sheet_icon_selected, 0, R.id.action_sheet_icon_selected, ActionSheetSelectListener(item, this, map))
                } else {
                    it.addButton(item["title"] as String, 0, 0, 0, ActionSheetItemListener(item, this, map))
                }
            }
            // Set on the sheet as a whole, this dismisses it with an animation when a button is
            // clicked.
            it.setOnButtonClickListener(ActionSheetDismissListener(it))
            it.addCancelButton(R.string.cancel)
            it.showAnimated()
        }
    }

    /**
     * Sends the stored item copy, with the added meeting and doc ids, to the plugin as message 2.
     */
    class ActionSheetItemListener(private val itemMap: Map<*, *>, private val activity: DetailDocWebViewActivity, private val params: Map<*, *>) : ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(itemView: View?, buttonIndex: Int, actionSheetItem: ActionSheet.ActionSheetItem?) {
            activity.sendPluginMessage("DocsWebViewPlugin",
                    2, itemMap as Map<String, Any>)
        }
    }

    class ActionSheetDismissListener(private val actionSheet: ActionSheet) : ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(itemView: View?, buttonIndex: Int, actionSheetItem: ActionSheet.ActionSheetItem?) {
            actionSheet.dismissAnimated()
        }
    }

    /**
     * Used for checked items. It sends the same message 2 as ActionSheetItemListener, so the only
     * difference the plugin sees is the item's own checked value.
     */
    class ActionSheetSelectListener(private val itemMap: Map<*, *>, private val activity: DetailDocWebViewActivity, private val params: Map<*, *>) : ActionSheet.ActionSheetButtonListener {
        override fun onItemClick(itemView: View?, buttonIndex: Int, actionSheetItem: ActionSheet.ActionSheetItem?) {
            activity.sendPluginMessage("DocsWebViewPlugin",
                    2, itemMap as Map<String, Any>)
        }
    }

}
