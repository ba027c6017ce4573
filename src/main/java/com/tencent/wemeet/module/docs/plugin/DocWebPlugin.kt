/*
 * Connects a document web page to the native screen by handling the page's action codes. These
 * codes update the header title, subtitle and upload button, set the upload permission on a docs
 * list view, and show an action sheet whose choices are sent back as actions. The plugin also runs
 * a WeChat bind flow. A dialog's confirm button binds WxLoginService, or reuses the existing
 * connection, and registers an auth callback. Each auth code received is passed to the page
 * through a JavaScript call. The service connection, death recipient and auth callback share the
 * nullable loginService field, which decides whether the next confirm binds again.
 */
package com.tencent.wemeet.module.docs.plugin

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webcore.plugin.BasePlugin
import com.tencent.wemeet.components.webcore.plugin.JsCallbackHelper
import com.tencent.wemeet.components.webcore.view.BaseBrowserView
import com.tencent.wemeet.components.webcore.view.CommonBrowserView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.docs.R as DocsR
import com.tencent.wemeet.module.docs.view.DocsListView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R as AuthR
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.R as WmpR
import wxauth.AuthListener
import wxauth.IWxAuthService

class DocWebPlugin(browserView: BaseBrowserView) :
  BasePlugin(browserView) {
  companion object {

  }

  /**
   * Holds the last sheet shown so onDestroy can dismiss it; each new sheet replaces it, and it
   * becomes null if the sheet cannot be created.
   */
  private var actionSheet: ActionSheetInterface? = null
  /**
   * Set when the service connects and cleared when its binder dies or callback registration fails;
   * while it is null, the dialog's confirm button binds the service again.
   */
  private var loginService: IWxAuthService? = null

  /**
   * Casts on every access, so the handlers that use it need the browser view to be a
   * CommonBrowserView, otherwise a ClassCastException is thrown.
   */
  private val commonView: CommonBrowserView
    get() {
      return (getBrowserView() as CommonBrowserView)
    }

  override fun onAttach() {

  }

  /**
   * Unbinds the login service, ignoring the case where it was never bound; the open action sheet
   * is dismissed and released so it does not outlive the page.
   */
  override fun onDestroy() {
    try {
      activity.unbindService(serviceConnection)
    } catch (e: IllegalArgumentException) {
      // Not bound.
    }
    actionSheet?.apply {
      if (isShowing()) {
        dismissAnimated()
      }
    }
    actionSheet = null
  }

  /*
   * 处理JS传来的消息
   * @return true表示已消费该消息，否则返回父类的处理结果
   */
  override fun onExternalAction(code: Int, value: Variant.Map): Boolean {
    // Every listed code counts as consumed even when its handler changes nothing, such as an empty
    // subject or a bind status other than 1 or 2.
    when (code) {
      617 -> handleUpdateSubject(value)
      619 -> handleUploadButton(value)
      612 -> handleListUpdate(value)
      613 -> handleShowActionSheet(value)
      622 -> handleBindStatus(value)
      else -> return super.onExternalAction(code, value)
    }
    return true
  }

  private fun handleUpdateSubject(value: Variant.Map) {
    val s =   value.getString("param")
    LoggerHolder.log(6, LogTag.DEFAULT.name, "subject_update:$s", null, "DocWebPlugin.kt", "handleUpdateSubject", 185)
    // An empty subject leaves the current title and header unchanged.
    if (s.isNotEmpty()) {
      commonView.webViewTitle = s
      getBrowserView().updateHeaderView()
    }
  }

  private fun handleUploadButton(value: Variant.Map) {
    val v = value.get("param").asMap()
    // The header is refreshed after each change so the new button visibility is drawn.
    commonView.rightBtnVisible = v.getBoolean("upload_button_show")
    getBrowserView().updateHeaderView()
  }

  private fun handleListUpdate(value: Variant.Map) {
    val v = value.get("param").asMap()

    with(v) {
      // The subtitle changes only when the key is present, but the permission update below runs
      // for every message on a DocsListView.
      if (has("cur_item_name")) {
        commonView.webViewSubTitle = getString("cur_item_name")
        getBrowserView().updateHeaderView()
      }
    }
    if (getBrowserView() is DocsListView) {
      updateUploadPermission(v.getInteger("cur_permission"))
    }
  }

  private fun updateUploadPermission(perm: Long) {
    (getBrowserView() as? DocsListView)?.curUploadPermission = perm
  }

  private fun handleShowActionSheet(value: Variant.Map) {
    showWebViewActionSheet(value.get("param").asMap().copy())
  }


  /**
   * Does nothing unless the activity is a BaseActivity; posting to the main thread lets the auth
   * and service callbacks call it from any thread.
   */
  private fun showToastOnUiThread(textId: Int) {
    (activity as? BaseActivity)?.run {
      AppGlobals.runOnMainThread {
        showToast(textId)
      }
    }
  }


  private fun showWebViewActionSheet(map: Variant.Map) {
    // Each entry of "items" becomes one button, with checked entries marked by the selected icon;
    // tapping either kind sends that item's map back through handleExternalAction.
    actionSheet = ActionSheetHolder.create(activity)?.apply {
      map.get("items").asList().forEach {
        val item = it.asMap()
        if (item.getBoolean("checked")) {
          addButtonWithIcon(
            item.getString("title"),
            R.drawable.action_sheet_icon_selected,
            0,
            WmpR.id.action_sheet_icon_selected,
          ) { _, _, _ ->
            handleExternalAction("DocsWebViewPlugin", 2, item)
          }
        } else {
          addButton(
            item.getString("title"),
            0,
            0,
            0
          ) { _, _, _ ->
            handleExternalAction("DocsWebViewPlugin", 2, item)
          }
        }

      }
      // This listener closes the sheet after any button tap, in addition to the item's own
      // handler.
      setOnButtonClickListener { _, _, _ ->
        dismissAnimated()
      }
      addCancelButton(R.string.cancel)
      showAnimated()
    }
  }

  /**
   * The installed check runs first, so even an unhandled status shows the not-installed toast. For
   * example, status 2 picks the expired title, text and action, while status 3 returns without a
   * dialog.
   */
  private fun getWxCode(status: Long) {
    if (!WechatSdk.isWxInstalled()) {
      showToastOnUiThread(AuthR.string.wechat_not_installed)
      return
    }
    val title: Int
    val desc: Int
    val action: Int
    when (status) {
      1L -> {
        title = DocsR.string.webview_doc_bind_wx_title
        desc = DocsR.string.webview_doc_bind_wx_desc
        action = DocsR.string.webview_doc_bind_wx_action
      }
      2L -> {
        title = DocsR.string.webview_doc_bind_wx_expired_title
        desc = DocsR.string.webview_doc_bind_wx_expired_desc
        action = DocsR.string.webview_doc_bind_wx_expired_action
      }
      else -> return
    }
    WmDialog(activity).show {
      title(title)
      content(activity.resources.getString(desc))
      setCancelable(true)
      negativeBtn(R.string.cancel)
      // The first confirm binds the service, and registration happens once it connects; later
      // confirms, while the service is still held, only register the callback again.
      positiveBtn(action) { _, _ ->
        if (loginService == null) {
          logInfo("loginService == null", "DocWebPlugin.kt", "invoke", 239)
          Intent(activity, WxLoginService::class.java).apply {
            setPackage(activity.packageName)
            RelationBootMonitor.bindService(activity, this, serviceConnection, Context.BIND_AUTO_CREATE)
          }
        } else {
          logInfo("loginService != null", "DocWebPlugin.kt", "invoke", 248)
          loginService?.registerCallback(authCallback)
        }
      }
    }
  }

  private fun handleBindStatus(value: Variant.Map) {
    val v = value.get("param").asMap()
    getWxCode(v.getInteger("status"))
  }

  private inner class WxAuthCallback : AuthListener.AuthCallback() {
    override fun onAuthStart() {
    }

    /**
     * A null or empty code is logged and dropped, so the page only ever receives a non-empty code.
     */
    override fun onAuthSuccess(code: String?) {
      if (code.isNullOrEmpty()) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthSuccess, but no code.", null, "DocWebPlugin.kt", "onAuthSuccess", 50)
        return
      }
      onReceiveWxCode(code)
    }

    override fun onAuthError(errCode: Int, errMsg: String?) {
      LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthError code=$errCode msg=$errMsg", null, "DocWebPlugin.kt", "onAuthError", 63)
      // Only the unsupported error gets its own toast; every other error shares the failure toast
      // with onAuthFail.
      if (errCode == WechatSdk.ErrorCode2.unsupported) {
        showToastOnUiThread(DocsR.string.webview_doc_bind_wx_unsupport)
      } else {
        showToastOnUiThread(DocsR.string.webview_doc_bind_wx_fail)
      }
    }

    override fun onAuthCancel() {
      showToastOnUiThread(DocsR.string.webview_doc_bind_wx_cancel)
    }

    override fun onAuthFail() {
      showToastOnUiThread(DocsR.string.webview_doc_bind_wx_fail)
    }

  }

  private val authCallback: AuthListener.AuthCallback = WxAuthCallback()

  /**
   * Passes the code together with the WeChat app id to the page's OnReceiveWxCode function; the
   * returned value is only logged.
   */
  private fun onReceiveWxCode(code: String) {
    val js = JsCallbackHelper.buildJsCall(
      "OnReceiveWxCode", code, AuthConstants.wxAppId
    )
    getBrowserView().callJS(js, ValueCallback<String> { valueCallback ->
      LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:$valueCallback", null, "DocWebPlugin.kt", "onReceiveWxCode\$lambda\$5", 306)
    })
  }

  private inner class WxBinderDeathRecipient : IBinder.DeathRecipient {
    /**
     * Clearing the field makes the next dialog confirm bind the service again instead of using a
     * dead binder.
     */
    override fun binderDied() {
      if (loginService == null) {
        return
      }
      loginService?.asBinder()?.unlinkToDeath(this, 0)
      loginService = null
    }
  }

  private inner class WxLoginServiceConnection : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName?, service: IBinder) {
      // The link is made before the try so the catch block can remove it if registration fails.
      service.linkToDeath(deathRecipient, 0)
      try {
        loginService = IWxAuthService.Stub.asInterface(service)
        loginService?.registerCallback(authCallback)
      } catch (e: RemoteException) {
        // On failure the binding is undone and the user is asked to retry; an exception during
        // this cleanup is only printed.
        try {
          loginService?.asBinder()?.unlinkToDeath(deathRecipient, 0)
          activity.unbindService(this)
          loginService = null
          showToastOnUiThread(DocsR.string.webview_doc_bind_wx_error_retry)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
    }
  }

  /**
   * The same instance is used for binding and for unbindService in onDestroy, because unbinding
   * only matches the connection object that was bound.
   */
  private val serviceConnection: ServiceConnection = WxLoginServiceConnection()
  private val deathRecipient: IBinder.DeathRecipient = WxBinderDeathRecipient()
}
