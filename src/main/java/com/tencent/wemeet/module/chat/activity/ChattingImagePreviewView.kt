/*
 * Shows one chat image full screen, lets the user save its original to the album, and closes on
 * tap or when the message is revoked. After the view model attaches, intent extras supply either a
 * ready image info or a message id; with only an id, the view model's reply arrives in
 * onMessageInfoGet and takes the same setImageInfo path. setImageInfo shows the best local file at
 * once, or shows a preview, turns on the spinner and requests the large image.
 * onDownloadProgressCallbackInfo then loads it when done. originalPath is shared state: whichever
 * step last sets it decides what saveToDCIM writes.
 */
package com.tencent.wemeet.module.chat.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import databinding.ChattingImagePreviewBinding
import com.tencent.wemeet.module.chat.view.im.ImageInfo as ChatImageInfo
import album.AlbumSaver
import imageloader.ChatImageLoader

/**
 * ## note
 *
 * 聊天图片预览
 */
@WemeetModule(name = "chat")
class ChattingImagePreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Integer the MVVMView contract asks for when it selects the bound view model type; it is kept
     * as a literal.
     */
    override val viewModelType: Int
        get() = 227745948

    private lateinit var binding: ChattingImagePreviewBinding

    /**
     * Image loads run in this main-thread scope. onViewModelDetached cancels it, so later launches
     * start already cancelled.
     */
    private val scope = MainScope()
    private var meetingId: String? = null
    /**
     * Stays null until a local original or a finished large download is known. The save button is
     * shown only when it is set to a non-empty path.
     */
    private var originalPath: String? = null
    /**
     * Lazy, so AlbumSaver is only built on the first save or permission result.
     */
    private val albumSaverLazy: Lazy<AlbumSaver> = lazy { AlbumSaver() }
    /**
     * Read from the intent extras and sent as a string in the save statistic.
     */
    private var situation: Int? = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before onViewModelAttached, because initViewListeners and every callback use
        // binding.
        binding = ChattingImagePreviewBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Intent parsing happens here, not at inflation, because fetchMessage and setImageInfo
        // call getViewModel, which needs the attached view model.
        initViewListeners()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        scope.cancel()
    }

    private fun closePreview() {
        getActivity().finish()
        // Runs right after finish so the given pair of animations replaces the default exit
        // transition.
        getActivity().overridePendingTransition(R.anim.hold, R.anim.image_preview_anim_out)
    }

    /**
     * The view model calls this when the previewed message is revoked; the preview closes instead
     * of showing removed content.
     */
    @VMProperty(name = 1029362402)
    fun onImgPreviewRevokeMsg() {
        log("onImgPreviewRevokeMsg", "onImgPreviewRevokeMsg", 240)
        closePreview()
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Plain relay: the host activity has to call this method for AlbumSaver to see permission
        // results.
        getAlbumSaver().onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    @VMProperty(name = 30730729)
    fun onDownloadProgressCallbackInfo(data: Variant.Map) {
        log("onDownloadProgressCallbackInfo large:$data", "onDownloadProgressCallbackInfo", 246)
        val ret = data.getInt("download_result")
        val type = data["download_type"]!!.asString()
        // Only a failed large download hides the spinner and stops. Other failed types fall
        // through, and the completion check below ignores them. For example, ret=3 with type
        // "large" returns here.
        if (ret != 0 && type == "large") {
            log("download failed $ret", "onDownloadProgressCallbackInfo", 251)
            binding.progressBar.visibility = GONE
            return
        }
        val progress = data.getDouble("progress")
        // Exact equality, so only the final callback, where progress is 1.0, swaps in the large
        // image.
        if (type == "large" && progress == 1.0) {
            val msgContents =
                data["msg_content"]!!.asList()
            // Each entry overwrites originalPath and starts a load, so the last entry in
            // msg_content wins.
            for (msgContent in msgContents) {
                val msg = msgContent.asMap()
                originalPath = msg.getString("large_path")
                binding.progressBar.visibility = GONE
                // A null or empty path shows no save button, and nothing is loaded.
                originalPath?.takeIf { it.isNotEmpty() }?.let { path ->
                    showOriginView(true)
                    log("download succ replace local path $path ", "onDownloadProgressCallbackInfo", 264)
                    loadLargeImage(path)
                }
            }
        }
    }

    private fun showOriginView(value: Boolean) {
        binding.btnSave.visibility = if (value) VISIBLE else GONE
    }

    private fun loadLargeImage(path: String) {
        // Screen size is the target size, so the loader never decodes beyond what the display can
        // show.
        val width = DensityUtil.getScreenWidth()
        val height = DensityUtil.getScreenHeight()
        scope.launch {
            ChatImageLoader.loadImage(context, binding.ivLarge, path, width, height)
        }
    }

    private fun initViewListeners() {
        binding.ivLarge.setOnViewTapListener { _, _, _ ->
            closePreview()
        }

        binding.btnSave.setOnClickListener {
            saveToDCIM()
        }

        val bundle = getActivity().intent.extras
        meetingId = bundle?.getString("meetingId")
        situation = bundle?.getInt("situation")
        val imageInfo = bundle?.getSerializable("imageInfo") as ChatImageInfo?
        when {
            imageInfo != null -> {
                // Fetches with get_msg false while the passed info is rendered at once.
                fetchMessage(imageInfo.msgId)
                setImageInfo(imageInfo)
            }
            bundle != null -> {
                bundle.getString("messageId")?.let {
                    fetchMessage(it, getMessage = true)
                }
            }
        }
    }

    /**
     * 拉取消息
     */
    private fun fetchMessage(msgId: String, getMessage: Boolean = false) {
        // An empty id sends no request.
        if (msgId.isNotEmpty()) {
            getViewModel(this).handle(
                1006911571,
                Variant.CREATOR.newMap().apply {
                    set("msg_id", msgId)
                    set("get_msg", getMessage)
                }
            )
        }
    }

    private fun setImageInfo(imageInfo: ChatImageInfo) {
        // The checks run in order: the sender's own original, then a downloaded original, then a
        // fallback. For example, a sender with an empty sendOrigPath falls to the second check and
        // needs origDownloadStatus to be downloaded.
        if (imageInfo.isSender && imageInfo.sendOrigPath.isNotEmpty()) {
            log("loadLocal imageInfo.sendOrigPath: ${imageInfo.sendOrigPath}", "setImageInfo", 137)
            originalPath = imageInfo.sendOrigPath
            showOriginView(true)
            loadLargeImage(imageInfo.sendOrigPath)
        } else if (imageInfo.origDownloadStatus == ChatImageLoader.downloadedStatus() && imageInfo.origPath.isNotEmpty()) {
            log("loadLocal imageInfo.origPath: ${imageInfo.origPath}", "setImageInfo", 142)
            originalPath = imageInfo.origPath
            showOriginView(true)
            loadLargeImage(imageInfo.origPath)
        } else {
            // The spinner stays until onDownloadProgressCallbackInfo reports a large result.
            binding.progressBar.visibility = VISIBLE

            // 优先加载 转码大图
            if (imageInfo.largeDownloadStatus == ChatImageLoader.downloadedStatus() && imageInfo.largePath.isNotEmpty()) {
                loadLargeImage(imageInfo.largePath)
            } else { // 加载不到转码大图再加载转码小图
                Glide.with(this@ChattingImagePreviewView)
                    .load(imageInfo.thumbPath)
                    .into(binding.ivLarge)
            }

            // The two requests differ only by meeting_id, which is sent only when meetingId is
            // non-empty.
            if (meetingId.isNullOrEmpty()) {
                log("download image inmeeting", "setImageInfo", 157)
                getViewModel(this).handle(
                    258530397,
                    Variant.CREATOR.ofMap(
                        "download_type" to "large",
                        "url" to imageInfo.largeUrl,
                        "uuid" to imageInfo.largeId,
                        "msg_id" to imageInfo.msgId
                    )
                )
            } else {
                log("download image chat record", "setImageInfo", 168)
                getViewModel(this).handle(
                    258530397,
                    Variant.CREATOR.ofMap(
                        "meeting_id" to meetingId!!,
                        "download_type" to "large",
                        "url" to imageInfo.largeUrl,
                        "uuid" to imageInfo.largeId,
                        "msg_id" to imageInfo.msgId
                    )
                )
            }
        }
    }

    private fun saveToDCIM() {
        log("mOrigPath $originalPath", "saveToDCIM", 118)
        // Nothing happens without a non-empty path. The toast and statistic follow the saveImage
        // call directly.
        originalPath?.takeIf { it.isNotEmpty() }?.let {
            getAlbumSaver().saveImage(context, it)
            Toast.makeText(
                context,
                BaseR.string.image_save_to_album,
                Toast.LENGTH_SHORT
            ).show()
            Statistics.stat(
                "meetingpage_impanel_null_photomessage_save_null_click",
                mapOf("situation" to "$situation")
            )
        }
    }

    @VMProperty(name = 893468575)
    fun onMessageInfoGet(data: Variant.Map) {
        // Replies without msg_content are ignored, so nothing is rendered for them.
        val msgContent = data.getMap("msg_content") ?: return
        // Missing keys become "" or 0 through readString/readInt. The download statuses are read
        // with getInt directly, and origId is always empty.
        val imageInfo = ChatImageInfo(
            isSender = data.getBoolean("is_from_self"),
            sendOrigPath = msgContent.readString("send_orig_path"),
            thumbId = msgContent.readString("thumb_id"),
            thumbUrl = msgContent.readString("thumb_url"),
            thumbWidth = msgContent.readInt("thumb_width"),
            thumbHeight = msgContent.readInt("thumb_height"),
            thumbPath = msgContent.readString("thumb_path"),
            thumbDownloadStatus = msgContent.getInt("thumb_download_status"),
            largeId = msgContent.readString("large_id"),
            largeUrl = msgContent.readString("large_url"),
            largeWidth = msgContent.readInt("large_width"),
            largeHeight = msgContent.readInt("large_height"),
            largePath = msgContent.readString("large_path"),
            largeDownloadStatus = msgContent.getInt("large_download_status"),
            origId = "",
            origUrl = msgContent.readString("orig_url"),
            origWidth = msgContent.readInt("orig_width"),
            origHeight = msgContent.readInt("orig_height"),
            origPath = msgContent.readString("orig_path"),
            origDownloadStatus = msgContent.getInt("orig_download_status"),
            msgId = data.getString("msg_id")
        )
        // Rendered exactly like image info passed in the intent.
        setImageInfo(imageInfo)
    }

    private fun getAlbumSaver(): AlbumSaver {
        return albumSaverLazy.value
    }

    /**
     * Guards with has so an absent key becomes "" instead of reaching getString.
     */
    private fun Variant.Map.readString(id: String): String =
        if (has(id)) getString(id) else ""

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // Accessibility text for the save button comes from the stateless init data under
        // "abt_save_btn".
        binding.btnSave.contentDescription = value.getString("abt_save_btn")
    }

    /**
     * Absent keys become 0; present values are narrowed with toInt.
     */
    private fun Variant.Map.readInt(id: String): Int =
        if (has(id)) getInt(id).toInt() else 0

    private fun log(msg: String, method: String, line: Int) {
        // Every message is logged at level 6 under the default tag, with a fixed file name plus
        // the method name and number the caller passes.
        LoggerHolder.log(6, LogTag.DEFAULT.name, msg, null, "ChattingImagePreviewActivity.kt", method, line)
    }
}
