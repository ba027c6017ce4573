/*
 * Lets the user take or choose an avatar image, optionally crop it, and show it in an
 * AvatarPreviewView. The preview view's callback chooses the source: onCompleted opens the gallery
 * and onCancelled opens the camera, and each records requestMethod (2 or 1), which is kept across
 * recreation through the saved-instance bundle. Picture-selector results go through handleResult
 * and resolveImagePath to the preview. ImagePickerHelper results instead open CropActivity, whose
 * output path or error code comes back through onActivityResult. onCreateSafely must finish
 * setting compressPath before either picker does anything, and onDestroy clears the callbacks it
 * registered.
 */
package com.tencent.wemeet.sdk.avatarpreview

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import app.imageloader.GlideCacheEngine
import app.imageloader.PictureEngineFactory
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.avatarpreview.imagecrop.CropActivity
import com.tencent.wemeet.sdk.avatarpreview.imagepicker.ImagePickerHelper
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R.style
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.permissionutils.PermissionNotifyHolder
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import pictureengine.PictureEngine
import app.imagepicker.PictureSelector
import resultlistener.OnResultListener
import app.storage.AppDirs
import versioncheck.AndroidVersionChecker

/**
 * getLayoutId returns this value, so the default layout can be replaced through the constructor.
 */
class AvatarPreviewActivity(private val layoutRes: Int = R.layout.activity_avatar_preview) : BaseActivity() {

    private var previewView: AvatarPreviewView? = null
    /**
     * A 1:1 aspect ratio with a draggable crop frame; enabled is true, so both pickers apply these
     * crop settings.
     */
    private val cropInfo = CropInfo(enabled = true, freeRatio = true, width = 1, height = 1)
    /**
     * Stays empty until the end of onCreateSafely; while it is empty, startCamera and startImage
     * log and return without opening anything.
     */
    private var compressPath = String()
    /**
     * Created on first use, which is the register() call in onCreateSafely; onDestroy unregisters
     * the same instance.
     */
    private val permissionHolder by lazy { PermissionNotifyHolder() }

    // 1 - 打开相机请求
    // 2 - 打开相册请求
    private var requestMethod = 1

