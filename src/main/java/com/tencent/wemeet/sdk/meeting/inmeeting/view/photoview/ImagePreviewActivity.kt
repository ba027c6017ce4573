/*
 * Full-screen activity that previews one image and lets the user save it to the album. The image
 * comes from a local file in the "path" extra or a remote one in the "url" extra. A local path is
 * shown at once; a URL is handed to the WebImageViewContainer root, which reports a downloaded
 * file path through PathCallback while a loading layout is shown. onLocalImageAvailable is the
 * single place where imagePath is recorded and the save button turns visible, so saving needs a
 * file path first. Saving asks for a storage or media permission picked by device and target SDK
 * level, then copies the file with AlbumSaver, shows a toast and notifies a module service.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.Window
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.hideStatusBar
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.showToastDefault
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils
import app.binding.ImagePreviewBinding
import album.AlbumSaver
import kotlinx.coroutines.launch

class ImagePreviewActivity : BaseActivity {
    /**
     * Null until a non-empty local path arrives; saveCurrentImage does nothing while it is null.
     */
    private var imagePath: String? = null

    /**
     * Set in initViewBinding; every use goes through safe calls, so calls before inflation do
     * nothing.
     */
    private var binding: ImagePreviewBinding? = null
    private val layoutId: Int
    private var fullScreen: Boolean

    @JvmOverloads
    constructor(layoutId: Int = R.layout.activity_image_preview) : super() {
        this.layoutId = layoutId
        this.fullScreen = true
    }

    /**
     * The save button shows only when not loading and a path is known: (true,false) shows loading
     * and hides save, (false,true) hides loading and shows save, and (false,false) hides both, as
     * on download failure.
     */
    private fun updateLoadingState(isLoading: Boolean, hasFilePath: Boolean) {
        binding?.ivSaveLocal?.let { ViewUtils.setVisible(it, !isLoading && hasFilePath) }
        binding?.layoutLoading?.let { ViewUtils.setVisible(it, isLoading) }
    }

    private fun closeWithTransition() {
        // The close animation pairs the hold and image_preview_anim_out animations and is applied
        // right after finish.
        finish()
        transitionWithVersionCheck(
            TransitionType.CLOSE,
            com.tencent.wemeet.module.base.R.anim.hold,
            com.tencent.wemeet.module.base.R.anim.image_preview_anim_out
        )
    }

    private fun onLocalImageAvailable(path: String) {
        // An empty path is logged and ignored, leaving imagePath and the loading state unchanged.
        if (path.isEmpty()) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, null, null,
                "ImagePreviewActivity.kt", "onLocalImageAvailable", 145
            )
            return
        }
        imagePath = path
        updateLoadingState(isLoading = false, hasFilePath = true)
        loadLocalImage(path)
    }

    private fun loadLocalImage(path: String) {
        // Screen width and height are passed as the maximum size for loading the large image.
        val maxWidth = DensityUtil.getScreenWidth()
        val maxHeight = DensityUtil.getScreenHeight()
        // The binding is read inside the coroutine, so a binding cleared by then skips the load.
        MainImmediateScope().launch {
            binding?.ivLarge?.let { imageView ->
                ChatImageUtil.loadLargeImage(
                    context = this@ImagePreviewActivity,
                    imageView = imageView,
                    path = path,
                    maxWidth = maxWidth,
                    maxHeight = maxHeight
                )
            }
        }
    }

    /**
     * 通知会议状态
     */
    private fun notifyMeetingState() {
        // Sends a map with in_meeting set to "0" to a module service; it is called only from the
        // granted-permission path after saving.
        ModuleRuntime.app.getService(2).call(
            1,
            Variant.CREATOR.ofMap(mapOf("in_meeting" to "0")),
            null
        )
    }

    /**
     * Android 12以下使用WRITE_EXTERNAL_STORAGE权限申请, Android 13用READ_MEDIA_IMAGES权限申请,
     * Android 14用READ_MEDIA_VISUAL_USER_SELECTED权限申请
     */
    private fun saveToAlbum(path: String) {
        // Both the device SDK and the app's targetSdkVersion must reach a level; e.g. a device on
        // API 34 with target 33 gets READ_MEDIA_IMAGES, and target 32 gets WRITE_EXTERNAL_STORAGE.
        val permission: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        val appName = PackageUtil.getAppName(this@ImagePreviewActivity)
        // The rationale and settings texts check only the API 33 level, so the API 34 permission
        // shares the read-images strings.
        val rationaleTips: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                getString(R.string.permission_read_images_rationale_toast, appName)
            } else {
                getString(R.string.permission_storage_rationale, appName)
            }
        val settingTips: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                getString(R.string.permission_read_images_settings_toast)
            } else {
                getString(R.string.permission_storage_settings)
            }

        requestPermissionWithRationale(
            permission,
            rationaleTips,
            settingTips,
            object : BaseActivity.PermissionCallbacks {
                override fun onGranted(permission: String) {
                    AlbumSaver().save(context = this@ImagePreviewActivity, srcFilePath = path)
                    showToastDefault(R.string.image_save_to_album)
                    notifyMeetingState()
                }

                // A denial is only logged; isTakeEffectNext is not used.
                override fun onDenied(permission: String, isTakeEffectNext: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                        "ImagePreviewActivity.kt", "onDenied", 129
                    )
                }
            })
    }

    private fun saveCurrentImage() {
        logInfo(imagePath.toString(), "ImagePreviewActivity.kt", "saveToDCIM", 93)
        // Saving is skipped entirely until a local path has been recorded.
        imagePath?.let {
            saveToAlbum(it)
        }
    }

    override fun initViewBinding() {
        super.initViewBinding()
        // The inflated root is the WebImageViewContainer that initView later drives with loadUrl.
        binding = ImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        // The no-title feature is requested first, because Android accepts window features only
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onPreInit(savedInstanceState)
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        super.onPostInit(savedInstanceState)
        // The status bar is hidden before initView wires listeners and starts loading.
        window.hideStatusBar()
        initView()
    }

    override fun initView() {
        super.initView()
        binding?.ivLarge?.setOnViewTapListener { _, _, _ ->
            closeWithTransition()
        }
        binding?.ivSaveLocal?.setOnClickListener { saveCurrentImage() }

        // A non-blank path wins over url: when both extras are present, the URL is never loaded.
        val path = intent.extras?.getString("path")
        if (!path.isNullOrBlank()) {
            onLocalImageAvailable(path)
            return
        }

        val url = intent.extras?.getString("url")
        // With neither extra, nothing is loaded and the views keep their layout defaults.
        if (url.isNullOrBlank()) {
            return
        }

        val root = binding?.root ?: return
        // Loading is shown and save hidden until the container reports back.
        updateLoadingState(isLoading = true, hasFilePath = false)
        root.loadUrl(url)
        root.callback = object : WebImageViewContainer.PathCallback {
            override fun onPathReady(success: Boolean, path: String) {
                if (success) {
                    onLocalImageAvailable(path)
                } else {
                    // On failure, loading and save are both hidden and the expired layout is shown
                    // instead.
                    updateLoadingState(isLoading = false, hasFilePath = false)
                    binding?.layoutExpired?.let { ViewUtils.setVisible(it, true) }
                }
            }
        }
    }

    override fun getLayoutId(): Int = this.layoutId

    /**
     * Returns fullScreen, which the constructor always sets to true, so view binding is on.
     */
    override fun isViewBindingEnabled(): Boolean = this.fullScreen

    override fun shouldSetStatusBarColor(): Boolean = false
}
