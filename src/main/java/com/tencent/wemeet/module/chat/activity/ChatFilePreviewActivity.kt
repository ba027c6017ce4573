/*
 * Previews a chat file inside an activity using the TBS reader engine. onCreateSafely reads the
 * file path, source and license from the intent, derives the value kept in previewPath, then
 * either dispatches right away if the engine is already loaded or initializes it asynchronously
 * first. dispatchPreview either shows the file through ChatFilePreview or exits with RESULT_CODE.
 * Load, display and play states are stored in fields and forwarded to a WebKitCallback obtained
 * from PreviewHostManager, and states recorded before that callback arrives are replayed once it
 * connects.
 */
package com.tencent.wemeet.module.chat.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.remote.PreviewHostManager
import com.tencent.wemeet.module.chat.view.ChatFilePreview
import com.tencent.wemeet.module.chat.view.util.ImageFileChecker
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import na.WebKitCallback
import chat.ui.TbsFileSupport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.AppDirs

open class ChatFilePreviewActivity @JvmOverloads constructor(private val layoutId: Int = R.layout.wm_chat_file_preview_activity) : BaseActivity() {

    private var previewService: WebKitCallback? = null

    /**
     * Each shouldReport flag turns true once its state has been handed to previewService, so the
     * replay in ensurePreviewService skips states already delivered.
     */
    private var shouldReportPlay = false

    private var shouldReportDisplay = false

    private var shouldReportLoad = false

    private var filePath: String? = null

    private var previewPath: String? = null
    private var sourceFrom = FROM_ROUTER
    private var previewView: ChatFilePreview? = null
    /**
     * A value of -1 means "not yet known", and the apply methods never forward it.
     */
    private var loadResult: Int = -1
    private var displayState: Int = -1
    private var playState: Int = -1

    private val themeListener2 = object : AppThemeListener() {

        override fun getActivity(): AppCompatActivity {
            return this@ChatFilePreviewActivity
        }

        override fun onAppThemeChanged(isInitial: Boolean, theme: Int) {
            super.onAppThemeChanged(isInitial, theme)
            // Only the initial theme event recolors the view here; later configuration changes go
            // through onConfigurationChanged, which calls applyTheme alone.
            if (!isInitial) {
                return
            }

            val conf = resources.configuration
            // Cloning keeps the activity's own configuration untouched, and the derived context
            // resolves drawables and colors for the forced mode, e.g. theme 1 gives uiMode 16 and
            // night-off resources.
            val cloneConf = Configuration(conf)
            // 16: night mode off, 32: night mode on
            cloneConf.uiMode = if (theme == 1) 16 else 32
            previewView?.applyTheme()
            val context = createConfigurationContext(cloneConf)
            val res = context.resources
            val back = res.getDrawable(com.tencent.wemeet.sdk.util.R.drawable.back_normal, this@ChatFilePreviewActivity.theme)
            val more = res.getDrawable(com.tencent.wemeet.sdk.util.R.drawable.dot_more_normal, this@ChatFilePreviewActivity.theme)
            val bgColor = res.getColor(com.tencent.wemeet.sdk.util.R.color.wm_color_background_twelfth, this@ChatFilePreviewActivity.theme)
            val textColor = res.getColor(
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary, this@ChatFilePreviewActivity.theme
            )
            previewView?.applyColors(back, more, bgColor, textColor)
        }
    }

    private fun ensurePreviewService() {
        if (previewService == null) {
            // The lambda runs when the host becomes available; it stores the callback first so
            // that registerPid and the apply methods below see a non-null previewService.
            PreviewHostManager.createPreviewHost { callback ->
                this.previewService = callback
                previewService?.createPreview(callback)
                previewService?.onFileRecordCleared()
                registerPid()
                // Deliver the states recorded before the service was connected
                if (!shouldReportLoad) applyLoadResult(loadResult)
                if (!shouldReportPlay) applyPlayState(playState)
                if (!shouldReportDisplay) applyDisplayState(displayState)
            }
        }
    }

    private fun showPreview() {
        // The host is requested before the null checks, so it is requested even when there is no
        // file or view to show.
        ensurePreviewService()

        val file = filePath ?: return
        val previewView = previewView ?: return

        previewView.setVisibility(View.VISIBLE)

        previewView.setCallback(object : ChatFilePreview.FilePreviewCallback {
            override fun onBack() {
                finish()
            }

            override fun onReaderPreparing() {
                applyDisplayState(0)
            }

            override fun onReaderOpened() {
                applyPlayState(1)
            }

            override fun onMoreClick() {
                openFileInViewer()
            }
        })

        // Reader progress comes back through the callbacks above: preparing reports display state
        // 0, and opened reports play state 1.
        previewView.showFile(file)
    }

    private fun openFileInViewer() {
        previewService?.apply {
            onFilePath(filePath)
        }
    }

    /**
     * The result is stored even without a service, so a load that finishes before the host
     * connects is replayed later; for example, onLoadSuccess stores 1 and the replay then sends
     * onIndex(1).
     */
    private fun applyLoadResult(loadSuccess: Int) {
        loadResult = loadSuccess
        if (loadResult != -1) {
            previewService?.apply {
                shouldReportLoad = true
                onIndex(loadResult)
            }
        }
    }

    private fun applyDisplayState(state: Int) {
        // Source is 1 only for FROM_HOST; FROM_ROUTER and any other value map to 0.
        val source = if (sourceFrom == FROM_HOST) 1 else 0
        displayState = state
        if (displayState != -1) {
            previewService?.apply {
                shouldReportDisplay = true
                onIntCoordinatesUpdate(source, state)
            }
        }

    }

