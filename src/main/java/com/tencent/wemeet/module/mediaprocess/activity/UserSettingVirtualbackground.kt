/*
 * Runs the virtual background settings screen and acts as the listener of its VbgPicSettingView.
 * When onStateChanged is called, it opens a gallery picker that allows one item. The picker's
 * result comes back through onActivityResult, which passes the chosen file's path to the view.
 * When onClose is called, it asks for the media read permission that fits the platform level and
 * reloads the view once the permission is granted. needResumeCamera is set in onPause and cleared
 * in onStop, so onResume calls notifyViewAttached only after a pause that was not followed by a
 * stop. Router pushes and pops of the pay guide scheme show or dismiss VbgPayGuideFragment.
 */
package com.tencent.wemeet.module.mediaprocess.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.mediaprocess.R
import com.tencent.wemeet.module.mediaprocess.view.VbgPayGuideFragment
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.R as ImagePickerR
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.util.CompatChecker
import com.tencent.wemeet.sdk.util.ExternalStorageCompat
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.SensorOrientationController
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.log.logW
import compat.AndroidVersionChecker
import app.imagepicker.PictureSelector
import pictureengine.PictureEngine
import app.imageloader.GlideCacheEngine
import app.imageloader.PictureEngineFactory

/**
 * The layout defaults to the user setting virtual background layout, and getLayoutId returns
 * whichever layout was passed in.
 */
