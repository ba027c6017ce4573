/*
 * Maps X5 WebView embedded-widget tags to EmbeddedElement instances, and runs an X5 install and
 * update flow through module service 12 when the X5 core is missing. registerEmbeddedElements
 * hands the registry's tag names to the X5 extension. The extension's worker-thread callback then
 * builds elements through registry factories and stores them in the shared elements list.
 * loadEmbeddedElement, called on the main thread, either loads a matching TmEmbeddedElement at
 * once or parks its params in pendingElements until that widget is created; both paths run under
 * this instance's lock. When the extension is absent, checkX5OnLoad queries the service once per
 * session and subscribes to events that drive the loading view, the error toast and the reopen
 * dialog, and handleWebAppExit drops those subscriptions and arms the check again.
 */
package com.tencent.wemeet.components.webview.embedded

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.app.tbs.TbsHelper
import com.tencent.wemeet.app.tbs.TbsInitCallback
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.embedded.elements.SystemEmptyWebElement
import com.tencent.wemeet.components.webview.view.LoadingView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.log.logVerbose
import com.tencent.wemeet.sdk.util.log.logWarn
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.alert.WMAlertDialog

internal class X5EmbeddedElements(private var webView: WebView) {

    companion object {
        private const val TAG = "[wee]"
    }

    enum class LoadElementResultCode {
        SUCCESS, PENDING, FAILURE
    }

    /**
     * errorMsg stays empty unless set; in this class only the FAILURE path sets it.
     */
    class LoadElementResult(
        val code: LoadElementResultCode,
        val errorMsg: String = ""
    )

    /**
     * Stays true until checkX5OnLoad runs its queries; handleWebAppExit sets it back so the next
     * web-app session checks again.
     */
    private var needsX5Check = true
    /**
     * Built lazily by the first showX5UpdateProgress call and set back to null by
     * handleWebAppExit, so it is null before any progress event.
     */
    private var loadingView: LoadingView? = null

    private val elements: ArrayList<EmbeddedElement> = arrayListOf()
    /**
     * Keyed by element id; holds load params that arrive before X5 has created the widget. A
     * second load for the same id before creation replaces the earlier params.
     */
    private val pendingElements: HashMap<String, PendingElement> = hashMapOf()

    private class PendingElement(val params: Map<String, Any>)

    @MainThread
    fun registerEmbeddedElements() {
        val x5WebViewExtension = webView.x5WebViewExtension
        // Without the extension nothing is enabled or registered.
        if (x5WebViewExtension == null) {
            logWarn("$TAG null x5WebViewExtension")
            return
        }
        // The preference flag is written before registration, so it is in place when the core
        // starts creating widgets.
        enableEmbeddedWidget()

        val names = ElementRegistry.getElementNames()
        val result = x5WebViewExtension.registerEmbeddedWidget(
            names.toTypedArray()
        ) { tagName, attrs, widget -> createWidgetClient(tagName, attrs, widget) }
        logVerbose("$TAG DefineElements: names = $names, result = $result")
    }

    @WorkerThread
    private fun createWidgetClient(
        tagName: String,
        attrs: MutableMap<String, String>?,
        widget: IEmbeddedWidget
    ): IEmbeddedWidgetClient? {
        val element = createEmbeddedElement(tagName, attrs)
        // A null result, for a tag with no factory, gives X5 no client for that widget.
        return element?.let { ElementClientAdapter(it) }
    }

    @WorkerThread
    private fun createEmbeddedElement(
        name: String,
        attrs: Map<String, String>?
    ): EmbeddedElement? {
        // Only the factory lookup is lowercased; the factory still gets the name as written, e.g.
        // "Video-View" is looked up as "video-view" and created as "Video-View".
        val elementFactory = ElementRegistry.getFactory(name.lowercase())
        val element = elementFactory?.create(name, AttributeParser.parse(attrs ?: emptyMap()))
        logVerbose("$TAG CreateElement: name = $name, attrs = $attrs, element = $element")
        if (element != null) {
            addElement(element)
        }
        return element
    }

    @Synchronized
    private fun addElement(element: EmbeddedElement) {
        if (element is TmEmbeddedElement) {
            // Keeps at most one TmEmbeddedElement per id, so a recreated widget replaces the older
            // entry. Other element types are never deduplicated.
            elements.removeAll { it is TmEmbeddedElement && it.id == element.id }
        }
        elements.add(element)
        // The "Locked" suffix means the caller already holds the lock, which addElement's
        // @Synchronized guarantees.
        scheduleLoadPendingElementIfNeededLocked(element)
    }

