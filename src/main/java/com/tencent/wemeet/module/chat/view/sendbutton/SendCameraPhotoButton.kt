/*
 * A chat input button that opens the camera through a media picker and reports each captured photo
 * to the view model. The view model first pushes a compress path through onBindCompressPath, and
 * startCamera later hands it to the picker. Calling onShowCameraPreview with true launches the
 * camera, and picked results flow through sendMedia back to the view model. Taps reach onSendClick
 * or onSendTriggered, which forward an event to the view model; the latter may first ask the chat
 * fragment for camera permission. Every view model call is skipped while no view model is
 * attached.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import pickercallback.OnResultListener
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.module.chat.view.util.MediaPathResolver
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity.LocalMedia
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatSendButtonBase
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import picker.MediaPicker
import pickermedia.PictureEngine
import app.imageloader.PictureEngineFactory

@WemeetModule(name = "chat")
class SendCameraPhotoButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChatSendButtonBase(context, attrs, defStyleAttr), SendButtonListener {

    /**
     * The stored path is read only by startCamera, so it must be bound before the camera opens;
     * otherwise startCamera passes null to the picker.
     */
    @VMProperty(name = 606784437)
    fun onBindCompressPath(path: String) {
        this.compressPath = path
    }

    private var compressPath: String? = null

    @VMProperty(name = 968974957)
    fun onShowCameraPreview(isPushVideo: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "isPushVideo:$isPushVideo", null,
            "SendCameraPhotoButton.kt", "onShowCameraPreview", 73
        )
        // A false flag is only logged and opens nothing.
        if (isPushVideo) {
            startCamera()
        }
    }

    private fun sendMedia(resultList: MutableList<LocalMedia>) {
        // Returning here drops all picked media if the view model detached while the camera was
        // open.
        if (!isViewModelAttached()) {
            return
        }
        // For each item the MIME type is reported first, and the path follows only when one
        // resolves. For example, two items where one has no path give three handle calls.
        for (media in resultList) {
            viewModel.handle(
                857969532,
                Variant.ofString(media.mimeType)
            )
            val pictureCachePath = MediaPathResolver.getMediaPath(media)
            if (pictureCachePath == null) {
                continue
            }
            viewModel.handle(
                92359849,
                Variant.ofMap("ChatInputSendMessageFields_kStringMsgItemMsgImagePath" to pictureCachePath)
            )
        }
    }

    private fun startCamera() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "compressPath:${compressPath}, filesDir:${context.filesDir.path}", null,
            "SendCameraPhotoButton.kt", "startCamera", 85
        )
        // Opens the camera in image mode with compression into compressPath. The result arrives
        // later in onPicked, which passes the list to sendMedia, while a cancel is only logged.
        MediaPicker
            .create(activity)
            .openCamera(PictureEngine.ofImage())
            .setEngine(PictureEngineFactory.getInstance())
            .setCompressEnabled(true)
            .setCompressPath(compressPath)
            .forResult(object : OnResultListener {
                override fun onPicked(result: MutableList<LocalMedia>) {
                    sendMedia(result)
                }

                override fun onCancel() {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "startCamera onCancel", null,
                        "SendCameraPhotoButton.kt", "onCancel", 93
                    )
                }
            })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 修改 camera icon 居中的layout，使其定位到左侧
        val cameraImageParams = binding.sendIcon.layoutParams as RelativeLayout.LayoutParams
        cameraImageParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        cameraImageParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        // Reassigning the params makes the view lay out again with the changed rules.
        binding.sendIcon.layoutParams = cameraImageParams
        // 修改 camera text 居中的layout，使其与 camera icon 左右对齐
        val cameraTextParams = binding.sendTitle.layoutParams as RelativeLayout.LayoutParams
        cameraTextParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
        // Aligning both start and end gives the title the icon's width, and the centered gravity
        // then centers its text under the icon.
        cameraTextParams.addRule(RelativeLayout.ALIGN_START, R.id.chatSendIcon)
        cameraTextParams.addRule(RelativeLayout.ALIGN_END, R.id.chatSendIcon)
        binding.sendTitle.gravity = Gravity.CENTER_HORIZONTAL
        binding.sendTitle.layoutParams = cameraTextParams
    }

    override fun onSendClick() {
        if (!isViewModelAttached()) {
            return
        }
        viewModel.handle(242085274)
    }

    /**
     * Gives null when the activity is not a BaseActivity, when no fragment has the tag, or when
     * the tagged fragment is another type.
     */
    private fun findChatFragment(): UserListChattingFragment? {
        return activity.let { activity ->
            if (activity is BaseActivity) {
                activity.supportFragmentManager.findFragmentByTag("user_chatting_fragment") as? UserListChattingFragment
            } else {
                null
            }
        }
    }

    override fun onSendTriggered() {
        // The permission request does not stop this method, so the view model event below is sent
        // whether or not permission was requested.
        if (shouldRequestPermission()) {
            findChatFragment()?.requestCameraPermission(this)
        }
        if (!isViewModelAttached()) {
            return
        }
        viewModel.handle(242085274)
    }

    /**
     * Chooses the enabled or disabled camera drawable.
     */
    override fun getIconResource(enable: Boolean): Int {
        return if (enable) {
            com.tencent.wemeet.module.chat.R.drawable.wm_chat_icon_more_camera
        } else {
            com.tencent.wemeet.module.chat.R.drawable.wm_chat_icon_more_camera_disable
        }
    }

    override val viewModelMetadata: ViewModelMetadata =
        ViewModelMetadata(357747625)
}
