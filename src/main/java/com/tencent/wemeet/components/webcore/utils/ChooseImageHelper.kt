/*
 * Lets the user take a photo or pick album images from an action sheet built from a Variant.Map,
 * then copies each chosen file into the app temp directory under a sequence-numbered name and
 * reports those numbers. showActionSheet ties each button to a permission request and then to
 * startCamera or startImage. The pickers either call back directly or, when a non-zero request
 * code was set, return through the host activity, which must pass the data through parseResults
 * into onCameraPhotoResult or onSelectPhotoList. Denials and cancels reach the status callback as
 * deniedStatus or cancelStatus. Both pickers share the crop settings from applyCropOptions and the
 * output path held in mimeType, so these must be set before a picker opens.
 */
package com.tencent.wemeet.components.webcore.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import app.storage.AppDirs
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R as PickerR
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.imageloader.GlideCacheEngine
import app.imageloader.PictureEngineFactory
import app.imagepicker.PictureSelector
import compat.AndroidVersionChecker
import mediacompress.MediaExporter
import listeners.OnResultListener
import pictureengine.PictureEngine
import java.io.File
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any picker or permission request runs only if the context resolves to a BaseActivity through
 * asActivity. mimeType is handed to the picker as its output path and is compared with filesDir to
 * decide whether camera capture also needs storage permission.
 */
class ChooseImageHelper(private val context: Context, private var mimeType: String?) {

    companion object {
        /**
         * Turns the data of a request-code result into media items, dropping any entry that is not
         * a LocalMedia; its output is what onCameraPhotoResult and onSelectPhotoList take.
         */
        fun parseResults(data: Intent?): List<LocalMedia> {
            return PictureSelector.obtainSelectedMedia(data).filterIsInstance<LocalMedia>()
        }

        /**
         * Last number handed out, shared by every instance in the process and guarded by the
         * synchronized reserveSeqs.
         */
        private var lastSeq = 0L

        /** Hands out count sequence numbers, from the current second or past the last one given. */
        @Synchronized
        private fun reserveSeqs(count: Int): Long {
            // For example, at second 1000 with lastSeq 0, reserving 3 gives first 1000 and lastSeq
            // 1002. A second call in the same second starts at 1003, so numbers never repeat
            // within the process. A count of zero still uses up one number.
            val first = maxOf(System.currentTimeMillis() / 1000, lastSeq + 1)
            lastSeq = first + maxOf(count, 1) - 1
            return first
        }
    }

    /**
     * Receives the reserved sequence numbers as strings, one per file that was copied, not the
     * file paths.
     */
    private var resultCallback: ((List<String>) -> Unit)? = null
    /**
     * Receives deniedStatus or cancelStatus.
     */
    private var statusCallback: ((Int) -> Unit)? = null
    private var extraActionCallback: ((String) -> Unit)? = null
    /**
     * Zero means the picker reports through its own listener. Any other value starts the picker
     * for a result under that code, so the host must route the data back itself.
     */
    private var cameraRequestCode = 0
    private var albumRequestCode = 0
    private val mediaExporter: MediaExporter = MediaExporter(context)

    private val deniedStatus = 1
    private val cancelStatus = 2
    /**
     * Starts disabled and only applyCropOptions turns it on. No method in this class sets enabled
     * back to false, so once enabled, cropping stays on for later picks.
     */
    private val cropInfo = CropInfo(false, false, 0, 0)

    data class CropInfo(var enabled: Boolean, var freeRatio: Boolean, var width: Int, var height: Int)