    @WorkerThread
    private fun scheduleLoadPendingElementIfNeededLocked(element: EmbeddedElement) {
        if (element is TmEmbeddedElement) {
            val id = element.id
            // Removing the entry means pending params are used once; with no waiting load the
            // method returns.
            val pendingElement = pendingElements.remove(id) ?: return
            // The load is deferred through AppGlobals.post instead of running inline on the
            // widget-creation thread while the lock is held.
            AppGlobals.post {
                logVerbose("$TAG load pending element: id = $id, element = $element")
                element.load(pendingElement.params)
            }
        }
    }

    @MainThread
    @Synchronized
    fun loadEmbeddedElement(params: Map<String, Any>): LoadElementResult {
        logVerbose("loadEmbeddedElement")
        // Runs before the extension test, so a missing core starts the install flow even though
        // this load then fails.
        checkX5OnLoad()
        if (webView.x5WebViewExtension == null) {
            logVerbose("no x5!")
            // params must carry a Long under "element" and a String under "id"; the unchecked
            // casts throw otherwise.
            destroyElement(params["element"] as Long)
            return LoadElementResult(LoadElementResultCode.FAILURE, "web engine not ready")
        }
        val id = params["id"] as String
        // A match means the widget already exists (SUCCESS). Otherwise the params wait in
        // pendingElements and are loaded when addElement sees that id (PENDING).
        val pendingElement = elements.firstOrNull { it is TmEmbeddedElement && it.id == id }
        if (pendingElement == null) {
            pendingElements[id] = X5EmbeddedElements.PendingElement(params)
            logVerbose("$TAG add pending element: id = $id, elements = $elements")
            return LoadElementResult(LoadElementResultCode.PENDING)
        } else {
            pendingElement.load(params)
            return LoadElementResult(LoadElementResultCode.SUCCESS)
        }
    }

    private fun destroyElement(nativePtr: Long) {
        logVerbose("nativePtr = $nativePtr")
        SystemEmptyWebElement(null).destroyEmbedded(nativePtr)
    }

    fun getWebView(): WebView {
        return webView
    }

    fun handleWebAppExit() {
        logInfo("web app exit")
        loadingView?.dismiss()
        // Drops the same three event ids that checkX5OnLoad subscribes to.
        val service = ModuleRuntime.app.getService(12)
        service.unsubscribe(2)
        service.unsubscribe(3)
        service.unsubscribe(4)
        needsX5Check = true
        loadingView = null
    }

    private fun checkX5OnLoad() {
        logVerbose("checkX5OnLoad $needsX5Check")
        // Returns without clearing needsX5Check, so a later load still checks if the extension
        // goes away.
        if (webView.x5WebViewExtension != null) {
            logVerbose("has x5 installed no need to check!")
            return
        }
        if (!needsX5Check) {
            return
        }
        // Cleared before the service calls, so further loads in the same session skip the whole
        // block.
        needsX5Check = false
        val service = ModuleRuntime.app.getService(12)
        service.call(12, null)
        // the service writes its answer into the passed map variant
        val installRet = Variant.ofMap().variant
        service.call(11, null, installRet)
        val x5Install = installRet.asMap().get("x5_installed").asBoolean()
        logInfo("x5 x5Install:${x5Install}")
        // If the core is already installed, the SDK is pre-initialised right away instead of
        // waiting for event 2.
        if (x5Install) {
            forcePreInitQbSdk()
        }
        // Each subscribe is preceded by an unsubscribe, so at most one handler per event id is
        // registered when the check runs again.
        service.unsubscribe(2)
        service.subscribe(2) { event ->
            val x5Install = event.get("x5_installed").asBoolean()
            logInfo("x5 x5Install $x5Install")
            if (x5Install) {
                forcePreInitQbSdk()
            } else {
                showErrorToast()
            }
        }
        service.unsubscribe(3)
        service.subscribe(3) { event ->
            logInfo("download progress")
            logVerbose("x5 download progress : $event")
            val process = event.get("progress")
            logVerbose("progress= $process")
            // The "progress" value is read as an Int and drives the loading view's progress bar.
            showX5UpdateProgress(process.asInt())
        }
        service.unsubscribe(4)
        service.subscribe(4) { event ->
            logVerbose("x5 state = : $event")
            val state = event.get("x5_state").asInt()
            onX5UpdateState(state)
        }
        val downloadingRet = Variant.ofMap().variant
        service.call(8, null, downloadingRet)
        // The downloading flag is only logged; nothing else depends on it.
        val downloading = downloadingRet.asMap().get("is_downloading").asBoolean()
        logInfo("x5 downloading:${downloading}")
    }

