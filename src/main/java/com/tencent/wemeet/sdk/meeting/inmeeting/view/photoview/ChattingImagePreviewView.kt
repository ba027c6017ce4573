/*
 * Shows a full-screen preview of a chat image and lets the user save it to the album. Once the
 * view model is attached, it reads the meeting id, image info and situation from the host
 * activity's intent. It shows the best local image available, or else a thumbnail behind a loading
 * layout while the model downloads the large image. The model answers through two annotated
 * callbacks: download progress, which swaps in the downloaded file, and a revoke notice, which
 * closes the screen. origPath is written by setImageInfo and the progress callback and is read
 * when saving.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.ext.baseActivity
import com.tencent.wemeet.sdk.glide.GlideApp
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.album.AlbumSaver
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.photoview.PhotoView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ImageInfo
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ImageLoader
import com.tencent.wemeet.sdk.util.ScreenUtils

@WemeetModule(name = "app")
class ChattingImagePreviewView : ConstraintLayout, MVVMView<StatefulViewModel>{

    private var meetingId:String? = null
    /**
     * Full-size local file path; it stays null until a local original is known, and saving does
     * nothing while it is null or empty.
     */
    private var origPath:String? = null
    /**
     * Overwritten from the intent, so it becomes null if the intent has no extras; it is only used
     * as a statistic label when saving.
     */
    private var situation:Int? = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Runs here rather than in a constructor because setImageInfo sends requests through
        // getViewModel(), which needs the attached model.
        initFromIntent()
    }

    private fun initFromIntent() {
        findViewById<PhotoView>(R.id.ivLarge).setOnViewTapListener { view, x, y ->
            finishWithAnimation()
        }
        findViewById<ImageView>(R.id.ivSaveLocal).setOnClickListener {
            saveImageToAlbum()
        }
        // Read before setImageInfo, because setImageInfo uses it to choose which download request
        // to send.
        meetingId = baseActivity.intent.extras?.getString("meetingId")
        val imageInfo = baseActivity.intent.extras?.getSerializable("imageInfo")
        // The intent must carry an ImageInfo under "imageInfo", otherwise this cast throws.
        setImageInfo(imageInfo as ImageInfo)

        situation = baseActivity.intent.extras?.getInt("situation")
    }

    private fun saveImageToAlbum() {
        WeMeetLog.i("Log", "mOrigPath $origPath")
        // A null or empty path skips the save, the toast and the statistic.
        origPath?.takeIf { it.isNotEmpty() }?.let {
            AlbumSaver().saveImage(context, it)
            Toast.makeText(context, R.string.chat_image_save_to_album, Toast.LENGTH_SHORT).show()
            Statistics.stat("meetingpage_impanel_null_photomessage_save_null_click",mapOf(Pair("situation","$situation")))
        }
    }

    private fun setImageInfo(imageInfo: ImageInfo) {
        if (imageInfo.msgId.isNotEmpty()) {
            getViewModel().handle(2, Variant.ofMap("msg_id" to imageInfo.msgId))
        }
        // Sources are tried in order: the sender's own original, then a local original, then a
        // thumbnail plus a download. The save button is revealed only in the first two cases,
        // where a full-size file is already present.
        if (imageInfo.isSend && imageInfo.sendOrigPath.isNotEmpty()) {
            WeMeetLog.i("Log", "loadLocal imageInfo.sendOrigPath: ${imageInfo.sendOrigPath}")
            origPath = imageInfo.sendOrigPath
            findViewById<ImageView>(R.id.ivSaveLocal).visibility = View.VISIBLE
            loadLargeImage(imageInfo.sendOrigPath)
            return
        }
        if (imageInfo.origPathType == ImageLoader.DOWNLOAD_TYPE_LOCAL && imageInfo.origPath.isNotEmpty()) {
            WeMeetLog.i("Log", "loadLocal imageInfo.origPath: ${imageInfo.origPath}")
            origPath = imageInfo.origPath
            findViewById<ImageView>(R.id.ivSaveLocal).visibility = View.VISIBLE
            loadLargeImage(imageInfo.origPath)
            return
        }
        // The loading layout stays visible until onDownloadProgressCallbackInfo reports a failure
        // or a finished large download.
        findViewById<LinearLayout>(R.id.layoutLoading).visibility = View.VISIBLE
        if (imageInfo.thumbPathType == ImageLoader.DOWNLOAD_TYPE_LOCAL && imageInfo.thumbPath.isNotEmpty()) {
            loadLargeImage(imageInfo.thumbPath)
        } else {
            GlideApp.with(this).load(imageInfo.thumbUrl).into(findViewById<PhotoView>(R.id.ivLarge))
        }
        // The two requests differ only in meeting_id, which is added when a meeting id was passed
        // in.
        if (meetingId.isNullOrEmpty()) {
            WeMeetLog.i("Log", "download image inmeeting")
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "download_type" to "large",
                    "url" to imageInfo.url,
                    "uuid" to imageInfo.uuid,
                    "msg_id" to imageInfo.msgId
                )
            )
        } else {
            WeMeetLog.i("Log", "download image chat record")
            getViewModel().handle(
                1,
                Variant.ofMap(
                    "meeting_id" to meetingId,
                    "download_type" to "large",
                    "url" to imageInfo.url,
                    "uuid" to imageInfo.uuid,
                    "msg_id" to imageInfo.msgId
                )
            )
        }
    }

    private fun loadLargeImage(path:String) {
        // Local images are loaded with the screen size as the target size.
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        ImageLoader.loadImage(context, findViewById<PhotoView>(R.id.ivLarge), path, width, height)
    }

    private fun finishWithAnimation() {
        getActivity().finish()
        // Calling this right after finish() makes the closing transition use the hold and
        // preview-out animations.
        getActivity().overridePendingTransition(R.anim.hold, R.anim.image_preview_anim_out)
    }

    @VMProperty(name = 130010)
    fun onImgPreviewRevokeMsg(data: Variant.Map) {
        WeMeetLog.i("Log", "onImgPreviewRevokeMsg data:$data")
        finishWithAnimation()
    }

    @VMProperty(name = 130009)
    fun onDownloadProgressCallbackInfo(data: Variant.Map) {
        WeMeetLog.i("Log", "onDownloadProgressCallbackInfo large:$data")
        val result = data.getInt("download_result")
        val downloadType = data.get("download_type").asString()
        // A failed large download hides the loading layout and keeps the thumbnail, e.g. a
        // download_result of 3 with type "large". Failures for other types fall through, but the
        // next check also requires "large", so they change nothing.
        if (result != 0 && downloadType=="large") {
            WeMeetLog.i("Log", "download failed $result")
            findViewById<LinearLayout>(R.id.layoutLoading).visibility = View.GONE
            return
        }
        val pro = data.getDouble("progress")
        // Only progress of exactly 1.0 counts as finished, so partial progress reports leave the
        // view unchanged.
        if (downloadType.equals("large") && pro == 1.0) {
            val msgContents = data.get("msg_content").asList()
            // Each entry overwrites origPath, so the last entry's large_path is the one kept for
            // saving.
            msgContents.forEach {
                val imgData = it.asMap()
                val path = imgData.getString("large_path")
                origPath = path
                findViewById<LinearLayout>(R.id.layoutLoading).visibility = View.GONE
                // An empty large_path still hides the loading layout, but shows no save button
                // and loads nothing.
                if (!origPath.isNullOrEmpty()) {
                    findViewById<ImageView>(R.id.ivSaveLocal).visibility = View.VISIBLE
                    WeMeetLog.i("Log", "download succ replace local path $origPath ")
                    loadLargeImage(origPath!!)
                }
            }
        }
    }

    override val viewModelType get() = 181
}