class UserSettingVirtualbackground constructor(private val layoutId: Int = R.layout.wm_media_process_activity_user_setting_virtual_background) :
    BaseActivity(), MediaProcessStateListener, BaseBottomSheetFragment.BottomSheetHost {

    /**
     * When true, the next onResume clears the flag and returns before the view refresh and the
     * camera resume steps.
     */
    private var skipResumeCamera = false
    private var settingView: VbgPicSettingView? = null
    /**
     * True between onPause and onStop, which is the window in which a resume should reattach the
     * camera view.
     */
    private var needResumeCamera: Boolean = false

    override fun initView() {
        super.initView()
        setStatusBarColor(this, android.R.color.transparent)
        NavigationBarUtil.ensureStableLayoutNavHintShowNavigationBarBgColor(this, true)
        // The listener set here is cleared in onDestroy so the view does not keep calling a
        // destroyed activity.
        settingView = findViewById(R.id.activityUserFaceBeauty)
        settingView?.setVbgPicSettingListener(this)
        SensorOrientationController.switchLandscape2Reverse(this, false)
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        // The sensor orientation set before super.onPreInit is cancelled in onDestroy.
        ScreenUtil.setSensorOrientation(this)
        super.onPreInit(savedInstanceState)
    }

    override fun shouldAutoExitPip() = false

    override fun shouldSkipSystemUi() = true

    override fun getLayoutId(): Int = layoutId

    override fun isTranslucent(): Boolean = true

    override fun shouldSetStatusBarColor(): Boolean = false

    override fun onFragmentPush(params: RouterFragmentRequest) {
        super.onFragmentPush(params)
        logInfo("push ===> ${params.scheme}")
        // Only an exact match of this scheme string shows the guide, and onFragmentPop dismisses
        // it on the same match.
        if (params.scheme == "wemeet://page/inmeeting/setting/vbg/vbg_pay_guide") {
            VbgPayGuideFragment.tryShowGuide(
                this, null
            )
        }
    }

    override fun getBaseActivity(): UserSettingVirtualbackground {
        return this
    }

    override fun onFragmentPop(params: RouterFragmentRequest) {
        super.onFragmentPop(params)
        logInfo("pop: ${params.scheme}")
        if (params.scheme == "wemeet://page/inmeeting/setting/vbg/vbg_pay_guide") {
            VbgPayGuideFragment.dismissGuide(this)
        }
    }

    override fun onSheetDetaching() {
    }

    override fun onClose() {
        // The choice depends on both the device SDK and the targetSdk. For example, a device on
        // API 34 with targetSdk 33 fails the first branch and gets READ_MEDIA_IMAGES.
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU ->
                Manifest.permission.READ_MEDIA_IMAGES

            else ->
                Manifest.permission.READ_EXTERNAL_STORAGE
        }

        val applicationName = PackageUtil.getAppName(this)
        // This uses the same TIRAMISU test as the permission choice, so both media permissions get
        // the image texts and READ_EXTERNAL_STORAGE gets the storage texts.
        val rationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
        ) {
            getString(
                BaseR.string.permission_read_images_rationale_toast, applicationName
            )
        } else {
            getString(
                BaseR.string.permission_storage_rationale, applicationName
            )
        }

        val settings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
        ) {
            getString(
                BaseR.string.permission_read_images_settings_toast
            )
        } else {
            getString(
                BaseR.string.permission_storage_settings
            )
        }

        // Only onGranted is overridden, so a denial does not reload the view.
        requestPermissionWithRationale(permission, rationale, settings, object : BaseActivity.PermissionCallbacks {
            override fun onGranted(permission: String) {
                settingView?.requestInitialState()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scopedStorage = ExternalStorageCompat.instance
        logInfo("isScopedStorageMode:${scopedStorage.isScopedStorageEnforced()} isScopedStorageMode:${scopedStorage.isLegacyExternalStorage()}")

        // 1024 is the request code used when opening the media picker
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            // Any exception raised while reading the picker result is logged and dropped, which
            // leaves the view unchanged.
            try {
                // Only the first LocalMedia is used, which matches setMaxSelectNum(1) in
                // onStateChanged.
                val medias: MutableList<LocalMedia> = PictureSelector.obtainSelectedMedia(data).filterIsInstance<LocalMedia>().toMutableList()
                if (medias.isEmpty()) {
                    logInfo("virtual background choose img fail, result is null")
                } else {
                    val media = medias[0]
                    // On Android Q or later, a non-empty androidQToPath is preferred, then a
                    // non-empty realPath. If neither is present, the path is null and nothing is
                    // sent.
                    val path = when {
                        AndroidVersionChecker.isAndroidQOrLater() && !media.getAndroidQToPath().isNullOrEmpty() -> media.getAndroidQToPath()
                        !media.getRealPath().isNullOrEmpty() -> media.getRealPath()
                        else -> null
                    }
                    val mimeType = media.getMimeType()
                    logInfo(
                        "virtual background choose img " +
                                "successfully!! path = $path, mimeType = $mimeType"
                    )
                    // A mime type that PictureEngine classes as neither image nor video sends
                    // nothing to the view.
                    if (path != null) {
                        // 4: image background, 5: video background
                        if (PictureEngine.isImage(mimeType)) {
                            settingView?.sendAddedBackground(4, path)
                        }
                        if (PictureEngine.isVideo(mimeType)) {
                            settingView?.sendAddedBackground(5, path)
                        }
                    }
                }
            } catch (e: Exception) {
                logW { "virtual background choose img failed!! exception = $e" }
            }
        }
    }

    /**
     * super is not called, so back does not finish the activity here, and the view's
     * requestRefresh handles it.
     */
    override fun onBackPressed() {
        settingView?.requestRefresh()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Because configuration changes reach this method, the view relays its layout here rather
        // than through activity recreation.
        settingView?.refreshLayout()
    }

    override fun onDestroy() {
        // The listener is detached, and the orientation and rotation listeners are removed, before
        // super.onDestroy.
        settingView?.setVbgPicSettingListener(null)
        ScreenUtil.cancelSensorOrientation(activity = this)
        RotationUtil.removeOrientationListener(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        needResumeCamera = true
        // Pending view state is flushed and reported each time the screen is paused.
        settingView?.flushAndReport()
    }

    override fun onResume() {
        super.onResume()

        // A skip consumes the flag, so only one resume is skipped.
        if (skipResumeCamera) {
            skipResumeCamera = false
            return
        }
        settingView?.flushVisiblePositions()
        try {
            logInfo(
                "mNeedResumeCamera = $needResumeCamera"
            )
            // For example, returning from the picker after onPause and onStop leaves this false,
            // while a pause without a stop leaves it true.
            if (needResumeCamera) {
                settingView?.notifyViewAttached()
            }
        } catch (e: Exception) {
            logW { "resumeCamera error = $e" }
        }
    }

    override fun onStop() {
        super.onStop()
        needResumeCamera = false
    }

    override fun initViewModel() {
        super.initViewModel()
        NavigationBarUtil.updateNavigationBarStateLiveData(this, false)
    }

    override fun onStateChanged(enablePic: Boolean, enableVideo: Boolean) {
        // With both kinds disabled, no picker is opened.
        if (!enablePic && !enableVideo) {
            return
        }
        // Both flags true opens all media, and otherwise the picker shows the single enabled kind.
        val mode = if (enablePic && enableVideo) {
            PictureEngine.ofAll()
        } else if (enablePic) {
            PictureEngine.ofImage()
        } else {
            PictureEngine.ofVideo()
        }

        val builder = PictureSelector.create(this@UserSettingVirtualbackground)
            .openGallery(mode)
            .setImageEngine(PictureEngineFactory.getInstance())
            .setTheme(ImagePickerR.style.wemeet_picture_WeChat_style)
            .setMaxSelectNum(1)
            .isAutoVideoPlay(true)

        // The GlideCacheEngine interceptor is added only on API 29 (Q) and only when CompatChecker
        // reports the Samsung animation fix.
        if (CompatChecker.hasSamsungEntryExitAnimFix() &&
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
        ) {
            logInfo(
                "add GlideCacheEngine in ${Build.BRAND}, SDK_VERSION:${Build.VERSION.SDK_INT}"
            )
            builder.setInterceptor(GlideCacheEngine())
        }
        builder
            .fileSizeLimit(10F)
            .startForResult(1024)
    }

    companion object
}
