/*
 * Shows one image message in a chat list. onUpdateContent takes the message data, fills in the
 * enclosing MessageView, then updateImageContent picks one of three paths: the sender's own
 * original file, a downloaded large or thumbnail file, or a placeholder. The downloaded path
 * checks the file and its rotation on IO in loadDownloadedImage, then loads it with Glide in
 * loadLocalImage. The Glide callbacks set clickAction, which onClick reads to open the preview or
 * ask the view model to retry. updateImageContent reports whether it already set the progress
 * display, so onUpdateContent adds download progress only when it did not.
 */
package com.tencent.wemeet.module.chat.view.main.msg.image_message

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import chat.binding.ChatMainMessagePartImageBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.activity.ChattingImagePreviewActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.MessageBaseInfo.MessageView
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.ImageSize
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.crossFadingInvisible
import com.tencent.wemeet.sdk.view.crossFadingVisible
import com.tencent.wemeet.sdk.view.visibleIf
import chat.ui.handleInputOutsideClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@WemeetModule(name = "chat")
class ChatMessageImage @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(ctx, set, style), MVVMStatefulView, MessageBaseInfo, View.OnClickListener {
    override val viewModelMetadata: ViewModelMetadata = ViewModelMetadata(725666236)

    @Retention(AnnotationRetention.SOURCE)
    private annotation class ClickAction

    private val binding = ChatMainMessagePartImageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Written by updateImageContent and by the Glide listener, read only by onClick; it goes back
     * to 0 on each non-self update, so a tap before the load settles does nothing.
     */
    @ClickAction
    private var clickAction: Int = 0 // 0 无动作 1 查看大图 2 重试加载图片
    /**
     * Refilled on every update from the message data; showRetry shows it under the retry icon only
     * when updateRetryState decides the image box is large enough.
     */
    private var retryText = ""

    init {
        // The whole cell is the click target; onClick acts only when the clicked view is this
        // layout.
        setOnClickListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The mask colour is set once after inflation; onUpdateContent toggles its visibility on
        // each update.
        binding.msgImageContent.setMaskColor(
                ContextCompat.getColor(context, BaseR.color.black_trans60)
        )
    }

    /**
     * Returns null instead of calling getString for a missing key, so callers can use
     * isNullOrEmpty to cover both absent and empty paths.
     */
    private fun Variant.Map.readString(key: String): String? {
        return if (has(key)) {
            getString(key)
        } else {
            null
        }
    }

    /**
     * A missing key gives 0, which the sizing code below treats as an unknown size.
     */
    private fun Variant.Map.readInt(key: String): Int {
        return if (has(key)) {
            getInt(key)
        } else {
            0
        }
    }

    /**
     * A missing progress value gives 0.0, which shows as 0%.
     */
    private fun Variant.Map.readDouble(key: String): Double {
        return if (has(key)) {
            getDouble(key)
        } else {
            0.0
        }
    }

