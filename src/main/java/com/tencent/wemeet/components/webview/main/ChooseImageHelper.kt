/*
 * Lets a web page get images from the camera or the gallery through an action sheet, copies each
 * result into the app's choose-image directory, and reports numeric ids that name those copies.
 * show builds the sheet from a Variant map and asks for the matching runtime permission. On grant
 * it starts a picker set up by startCamera or startImage, with crop options from setCropInfo.
 * Picker results go to onCameraPhotoResult or onSelectPhotoList, which resolve one path per item
 * with getMediaPath, copy it on the IO dispatcher and pass the ids to the picture callback.
 * Denials and cancellations go to the progress callback as integer codes; both callbacks are read
 * when an event fires, so one set later misses earlier events.
 */
package com.tencent.wemeet.components.webview.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.WebviewGlideCacheEngine
import com.tencent.wemeet.components.webview.WebviewGlideEngine
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.util.AppInfoUtils
import com.tencent.wemeet.sdk.util.BrandUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.ImagePicker
import pickercallback.ResultCallback
import pickerconfig.MediaMimeType
import pickertools.MediaUtils
import pickertools.SandboxUtils
import storage.StorageDirs

/**
 * The buttons only act when context is a BaseActivity. compressPath is used as the picker's
 * compress save path and as the target passed to MediaUtils.saveMedia for gallery picks.
 */
internal class ChooseImageHelper(private val context: Context, private var compressPath: String?) {

    /**
     * Mutable crop settings shared by both pickers; width and height are passed as the aspect
     * ratio, not as a pixel size.
     */
    data class CropInfo(
        var enabled: Boolean,
        var freeRatio: Boolean,
        var width: Int,
        var height: Int
    )

    private var progressCallback: ((code: Int) -> Unit)? = null
    private var pictureCallback: ((ids: List<String>) -> Unit)? = null

    private val utils = MediaUtils(context)

    /**
     * Codes passed to progressCallback: cameraCode on permission denial, albumCode on the sheet's
     * cancel button and on picker cancel.
     */
    private val cameraCode: Int = 1
    private val albumCode: Int = 2

    private companion object {
        /**
         * Highest id reserved so far. It lives in the companion object, so every instance in the
         * process draws from the same sequence.
         */
        private var lastId = 0L

        /**
         * Synchronized so that two reservations never overlap. Example: at second 1700000000 with
         * lastId 0, reserveIds(3) returns 1700000000 and sets lastId to 1700000002. A
         * reserveIds(2) in the same second then returns 1700000003. A count of 0 still reserves
         * one id.
         */
        @Synchronized
        fun reserveIds(count: Int): Long {
            val first = maxOf(System.currentTimeMillis() / 1000, lastId + 1)
            lastId = first + maxOf(count, 1) - 1
            return first
        }
    }

    /**
     * Crop starts disabled and stays so until setCropInfo receives crop_enable true.
     */
    private val cropInfo: CropInfo = CropInfo(
        false,
        false,
        0,
        0
    )

    fun setCropInfo(cropInfo: Variant.Map?) {
        // Only turns crop on and overwrites its values. A null map or one without crop_enable true
        // leaves earlier settings in place, so crop stays enabled for later pickers.
        if (cropInfo?.has("crop_enable") == true && cropInfo.getBoolean("crop_enable") == true) {
            this.cropInfo.freeRatio = cropInfo.getBoolean("free_ratio") == true
            this.cropInfo.enabled = true
            this.cropInfo.width = cropInfo.getInt("crop_width")
            this.cropInfo.height = cropInfo.getInt("crop_height")

        }
    }

    fun setProgressCallback(cb: (code: Int) -> Unit) {
        this.progressCallback = cb
    }

    fun setPictureCallback(cb: (ids: List<String>) -> Unit) {
        this.pictureCallback = cb
    }

