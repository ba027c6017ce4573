/*
 * An image button that opens the gallery and sends the chosen photos one at a time after each is
 * compressed. A click sends a request to the view model, which answers by calling startSendPhoto.
 * That call hides the keyboard, makes a new queue, installs a compress listener and opens the
 * picker with the bound compressPath. Picked items go into the queue through enqueueResults, which
 * compresses the first one. Each compress callback sends that image's path and then starts the
 * next item, so items are handled in pick order and each one waits for the previous callback.
 * onStateChange swaps the icon according to the "enable" flag.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.view.util.MediaPathResolver
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import mediacompress.MediaExporter
import java.util.ArrayDeque
import pickercallback.OnResultListener
import picker.MediaPicker
import pickermedia.PictureEngine
import app.imageloader.GlideCacheEngine
import app.imageloader.PictureEngineFactory

@WemeetModule(name = "chat")
class SendImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Bound by the view model and read both when the picker is built and for each compression. It
     * is null until bound.
     */
    private var compressPath: String? = null
    /**
     * One exporter serves every call. Each startSendPhoto installs a listener tied to that call's
     * queue.
     */
    private val pictureSender = MediaExporter(context)

    @VMProperty(name = 462819216)
    fun onBindCompressPath(path: String) {
        this.compressPath = path
    }

    /**
     * The click only sends a request. The picker itself opens only when the view model calls
     * startSendPhoto.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener {
            viewModel.handle(499354147)
        }
    }

    @VMProperty(name = 183518386)
    fun startSendPhoto(data: Variant) {
        val inputMethodManager: InputMethodManager? =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)

        // Made fresh on each call and shared by the compress listener and the
        // PictureResultCallback below. Both therefore work on the same batch.
        val sendQueue = ArrayDeque<LocalMedia>()

        // Runs once per compressed item and then moves the chain on to the next queued item.
        pictureSender.setOnCompressListener {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "media compressPath: ${it.compressPath}", null,
                "SendImageView.kt", "startSendPhoto\$lambda\$7", 87
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "media path: ${it.path}", null,
                "SendImageView.kt", "startSendPhoto\$lambda\$7", 88
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "media androidQPath: ${it.androidQPath}", null,
                "SendImageView.kt", "startSendPhoto\$lambda\$7", 89
            )
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "media size: ${it.size}", null,
                "SendImageView.kt", "startSendPhoto\$lambda\$7", 90
            )
            // In this branch sendNextPending is not called. The chain stops, and any items still
            // queued are never compressed.
            if (!isViewModelAttached()) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "sendImage after compress view model not attach", null,
                    "SendImageView.kt", "startSendPhoto\$lambda\$7", 92
                )
            } else {
                // A null path skips the send message, but the chain still goes on to the next
                // item.
                val pictureCachePath = MediaPathResolver.getMediaPath(it)
                if (pictureCachePath != null) {
                    viewModel.handle(
                        593194904,
                        Variant.ofMap("ChatInputSendMessageFields_kStringMsgItemMsgImagePath" to pictureCachePath)
                    )
                }
                pictureSender.sendNextPending(sendQueue, compressPath)
            }
        }

        val pictureSelectionModel =
            MediaPicker.create(activity)
                .openGallery(PictureEngine.ofImage())
                .setEngine(PictureEngineFactory.getInstance())
                .setStyle(R.style.wemeet_picture_WeChat_style)
                .setCompressPath(compressPath)
                .setMode(0)

        // 部分机型在 Android 10 上额外设置缓存引擎
        if (CompatChecker.isSpecialBrand() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}",
                null,
                "SendImageView.kt",
                "startSendPhoto",
                114
            )
            pictureSelectionModel.setCacheEngine(GlideCacheEngine())
        }
        // The callback holds the queue and the view, so picked items join the chain set up above.
        pictureSelectionModel.setMaxSize(
            10f
        )
            .forResult(PictureResultCallback(sendQueue, this))
    }

    /**
     * A missing or false "enable" value shows the disabled icon.
     */
    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        val isEnable = value.data.asMap().getBoolean("enable")
        val resIcon = if (isEnable) com.tencent.wemeet.module.chat.R.drawable.wm_chat_icon_open_img
        else com.tencent.wemeet.module.chat.R.drawable.wm_chat_icon_open_img_disable
        setImageResource(resIcon)
    }

    override val viewModelMetadata: ViewModelMetadata =
        ViewModelMetadata(63226571)

    /**
     * Appends every picked item, starts compressing the first, and reports the total count as a
     * string. For example, three picks leave two items queued while the first compresses, and
     * "send_num" is "3". Compression starts even when no view model is attached; only the count
     * report needs one.
     */
    private fun enqueueResults(
        sendQueue: ArrayDeque<LocalMedia>,
        result: MutableList<LocalMedia>
    ) {
        sendQueue += result
        pictureSender.sendNextPending(sendQueue, compressPath)
        if (isViewModelAttached()) {
            viewModel.handle(
                1149459884,
                Variant.ofMap("send_num" to result.size.toString())
            )
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the view through its explicit
     * reference.
     */
    class PictureResultCallback(private val sendQueue: ArrayDeque<LocalMedia>, private val view: SendImageView) :
        OnResultListener {
        override fun onPicked(result: MutableList<LocalMedia>) {
            view.enqueueResults(sendQueue, result)
        }

        override fun onCancel() {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "startSendPhoto onCancel", null,
                "SendImageView.kt", "onCancel", 124
            )
        }
    }

}

/**
 * Takes the head of the queue and compresses it into sendPath. An empty queue does nothing, which
 * ends the chain.
 */
private fun MediaExporter.sendNextPending(manager: ArrayDeque<LocalMedia>, sendPath: String?) {
    val localMedia = manager.pollFirst()
    if (localMedia != null) {
        compress(localMedia, sendPath)
    }
}