    /**
     * 加载下载好的本地图片
     */
    private fun loadDownloadedImage(
        largePath: String?,
        thumbnailPath: String?,
        initialPath: String?,
        thumbnailW: Int,
        thumbnailH: Int
    ) {
        // Starts as the path the caller chose (large if non-empty, else thumbnail) and may be
        // switched to the thumbnail on IO.
        var localPath = initialPath
        viewModelScope.launch {
            var rotate = 0
            var width = 0
            var height = 0
            // The file check and rotation lookup run on IO; their results land in the outer
            // locals, which are read on the launching context after withContext returns.
            withContext(Dispatchers.IO) {
                if (!largePath.isNullOrEmpty()) {
                    // 判断大图是否存在，不存在的话就用缩略图
                    if (!StorageUtils.fileExists(largePath)) {
                        // For example, if the large path is set but its file is gone, the
                        // thumbnail path is used, even if that is null.
                        localPath = thumbnailPath
                    }
                }
                // With no usable path the rotation stays 0, and the later load falls into the
                // retry state. The caller only gets here when at least one was reported as downloaded.
                rotate = localPath?.let { ChatImageUtil.getRotationAngle(it) } ?: 0
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "updateImageContent picture rotate $rotate", null,
                    "ChatMessageImage.kt", "invokeSuspend", 197
                )
                // A quarter-turn swaps the thumbnail sizes: 400x300 at 90 degrees becomes width
                // 300 and height 400 before the box is sized.
                if (rotate == 90 || rotate == 270) {
                    width = thumbnailH
                    height = thumbnailW
                } else {
                    width = thumbnailW
                    height = thumbnailH
                }
            }
            // The spinner stays until one of the Glide callbacks in loadLocalImage hides it.
            showProgress(true)
            // With an unknown size, the box keeps whatever size updateImageContent already
            // applied.
            if (width != 0 && height != 0) {
                ChatImageUtil.applyImageSize(binding.msgImageContent, width, height)
            }
            loadLocalImage(localPath, width, height)
        }
    }

    /**
     * 加载本地图片
     */
    private fun loadLocalImage(localPath: String?, width: Int, height: Int) {
        val context = context
        GlideHelper.getRequestManager(context)
            .let {
                it.load(localPath)
            }.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed load turns a tap into a retry.
                    clickAction = 2
                    showProgress(false)
                    // This size only decides whether the retry text fits: an unknown size uses the
                    // defaults, otherwise the scaled size is used.
                    val size = if (width == 0 || height == 0) {
                        ImageSize(
                            ChatImageUtil.getDefaultWidth(),
                            ChatImageUtil.getDefaultHeight()
                        )
                    } else {
                        ChatImageUtil.calculateScaledSize(width, height)
                    }
                    updateRetryState(size.width, size.height)
                    binding.msgImageContent.setImageResource(R.drawable.wm_chat_image_msg_default_bg)
                    // Returning true tells Glide the failure is handled, so the placeholder set on
                    // the line above stays in place.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    clickAction = 1
                    showProgress(false)
                    showRetry(false)
                    // Returning false lets Glide set the loaded drawable into the view itself.
                    return false
                }
            }).into(binding.msgImageContent)
    }

    /**
     * 显示本地发送图片
     */
    private fun showLocalImage(
        context: Context,
        imageView: ImageView,
        path: String,
        width: Int,
        height: Int
    ) {
        // With a known size, the box is sized before loading and the file is loaded straight into
        // the view.
        if (width != 0 && height != 0) {
            ChatImageUtil.applyImageSize(imageView, width, height)
            GlideHelper.getRequestManager(context).load(File(path))
                .error(R.drawable.wm_chat_image_msg_default_bg)
                .transform(MemoryReduceTransformation()).into(imageView)
        } else {
            // With an unknown size, the file is decoded as a bitmap and the box is sized from the
            // decoded bitmap's own dimensions.
            GlideHelper.getRequestManager(context).asBitmap()
                .placeholder(R.drawable.wm_chat_image_msg_default_bg)
                .error(R.drawable.wm_chat_image_msg_default_bg).load(File(path))
                .transform(MemoryReduceTransformation()).into(object : ImageViewTarget<Bitmap>(imageView) {
                    override fun setResource(resource: Bitmap?) {
                        if (resource != null) {
                            ChatImageUtil
                                .applyImageSize(imageView, resource.width, resource.height)
                            // On the main dispatcher, the params returned by applyImageSize decide
                            // whether the bitmap is set as is or rescaled.
                            CoroutineScope(Dispatchers.Main).launch {
                                val params =
                                    ChatImageUtil.applyImageSize(
                                        imageView, resource.width, resource.height
                                    )
                                // If either side already matches, the bitmap is used unchanged;
                                // otherwise, for example, a 2000x1000 bitmap with params 400x200
                                // is scaled to 400x200 on the Default dispatcher before being set.
                                if (params.width == resource.width || params.height == resource.height) {
                                    imageView.setImageBitmap(resource)
                                } else {
                                    val scaledBitmap = withContext(Dispatchers.Default) {
                                        // 执行在默认调度器上的操作
                                        Bitmap.createScaledBitmap(
                                            resource, params.width, params.height, true
                                        )
                                    }
                                    imageView.setImageBitmap(scaledBitmap)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Swaps the retry icon for the spinner and hands the reload to the view model; the result
     * comes back through a later onUpdateContent call.
     */
    private fun retryLoad() {
        showRetry(false)
        showProgress(true)
        getViewModel().handle(551322)
    }

    /**
     * 打开图片详情
     */
    private fun openImagePreview() {
        handleInputOutsideClick()
        // Without a MessageView parent there is no message id, so no preview opens.
        val messageView = parent as? MessageView ?: return
        // The launching activity's extras are turned into a Variant so that its router uri can be
        // read.
        val map = getActivity().intent?.extras?.toVariant()
        // A meeting id is passed on only when the host activity was opened through the chat record
        // uri.
        val chatMeetingId: String? =
            if ((map?.getString("com.tencent.wemeet.sdk.base.router.uri") ?: "") == "wemeet://page/chat_record") {
                map?.getString("meeting_id")
            } else {
                null
            }

        val messageId = messageView.getMessageId() ?: return
        val context = context
        val intent = Intent(
            context, ChattingImagePreviewActivity::class.java
        )
        intent.putExtra("messageId", messageId)
        if (!chatMeetingId.isNullOrEmpty()) {
            intent.putExtra("meetingId", chatMeetingId)
        }
        // This view always sends situation 1 to the preview activity.
        intent.putExtra("situation", 1)
        context.startActivity(intent)
    }

    /**
     * The progress lambda runs only when it is shown; for example, 0.375 becomes 37 after toInt
     * and is shown as "37%".
     */
    private fun showProgress(show: Boolean, progress: (() -> Double)? = null) {
        binding.msgImageProgressIcon.visibleIf(show)
        if (show && progress != null) {
            val progressInt = (progress() * 100).toInt()
            binding.msgImageProgressText.crossFadingVisible()
            binding.msgImageProgressText.text = String.format("%d%%", progressInt)
        } else {
            // Without a progress supplier the text is hidden even while the spinner icon shows.
            binding.msgImageProgressText.crossFadingInvisible()
        }
    }

    /**
     * msgImageProgressText is shared by the progress and retry states; hasText false shows the
     * retry icon alone.
     */
    private fun showRetry(show: Boolean, hasText: Boolean = true) {
        binding.retryIcon.visibleIf(show)
        binding.msgImageProgressText.visibleIf(show && hasText)
        if (show && hasText) {
            binding.msgImageProgressText.text = retryText
        }
    }

    private fun updateRetryState(width: Int, height: Int) {
        // For example, 100x74 shows the icon only because the height is at most 74, while 72x75
        // also shows retryText.
        if (width < 72 || height <= 74) {
            showRetry(true, false)
        } else {
            showRetry(true, true)
        }
    }

    /**
     * Returns true when it has already set the progress state itself, so that onUpdateContent
     * leaves it alone; false lets the message status decide.
     */
    private fun updateImageContent(isSelf: Boolean, data: Variant.Map): Boolean {
        val sendOrigPath = data.readString("ChatImageMessageInfoFields_kStringInfoSendOrigPath")
        retryText = data.getString("ChatImageMessageInfoFields_kStringInfoDownloadFailedRetryContent")

        val messageView = parent as? MessageView
        if (messageView != null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, " msg_id ${messageView.getMessageId()} isSelf $isSelf", null,
                "ChatMessageImage.kt", "updateImageContent", 137
            )
        }
        // 如果是自己发的消息，直接显示原始路径，但如果原始路径为空的话，仍然走正常下载流程
        if (isSelf && !sendOrigPath.isNullOrEmpty()) {
            // The sender's own local original can be previewed at once, without waiting for a
            // download.
            clickAction = 1
            val width = data.readInt("ChatImageMessageInfoFields_kIntegerInfoOrigWidth")
            val height = data.readInt("ChatImageMessageInfoFields_kIntegerInfoOrigHeight")
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, " origin width $width, origin height $height", null,
                "ChatMessageImage.kt", "updateImageContent", 143
            )
            showLocalImage(context, binding.msgImageContent, sendOrigPath, width, height)
            // Returning false lets onUpdateContent show upload progress over the local image when
            // the status calls for it.
            return false
        }

        // Reset before the download branches, so a stale preview or retry action does not carry
        // over.
        clickAction = 0
        val thumbnailState = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbDownloadStatus")
        val thumbnailPath = data.readString("ChatImageMessageInfoFields_kStringInfoThumbPath")
        val largePath = data.readString("ChatImageMessageInfoFields_kStringInfoLargePath")
        val largeState = data.getInt("ChatImageMessageInfoFields_kIntegerInfoLargeDownloadStatus")
        val thumbnailW = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbWidth")
        val thumbnailH = data.getInt("ChatImageMessageInfoFields_kIntegerInfoThumbHeight")
        val currentPath = if (largePath.isNullOrEmpty()) thumbnailPath else largePath
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "thumbnailState $thumbnailState largeState $largeState\n"
                    .plus("thumbnailPath $thumbnailPath \n")
                    .plus("largePath $largePath \n")
                    .plus("thumbnailW $thumbnailW thumbnailH $thumbnailH"),
            null, "ChatMessageImage.kt", "updateImageContent", 155
        )
        // 已经下载完的情况下加载本地图片
        if ((thumbnailState == 0 && !thumbnailPath.isNullOrEmpty()) || (largeState == 0 && !largePath.isNullOrEmpty())) {
            // Either a finished thumbnail or a finished large image is enough; the large path is
            // preferred and is checked again on IO.
            loadDownloadedImage(
                largePath, thumbnailPath, currentPath, thumbnailW, thumbnailH
            )
            return true
        }
        // Sizes the placeholder box from the thumbnail dimensions before any file exists.
        if (thumbnailW != 0 && thumbnailH != 0) {
            val params = ChatImageUtil
                .applyImageSize(binding.msgImageContent, thumbnailW, thumbnailH)
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "params ${params.width} ${params.height}", null,
                "ChatMessageImage.kt", "updateImageContent", 165
            )
        } else {
            // 如果宽高为 0 的话，使用默认的占位图尺寸
            ChatImageUtil.setDefaultSize(binding.msgImageContent)
        }
        // For example, thumbState 1 shows a spinner with no percentage over the placeholder, and
        // true stops status progress from replacing it.
        if ((thumbnailState == 0 && currentPath.isNullOrEmpty()) || thumbnailState == 1) {
            showProgress(true)
            binding.msgImageContent.setImageResource(R.drawable.wm_chat_image_msg_default_bg)
            return true
        }
        // In any other state only the placeholder shows, and taps do nothing because clickAction
        // is 0.
        binding.msgImageContent.setImageResource(R.drawable.wm_chat_image_msg_default_bg)
        return false
    }

    override fun onClick(v: View?) {
        v ?: return
        if (v == this) {
            when (clickAction) {
                1 -> {
                    openImagePreview()
                }

                2 -> {
                    retryLoad()
                }

                else -> {}
            }
        }
    }

    override fun isSupported(show: Boolean): Boolean = true

    @VMProperty(name = 574345)
    fun onUpdateContent(data: Variant.Map) {
        val isSelf = MessageBaseInfo.isSelfMessage(data)
        val status = data.getInt("ChatMsgBaseInfoFields_kIntegerBaseInfoMsgStatus")
        // Clears any retry icon left by an earlier update before the new content is decided.
        showRetry(false)
        (parent as? MessageView)?.apply {
            setAvatar(data)
            setHeader(data)
            setAlignment(isSelf)
            setMessageStatus(isSelf, data)
            setFooter(data)
        }
        // The return value is the flag described on updateImageContent, not whether the image is
        // visible.
        val showProgress = updateImageContent(isSelf, data)
        if (!showProgress) {
            // Status 1 shows the percentage from the message data; any other status hides the
            // progress text.
            if (status == 1) {
                showProgress(true) {
                    data.readDouble("ChatImageMessageInfoFields_kDoubleInfoProgress")
                }
            } else {
                showProgress(false)
            }
        }
        // The same status value that shows the percentage also darkens the image with the mask.
        binding.msgImageContent.setMaskVisible(status == 1)
    }
}