    fun show(activity: Activity, actionData: Variant.Map?, maxCount: Long) {
        val actionSheet =
            ActionSheetFactory
                .createActionSheet(activity, 0)
        // If the factory returns no sheet, nothing is shown and neither callback fires.
        actionSheet ?: return
        Logger.i(tag = LogTag.DEFAULT) { "actionData: $actionData" }
        val actionList = actionData?.get("action_list")?.asList()

        if (actionData != null) {
            // Titles are set only for non-empty strings, but the title gravity is centred whenever
            // a map is given.
            if (actionData.getString("title").isNotEmpty()) {
                actionSheet.setMainTitle(actionData.getString("title"))
            }
            if (actionData.getString("subtitle").isNotEmpty()) {
                actionSheet.setSecondaryTitle(actionData.getString("subtitle"))
            }
            actionSheet.setTitleGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER)
        }
        // Each entry's action picks the button: 0 is camera, 1 is gallery, 2 is cancel, and any
        // other value adds nothing. With no action_list, the sheet shows without buttons or click
        // listeners.
        actionList?.forEach {
            val actionType = it.asMap().getInt("action")
            val text = it.asMap().getString("text")
            Logger.i(tag = LogTag.DEFAULT) { "action = $actionType text = $text" }
            when (actionType) {
                // 取消
                2 -> {
                    actionSheet.addCancelButton(text)
                }
                // 拍照
                0 -> {
                    // When context is not a BaseActivity, the click does nothing beyond the
                    // dismiss set below.
                    actionSheet.addButton(text, 0, 0, 0) { _, _, _ ->
                        // 判断有没有摄像头权限
                        (context as? BaseActivity)?.let { context ->
                            val permission = Manifest.permission.CAMERA
                            val appName = AppInfoUtils.getAppName(context)
                            context.requestPermission(
                                permission, context.getString(R.string.permission_camera_rationale, appName),
                                context.getString(R.string.permission_camera_settings),
                                object : BaseActivity.PermissionCallback {
                                    override fun onDenied(permission: String, ifAskAgain: Boolean) {
                                        Logger.w(tag = LogTag.DEFAULT) { "save current board permission onDenied" }
                                        progressCallback?.invoke(cameraCode)
                                    }

                                    override fun onGranted(permission: String) {
                                        Logger.i(tag = LogTag.DEFAULT) { "Get permission to select image from camera" }
                                        startCamera()
                                    }
                                }
                            )

                        }
                    }
                }
                // 相册
                1 -> {
                    actionSheet.addButton(text, 0, 0, 0) { _, _, _ ->
                        (context as? BaseActivity)?.let { context ->
                            Logger.i(tag = LogTag.DEFAULT) { "ChooseImage select photo" }
                            val appName = AppInfoUtils.getAppName(context)
                            // Android 13 and later ask for READ_MEDIA_IMAGES with its own
                            // rationale and settings texts. Earlier versions ask for
                            // WRITE_EXTERNAL_STORAGE with the storage texts.
                            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Manifest.permission.READ_MEDIA_IMAGES // Android 13
                            } else {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }
                            val rationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                context.getString(R.string.permission_read_images_rationale_toast, appName)
                            } else {
                                context.getString(R.string.permission_storage_rationale, appName)
                            }
                            val settings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                context.getString(R.string.permission_read_images_settings_toast)
                            } else {
                                context.getString(R.string.permission_storage_settings)
                            }
                            context.requestPermission(
                                permission, rationale, settings, object : BaseActivity.PermissionCallback {
                                    override fun onDenied(permission: String, ifAskAgain: Boolean) {
                                        Logger.w(tag = LogTag.DEFAULT) { "save current board permission onDenied" }
                                        progressCallback?.invoke(cameraCode)
                                    }

                                    override fun onGranted(permission: String) {
                                        Logger.i(tag = LogTag.DEFAULT) { "Get permission to select image from image" }
                                        // maxCount becomes the picker's maximum selection count.
                                        startImage(maxCount.toInt())
                                    }
                                }
                            )

                        }
                    }
                }
            }
            // These calls sit inside the loop, so they run once per action entry. Any button click
            // dismisses the sheet, and the cancel button also reports albumCode.
            actionSheet.setButtonGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER)
            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }

            actionSheet.setOnCancelClickListener {
                Logger.i(tag = LogTag.DEFAULT) { "click cancel button" }
                // The cancel button reports albumCode through the progress callback, as does
                // cancelling inside the picker itself in the onCancel handlers below.
                progressCallback?.invoke(albumCode)
            }

        }
        actionSheet.showAnimated()
    }

    private fun startCamera() {
        // Only reached from onGranted inside the BaseActivity branch of show, so the cast matches
        // the check made there.
        val picker = ImagePicker.create(context as BaseActivity)
            .openCamera(MediaMimeType.ofImage())
            .imageEngine(WebviewGlideEngine.getInstance())
            .isCompress(true)
        // When crop is enabled, the aspect ratio and free-ratio flag from setCropInfo are applied
        // together with the crop frame and grid.
        if (cropInfo.enabled) {
            picker
                .withAspectRatio(cropInfo.width, cropInfo.height)
                .freeStyleCropEnabled(cropInfo.freeRatio)
                .enableCrop(true)
                .showCropFrame(true)
                .showCropGrid(true)
        }
        picker.compressSavePath(compressPath)
            .forResult(object : ResultCallback {
                override fun onResult(result: MutableList<LocalMedia>) {
                    onCameraPhotoResult(result)
                }

                override fun onCancel() {
                    Logger.i(tag = LogTag.DEFAULT) { "startCamera onCancel" }
                    progressCallback?.invoke(albumCode)
                }
            })

    }

    private fun startImage(maxCount: Int) {
        // A new deque per gallery session, handed to onSelectPhotoList and filled only there.
        val localMedias = ArrayDeque<LocalMedia>()
        val picker = ImagePicker.create(context as BaseActivity)
            .openGallery(MediaMimeType.ofImage())
            .imageEngine(WebviewGlideEngine.getInstance())
            .maxSelectNum(maxCount)
            .isCompress(true)
            .compressSavePath(this.compressPath)
            .theme(R.style.wemeet_picture_WeChat_style)
        // The Glide cache engine is added only on the brand matched by BrandUtils and only on
        // Android 10 (API 29).
        if (BrandUtils.isTargetBrand()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                Logger.i(tag = LogTag.DEFAULT) { "add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}" }
                picker.cacheEngine(WebviewGlideCacheEngine())
            }
        }
        if (cropInfo.enabled) {
            picker
                .withAspectRatio(cropInfo.width, cropInfo.height)
                .freeStyleCropEnabled(cropInfo.freeRatio)
                .enableCrop(true)
                .showCropFrame(true)
                .showCropGrid(true)
        }
        picker.maxFileSize(10f)
            .forResult(object : ResultCallback {
                override fun onResult(result: MutableList<LocalMedia>) {
                    onSelectPhotoList(localMedias, result)
                }

                override fun onCancel() {
                    Logger.i(tag = LogTag.DEFAULT) { "startSendPhoto onCancel" }
                    progressCallback?.invoke(albumCode)
                }
            })
    }

    /**
     * Removes the head of the deque and saves it. On an empty deque it does nothing, which is what
     * ends the loop in onSelectPhotoList.
     */
    private fun saveFirstMedia(pendingItems: ArrayDeque<LocalMedia>, utils: MediaUtils, path: String?) {
        pendingItems.pollFirst()?.let { media ->
            utils.saveMedia(media, path)
        }
    }

    /**
     * Suspends the caller until the copy ends on the IO dispatcher, so a later exists() check on
     * dstPath sees the final result.
     */
    private suspend fun copyFile(srcPath: String, dstPath: String) {
        coroutineScope {
            withContext(Dispatchers.IO) {
                runCatching {
                    val src = File(srcPath)
                    // This returns out of withContext, not out of the coroutineScope block, so a missing
                    // source ends the copy silently without a log.
                    if (!src.exists()) return@withContext
                    val dst = File(dstPath)
                    FileInputStream(src).use { inp ->
                        FileOutputStream(dst).use { out ->
                            inp.copyTo(out)
                        }
                    }
                }.onFailure {
                    Logger.w(tag = LogTag.DEFAULT) {
                        "[choose_info]: copyFile failed, src=${srcPath} , dst=$dstPath"
                    }
                    // A failed copy removes any partial file, so the caller's exists() check
                    // leaves that image out.
                    File(dstPath).delete()
                }
            }
        }
    }

    private fun onCameraPhotoResult(result: List<LocalMedia>) {
        // MainScope runs on the main dispatcher. The copies inside suspend it without blocking the
        // UI thread, and the callback fires on the main thread once every item has been handled.
        MainScope().launch {
        val ids = mutableListOf<String>()
        // Ids start at the epoch second of the call, or just after the last id already handed
        // out, and are incremented once per image that has a path. For example, two photos taken at second 1700000000 get ids "1700000000" and
        // "1700000001". Those ids also name the copied files, so the id returned for an image and
        // its file name always match.
        var id = reserveIds(result.size)
        result.forEach {
            getMediaPath(it)?.apply {
                // The suffix runs from the last dot to the end of the path. For example,
                // "/a/b/img.jpg" gives ".jpg".
                val suffix = substring(lastIndexOf("."), length)
                val destDir = StorageDirs.getChooseImageDir(context)
                // The mkdirs result is ignored because false is also returned when the directory
                // already exists.
                @Suppress("UNUSED_VARIABLE") val _r = destDir.mkdirs()
                val destFile = File(destDir, "choose_image_${id}$suffix")
                Logger.i(tag = LogTag.DEFAULT) {
                    "[choose_info]: " +
                            " [src]=${this}" +
                            " , " +
                            " [src_exist]=${File(this).exists()}" +
                            ", " +
                            "  [dest]=${destFile.absolutePath}" +
                            ", " +
                            " [dest_exist]=${destFile.exists()}"
                }
                // The copy runs on the IO dispatcher, and the callback below waits until it
                // has finished. A missing source or a failed copy leaves no file, and its id is
                // left out.
                copyFile(this, destFile.absolutePath)
                // The id advances only when a file was written. Example: three results reserve N
                // to N+2. If the second copy fails, the third is copied to choose_image_(N+1), and
                // the ids are "N" and "N+1".
                if (destFile.exists()) ids.add("${id++}")
            }
        }
        Logger.i(tag = LogTag.DEFAULT) { "image data = $ids" }
        pictureCallback?.apply { invoke(ids) }
        }
    }

    private fun onSelectPhotoList(pendingItems: ArrayDeque<LocalMedia>, list: List<LocalMedia>) {
        Logger.i(tag = LogTag.DEFAULT) { "picture list = $list" }
        // Every selected item is saved through MediaUtils, draining the deque,
        // which is local to this selection and is not drained anywhere else.
        pendingItems.addAll(list)
        // Saving runs synchronously on the caller's thread and finishes before the copy coroutine
        // below is launched.
        while (pendingItems.isNotEmpty()) saveFirstMedia(pendingItems, this.utils, this.compressPath)
        MainScope().launch {
        val ids = mutableListOf<String>()
        // The same epoch-second numbering as the camera path is used here. Ids continue past the
        // last id already handed out, so calls within the same second do not share ids.
        var date = reserveIds(list.size)
        list.forEach {
            getMediaPath(it)?.apply {
                val suffix = substring(lastIndexOf("."), length)
                val destDir = StorageDirs.getChooseImageDir(context)
                @Suppress("UNUSED_VARIABLE") val _r = destDir.mkdirs()
                val destFile = File(destDir, "choose_image_${date}$suffix")
                Logger.i(tag = LogTag.DEFAULT) {
                    "[choose_info]: " +
                            " [src]=${this}" +
                            " , " +
                            " [src_exist]=${File(this).exists()}" +
                            ", " +
                            "  [dest]=${destFile.absolutePath}" +
                            ", " +
                            " [dest_exist]=${destFile.exists()}"
                }
                copyFile(this, destFile.absolutePath)
                // As in the camera path, a failed item does not use up an id, so the next success
                // takes the number it would have had.
                if (destFile.exists()) ids.add("${date++}")
            }
        }
        Logger.i(tag = LogTag.DEFAULT) { "image data = $ids" }
        pictureCallback?.apply { invoke(ids) }
        }
    }

    /**
     * Prefers the compressed path when the item is compressed, then the sandbox path when
     * SandboxUtils enables it, then the original path. Empty strings are skipped at each step.
     */
    private fun getMediaPath(media: LocalMedia): String? {
        var resultPath = if (media.isCompressed() && !media.getCompressPath().isNullOrEmpty()) {
            media.getCompressPath()
        } else null
        if (resultPath != null) return resultPath
        if (SandboxUtils.useSandboxPath() && !media.getSandboxPath().isNullOrEmpty()) {
            resultPath = media.getSandboxPath()
            if (resultPath != null) return resultPath
        }
        if (!media.getPath().isNullOrEmpty()) {
            resultPath = media.getPath()
            if (resultPath != null) return resultPath
        }
        // Only reached with null, when no usable path exists. The callers' ?.apply then skips that
        // item and it gets no id.
        return resultPath
    }
}