    /**
     * Builds a single-selection camera picker that compresses its output into compressPath, adds
     * the circular crop settings from cropInfo, and sends the result to handleResult; a cancel is
     * only logged.
     */
    private fun startCamera() {
        // compressPath is set at the end of onCreateSafely; calling this before then only logs and
        // returns.
        if (compressPath.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "compressPath isEmpty", null,
                "AvatarPreviewActivity.kt", "startCamera", 156)
            return
        }
        // 进入相机拍照
        val pictureSelectorBuild = PictureSelector.create(this)
            .openCamera(PictureEngine.createEngine())
            .setImageEngine(PictureEngineFactory.getInstance())
            .setSelectionMode(1)
            .setCompressEnabled(true)
            .setOutputPath(compressPath)
        if (cropInfo.enabled) {
            // 裁剪
            pictureSelectorBuild.apply {
                setAspectRatio(cropInfo.width, cropInfo.height) // 裁剪的宽高比例
                setFreeStyleCropEnabled(cropInfo.freeRatio) // false：裁剪框不可拖拽，true：裁剪框可拖拽
                setCircleDimmedLayer(true) // 是否圆形裁剪
                setShowCropFrame(true) // 是否显示裁剪矩形边框
                setScaleEnabled(true) // 裁剪是否可放大缩
            }
        }
        pictureSelectorBuild.startWithCallback(
            object : OnResultListener {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    handleResult(result)
                }
                override fun onCancel() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "startCamera onCancel", null,
                        "AvatarPreviewActivity.kt", "onCancel", 179)
                }
            }
        )
    }

    /**
     * Opens a gallery limited to one image, shown in four columns with no camera tile, compressing
     * into compressPath; it uses the same empty-path guard as startCamera.
     */
    private fun startImage() {
        if (compressPath.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "compressPath isEmpty", null,
                "AvatarPreviewActivity.kt", "startImage", 185)
            return
        }
        val pictureSelectorBuild = PictureSelector.create(this)
            .openGallery(PictureEngine.createEngine())
            .setMaxSelectNum(1)
            .setGridColumns(4)
            .setCompressEnabled(true)
            .setCameraEnabled(false)
            .setOutputPath(compressPath)
            // 设置完成按钮的文本
            .setFinishText(getString(R.string.avatar_select_finish_text))
            .setTheme(style.wemeet_picture_WeChat_style)

        // The Glide cache interceptor is added only when CompatChecker reports support and the
        // device runs exactly API 29, not later versions.
        if (CompatChecker.instance.isSupported() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}", null,
                "AvatarPreviewActivity.kt", "startImage", 199)
            pictureSelectorBuild.setInterceptor(GlideCacheEngine())
        }

        if (cropInfo.enabled) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "cropInfo: $cropInfo", null,
                "AvatarPreviewActivity.kt", "startImage", 204)

            // 设置裁剪
            pictureSelectorBuild.apply {
                setAspectRatio(cropInfo.width, cropInfo.height) // 裁剪的宽高比例
                // The gallery path turns setCropEnabled off while still passing the aspect ratio
                // and frame options below.
                setCropEnabled(false)
                setFreeStyleCropEnabled(cropInfo.freeRatio) // false：裁剪框不可拖拽，true：裁剪框可拖拽
                setCircleDimmedLayer(true) // 是否圆形裁剪
                setShowCropFrame(true) // 是否显示裁剪矩形边框
                setScaleEnabled(true) // 裁剪是否可放大缩
            }
        }

        pictureSelectorBuild.apply {
            setMinimumCompressSize(10F)
            startWithCallback(
                object : OnResultListener {
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        handleResult(result)
                    }
                    override fun onCancel() {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "startPhoto onCancel", null,
                            "AvatarPreviewActivity.kt", "onCancel", 219)
                    }
                }
            )
        }
    }

    /**
     * Only the first item is used. An empty list, a null first item, or an item with no usable
     * path each log at level 3 and leave the preview unchanged.
     */
    private fun handleResult(result: List<LocalMedia?>) {
        if (result.isNotEmpty()) {
            // The list is non-empty here, so firstOrNull returns the first element, which may
            // itself be null because the list type allows nulls.
            val localMedia = result.firstOrNull()
            if (localMedia == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "picture-selector result first element is null", null,
                    "AvatarPreviewActivity.kt", "handleResult", 235)
            } else {
                val imagePath = resolveImagePath(localMedia)
                if (null == imagePath) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "picture-selector path is null", null,
                        "AvatarPreviewActivity.kt", "handleResult", 232)
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector path: $imagePath", null,
                        "AvatarPreviewActivity.kt", "handleResult", 229)
                    previewView?.onPictureSelected(imagePath)
                }
            }
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "picture-selector result is null", null,
                "AvatarPreviewActivity.kt", "handleResult", 238)
        }
    }

    /**
     * Checks the candidates in priority order and returns the first non-empty one: compressPath if
     * compressed, androidQToPath on Android Q or later, cutPath if cut, then path, or null. For
     * example, on API 28 an item that is compressed with an empty compressPath and cut with
     * cutPath "a" yields "a".
     */
    private fun resolveImagePath(localMedia: LocalMedia): String? {
        return if (localMedia.isCompressed && localMedia.compressPath.isNullOrEmpty().not()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector resolveImagePath: compressPath", null,
                "AvatarPreviewActivity.kt", "resolveImagePath", 244)
            localMedia.compressPath
        } else if (AndroidVersionChecker.isAndroidQOrLater() && localMedia.androidQToPath.isNullOrEmpty()
                .not()
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector resolveImagePath: androidQToPath", null,
                "AvatarPreviewActivity.kt", "resolveImagePath", 247)
            localMedia.androidQToPath
        } else if (localMedia.isCut && localMedia.cutPath.isNullOrEmpty().not()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector resolveImagePath: cutPath", null,
                "AvatarPreviewActivity.kt", "resolveImagePath", 250)
            localMedia.cutPath
        } else if (localMedia.path.isNullOrEmpty().not()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "picture-selector resolveImagePath: path", null,
                "AvatarPreviewActivity.kt", "resolveImagePath", 253)
            localMedia.path
        } else {
            null
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.navigationBarColor = Color.BLACK
        permissionHolder.register()
        savedInstanceState?.let {
            // Restores which source was last used; 1 (camera) is the fallback when the key is
            // absent.
            requestMethod = it.getInt(STATE_REQUEST_METHOD, 1)
        }
        previewView = findViewById(R.id.previewView)
        previewView?.setPreviewRequestCallback(object : AvatarPreviewView.PreviewRequestCallback {
            override fun onCompleted() {
                // Recorded before the picker opens, so a later cancel in CropActivity reopens the
                // gallery rather than the camera.
                requestMethod = 2
                startImage()
            }

            override fun onCancelled() {
                requestMethod = 1
                startCamera()
            }
        })

        // When ImagePickerHelper has an image file, CropActivity is started with its path and the
        // current source; a load failure shows a retry toast.
        ImagePickerHelper.setCallback(object : ImagePickerHelper.PickerCallback {
            override fun onFailure() {
                showToast(R.string.load_image_failed_retry)
            }

            override fun onImageReady(filePath: String) {
                val intent = Intent(this@AvatarPreviewActivity, CropActivity::class.java).apply {
                    putExtra("input_image_path", filePath)
                    // Sent to CropActivity along with the image path.
                    putExtra("request_method", requestMethod)
                }
                @Suppress("DEPRECATION")
                startActivityForResult(intent, RECOGNIZE_AVATAR_REQUEST_CODE)
            }
        })

        // Assigned last; until this point, both picker entry points bail out on the empty path.
        compressPath = AppDirs.getTempDir(this).absolutePath
    }

    /**
     * Every result is first forwarded to ImagePickerHelper, which may then call onImageReady. Only
     * request code 1000, the CropActivity result, is handled further here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ImagePickerHelper.handleActivityResult(this, requestCode, resultCode, data)
        when (requestCode) {
            RECOGNIZE_AVATAR_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    if (data != null) {
                        data.getStringExtra("output_image_path")?.let {
                            // View.post queues the update on the UI thread instead of applying it
                            // inside the result callback.
                            previewView?.post {
                                previewView?.onPictureSelected(it)
                            }
                        }
                    } else {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "error data result", null,
                            "AvatarPreviewActivity.kt", "onActivityResult", 123)
                    }
                }
                // When cropping is cancelled, the same source is reopened: camera for 1, gallery
                // for any other value.
                Activity.RESULT_CANCELED -> {
                    if (requestMethod == 1) {
                        ImagePickerHelper.takeImageWithCamera(this)
                    } else {
                        ImagePickerHelper.chooseImageFromGallery(this)
                    }
                }
                // 保存裁剪图片失败
                100 -> {
                    showToast(R.string.save_image_failed_retry)
                }
                // 加载图片失败
                101 -> {
                    showToast(R.string.load_image_failed_retry)
                }
            }
        }
    }

    /**
     * Clears both callbacks before super, so neither the preview view nor ImagePickerHelper keeps
     * this activity's anonymous listeners past destruction.
     */
    override fun onDestroy() {
        permissionHolder.unregister()
        previewView?.clearPreviewRequestCallback()
        ImagePickerHelper.clearCallback()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves requestMethod so that, after recreation, a cancelled crop still returns to the
        // same source.
        outState.putInt(STATE_REQUEST_METHOD, requestMethod)
    }

    /**
     * Its fields are mutable, and its generated toString is what the cropInfo log line in
     * startImage prints.
     */
    data class CropInfo(var enabled: Boolean, var freeRatio: Boolean, var width: Int, var height: Int)

    private companion object {
        private const val STATE_REQUEST_METHOD = "last_request_method"
        /**
         * Identifies CropActivity results in onActivityResult, separate from the codes
         * ImagePickerHelper handles.
         */
        private const val RECOGNIZE_AVATAR_REQUEST_CODE = 1000
    }
}
