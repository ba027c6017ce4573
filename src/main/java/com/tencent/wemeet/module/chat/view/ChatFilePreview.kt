/*
 * Shows a local file inside this header-topped layout by handing it to the TBS file reader, and
 * passes reader progress and header clicks on to a FilePreviewCallback. showFile cancels any
 * earlier scope and launches openFile on the main thread. openFile sizes the reader, builds the
 * argument Bundle and uses post to wait until the container has a height before calling
 * openFileReader. destroy shuts the reader down once, and the destroyed flag stops a post that is
 * still pending from opening it again afterwards.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import chat.binding.ChatFilePreviewBinding
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.view.util.FileUtil
import com.tencent.wemeet.module.chat.view.util.ImageFileChecker
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File

@WemeetModule(name = "chat")
class ChatFilePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with this view as its parent, so the header views and the reader
     * container belong to this layout from construction on.
     */
    private val binding = ChatFilePreviewBinding.inflate(LayoutInflater.from(context), this)
    private var scope: CoroutineScope? = null
    /**
     * Keeps a reference to the reader callback from the latest openFile call; it is replaced each
     * time a file is opened.
     */
    private var readerCallback: ITbsReaderCallback? = null

    private var callback: FilePreviewCallback? = null
    fun setCallback(callback: FilePreviewCallback) {
        this.callback = callback
    }

    /**
     * The reader gets the full screen width and the screen height minus the header; for example, a
     * 2400 px screen with a 144 px header gives 2256 px.
     */
    private fun updateReaderSize() {
        val topHeight = DimenUtil.getDimenPixelSize(com.tencent.wemeet.module.base.R.dimen.wemeet_header_height)
        val width = DeviceUtil.screenWidth
        val height = DeviceUtil.screenHeight - topHeight
        TbsFileInterfaceImpl.getInstance().onSizeChanged(width, height)
    }

    private fun openFile(context: Context, filePath: String) {
        updateReaderSize()

        // The lambda passes every reader event to onReaderCallback.
        val callback = ITbsReaderCallback { actionType, args, result ->
            onReaderCallback(actionType, args, result)
        }
        readerCallback = callback

        val params = Bundle().apply {
            putString("filePath", filePath)
            putString("fileExt", ImageFileChecker.getFileExtension(filePath))
            // The temp directory is created here if it does not exist, before its path is passed
            // to the reader as "tempPath".
            var tempPath = FileUtil.tbsFilePath
            File(tempPath).let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            putString("tempPath", tempPath)

            putBoolean("file_reader_enable_long_press_menu", true)
        }
        // Deferred with post because the container's height is only known after layout. If destroy
        // ran in the meantime, the block returns without opening the reader.
        binding.chatFilePreview.post {
            if (destroyed) return@post
            // 添加 View 后才有宽高, 因此获取一次后 setContentView
            params.putInt("set_content_view_height", binding.chatFilePreview.height)

            this.callback?.onReaderPreparing()

            var code = TbsFileInterfaceImpl.getInstance()
                .openFileReader(context, params, callback, binding.chatFilePreview)

            // onReaderOpened is sent only when openFileReader returns 0. Any other code gets no
            // callback, so the caller stays in the preparing state.
            if (code == 0){
                this.callback?.onReaderOpened()
            }
        }
    }

    fun applyTheme() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.wm_color_background_twelfth))
        binding.ivLeft.setImageResource(R.drawable.back_normal)
        binding.tvMiddle.setTextColor(ContextCompat.getColor(context, R.color.wm_color_text_primary))
        binding.ivRight.setImageResource(R.drawable.dot_more_normal)
    }

    /**
     * Like applyTheme, but the caller supplies the colours and drawables instead of the theme
     * resources.
     */
    fun applyColors(backNormalDrawable: Drawable, dotMoreDrawable: Drawable, backgroundColor: Int, titleColor: Int) {
        setBackgroundColor(backgroundColor)
        binding.ivLeft.setImageDrawable(backNormalDrawable)
        binding.tvMiddle.setTextColor(titleColor)
        binding.ivRight.setImageDrawable(dotMoreDrawable)
    }

    private var destroyed = false
    /**
     * Idempotent: later calls return at once. It cancels the loading scope, removes the reader's
     * views and closes the shared reader instance.
     */
    fun destroy() {
        if (destroyed) return
        destroyed = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "file_preview destroy", null, "ChatFilePreview.kt", "destroy", 121)
        scope?.cancel()
        binding.chatFilePreview.removeAllViews()
        TbsFileInterfaceImpl.getInstance().closeFileReader()
    }

    private fun onReaderCallback(actionType: Int?, args: Any?, result: Any?) {
    }

    fun showFile(filePath: String) {
        binding.tvMiddle.text = File(filePath).name
        // Cancelling the previous scope stops an earlier openFile that has not started yet when
        // showFile is called again.
        scope?.cancel()
        scope = MainScope().apply {
            launch(Dispatchers.Main) {
                openFile(context, filePath)
            }
        }
    }

    /**
     * Sends the reader a size recomputed from the current DeviceUtil screen values after the
     * configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateReaderSize()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Header clicks reach the callback only if setCallback was called. Otherwise they are
        // dropped.
        binding.ivLeft.setOnThrottleClickListener {
            callback?.onBack()
        }
        binding.ivRight.setOnThrottleClickListener(1000) {
            callback?.onMoreClick()
        }
    }

    /**
     * onReaderPreparing fires just before openFileReader and onReaderOpened right after it
     * succeeds. onBack and onMoreClick come from the header's left and right icons.
     */
    interface FilePreviewCallback {
        fun onReaderPreparing()

        fun onReaderOpened()
        fun onBack()
        fun onMoreClick()
    }
}
