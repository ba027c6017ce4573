package com.tencent.wemeet.components.webview.activity

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.components.webview.main.ChooseImageHelper
import com.tencent.wemeet.components.webview.preload.PreloadLoop
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.loginutlis.LoginHelper
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.WebRuntime
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class UIWebViewActivity : JsWebViewActivity(),
    WebViewNavBar.OnRefreshClickListener, SharingManager.SharingListener {

    private val activityResultLazy: Lazy<ActivityResultListener>

    private var isBottomBarAnimating = false

    private var hasPendingExit = false

    private var loaded = false

    private var webViewContainer: WebViewContainer? = null

    private var createLoopStep: Int = 0

    private val initStep: Int

    private val heightCode: Int

    private val iconCode: Int

    private val jumpCode: Int

    private val kindCode: Int

    private val levelCode: Int

    private val modeCode: Int

    private val navCode: Int

    private val offsetCode: Int

    private val pageCode: Int

    private lateinit var choosePath: String

    private val lifecycleHelper: PreloadLoop

    private var isNavBarHidden = false

    private var chooseEnabled = false

    private val shareDirName: String

    private var wechatAuthHelper: LoginHelper? = null

    private fun loadOfflineRes() {
        if (!WebRuntime.instance.isEnabled()) {
            return
        }
        // The sync call runs off the main thread; a missing service client simply skips the
        // offline resource load.
        lifecycleScope.launch(Dispatchers.Default) {
            val serviceClient = WebClient.getServiceClient(16) ?: return@launch
            serviceClient.callSync(1, mapOf<String, Any>("url" to getUrl()))
        }
    }

    private fun getActivityResultHelper(): ActivityResultListener {
        return activityResultLazy.value
    }

    private fun syncWebViewUrl() {
        // Keeps the web view and the OOM detector pointing at the same URL, using the empty string
        // when no URL is set.
        webViewContainer?.webView?.updateCurrentUrl(getUrlOrEmpty())
        WebviewOOMDetector.instance.setCurrentUrl(getUrlOrEmpty())
    }

    private fun onReceiveClipboardText(map: Map<*, *>) {
        // Both keys must be present as Strings; a missing one throws NullPointerException-style
        // cast failure before the clipboard is read.
        val callback = map["callback"] as String
        val callId = map["callId"] as String
        val data = ClipboardUtil.instance.getText(this).toString()
        val tag = LogTag.DEFAULT
        val log = "onReceiveClipboardText data:" + data
        LoggerHolder.log(6, tag.name, log, null, "UIWebViewActivity.kt", "onReceiveClipboardText", 762)
        callJsPlugin(
            "CommonPlugin",
            6,
            mapOf(
                "callback"
                        to callback,
                "callId" to callId,
                "data" to data
            )
        )
    }

    private fun refreshWebView() {
        val tag = LogTag.DEFAULT
        val builder = StringBuilder().append("refreshWebView: ")
        val url = webViewContainer?.webView?.url
        val s1 = builder.append(url).toString()
        LoggerHolder.log(6, tag.name, s1, null, "UIWebViewActivity.kt", "refreshWebView", 970)
        webViewContainer?.webView?.mStatistics?.onRefresh()
        webViewContainer?.webView?.refresh()
    }

    private fun resetPreloadIfChanged() {
        // Only resets the preload loop when createLoopStep has moved away from initStep, so
        // repeated calls are cheap and idempotent.
        if (createLoopStep == initStep) {
            return
        }
        lifecycleHelper.reset()
        createLoopStep = initStep
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveShareFileToSdCardAndroidQ(shareFile: File): String {
        // Returns an empty string when no external directory is available; callers treat the empty
        // string as "not saved".
        val dir = DeviceUtil.instance.getExternalDir() ?: return ""
        val downloadDir = File(dir.absolutePath, shareDirName)
        val file = File(downloadDir, shareFile.name)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, shareFile.name)
        // RELATIVE_PATH places the entry under Downloads/WeMeet in the shared collection, not in
        // downloadDir.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS + "/WeMeet"
        )
        val contentResolver = contentResolver
        val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        // A null from insert or openOutputStream falls through to the same empty-string return as
        // a failed copy, so callers see one failure value.
        val out = contentResolver.insert(uri, values)?.let {
            contentResolver.openOutputStream(
                it
            )
        }
        if (out == null
            || !FileUtil.instance.copyStream(
                BufferedInputStream(FileInputStream(shareFile)),
                BufferedOutputStream(out)
            )
        ) {
            return ""
        }

        // A copy saved as "<name> (1)" is renamed back to the original name
        val buffFile = DocumentFile.fromFile(File(downloadDir, shareFile.name + " (1)"))
        if (buffFile.exists()) {
            val result = buffFile.renameTo(shareFile.name)
            val tag = LogTag.DEFAULT
            val log = "saveShareFileToSdCardAndroidQ: $result"
            LoggerHolder.log(6, tag.name, log, null, "UIWebViewActivity.kt", "saveShareFileToSdCardAndroidQ", 742)
        }

        // The returned path is built from the external dir and shareDirName, not from the
        // MediaStore uri the bytes were written to.
        return file.absolutePath
    }

    private fun saveShareFileToSdCard(shareFile: File): String {
        val dir = DeviceUtil.instance.getExternalDir() ?: return ""
        val downloadDir = File(dir.absolutePath, shareDirName)
        // mkdirs result is ignored; if creation fails the FileOutputStream below throws rather
        // than returning an empty string.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val file = File(downloadDir, shareFile.name)
        return if (FileUtil.instance.copyStream(
                BufferedInputStream(FileInputStream(shareFile)),
                BufferedOutputStream(FileOutputStream(file))
            )
        ) {
            file.absolutePath
        } else {
            ""
        }
    }

    private fun handleChooseImage(param: Map<*, *>) {
        val tag = LogTag.DEFAULT
        val s1 = "handleChooseImage: " + param
        LoggerHolder.log(6, tag.name, s1, null, "UIWebViewActivity.kt", "handleChooseImage", 1800)
        // Missing max_count becomes 0; a value present but not a Long throws ClassCastException
        // here.
        val maxCount: Long = if (param.containsKey("max_count"))
            param["max_count"] as Long
        else
            0
        // Unlike the other fields this is left untyped and defaults to an empty string; it is only
        // logged below.
        val isSaveToAlbum: Any? =
            if (param.containsKey("is_save_to_album")) param["is_save_to_album"] else ""
        val choosePath: String = if (param.containsKey("choose_image_path"))
            param["choose_image_path"] as String
        else
            ""
        // actions_data and action_list have no default, so a missing key throws on the cast
        // instead of yielding an empty sheet.
        val actionData = param["actions_data"] as Map<*, *>
        val variantList = Variant.CREATOR.newList()
        val newMap = Variant.CREATOR.newMap()
        val title: String =
            if (actionData.containsKey("title")) actionData["title"] as String
            else
                ""
        val subTitle: String =
            if (actionData.containsKey("subtitle")) actionData["subtitle"] as String
            else
                ""
        val actionListData = actionData["action_list"] as ArrayList<*>
        // Each entry must carry a Long "action" and a String "text"; any other shape aborts the
        // whole call with a cast exception.
        for (any in actionListData) {
            val actionItem = any as Map<*, *>
            val variantMap = Variant.CREATOR.newMap()
            val action = actionItem["action"] as Long
            variantMap.set("action", action)
            val textItem = actionItem["text"] as String
            variantMap.set("text", textItem)
            variantList.add(variantMap)
        }
        newMap.set("title", title)
        newMap.set("subtitle", subTitle)
        newMap.set("action_list", variantList)
        val tag1 = LogTag.DEFAULT
        val s2 = "handleChooseImage: " + newMap
        LoggerHolder.log(6, tag1.name, s2, null, "UIWebViewActivity.kt", "handleChooseImage", 1821)
        val tag2 = LogTag.DEFAULT
        val s3 = "ChooseImage maxCount =  " + maxCount + " isSaveToAlbum = " + isSaveToAlbum + " actionData = " + actionData
        LoggerHolder.log(6, tag2.name, s3, null, "UIWebViewActivity.kt", "handleChooseImage", 1822)
        // The local choosePath shadows the lateinit property of the same name, which this method
        // leaves unassigned.
        val helper = ChooseImageHelper(this, choosePath)
        helper.show(this, newMap, maxCount)
        // Both callbacks report through the same MediaPlugin method 24; the JS side tells them
        // apart by the "localId" or "error_code" key.
        helper.setPictureCallback { localIds ->
            callJsPlugin("MediaPlugin", 24, mapOf("localId" to localIds))
        }
        helper.setProgressCallback { errorCode ->
            callJsPlugin("MediaPlugin", 24, mapOf("error_code" to errorCode))
        }
    }

    private fun handleGetWechatAuthCodeInfo() {
        // The helper is created once and reused, so later auth requests report through the same
        // callback to AccountProfilePlugin 248.
        if (wechatAuthHelper == null) {
            wechatAuthHelper = LoginHelper(this) { data ->
                callJsPlugin("AccountProfilePlugin", 248, data)
            }
        }
        wechatAuthHelper?.requestAuthCode()
    }

    companion object {

        private fun onCookieRefreshed(activity: UIWebViewActivity, refreshed: Boolean?) {
            // The refreshed flag is not consulted: cookies are always re-synced and the user agent
            // re-reported.
            CookieUtil.instance.refresh()
            activity.syncCookies()
            activity.reportUserAgent()
        }
    }
}
