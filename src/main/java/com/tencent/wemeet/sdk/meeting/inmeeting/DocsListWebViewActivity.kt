/*
 * Hosts a meeting's document list web page and links it to a native plugin and to a WeChat login
 * service. Launch extras set the URL, meeting id, subject, title flags and upload permission, and
 * that state goes to the plugin once the remote view model arrives. The plugin then pushes
 * property maps into bindPropHandler, which dispatches on callback_action. Depending on the action
 * it retitles the header, updates permissions and URL block lists, opens a detail page, forwards
 * messages or tokens to the page's JavaScript, or finishes. A WeChat bind dialog binds
 * WxLoginService and registers a listener whose auth code is posted back to the page; finishing
 * returns the chosen doc ids and the upload permission to the caller.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.auth.WxAuthHelper
import com.tencent.wemeet.sdk.auth.ipc.WxLoginBinderInterface
import com.tencent.wemeet.sdk.auth.ipc.WxLoginCallback
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.PluginCaller
import com.tencent.wemeet.sdk.base.WechatInstallChecker
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.webview.WebViewMessageBuilder
import com.tencent.wemeet.sdk.webview.WebViewNavBar

@WemeetModule(name = "app")
class DocsListWebViewActivity : GestureUIWebViewActivity() {
    /**
     * Stays 0 when the launch intent has no meeting_id. It is sent to the plugin at start, added
     * to every action sheet item and passed to the detail page.
     */
    private var meetingId: Long = 0
    /**
     * Seeded from the intent, overwritten by each SET_TITLE_AND_GET_INFO push and returned to the
     * caller in finish.
     */
    private var uploadPermission: Boolean = false

    companion object {
        const val TAG = "DocsListWebViewActivity"
        const val PLUGIN_NAME = "DocsWebViewPlugin"
        // Verbose logging is only enabled outside the release flavor
        private const val BUILD_FLAVOR = "publish_release"
        /**
         * Values compared against callback_action in bindPropHandler. A pushed code not listed
         * here, such as 107, falls through the when with no effect.
         */
        const val SET_TITLE_AND_GET_INFO = 101
        const val DOC_OPT = 102
        const val REDIRECT_AND_NAV_SHIELD = 103
        const val SEND_MEG_TO_WEB = 105
        const val SUBJECT_UPDATE = 106
        const val CHOOSE_DOCS = 104 // 选择文档
        const val ROLE_TYPE_CHANGE = 108 // 身份变更
        const val UPDATE_ACCESS_TOKEN = 110
        const val ASK_WX_LOGIN = 112
        const val CLOSE_WEB = 180
        const val DOC_UPLOAD_LOGIN = 181
    }

    private var iconRes = R.drawable.icon_set_docs_upload_permission
    private var styleRes = 2
    private var uploadButtonShow = true
    /**
     * Null until a CHOOSE_DOCS push arrives; finish adds it to the result only when it is
     * non-empty.
     */
    private var docIdList: ArrayList<String>? = null
    private var useWebTitle = false
    /**
     * When set, the web page title is used only while hasPageTitle() is true, and updateTitle
     * starts acting at all.
     */
    private var onlyFixFirstPageTitle = false
    private var pluginName = "docs"

    override fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
    }

    override fun getIconRes(): Int = this.iconRes

    override fun setStyleRes(styleRes: Int) {
        this.styleRes = styleRes
    }

    override fun getStyleRes(): Int = this.styleRes

    override fun setUploadButtonShow(show: Boolean) {
        this.uploadButtonShow = show
    }

    override fun isUploadButtonShow(): Boolean = this.uploadButtonShow

    override fun setUseWebTitle(useWebTitle: Boolean) {
        this.useWebTitle = useWebTitle
    }

    /**
     * Example: with onlyFixFirstPageTitle true, useWebTitle true and hasPageTitle() false, this
     * returns false. With onlyFixFirstPageTitle false it returns useWebTitle unchanged.
     */
    override fun isUseWebTitle(): Boolean = if (onlyFixFirstPageTitle) {
        hasPageTitle() && useWebTitle
    } else {
        useWebTitle
    }

    override fun getPluginName(): String = pluginName

    override fun setPluginName(name: String) {
        this.pluginName = name
    }

    /**
     * Sends the initial state with plugin code 0 after the superclass has handled the view model.
     * It carries whatever meetingId and uploadPermission hold at that moment, so they must already
     * be read from the intent.
     */
    override fun onRemoteViewModel(viewModel: RemoteViewModel) {
        super.onRemoteViewModel(viewModel)
        callPlugin(
            PLUGIN_NAME,
            0,
            mapOf(
                "type" to 0,
                "meeting_id" to meetingId,
                "upload_permission" to uploadPermission
            )
        )
    }

    /**
     * A missing string extra becomes an empty string. A missing boolean extra defaults to false,
     * except show_sub_title, which defaults to true.
     */
    override fun readIntentExtras() {
        this.setUrl(intent.getStringExtra("docs_list_url") ?: "")
        meetingId = intent.getLongExtra("meeting_id", 0)
        this.setSubject(intent.getStringExtra("subject") ?: "")
        this.setUploadButtonShow(intent.getBooleanExtra("upload_button_show", false))
        uploadPermission = intent.getBooleanExtra("upload_permission", false)
        setTitle(intent.getStringExtra("title") ?: "")
        this.setShowSubTitle(intent.getBooleanExtra("show_sub_title", true))
        this.setUseWebTitle(intent.getBooleanExtra("useWebTitle", false))
        this.onlyFixFirstPageTitle = intent.getBooleanExtra("only_fix_first_page_title", false)
    }

    /**
     * The result is always RESULT_OK, even when the user leaves through the close button.
     * doc_id_list is absent when no documents were chosen, but upload_permission is always
     * present.
     */
    override fun finish() {
        val intent = Intent()
        if (docIdList?.isNotEmpty() == true) {
            intent.putStringArrayListExtra("doc_id_list", docIdList)
        }
        intent.putExtra("upload_permission", uploadPermission)
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * Unbinds the login service, ignoring the case where it was never bound; a binding whose
     * binder has died or is not yet connected is still released.
     */
    override fun onDestroy() {
        reportEvent("$TAG:onDestroy")
        try {
            unbindService(wxServiceConnection)
        } catch (e: IllegalArgumentException) {
            // Not bound.
        }
        super.onDestroy()
    }

    /**
     * Every push must carry callback_action as a Long; a missing key or another type makes the
     * cast throw. Each branch likewise casts its param to the exact type it expects.
     */
    override fun bindPropHandler(newValue: Map<String, Any>) {
        Log.e(TAG, "bindPropHandler")
        super.bindPropHandler(newValue)
        val callback_action = newValue["callback_action"] as Long
        val callbackAction = callback_action.toInt()
        Log.i(TAG, "callback_action:$callbackAction")
        when (callbackAction) {
            SET_TITLE_AND_GET_INFO -> {
                val paramMap = newValue["param"] as Map<*, *>
                if (paramMap["cur_item_name"] != null) {
                    val title = paramMap["cur_item_name"] as String
                    setTitle(title)
                    refreshHeader()
                }
                // Read even when cur_item_name is absent, so every push of this action must
                // include cur_permission as a Boolean.
                this.uploadPermission = paramMap["cur_permission"] as Boolean
            }
            DOC_OPT -> {
                val dataMap = newValue["param"] as Map<*, *>
                showActionSheet(dataMap)
            }
            REDIRECT_AND_NAV_SHIELD -> {
                val dataMap = newValue["param"] as Map<*, *>
                // The same block lists are applied to this web view and also handed to the detail
                // page, so both enforce the same shielding.
                val locationHrefs = dataMap["location_href_shield"] as java.util.ArrayList<String>
                val openUrls = dataMap["window_open_shield"] as java.util.ArrayList<String>
                webContainer?.webView?.setLocalBlockListedUrls(locationHrefs)
                webContainer?.webView?.setWindowOpenBlockListedUrls(openUrls)
                val modifyUrl = dataMap["detail_doc_url"] as String
                // An empty detail_doc_url only updates the block lists and opens nothing.
                if (modifyUrl.isNotEmpty()) {
                    val intent = Intent(this, DetailDocWebViewActivity::class.java)
                    intent.putExtra("url", modifyUrl)
                    intent.putExtra("modify_button_show", dataMap["modify_button_show"] as Boolean)
                    intent.putExtra("doc_name", dataMap["doc_name"] as String)
                    intent.putExtra("doc_id", dataMap["doc_id"] as String)
                    intent.putExtra("doc_type", dataMap["doc_type"] as Long)
                    intent.putExtra("modify_permission", dataMap["modify_permission"] as Long)
                    intent.putExtra("meeting_id", meetingId)
                    intent.putExtra("location_href_shield", locationHrefs)
                    intent.putExtra("window_open_shield", openUrls)
                    startActivity(intent)
                }
            }
            CHOOSE_DOCS -> {
                // Replaces any earlier list wholesale, so the last push before finish decides the
                // returned ids.
                this.docIdList = newValue["param"] as ArrayList<String>
            }
            SEND_MEG_TO_WEB -> {
                val paramMap =
                    newValue["param"] as Map<*, *>
                val content = paramMap["content"] as String
                // Empty content is not forwarded to the page.
                if (content.isNotEmpty()) {
                    webContainer?.webView?.evaluateJs(
                        WebViewMessageBuilder.build(
                            "OnReceiveTransparentMsg",
                            content
                        ), LogValueCallback
                    )
                }
            }
            SUBJECT_UPDATE -> {
                val subject = newValue["param"] as String
                Log.d(TAG, "subject_update:${subject}")
                // Only a non-empty value is stored and triggers a header refresh.
                if (subject.isNotEmpty()) {
                    setSubject(subject)
                    refreshHeader()
                }
            }
            ROLE_TYPE_CHANGE -> {
                val dataMap = newValue["param"] as Map<*, *>
                // The Long role type is sent as its decimal text; for example 3L becomes "3".
                val roleTypes = (dataMap["role_type"] as Long).toString()
                setUploadButtonShow(dataMap["upload_button_show"] as Boolean)
                webContainer?.webView?.evaluateJs(
                    WebViewMessageBuilder.build(
                        "OnRoleTypeChange",
                        roleTypes
                    ), RoleTypeValueCallback
                )
                // Called after setUploadButtonShow so the header is rebuilt with the new upload
                // button visibility.
                refreshHeader()
            }
            UPDATE_ACCESS_TOKEN -> {
                val accessToken = newValue["param"] as String
                webContainer?.webView?.evaluateJs(
                    WebViewMessageBuilder.build(
                        "UpdateToken",
                        accessToken
                    ), TokenUpdateValueCallback
                )
            }
            // Both actions close the page through finish, so the caller still receives the result
            // extras.
            CLOSE_WEB, DOC_UPLOAD_LOGIN -> {
                finish()
            }
            ASK_WX_LOGIN -> {
                val dataMap = newValue["param"] as Map<*, *>
                // Only status 1 or 2 leads to a dialog; showWxBindDialog ignores any other value.
                val type = dataMap["status"] as Long
                showWxBindDialog(type)
            }
        }
    }

    /**
     * Clearing wxLoginBinder makes the next dialog confirmation rebind the service instead of
     * reusing a dead binder.
     */
    private val wxDeathRecipient: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            if (BUILD_FLAVOR != "publish_release") {
                WeMeetLog.d("Log", "remote service died")
            }
            if (wxLoginBinder == null) {
                return
            }
            wxLoginBinder?.asBinder()?.unlinkToDeath(this, 0)
            wxLoginBinder = null
        }
    }

    /**
     * Posts to the UI thread so the login listener methods can call it whatever thread they run
     * on.
     */
    private fun showToastRes(resId: Int) {
        runOnUiThread {
            BaseActivity.showToast(this, resId)
        }
    }

    /**
     * A non-empty auth code is forwarded to the page. Cancel, error and unauthorized results show
     * a toast, and onAuth only logs.
     */
    private val wxCallback = object : WxLoginCallback.Listener() {
                override fun onAuthSuccess(code: String?) {
                    // A null or empty code is logged and dropped without a toast, so the page
                    // receives nothing.
                    if (code.isNullOrEmpty()) {
                        WeMeetLog.w("Log", "onAuthSuccess, but no code.")
                        return
                    }
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d("Log", "onAuthSuccess")
                    }
                    sendWxCode(code)
                }

                override fun onAuthCancel() {
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d("Log", "onAuthCancel")
                    }
                    showToastRes(R.string.webview_doc_bind_wx_cancel)
                }

                override fun onAuthError(errCode: Int, errMsg: String?) {
                    WeMeetLog.w("Log", "onAuthError code=$errCode msg=$errMsg")
                    // Error code -5 gets its own message; every other error code shares the
                    // generic failure toast.
                    if (errCode == -5) {
                        showToastRes(R.string.webview_doc_bind_wx_unsupport)
                    } else {
                        showToastRes(R.string.webview_doc_bind_wx_fail)
                    }
                }

                override fun onAuth() {
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d("Log", "onAuth")
                    }
                }

                override fun onUnauthorized() {
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d("Log", "onUnauthorized")
                    }
                    showToastRes(R.string.webview_doc_bind_wx_fail)
                }
            }

    /**
     * Null means no live connection; the dialog's positive button uses this to choose between
     * binding the service and re-registering the listener.
     */
    private var wxLoginBinder: WxLoginBinderInterface? = null

    private val wxServiceConnection: ServiceConnection = object : ServiceConnection {
                // Links the death recipient before wrapping the binder, so a later binder death
                // clears the field. If registration throws RemoteException, the catch block below
                // undoes the setup.
                override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d("Log", "onServiceConnected")
                    }
                    service.linkToDeath(wxDeathRecipient, 0)
                    try {
                        wxLoginBinder =
                            WxLoginBinderInterface.WxLoginBinderStub.asInterface(service)
                        wxLoginBinder?.registerListener(wxCallback)
                    } catch (e: RemoteException) {
                        // Undoes the connection: it unlinks the death recipient, unbinds, clears
                        // the binder and asks the user to retry. Any failure during this cleanup
                        // is only printed.
                        try {
                            val binder = wxLoginBinder?.asBinder()
                            if (binder != null) {
                                binder.unlinkToDeath(wxDeathRecipient, 0)
                            }
                            unbindService(this)
                            wxLoginBinder = null
                            showToastRes(R.string.webview_doc_bind_wx_error_retry)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    if (BUILD_FLAVOR != "publish_release") {
                        WeMeetLog.d("Log", "onServiceDisconnected")
                    }
                }
            }

    private fun sendWxCode(code: String) {
        runOnUiThread {
            // Sent from the UI thread because the auth callback that supplies the code may arrive
            // elsewhere. WxAuthHelper.code() is passed as a second argument after the auth code.
            webContainer?.webView?.evaluateJs(
                WebViewMessageBuilder.build(
                    "OnReceiveWxCode", code, WxAuthHelper.code()
                ), WxCodeValueCallback
            )
        }
    }


    /**
     * Returns with a toast if WeChat is not installed. Status 1 selects the bind strings and 2 the
     * expired-binding strings; any other value returns without a dialog.
     */
    private fun showWxBindDialog(type: Long) {
        if (!WechatInstallChecker.isInstalled()) {
            BaseActivity.showToast(this, R.string.wechat_not_installed)
            return
        }

        val title: Int
        val content: Int
        val btnText: Int
        when (type) {
            1L -> {
                title = R.string.webview_bind_wx_title
                content = R.string.webview_doc_bind_wx_desc
                btnText = R.string.webview_doc_bind_wx_action
            }

            2L -> {
                title = R.string.webview_doc_bind_wx_expired_title
                content = R.string.webview_doc_bind_wx_expired_desc
                btnText = R.string.webview_doc_bind_wx_expired_action
            }
            else -> {
                return
            }
        }
        WmDialog(this).show {
            title(title)
            content(resources.getString(content))
            setCancelable(true)
            negativeBtn(R.string.cancel)
            // Without a binder, the positive button binds WxLoginService inside this package, and
            // onServiceConnected registers the listener. With an existing binder, it registers the
            // listener again directly.
            positiveBtn(btnText) { _, _ ->
                if (wxLoginBinder == null) {
                    val intent = Intent(this@DocsListWebViewActivity, WxLoginService::class.java)
                    intent.setPackage(packageName)
                    bindService(intent, wxServiceConnection, Context.BIND_AUTO_CREATE)
                } else {
                    wxLoginBinder?.registerListener(wxCallback)
                }
            }
        }
    }

    /**
     * Close goes through finish so the result extras are set. The right button calls the plugin
     * with code 1, and the refresh button is hidden.
     */
    override fun initialHeaderView() {
        Log.e(TAG, "initialHeaderView")
        val bar = webContainer?.findViewById<WebViewNavBar>(R.id.webHeaderView)
        bar?.run {
            setCloseBtnClickListener(View.OnClickListener {
                finish()
            })
            setRightBtnClickLister(View.OnClickListener {
                PluginCaller.callPlugin(
                    this@DocsListWebViewActivity,
                    PLUGIN_NAME,
                    1
                )
            })
            refreshHeader()
            setRefreshBtnVisible(false)
        }
    }

    /**
     * Does nothing unless onlyFixFirstPageTitle is set. Otherwise a non-empty web title is applied
     * when allowed, and the default title replaces it whenever the page has no title of its own.
     */
    override fun updateTitle(title: String) {
        if (onlyFixFirstPageTitle) {
            if (isUseWebTitle() && title.isNotEmpty()) {
                val bar = webContainer?.findViewById<WebViewNavBar>(R.id.webHeaderView)
                bar?.run {
                    setTitleText(title)
                }
            }
            if (!hasPageTitle()) {
                // Example: with hasPageTitle() false, isUseWebTitle() is also false, so only the
                // default title is ever set here.
                val bar = webContainer?.findViewById<WebViewNavBar>(R.id.webHeaderView)
                bar?.run {
                    setTitleText(getDefaultTitle())
                }
            }
        }
    }

    /**
     * Builds one button per entry in items, which must be a List of maps whose title is a String
     * and checked is a Boolean. Clicking a button sends that item's map to the plugin with code 2.
     */
    private fun showActionSheet(dataMap: Map<*, *>) {
        ActionSheetHelper.create(this)?.apply {
            (dataMap["items"] as List<*>).forEach {
                // Copies the item so that adding meeting_id does not change the pushed map.
                val itemMap = (it as Map<*, *>).toMutableMap()
                itemMap["meeting_id"] = meetingId
                if (itemMap["checked"] as Boolean) {
                    // Checked items get the selected icon; unchecked ones are plain buttons with
                    // no icon.
                    addButtonWithIcon(
                        itemMap["title"] as String,
                        R.drawable.action_sheet_icon_selected, 0,
                        R.id.action_sheet_icon_selected,
                        object : ActionSheet.ActionSheetButtonListener {
                            override fun onItemClick(
                                contentView: View,
                                position: Int,
                                item: ActionSheet.ActionSheetItem
                            ) {
                                callPlugin(PLUGIN_NAME, 2, itemMap as Map<String, Any>)
                            }
                        })
                } else {
                    addButton(itemMap["title"] as String, 0, 0, 0,
                        object : ActionSheet.ActionSheetButtonListener {
                            override fun onItemClick(
                                view: View, position: Int, item: ActionSheet.ActionSheetItem
                            ) {
                                callPlugin(PLUGIN_NAME, 2, itemMap as Map<String, Any>)
                            }
                        })
                }
            }
            // Dismisses the sheet with animation whenever this sheet-wide button listener fires.
            setOnButtonClickListener(object : ActionSheet.ActionSheetButtonListener {
                override fun onItemClick(
                    contentView: View,
                    position: Int,
                    item: ActionSheet.ActionSheetItem
                ) {
                    dismissAnimated()
                }
            })
            addCancelButton(R.string.cancel)
            showAnimated()
        }
    }
}
