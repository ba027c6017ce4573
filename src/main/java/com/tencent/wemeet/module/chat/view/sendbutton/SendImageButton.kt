/*
 * Lets the user pick images from the gallery and sends them to the chat view model one at a time.
 * startSendPhoto opens the picker with a fresh queue, and PhotoSelectCallback fills that queue and
 * starts the first item through ImageMessageSender. Each time the sender reports a compressed
 * item, its resolved path goes to the view model and the next queued item starts. Items are
 * therefore handled strictly in sequence.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import chatimage.CompressionSettings
import chatimage.ImageCacheEngine
import com.tencent.wemeet.module.chat.view.util.MediaPathResolver

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.ScopedStorage
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import chatwidget.SendButtonBase

import app.imagepicker.PictureSelector

import java.util.ArrayDeque

import pickertype.MimeType

import pickermedia.LocalMedia

import pickerlistener.PhotoSelectListener

import imagesender.ImageMessageSender

/**
 * 发送图片按钮视图
 * 提供选择图片并发送的功能组件
 */
@WemeetModule(name = "chat")
internal class SendImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SendButtonBase(context, attrs, defStyleAttr) {
    /**
     * Lives as long as the button, and each startSendPhoto call registers its compression callback
     * on it.
     */
    private val imageSender = ImageMessageSender(context)

    override val viewModelMetadata = ViewModelMetadata(63226571)
    /**
     * Stays null until onBindCompressPath runs, and is passed both as the picker's selected path
     * and to every send.
     */
    private var compressPath: String? = null

    /**
     * 获取按钮图标资源
     * @param enable 是否启用状态
     * @return 返回图标资源ID
     */
    override fun getIconResource(enable: Boolean) = R.drawable.icon_more_album

    /**
     * 按钮点击事件处理
     * 通知视图模型按钮被点击
     */
    override fun onButtonClick() {
        viewModel.handle(499354147)
    }

    /**
     * 绑定压缩图片路径
     * 保存视图模型下发的路径
     */
    @VMProperty(name = 462819216)
    fun onBindCompressPath(path: String) {
        compressPath = path
    }

    /**
     * 开始选择并发送图片
     * 打开图片选择器，允许用户选择并发送图片
     */
    @VMProperty(name = 183518386)
    fun startSendPhoto(data: Variant) {
        // Each picker session gets a fresh queue, shared by the compression callback and
        // PhotoSelectCallback so both work on the same items.
        val pendingItems = ArrayDeque<LocalMedia>()
        imageSender.onCompressed { media ->
            sendCompressedItem(pendingItems, media)
        }
        // Opens an image-only gallery, and the result arrives later in PhotoSelectCallback rather
        // than in this method.
        PictureSelector.create(activity)
            .openGallery(MimeType.ofImage())
            .setCompressEngine(CompressionSettings.Default.create())
            .setTheme(R.style.wemeet_picture_WeChat_style)
            .setSelectedPath(compressPath)
            .setSelectionMode(0)
            .also {
                // The cache engine is set only when scoped storage is supported and the SDK level
                // is exactly 29. On every other device the picker keeps its default engine.
                if (ScopedStorage.isSupported() &&
                    (Build.VERSION.SDK_INT == 29)
                ) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name,
                        "add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}",
                        null, "SendImageButton.kt", "startSendPhoto", 94
                    )
                    // Android 10 (API 29) 上改用缓存图片加载引擎
                    it.setImageEngine(ImageCacheEngine())
                }
            }
            .setImageCornerRadius(10f)
            .forResult(PhotoSelectCallback(pendingItems, this))
    }

    /**
     * Runs for each item the sender reports as compressed. It logs the item's paths and size,
     * forwards the resolved path, then starts the next queued item.
     */
    private fun sendCompressedItem(pendingItems: ArrayDeque<LocalMedia>, media: LocalMedia) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "media compressPath: ${media.compressPath}",
            null, "SendImageButton.kt", "startSendPhoto\$lambda\$7", 70
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "media path: ${media.path}",
            null, "SendImageButton.kt", "startSendPhoto\$lambda\$7", 71
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "media androidQPath: ${media.androidQPath}",
            null, "SendImageButton.kt", "startSendPhoto\$lambda\$7", 72
        )
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "media size: ${media.size}",
            null, "SendImageButton.kt", "startSendPhoto\$lambda\$7", 73
        )
        // If the view model is detached, the chain stops here and any items still in the queue are
        // never sent.
        if (!isViewModelAttached()) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "sendImage after compress view model not attach",
                null, "SendImageButton.kt", "startSendPhoto\$lambda\$7", 75
            )
            return
        }
        // A null resolved path sends nothing for this item, but the chain still moves on to the
        // next one.
        MediaPathResolver.resolve(media)?.let { path ->
            viewModel.handle(
                593194904,
                Variant.ofMap("ChatInputSendMessageFields_kStringMsgItemMsgImagePath" to path)
            )
        }
        sendNextPending(pendingItems)
    }

    /**
     * Removes and starts at most one item, and an empty queue ends the chain. Example: with [a, b,
     * c] queued, a is sent while [b, c] wait for a's compression to finish.
     */
    private fun sendNextPending(pendingItems: ArrayDeque<LocalMedia>) {
        val nextItem = pendingItems.pollFirst()
        if (nextItem != null) {
            imageSender.send(nextItem, compressPath)
        }
    }

    /**
     * Queues the whole result but starts only its first item. The count, for example send_num "3"
     * for three images, is reported only if the view model is attached.
     */
    private fun addAndSendSelected(pendingItems: ArrayDeque<LocalMedia>, result: List<LocalMedia>) {
        pendingItems.addAll(result)
        sendNextPending(pendingItems)
        if (isViewModelAttached()) {
            viewModel.handle(
                1149459884,
                Variant.ofMap("send_num" to result.size.toString())
            )
        }
    }

    /**
     * Feeds the picker result back into the session's queue. Cancelling only logs, so nothing is
     * queued or sent.
     */
    class PhotoSelectCallback(
        private val pendingItems: ArrayDeque<LocalMedia>,
        private val button: SendImageButton
    ) : PhotoSelectListener {
        override fun onPhotosSelected(result: List<LocalMedia>) {
            button.addAndSendSelected(pendingItems, result)
        }

        override fun onCancel() {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "startSendPhoto onCancel",
                null, "SendImageButton.kt", "onCancel", 102
            )
        }
    }
}