    private fun forcePreInitQbSdk() {
        logVerbose("forcePreInitQbSdk")
        // When view init finishes, the loading view is closed either way; success offers the
        // reopen dialog, failure shows the toast.
        TbsHelper.preInit(
            AppGlobals.getApplication(), true, object : TbsInitCallback {
                override fun onCoreInitFinished() {
                    logVerbose("onCoreInitFinished")
                }

                override fun onViewInitFinished(result: Boolean) {
                    loadingView?.dismiss()
                    logVerbose("onViewInitFinished result = ${result}")
                    if (result) {
                        showX5ReopenThirdAppDialog()
                    } else {
                        showErrorToast()
                    }
                }

            })
    }

    fun showErrorToast() {
        logVerbose("showErrorToast")
        loadingView?.dismiss()
        // Resetting to 0 after dismissing means a view shown again does not start at the old
        // value.
        loadingView?.setProgress(0)
        val errorstring = webView.context.getString(R.string.webview_update_failed_toast)
        WmToast.makeText(webView.context, errorstring, Toast.LENGTH_LONG).show()
    }


    private fun showX5ReopenThirdAppDialog() {
        logVerbose("showX5ReopenThirdAppDialog")
        loadingView?.dismiss()
        WMAlertDialog.Builder(webView.context)
            .setMessage(webView.context.getString(R.string.webview_x5_updated_content))
            .setPositiveButton(webView.context.getString(R.string.webview_x5_updated_now_btn)) {
                logInfo("reopen app  now")
                postReOpenWebThirdApp()
            }
            .setNegativeButton(webView.context.getString(R.string.webview_x5_updated_later_btn), Color.BLACK) {
                logInfo("reopen later")
            }.create()
            .show()
    }

    fun showX5UpdateProgress(progress: Int) {
        // The first call builds and shows the view. Later calls show it again if something
        // dismissed it, for example state 4, then set the bar: progress 40 leaves a visible view
        // at 40.
        if (loadingView == null) {
            val builder = LoadingView.Builder(webView.context)
            loadingView = builder.setMessage(webView.context.getString(R.string.webview_x5_updating_content))
                .build()
            loadingView?.show(ViewUtils.dp2px(100))
        }

        if (loadingView?.isShowing() != true) {
            loadingView?.show(ViewUtils.dp2px(100))
        }
        loadingView?.setProgress(progress)
    }

    fun onX5UpdateState(state: Int) {
        logVerbose("onState $state")
        // State 2 fills the bar to 100 without closing it, states 3, 5 and 7 show the error toast,
        // states 4 and 8 close the view, and any other state is ignored.
        when (state) {
            2 -> {
                loadingView?.setProgress(100)
            }
            3, 5, 7 -> {
                showErrorToast()
            }
            4, 8 -> {
                loadingView?.dismiss()
            }
            else -> {
            }
        }
    }

    private fun postReOpenWebThirdApp() {
        logVerbose("postReOpenWebThirdApp")
        val service = ModuleRuntime.app.getService(12)
        // Reached only from the dialog's positive button.
        service.call(19, null)
    }

    // lets the X5 core create embedded widgets
    private fun enableEmbeddedWidget() {
        // Writes 1 under MTT_CORE_EMBEDDED_WIDGET_ENABLE in the "tbs_public_settings" preferences;
        // apply() writes to disk asynchronously.
        val tbsSettings =
            AppGlobals.getApplication().getSharedPreferences("tbs_public_settings", Context.MODE_PRIVATE)
                .edit()
        tbsSettings.putInt("MTT_CORE_EMBEDDED_WIDGET_ENABLE", 1)
        tbsSettings.apply()
    }


    /**
     * Combines the WebView user agent with the app id and name returned by service call 18 in a
     * map variant.
     */
    fun buildStatParams(): HashMap<String, String> {
        val statParams = hashMapOf<String, String>()
        statParams["user_agent"] = webView.settings.userAgentString
        val service = ModuleRuntime.app.getService(12)
        val callRet = Variant.ofMap().variant
        service.call(18, null, callRet)
        statParams["application_sdkid"] =
            callRet.asMap().getString("open_app_id")
        statParams["application_name"] =
            callRet.asMap().getString("open_app_name")
        return statParams
    }


}