    /**
     * Works like applyDisplayState, but stores into playState and forwards through
     * onIntCoordinates.
     */
    private fun applyPlayState(state: Int) {
        val source = if (sourceFrom == FROM_HOST) 1 else 0
        playState = state
        if (playState != -1) {
            previewService?.apply {
                shouldReportPlay = true
                onIntCoordinates(source, state)
            }
        }
    }

    private fun registerPid() {
        val currentPid = Process.myPid()
        previewService?.apply {
            onLevel(currentPid)
        }
    }

    private fun exitWithResult() {
        // The transition call follows finish so that it applies to this activity's exit.
        setResult(RESULT_CODE)
        finish()
        transitionWithVersionCheck(TransitionType.OPEN, 0, 0)
    }

    /**
     * Inner class, so success and failure can reach this activity's state and lifecycle methods.
     */
    inner class LoadCallback {
        fun onLoadStart() {
        }

        fun onLoadSuccess() {
            applyLoadResult(1)
            dispatchPreview()
        }

        fun onLoadFailed() {
            applyLoadResult(0)
            exitWithResult()
        }
    }

    private fun loadTbsEngine() {
        val callback = LoadCallback()
        callback.onLoadStart()
        MainScope().launch {
            withContext(Dispatchers.Main) {
                // Both engine log settings point at the same filePreviewLog folder under the app's
                // logs directory.
                val file = File(AppDirs.getLogsDir(AppGlobals.getApplication()), "filePreviewLog")
                val logDir = file.absolutePath
                TbsFileInterfaceImpl.setConfigSetting("onelog", logDir)
                TbsFileInterfaceImpl.setConfigSetting("commonlog", logDir)
                // Success requires code 7002 together with a result of 0; a null code, any other
                // code, or a nonzero result all go to onLoadFailed.
                TbsFileInterfaceImpl.initEngineAsync(AppGlobals.getApplication()) { code, result, extra ->
                    if (code != null) {
                        if (code == 7002) {
                            if ((result as Int) == 0) {
                                callback.onLoadSuccess()
                            } else {
                                callback.onLoadFailed()
                            }
                        } else {
                            callback.onLoadFailed()
                        }
                    } else {
                        callback.onLoadFailed()
                    }
                }
            }
        }
    }

    private fun dispatchPreview() {
        // previewPath holds what ImageFileChecker.getFileExtension returned; when it is null, this
        // returns without showing a preview or exiting.
        val path = previewPath ?: return
        if (TbsFileSupport.canOpenExtension(path)) {
            showPreview()
        } else {
            exitWithResult()
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Releases any previous host before this activity requests its own in
        // ensurePreviewService.
        PreviewHostManager.release()
        previewView = findViewById(R.id.preview)
        val extra = intent.extras
        if (extra != null) {
            // A bundle without CHAT_FILE_PATH leaves the path null, which the empty-path check
            // below handles.
            filePath = extra.getString(CHAT_FILE_PATH)
            // Bundle.getInt returns 0 for a missing key, so an absent source is treated as
            // FROM_ROUTER.
            sourceFrom = extra.getInt(FILE_FROM_SOURCE)
            TbsFileInterfaceImpl.setLicense(extra.getString(TBS_LICENCE))
        }

        val file = filePath
        if (file.isNullOrEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "file_preview failed, file path is null or empty", null,
                "ChatFilePreviewActivity.kt", "onCreateSafely", 97)
            // This early return skips registering the theme listener and loading the engine,
            // leaving the activity open with nothing dispatched.
            return
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "registerListener appThemeListener", null,
            "ChatFilePreviewActivity.kt", "onCreateSafely", 100)
        AppThemeUtil.addListener(themeListener2)

        val path = file?.let { ImageFileChecker.getFileExtension(it) }
        previewPath = path

        // An engine already loaded in this process skips the async init and its load-result
        // reporting.
        if (TbsFileInterfaceImpl.isEngineLoaded()) {
            dispatchPreview()
        } else {
            loadTbsEngine()
        }
    }

    override fun shouldInitAppCommon() = false

    override fun getLayoutId() = layoutId

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ChatFilePreviewActivity newConfig $newConfig", null,
            "ChatFilePreviewActivity.kt", "onConfigurationChanged", 114)
        previewView?.applyTheme()
    }

    /**
     * These overrides tell BaseActivity to treat the window as translucent and leave the status
     * bar color alone.
     */
    override fun isTranslucent() = true

    override fun shouldSetStatusBarColor() = false

    override fun onPause() {
        super.onPause()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "file_preview activity onPause ${isFinishing}", null,
            "ChatFilePreviewActivity.kt", "onPause", 276)
        // The preview is torn down only when the activity is really finishing, not when it merely
        // goes to the background.
        if (isFinishing) {
            previewView?.destroy()
        }
    }

    override fun onDestroy() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "file_preview activity onDestroy $isFinishing", null,
            "ChatFilePreviewActivity.kt", "onDestroy", 283)
        if (isFinishing) {
            previewView?.destroy()
        }
        // Unregisters the listener added in onCreateSafely so the theme utility stops calling back
        // into a destroyed activity.
        AppThemeUtil.removeListener(themeListener2)
        // Clearing the flags means a later connection would replay every recorded state again.
        shouldReportPlay = false
        shouldReportDisplay = false
        shouldReportLoad = false
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra keys read in onCreateSafely; the FROM values are the accepted sources, and
         * RESULT_CODE is what exitWithResult sets.
         */
        const val CHAT_FILE_PATH = "im_file_path"
        const val FILE_FROM_SOURCE = "im_file_from_source"
        const val TBS_LICENCE = "tbs_file_license"
        const val FROM_ROUTER = 0
        const val FROM_HOST = 1
        const val RESULT_CODE = 101
    }
}