    /**
     * Builds one button per entry of action_list, whose action code picks the behaviour: 0 opens
     * the camera after the camera and storage permissions, 1 opens the album after the storage
     * permission, 2 adds a cancel button, and 3 passes the button text to the extra-action
     * callback. Other codes add nothing. Nothing is shown if the factory returns null. maxCount is
     * narrowed to Int for the album limit.
     */
    fun showActionSheet(activity: Activity, actionMap: Variant.Map?, maxCount: Long) {
        val actionSheet = ActionSheetFactory.create(activity, 0)
        if (actionSheet != null) {
            LoggerHolder.d("actionData: $actionMap")
            val actionList = actionMap?.get("action_list")?.asList()
            // Titles are set only when non-empty, and center title gravity only when a map was
            // passed.
            if (actionMap != null) {
                if (actionMap.getString("title").isNotEmpty()) {
                    actionSheet.setMainTitle(actionMap.getString("title"))
                }
                if (actionMap.getString("subtitle").isNotEmpty()) {
                    actionSheet.setSecondaryTitle(actionMap.getString("subtitle"))
                }
                actionSheet.setTitleGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER)

            }
            actionList?.forEach {
                val action = it.asMap().getInt("action")
                val text = it.asMap().getString("text")
                LoggerHolder.d("action = $action text = $text")
                when (action) {
                    // 拍照
                    0 -> {
                        actionSheet.addButton(text, 0, 0, 0) { _, _, _ ->
                            val act = context.asActivity() as? BaseActivity ?: return@addButton
                            val appName = PackageUtil.instance.getAppName(act)
                            act.requestPermissionWithRationale(
                                Manifest.permission.CAMERA,
                                act.getString(
                                    R.string.permission_camera_rationale,
                                    appName
                                ),
                                act.getString(R.string.permission_camera_settings),
                                object : BaseActivity.PermissionCallbacks {
                                    override fun onGranted(permission: String) {
                                        LoggerHolder.d("Get permission to select image from camera")
                                        // When the output path lies under the app's private files
                                        // directory, capture goes straight to the camera;
                                        // otherwise the storage permission must be granted first.
                                        if (mimeType?.startsWith(context.filesDir.path) == true) {
                                            // 如果是内部使用 不需要申请系统权限
                                            startCamera()
                                        } else {
                                            requestImageStoragePermission {
                                                startCamera()
                                            }
                                        }
                                    }

                                    override fun onDenied(permission: String, rejectAlways: Boolean) {
                                        LoggerHolder.w("save current board permission onDenied")
                                        // A refused camera permission ends the flow with
                                        // deniedStatus and no picker opens.
                                        statusCallback?.invoke(deniedStatus)
                                    }
                                })
                        }
                    }
                    // 从相册选择
                    1 -> {
                        actionSheet.addButton(text, 0, 0, 0) { _, _, _ ->
                            requestImageStoragePermission {
                                startImage(maxCount.toInt())
                            }
                        }
                    }
                    // 取消
                    2 -> {
                        actionSheet.addCancelButton(text)
                    }
                    // 额外操作
                    3 -> {
                        actionSheet.addButton(text, 0, 0, 0) { _, _, _ ->
                            LoggerHolder.d("ChooseImage extra action")
                            extraActionCallback?.invoke(text)
                        }
                    }
                }
                actionSheet.setButtonGravity(ActionSheetInterface.ActionSheetTextGravity.CENTER)
                // Dismisses the sheet on a button press. These listeners are registered again for
                // each entry of action_list.
                actionSheet.setOnButtonClickListener { _, _, _ ->
                    actionSheet.dismissAnimated()
                }

                actionSheet.setOnCancelClickListener {
                    LoggerHolder.d("click cancel button")
                    statusCallback?.invoke(cancelStatus)
                }
            }
            actionSheet.showAnimated()
        }
    }

    /**
     * Enables cropping only when crop_enable is present and true, copying free_ratio and the
     * crop_width and crop_height pair used as the aspect ratio. A null map or a false flag leaves
     * the earlier settings untouched.
     */
    fun applyCropOptions(cropOptions: Variant.Map?) {
        if (cropOptions != null) {
            if (cropOptions.has("crop_enable") && cropOptions.getBoolean("crop_enable")) {
                cropInfo.freeRatio = cropOptions.getBoolean("free_ratio")
                cropInfo.enabled = true
                cropInfo.width = cropOptions.getInt("crop_width")
                cropInfo.height = cropOptions.getInt("crop_height")
            }
        }
    }

    /**
     * 跳转相机
     */
    private fun startCamera() {
        // Requires the context to resolve to a BaseActivity.
        val act = context.asActivity() as BaseActivity
        // Single selection with compression; crop options are added only when applyCropOptions
        // enabled them.
        val selectionBuilder = PictureSelector.create(act)
            .openCamera(PictureEngine.ofImage())
            .setImageEngine(PictureEngineFactory.getInstance())
            .setSelectionMode(1)
            .setCompressEnabled(true)
        if (cropInfo.enabled) {
            selectionBuilder
                .setAspectRatio(cropInfo.width, cropInfo.height)
                .setFreeStyleCropEnabled(cropInfo.freeRatio)
                .setRotateEnabled(true)
                .setScaleEnabled(true)
                .setCropEnabled(true)
        }
        val inputParamsBuilder = selectionBuilder.setOutputPath(mimeType)
        // A non-zero code hands the result to the host, which must pass it through parseResults
        // and onCameraPhotoResult and call onPickCanceled on cancel. Zero keeps the flow inside
        // this class through the listener.
        if (cameraRequestCode != 0) {
            inputParamsBuilder.startForResult(cameraRequestCode)
        } else {
            inputParamsBuilder.startWithCallback(object : OnResultListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    onCameraPhotoResult(result)
                }

                override fun onCancel() {
                    LoggerHolder.d("startCamera onCancel")
                    statusCallback?.invoke(cancelStatus)
                }
            })
        }
    }

    /**
     * Runs on the main dispatcher and copies each item one after another on the IO dispatcher,
     * waiting for each copy, then reports the collected numbers once. Items with no usable path
     * are skipped and do not use up a number, so the next item takes it.
     */
    fun onCameraPhotoResult(result: List<LocalMedia>) {
        MainScope().launch {
        val list = ArrayList<String>()
        // 以当前时间（秒）命名文件
        var seq = reserveSeqs(result.size)

        for (it in result) {
            val srcPath = getMediaPath(it)
            if (srcPath != null) {
                // The extension keeps its dot, so "/a/b.jpg" gives ".jpg", and with sequence 1000
                // the file becomes choose_image_1000.jpg.
                val ext = srcPath.substring(srcPath.lastIndexOf("."), srcPath.length)
                val dir: File = AppDirs.getTempDir(context)
                dir.mkdirs()
                val destFile = File(dir, "choose_image_$seq$ext");
                LoggerHolder.d("[choose_info]:  [src]=${srcPath} ,  [src_exist]=${File(srcPath).exists()},   [dest]=${destFile.absolutePath},  [dest_exist]=${destFile.exists()}")
                withContext(Dispatchers.IO) { copyFile(srcPath, destFile.absolutePath) }
                // Only numbers whose file exists after the copy are reported. A failed copy
                // deletes the destination and so drops its number, while seq still advances.
                if (destFile.exists()) list.add(seq.toString())
                seq += 1
            }
        }
        LoggerHolder.d("image data = $list")
        resultCallback?.invoke(list)
        }
    }

    /**
     * Opens a four-column album grid allowing up to maxCount picks, with compression and the same
     * output path as the camera.
     */
    private fun startImage(maxCount: Int) {
        val act = context.asActivity() as BaseActivity
        val selectionBuilder = PictureSelector.create(act)
            .openGallery(PictureEngine.ofImage())
            .setMaxSelectNum(maxCount)
            .setGridColumns(4)
            .setCompressEnabled(true)
            .setOutputPath(mimeType)
            .setTheme(PickerR.style.wemeet_picture_WeChat_style)
        // The GlideCacheEngine interceptor is added only for brands that CompatChecker flags, and
        // only on Android 10.
        if (CompatChecker.instance.isSpecialBrand() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            LoggerHolder.d("add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}")
            selectionBuilder.setInterceptor(GlideCacheEngine())
        }

        if (cropInfo.enabled) {
            LoggerHolder.d("cropInfo: $cropInfo")
            // Same crop settings as the camera, except that the crop frame is hidden.
            selectionBuilder
                .setAspectRatio(cropInfo.width, cropInfo.height)
                .setShowCropFrame(false)
                .setFreeStyleCropEnabled(cropInfo.freeRatio)
                .setRotateEnabled(true)
                .setScaleEnabled(true)
                .setCropEnabled(true)
        }
        val inputParamsBuilder = selectionBuilder.setMinimumCompressSize(10f)
        // Same routing as the camera: a non-zero code means the host must call parseResults,
        // onSelectPhotoList and onPickCanceled.
        if (albumRequestCode != 0) {
            inputParamsBuilder.startForResult(albumRequestCode)
        } else {
            inputParamsBuilder.startWithCallback(object : OnResultListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    onSelectPhotoList(result)
                }

                override fun onCancel() {
                    LoggerHolder.d("startSendPhoto onCancel")
                    statusCallback?.invoke(cancelStatus)
                }
            })
        }
    }

    /**
     * First exports every item through mediaExporter synchronously on the calling thread. It then
     * copies and reports them the same way as onCameraPhotoResult, reserving one number per list
     * entry.
     */
    fun onSelectPhotoList(list: List<LocalMedia>) {
        LoggerHolder.d("picture list = $list")
        val waitExportItemDeque = ArrayDeque<LocalMedia>()
        waitExportItemDeque.addAll(list)
        // Every queued item is exported, draining the deque.
        while (waitExportItemDeque.isNotEmpty()) dispatchFirstMedia(waitExportItemDeque, mediaExporter, mimeType)
        // Copying starts only after the export loop has returned, inside a new main-thread scope.
        MainScope().launch {
        val images = ArrayList<String>()
        // 以当前时间（秒）命名文件，多张图片依次递增
        var seq = reserveSeqs(list.size)
        list.forEach {
            val srcPath = getMediaPath(it)
            if (srcPath != null) {
                val ext = srcPath.substring(srcPath.lastIndexOf("."), srcPath.length)
                val dir: File = AppDirs.getTempDir(context)
                dir.mkdirs()
                val destFile = File(dir, "choose_image_$seq$ext");
                LoggerHolder.d("[choose_info]:  [src]=${srcPath} ,  [src_exist]=${File(srcPath).exists()},   [dest]=${destFile.absolutePath},  [dest_exist]=${destFile.exists()}")
                withContext(Dispatchers.IO) { copyFile(srcPath, destFile.absolutePath) }
                if (destFile.exists()) images.add(seq.toString())
                seq += 1
            }
        }
        LoggerHolder.d("image data = $images")
        resultCallback?.invoke(images)
        }
    }

    /**
     * Returns the first non-empty path in order of preference: the cropped file when the item was
     * cut, the Android Q path on Android 10 or later, the compressed file when compressed, then
     * the original path. Returns null when all of these are empty. For a cut item with an empty
     * cut path, the later candidates are still tried.
     */
    private fun getMediaPath(localMedia: LocalMedia): String? {
        if (localMedia.isCut() && !localMedia.getCutPath().isNullOrEmpty()) {
            return localMedia.getCutPath()
        } else if (AndroidVersionChecker.isAndroidQOrLater() && !localMedia.getAndroidQPath().isNullOrEmpty()) {
            return localMedia.getAndroidQPath()
        } else if (localMedia.isCompressed() && !localMedia.getCompressPath().isNullOrEmpty()) {
            return localMedia.getCompressPath()
        } else if (!localMedia.getPath().isNullOrEmpty()) {
            return localMedia.getPath()
        } else {
            return null
        }
    }

    /**
     * Runs callback only after the permission is granted, and a denial reports deniedStatus. If
     * the context is not a BaseActivity it returns without calling back or reporting any status.
     */
    private fun requestImageStoragePermission(callback: () -> Unit) {
        val act = context.asActivity() as? BaseActivity ?: return
        LoggerHolder.d("ChooseImage select photo")
        act.requestPermissionWithRationale(
            when {
                // Apps targeting Android 14 ask for selected-photo access, and those targeting
                // Android 13 ask for READ_MEDIA_IMAGES. Anything older, or an app targeting an
                // older level, asks for WRITE_EXTERNAL_STORAGE. Both SDK_INT and targetSdkVersion
                // must reach the level.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && act.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && act.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                    Manifest.permission.READ_MEDIA_IMAGES
                }
                else -> {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
            },
            act.getString(
                when {
                    // The message texts split only two ways, so the Android 14 case shares the
                    // Android 13 wording.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && act.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                        R.string.permission_read_images_rationale_toast
                    }
                    else -> {
                        R.string.permission_storage_rationale
                    }
                }, PackageUtil.instance.getAppName(act)
            ),
            act.getString(
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && act.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU -> {
                        R.string.permission_read_images_settings_toast
                    }
                    else -> {
                        R.string.permission_storage_settings
                    }
                }
            ),
            object : BaseActivity.PermissionCallbacks {
                override fun onGranted(permission: String) {
                    LoggerHolder.d("Get permission to select image from image")
                    callback()
                }

                override fun onDenied(permission: String, rejectAlways: Boolean) {
                    LoggerHolder.w("save current board permission onDenied")
                    statusCallback?.invoke(deniedStatus)
                }
            }
        )
    }

    /**
     * Removes the head of the deque and compresses it to the given path. An empty deque is a
     * no-op; otherwise each call shrinks the deque by one.
     */
    private fun dispatchFirstMedia(
        mediaDeque: ArrayDeque<LocalMedia>,
        exporter: MediaExporter,
        mimeType: String?
    ) {
        mediaDeque.pollFirst()?.let {
            exporter.compress(it, mimeType)
        }
    }

    /**
     * startImage reads this at launch, so it must be set before the album opens; zero restores the
     * listener route.
     */
    fun setAlbumRequestCode(code: Int) {
        this.albumRequestCode = code
    }

    /**
     * startCamera reads this at launch, so it must be set before the camera opens; zero restores
     * the listener route.
     */
    fun setCameraRequestCode(code: Int) {
        this.cameraRequestCode = code
    }

    /** A picker started with a request code was left without a choice. */
    fun onPickCanceled() {
        // The host calls this on the request-code route so the status callback still receives
        // cancelStatus.
        statusCallback?.invoke(cancelStatus)
    }

    /**
     * The callback is invoked on the main thread, from the coroutine in the result handlers.
     */
    fun setResultCallback(callback: (List<String>) -> Unit) {
        this.resultCallback = callback
    }

    fun setStatusCallback(callback: (Int) -> Unit) {
        this.statusCallback = callback
    }

    fun setExtraActionCallback(callback: (String) -> Unit) {
        this.extraActionCallback = callback
    }

    private fun copyFile(src: String, dest: String) {
        // The copy runs on the calling thread; callers run it on the IO dispatcher and wait for it
        // before reporting the sequence numbers.
                // Any IO error is logged and the destination file is removed, so callers leave its
                // sequence number out of the reported list.
                runCatching {
                    val srcFile = File(src);
                    // A missing source writes nothing and raises no failure, so any existing
                    // destination file is left as it was.
                    if (srcFile.exists()) {
                        srcFile.inputStream().use { input ->
                            File(dest).outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                    }

                }.onFailure {
                    LoggerHolder.w("[choose_info]: copyFile failed, src=${src} , dst=$dest")
                    // runCatching catches every Throwable, so an exception from opening, reading
                    // or writing lands here.
                    File(dest).delete()
                }
    }
}
