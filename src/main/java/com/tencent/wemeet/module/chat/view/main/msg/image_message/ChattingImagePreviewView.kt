/*
 * Shows one chat image message full screen inside an activity, with the data flowing through a
 * view model. When the view model attaches, initView reads the activity's intent extras. A passed
 * ImageInfo is shown at once; a bare message id instead asks the view model for the message, which
 * answers through onMessageInfoGet. setImageInfo prefers a local file, and otherwise shows the
 * thumbnail while requesting the large image, whose progress comes back in
 * onDownloadProgressCallbackInfo. origPath is shared between these paths and decides what the save
 * button writes to the album.
 */
package com.tencent.wemeet.module.chat.view.main.msg.image_message

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.torvirio.MVVMViewUtils
import chat.binding.ImageMessagePreviewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.sdk.app.isActivityNotRunning
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import app.util.FileUtil
import com.tencent.wemeet.sdk.util.StorageUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import album.AlbumSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@WemeetModule(name = "chat")
class ChattingImagePreviewView : ConstraintLayout,
    MVVMView<StatefulViewModel> {
    /**
     * Cancelled in onViewModelDetached, when the view model detaches.
     */
    private val scope = MainScope()
    private val albumSaver by lazy { AlbumSaver() }
    /**
     * Read from the intent extras; only a non-empty value is added as meeting_id to the large
     * download request.
     */
    private var meetingId: String? = null
    private lateinit var binding: ImageMessagePreviewBinding
    /**
     * Stays null until a file is chosen for display; saveToDCIM does nothing while it is null or
     * empty.
     */
    private var origPath: String? = null // 用于点击保存操作
    /**
     * Null when the intent has no extras, and 0 when the key is missing, because Bundle.getInt
     * defaults to 0; it is sent as text with the save statistic.
     */
    private var situation:Int? = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override val viewModelType get(): Int = 227745948

    /**
     * An empty id is dropped without a request; initView passes getMessage true only when it has
     * no ImageInfo and must build one from the reply.
     */
    private fun fetchMessage(msgId: String,getMessage:Boolean = false) {
        if (msgId.isNotEmpty()) {
            viewModel.handle(
                1006911571,
                Variant.newMap().apply {
                    set("msg_id", msgId)
                    set("get_msg", getMessage)
                })
        }
    }

    /**
     * 下载原图
     */
    private fun downLoadLargeBitmap(imageInfo: ImageInfo) {
        // The loading layer stays visible until the download callback hides it on failure or on
        // completion.
        binding.loadingLayout.visibility = VISIBLE
        // A thumbnail with status 0 and a stored path is read from disk as a placeholder; in any
        // other case it is fetched from thumbUrl.
        if ( imageInfo.thumbDownloadStatus ==0 && imageInfo.thumbPath.isNotEmpty()) {
            loadLocal(imageInfo.thumbPath)
        } else {
            try {
                // Glide cannot load into a view whose activity has stopped running, so the
                // placeholder is skipped then, but the large download below is still requested.
                if (context.isActivityNotRunning()) return
                val builder: RequestBuilder<Drawable> =
                    Glide.with(this).load(imageInfo.thumbUrl)
                builder.into(binding.photoView)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "ChattingImagePreviewView.kt",
                    "downLoadLargeBitmap", 146)
            }
        }
        val map = Variant.ofMap(
            "download_type" to "large",
            "url" to imageInfo.largeUrl,
            "uuid" to imageInfo.largeId,
            "msg_id" to imageInfo.msgId
        )

        // The meeting id is added only when it is not empty; otherwise the request carries just
        // the four entries above.
        meetingId?.takeIf { it.isNotEmpty() }?.let {
            map.set("meeting_id", it)

            LoggerHolder.log(6, LogTag.DEFAULT.name, "download image chat record", null,
                "ChattingImagePreviewView.kt", "downLoadLargeBitmap", 159)
        } ?: let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "download image inmeeting", null,
                "ChattingImagePreviewView.kt", "downLoadLargeBitmap", 156)
        }

        viewModel.handle(
            258530397,
            map)
    }

    /**
     * The transition is applied right after finish so the closing animation replaces the default
     * one.
     */
    private fun closePreview() {
        activity.finish()
        activity.transitionWithVersionCheck(
            TransitionType.CLOSE, R.anim.hold,
            R.anim.image_preview_anim_out
        )
    }

    /**
     * Only callbacks with download_type "large" change the view. A failure hides the loading layer
     * and keeps whatever image is already shown.
     */
    @VMProperty(name = 30730729)
    fun onDownloadProgressCallbackInfo(downloadInfo: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDownloadProgressCallbackInfo large:$downloadInfo", null,
            "ChattingImagePreviewView.kt", "onDownloadProgressCallbackInfo", 232)
        val downloadResult = downloadInfo.getInt("download_result")
        val downloadType = downloadInfo.get("download_type").asString()
        // A failed download of any other type falls through, and the progress check below then
        // ignores it as well.
        if (downloadResult != 0 && downloadType == "large") {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "download failed $downloadResult", null,
                "ChattingImagePreviewView.kt", "onDownloadProgressCallbackInfo", 237)
            binding.loadingLayout.visibility = GONE
            return
        }
        val progress = downloadInfo.getDouble("progress")
        // Progress is compared to exactly 1.0, so partial progress values leave the loading layer
        // on screen.
        if (downloadType == "large" && progress == 1.0) {
            // Each entry overwrites origPath, so with several entries the last one decides what
            // gets saved. The save button is shown only when that path is not empty.
            downloadInfo.get("msg_content").asList().forEach {
                val msgMap = it.asMap()
                origPath = msgMap.getString("large_path")
                binding.loadingLayout.visibility = GONE
                origPath?.takeIf { it.isNotEmpty() }?.let {
                    binding.ivSaveLocal.visibility = VISIBLE
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "download succ replace local path $origPath ", null,
                        "ChattingImagePreviewView.kt", "onDownloadProgressCallbackInfo", 250)
                    loadLocal(it)
                }
            }
        }
    }

    /**
     * 预览图片被撤回时，退出预览
     */
    @VMProperty(name = 1029362402)
    fun onImgPreviewRevokeMsg() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onImgPreviewRevokeMsg", null,
            "ChattingImagePreviewView.kt", "onImgPreviewRevokeMsg", 226)
        closePreview()
    }

    /**
     * A reply without msg_content is ignored. Optional keys fall back to 0 or "" through the
     * helpers below, while the three download status fields are read directly.
     */
    @VMProperty(name = 893468575)
    fun onMessageInfoGet(getRemoteInfo: Variant.Map) {
        val msgContentMap = getRemoteInfo.getMap("msg_content")
        msgContentMap ?: return
        val messageIsFromSelf =
            getRemoteInfo.getBoolean("is_from_self")
        val imageInfo = ImageInfo(
            messageIsFromSelf,
            getStringValue(msgContentMap, "send_orig_path"),
            getStringValue(msgContentMap, "thumb_id"),
            getStringValue(msgContentMap, "thumb_url"),
            getIntValue(msgContentMap, "thumb_width"),
            getIntValue(msgContentMap, "thumb_height"),
            getStringValue(msgContentMap, "thumb_path"),
            msgContentMap.getInt("thumb_download_status"),

            getStringValue(msgContentMap, "large_id"),
            getStringValue(msgContentMap, "large_url"),
            getIntValue(msgContentMap, "large_width"),
            getIntValue(msgContentMap, "large_height"),
            getStringValue(msgContentMap, "large_path"),
            msgContentMap.getInt("large_download_status"),

            "",
            getStringValue(msgContentMap, "orig_url"),
            getIntValue(msgContentMap, "orig_width"),
            getIntValue(msgContentMap, "orig_height"),
            getStringValue(msgContentMap, "orig_path"),
            msgContentMap.getInt("orig_download_status"),

            getRemoteInfo.getString("msg_id")
        )
        setImageInfo(imageInfo)
    }

    /**
     * Returns 0 for a missing key, so an absent size reads as zero.
     */
    private fun getIntValue(map: Variant.Map, key: String): Int {
        return if (map.has(key)) {
            map.getInt(key)
        } else {
            0
        }
    }

    /**
     * Returns "" for a missing key, which the isNotEmpty checks in setImageInfo and
     * downLoadLargeBitmap treat as no local file.
     */
    private fun getStringValue(map: Variant.Map, key: String): String {
        return if (map.has(key)) {
            map.getString(key)
        } else {
            ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before initView or onStatelessInit touch any child view.
        binding = ImageMessagePreviewBinding.bind(this)
    }

    private fun initView() {
        binding.photoView.setOnViewTapListener { _, _, _ -> closePreview() }
        // The throttled listener keeps rapid taps from starting several saves at once.
        binding.ivSaveLocal.setOnThrottleClickListener { saveToDCIM() }
        val bundle = MVVMViewUtils.getBaseActivity(this).intent.extras
        meetingId = bundle?.getString("meetingId")
        situation = bundle?.getInt("situation")
        val imageInfo =
            bundle?.getSerializable("imageInfo") as ImageInfo?
        if (null != imageInfo) {
            fetchMessage(imageInfo.msgId)
            setImageInfo(imageInfo)
        } else {
            val messageId = bundle?.getString("messageId")
            messageId?.let {
                fetchMessage(it,true)
            }
        }
    }

    /**
     * Sources are chosen in this order. The sender's own original path comes first; for example,
     * isSender true with sendOrigPath "/a.jpg" shows /a.jpg at once. Next is a large file with
     * status 0 and a non-empty path. In every other case the image is downloaded.
     */
    private fun setImageInfo(imageInfo: ImageInfo) {
        if (imageInfo.isSender && imageInfo.sendOrigPath.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "loadLocal imageInfo.sendOrigPath: ${imageInfo.sendOrigPath}",
                null, "ChattingImagePreviewView.kt", "setImageInfo", 108)
            origPath = imageInfo.sendOrigPath
            binding.ivSaveLocal.visibility = VISIBLE
            loadLocal(imageInfo.sendOrigPath)
        } else if ( imageInfo.largeDownloadStatus == 0 && imageInfo.largePath.isNotEmpty()){
                // 校验路径是否可打开
                viewModelScope.launch {
                    var largePathIsValid = false
                    // The file check runs on the IO dispatcher; a stored path can point at a file
                    // that has since been deleted.
                    withContext(Dispatchers.IO) { largePathIsValid = StorageUtils.fileExists(imageInfo.largePath) }
                    LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "setImageInfo loadLocal largePath ${imageInfo.largePath} largePathIsValid $largePathIsValid",
                        null, "ChattingImagePreviewView.kt", "invokeSuspend", 118)
                    // A missing large file falls back to the same download path as an image that
                    // was never fetched.
                    if (!largePathIsValid) {
                        downLoadLargeBitmap(imageInfo)
                        return@launch
                    }
                    // origPath is set only after the check passes, so the save button never points
                    // at a missing file found here.
                    origPath = imageInfo.largePath
                    binding.ivSaveLocal.visibility = VISIBLE
                    loadLocal(imageInfo.largePath)
                }
        }
        else {
            downLoadLargeBitmap(imageInfo)
        }
    }

    /**
     * Errors from Glide are logged rather than thrown, so a bad path leaves the previous image in
     * place.
     */
    private fun loadLocal(path: String) {
        try {
            if (context.isActivityNotRunning()) return
            Glide.with(this@ChattingImagePreviewView).load(path).dontAnimate()
                .into(binding.photoView)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "ChattingImagePreviewView.kt",
                "loadLocal", 172)
        }
    }

    /**
     * The toast appears only when AlbumSaver calls back. The statistic is recorded right after
     * saveImage returns, whatever the outcome.
     */
    private fun saveToDCIM() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mOrigPath $origPath", null,
            "ChattingImagePreviewView.kt", "saveToDCIM", 85)
        origPath?.takeIf { it.isNotEmpty() }?.let {
            albumSaver.saveImage(context, it) {
                Toast.makeText(context, R.string.image_save_to_album, Toast.LENGTH_SHORT).show()
            }
            Statistics.stat("meetingpage_impanel_null_photomessage_save_null_click",
                mapOf("situation" to "$situation"))
        }

    }

    /**
     * The hosting activity has to forward its permission results here so AlbumSaver can continue a
     * save that was waiting for storage permission.
     */
    fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        albumSaver.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        scope.cancel()
    }

    /**
     * initView runs here rather than at inflation because fetchMessage and setImageInfo need the
     * attached view model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initView()
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        // The save button's accessibility label comes from the view model's stateless data instead
        // of local resources.
        binding.ivSaveLocal.contentDescription = value.getString("abt_save_btn")
    }
}
