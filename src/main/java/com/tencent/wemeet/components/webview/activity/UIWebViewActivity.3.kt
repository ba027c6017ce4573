package com.tencent.wemeet.components.webview.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.manager.CallbackScriptBuilder
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.util.AppUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.OnRefreshClickListener,
    SharingManager.SharingListener {

    private var backButtonEnabled = false

    private var stateFlag = false

    /**
     * Applies a header configuration sent from the page to the nav bar; nothing happens when
     * navBar is null.
     */
    private fun handleHeaderViewUpdate(headerSettings: Map<*, *>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $headerSettings", null,
            "UIWebViewActivity.kt", "handleHeaderViewUpdate", 1635
        )
        navBar?.also {
            // Each setting is read only when its key is present; a present key whose value is not
            // a String (or is null) throws ClassCastException or NullPointerException rather than
            // falling back to the default.
            val title = if (headerSettings.containsKey("title")) headerSettings["title"] as String else ""
            val subtitle =
                if (headerSettings.containsKey("subTitle")) headerSettings["subTitle"] as String else ""
            val rightBtnText = if (headerSettings.containsKey("rightText")) headerSettings["rightText"] as String else ""
            val rightTextFontSize =
                if (headerSettings.containsKey("rightTextFontSize")) headerSettings["rightTextFontSize"] as String else ""
            val rightTextColor =
                if (headerSettings.containsKey("rightTextColor")) headerSettings["rightTextColor"] as String else ""
            val rightBtnImage =
                if (headerSettings.containsKey("rightIcon")) headerSettings["rightIcon"] as String else ""
            val showRefresh =
                if (headerSettings.containsKey("showRefresh")) headerSettings["showRefresh"] as String else ""
            val widgetIdList = if (headerSettings.containsKey("widgetIdList")) headerSettings["widgetIdList"] as List<*> else null

            // The title goes through setInitialUrl and is then read back from originalUrl, so the
            // nav bar shows the stored value, not the raw argument.
            if (title.isNotEmpty()) {
                setInitialUrl(title)
                it.setTitleText(originalUrl)
            }

            // Setting a subtitle also turns forward navigation on and stores the subtitle as the
            // current URL before displaying it.
            if (subtitle.isNotEmpty()) {
                setForwardEnabled(true)
                setCurrentUrl(subtitle)
                it.setSubTitleText(currentUrl)
            }

            // Text wins over image: when rightText is present, rightIcon is ignored entirely.
            if (rightBtnText.isNotEmpty() || rightBtnImage.isNotEmpty()) {
                setReady(true)
                it.setRightBtnVisible(isReady())
                if (rightBtnText.isNotEmpty()) {
                    it.setRightBtnText(rightBtnText)
                    if (rightTextFontSize.isNotEmpty()) {
                        // A non-numeric rightTextFontSize throws NumberFormatException here; the
                        // same holds for the back and close font sizes below.
                        it.setRightBtnTextFontSize(rightTextFontSize.toFloat())
                    }
                    if (rightTextColor.isNotEmpty()) {
                        it.setRightBtnTextColor(rightTextColor)
                    }
                } else {
                    var resId = -1
                    var descRes = 0
                    when (rightBtnImage) {
                        "1" -> {
                            resId = R.drawable.webview_header_share_new
                            descRes = R.string.abt_common_share
                        }
                        "2" -> {
                            resId = R.drawable.webview_header_setting_new
                            descRes = R.string.abt_common_settings
                        }
                        "3" -> {
                            resId = R.drawable.webview_header_more_new
                            descRes = R.string.abt_common_more
                        }
                        "4" -> {
                            resId = R.drawable.webview_header_menu_new
                            descRes = R.string.commonMenuBtn
                        }
                        "5" -> {
                            resId = R.drawable.webview_header_close_new
                            descRes = R.string.abt_common_close
                        }
                        "6" -> {
                            resId = R.drawable.webview_header_download
                            descRes = R.string.commonDownloadBtn
                        }
                        else -> {}
                    }
                    // Unknown rightIcon codes leave resId at -1, so the button is made visible but
                    // no image is set and only a log line is written.
                    if (resId <= 0) {
                        LoggerHolder.log(
                            1, LogTag.DEFAULT.name, "failed to parse rightBtn img", null,
                            "UIWebViewActivity.kt", "handleHeaderViewUpdate", 1695
                        )
                    } else {
                        it.setRightBtnImageRes(resId, descRes)
                    }
                }
            } else {
                // Without right text or icon the ready flag is cleared, which also hides the right
                // button.
                setReady(false)
                it.setRightBtnVisible(isReady())
            }

            val leftButtonIcon =
                if (headerSettings.containsKey("leftButtonIconType")) (headerSettings["leftButtonIconType"] as Number).toInt() else 0
            val resId = when (leftButtonIcon) {
                1 -> R.drawable.webview_header_back_new
                2 -> R.drawable.webview_header_close_new
                else -> -1
            }
            // backButtonEnabled is reset on every header update, so an update that omits
            // enableBackButton turns it off.
            backButtonEnabled =
                if (headerSettings.containsKey("enableBackButton")) headerSettings["enableBackButton"] as Boolean else false

            val hideCloseBtn =
                if (headerSettings.containsKey("hideBackButton")) headerSettings["hideBackButton"] as Boolean else false
            // Close button visibility is applied before the back/close branch, so hideBackButton
            // hides the button whichever styling follows.
            it.setCloseBtnVisible(!hideCloseBtn)
            // The back styling applies only when the page asked for it and the web view has
            // history; otherwise the close styling is used even if enableBackButton is true.
            if (backButtonEnabled && canGoBack()) {
                // 设置了可以返回上一页，也就是webview可以执行goBack操作
                val backTxt =
                    if (headerSettings.containsKey("backText")) headerSettings["backText"] as String else ""
                val backTextFontSize =
                    if (headerSettings.containsKey("backTextFontSize")) headerSettings["backTextFontSize"] as String else ""
                val backTextColor =
                    if (headerSettings.containsKey("backTextColor")) headerSettings["backTextColor"] as String else ""

                // Priority: text > image
                if (backTxt.isNotEmpty()) {
                    it.setCloseBtnText(backTxt)
                    if (backTextFontSize.isNotEmpty()) {
                        it.setCloseBtnTextFontSize(backTextFontSize.toFloat())
                    }
                    if (backTextColor.isNotEmpty()) {
                        it.setCloseBtnTextColor(backTextColor)
                    }
                } else {
                    // A leftButtonIconType other than 1 or 2 maps to -1, so the back drawable is
                    // used as the fallback; resId is only consulted when no text was given.
                    val finalResId = if (resId < 0) R.drawable.webview_header_back_new else resId
                    it.setCloseBtnImageRes(finalResId, R.string.abt_common_back)
                }
            } else {
                // 没有设置，或者没有goBack，走退出流程
                val closeText =
                    if (headerSettings.containsKey("closeText")) headerSettings["closeText"] as String else ""
                val closeTextFontSize =
                    if (headerSettings.containsKey("closeTextFontSize")) headerSettings["closeTextFontSize"] as String else ""
                val closeTextColor =
                    if (headerSettings.containsKey("closeTextColor")) headerSettings["closeTextColor"] as String else ""

                // Priority: text > image
                if (closeText.isNotEmpty()) {
                    it.setCloseBtnText(closeText)
                    if (closeTextFontSize.isNotEmpty()) {
                        it.setCloseBtnTextFontSize(closeTextFontSize.toFloat())
                    }
                    if (closeTextColor.isNotEmpty()) {
                        it.setCloseBtnTextColor(closeTextColor)
                    }
                } else {
                    val finalResId = if (resId < 0) R.drawable.webview_header_back_new else resId
                    it.setCloseBtnImageRes(finalResId, R.string.abt_common_close)
                }
            }

            if (showRefresh.isNotEmpty()) {
                // Any value other than "1" counts as shouldRefresh, so the refresh button is shown
                // only when showRefresh is exactly "1"; an absent or empty value leaves its
                // visibility unchanged.
                val shouldRefresh = showRefresh == "0" || showRefresh != "1"
                it.setRefreshBtnVisible(!shouldRefresh)
            }

            // 先清空一把
            WebViewNavBar.allJsWidgetIds().forEach { item ->
                it.clearJsWidget(item)
            }
            widgetIdList?.forEach { item ->
                if (item !is Map<*, *>) {
                    return@forEach
                }
                val widgetId = if (item.containsKey("widgetId")) item["widgetId"] as String else ""
                val force = if (item.containsKey("force")) item["force"] as String else ""
                it.setClickListenerByJsWidgetId(widgetId, force.contentEquals("1"), this)
            }
        }
    }

    /**
     * Requests READ_CONTACTS, then opens the contact picker; the result arrives in
     * onActivityResult with request code 10005.
     */
    private fun handleOpenAddressBook() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleOpenAddressBook from js", null,
            "UIWebViewActivity.kt", "handleOpenAddressBook", 1844
        )
        val appName = AppUtil.getAppName(this)
        val rationale = getString(R.string.permission_read_contacts_rationale, appName)
        val permissions =
            getString(R.string.permission_read_contacts_settings)
        requestPermission(Manifest.permission.READ_CONTACTS, rationale, permissions, object : BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 1867
                )
                // A denial is reported to the page through the device plugin with bizCode 1.
                invokePlugin("DevicePlugin", 239, mapOf("bizCode" to 1))
            }

            override fun onGranted(permission: String) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "vnd.android.cursor.dir/contact"
                try {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "startActivityForResult to get contacts", null,
                        "UIWebViewActivity.kt", "onGranted", 1859
                    )
                    startActivityForResult(intent, 10005)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }

            }
        })
    }

    private fun handleSaveImgToAlbum(b: Map<*, *>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null,
            "UIWebViewActivity.kt", "handleSaveImgToAlbum", 1878
        )
        // On API 33 and above, READ_MEDIA_IMAGES replaces WRITE_EXTERNAL_STORAGE, and the
        // rationale and settings strings switch along with it.
        val per =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        val appName = AppUtil.getAppName(this)
        val rationale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getString(R.string.permission_read_images_rationale_toast, appName)
            } else {
                getString(R.string.permission_storage_rationale, appName)
            }
        val permissions =
            getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_read_images_settings_toast else R.string.permission_storage_settings)
        requestPermission(per, rationale, permissions, object : BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 1901
                )
                // callId and callback default to empty strings when the request map lacks them.
                var callId = ""
                var cb = ""
                if (b.containsKey("callId")) {
                    callId = b["callId"] as String
                }
                if (b.containsKey("callback")) {
                    cb = b["callback"] as String

                }
                // On denial the view model receives a result of 1, the page callback gets false,
                // and the common plugin gets status 0.
                getRemoteViewModel(this@UIWebViewActivity).handle(
                    7, mapOf(
                        "result" to 1
                    )
                )
                // Reports the denial back to the page through its JS callback
                webViewContainer?.webView?.evaluateJs(
                    CallbackScriptBuilder.buildCallbackScript(
                        callId,
                        cb,
                        false),
                    ValueCallback<String> { value ->
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null,
                            "UIWebViewActivity.kt", "onDenied\$lambda\$3\$lambda\$2", 1911
                        )
                    })


                invokePlugin("CommonPlugin", 23, mapOf("status" to 0))

            }

            override fun onGranted(permission: String) {
                // With permission granted, the original request map is handed on unchanged.
                handlePicInfo(this@UIWebViewActivity, b)

            }
        })
    }

    companion object {

        private fun handleOpenUrlValue(valueCallback: String) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "valueCallback:$valueCallback", null,
                "UIWebViewActivity.kt", "handleOpenUrl\$lambda\$44\$lambda\$43", 992
            )
        }

        private fun dispatchHeaderSettings(newValue: Map<*, *>, activity: UIWebViewActivity) {
            // newValue must contain a "param" map; otherwise this cast throws.
            val data = newValue["param"] as Map<*, *>
            activity.handleParamUpdate(data)
        }
    }
}
