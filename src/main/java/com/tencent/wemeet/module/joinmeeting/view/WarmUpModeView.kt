/*
 * Shows a pre-meeting warm-up screen with a picture, a video or music player, a header, tips text,
 * meeting info and an invite button, all driven by a stateful view model. The view model pushes
 * data in through the @VMProperty methods. setMediaInfo picks a display mode and hands URLs to the
 * image view or the media player, setUIData fills texts and wires meeting-info callbacks, and
 * onStateChange drives the invite button's progress state. Full-screen callbacks from the image
 * view and the player flow into setFullScreen, which hides the surrounding chrome. The hosting
 * activity is expected to call onBackPressed, saveInstanceState and restoreInstanceState.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.module.joinmeeting.util.WarmUpModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.show
import com.tencent.wemeet.sdk.view.visible
import java.net.URLDecoder
import joinmeeting.binding.WarmUpModeBinding
import systemui.DataReportingListener
import systemui.FullScreenListener
import systemui.MimeTypeUtils
import systemui.SystemBarsUtils

@WemeetModule(name = "join_meeting")
class WarmUpModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Inflated in init with this view as parent, so the layout's children attach directly to this
     * ConstraintLayout.
     */
    private val binding: WarmUpModeBinding
    /**
     * Built lazily; onFinishInflate reads it first, when it becomes the header's right-side click
     * handler.
     */
    private val finishClickListenerLazy: Lazy<View.OnClickListener>
    private val onWarmUpMediaViewFinishClickListener: View.OnClickListener
        get() = finishClickListenerLazy.value
    /**
     * Holds the last mode passed to changeMode and stays NONE until setMediaInfo runs.
     */
    private var currentMode = WarmUpModel.NONE
    /**
     * Mirrors the last full-screen callback from either child view, and is the value written to
     * the saved Bundle.
     */
    private var fullScreen = false
    /**
     * Last invite visibility from the view model; updateInviteVisibility combines it with
     * fullScreen.
     */
    private var inviteButtonVisible = false

    companion object {}

    /**
     * The system-bars listener attaches only when the context is an AppCompatActivity, and its
     * callback only logs.
     */
    init {
        (context as? AppCompatActivity)?.window?.let {
            SystemBarsUtils.setVisibilityListener(it) {
                LoggerHolder.e(LogTag.DEFAULT, "addSystemUIVisibilityListener:$it")
            }
        }
        binding = WarmUpModeBinding.inflate(LayoutInflater.from(context), this)
        finishClickListenerLazy = lazy {
            View.OnClickListener {
                notifyFinish()
            }
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(487973718)

    /**
     * Swaps between the image view and the media player. For VIDEO and MUSIC, the stream URL is
     * percent-decoded as UTF-8 first, so "a%20b" becomes "a b" and '+' also becomes a space. A
     * malformed escape makes URLDecoder throw IllegalArgumentException.
     */
    private fun changeMode(webUrl: String, streamUrl: String, imageUrl: String, warmUpModel: WarmUpModel) {
        LoggerHolder.e(LogTag.DEFAULT, "media path:$streamUrl")
        LoggerHolder.e(LogTag.DEFAULT, "image path:$imageUrl")
        currentMode = warmUpModel
        when (warmUpModel) {
            WarmUpModel.PICTURE -> {
                with(binding) {
                    warmUpImageView.setUrl(imageUrl)
                    // The player is reset and released before it is hidden, so any running
                    // playback stops when switching to a picture.
                    warmUpMediaPlayerView.reset()
                    warmUpMediaPlayerView.releasePlayer()
                    warmUpImageView.show()
                    warmUpMediaPlayerView.gone()
                }
            }
            WarmUpModel.VIDEO -> {
                val unescapeUrlStr = URLDecoder.decode(streamUrl, "UTF-8")
                with(binding) {
                    // false selects video playback. The MUSIC branch passes true and also gives
                    // imageUrl to the player.
                    warmUpMediaPlayerView.setImageMode(false)
                    warmUpMediaPlayerView.setUrl(
                        webUrl,
                        unescapeUrlStr
                    )
                    warmUpImageView.gone()
                    warmUpMediaPlayerView.show()
                }
            }
            WarmUpModel.MUSIC -> {
                val unescapeUrlStr = URLDecoder.decode(streamUrl, "UTF-8")
                with(binding) {
                    warmUpMediaPlayerView.setImageMode(true)
                    warmUpMediaPlayerView.setUrl(webUrl, unescapeUrlStr, imageUrl)
                    warmUpImageView.gone()
                    warmUpMediaPlayerView.show()
                }
            }
            else -> {
                // Reached for NONE or any other mode; currentMode has already been updated, but no
                // view changes.
                LoggerHolder.e(LogTag.DEFAULT, "not support")
            }
        }
    }

    // 通知模块销毁该页面
    private fun notifyFinish() {
        // Does nothing when no view model is attached, so a back press before attachment is
        // swallowed silently.
        if (this.isViewModelAttached()) {
            this.getViewModel().handle(1025399)
        }
    }

    // 是否目前处于图片全屏状态
    private fun isFullScreenState(): Boolean {
        // True in landscape, or in portrait when the image view has set its own full-screen flag.
        return SystemBarsUtils.isLandscape(this) || binding.warmUpImageView.mFullScreen
    }

    // 是否是系统全屏状态
    private fun isSystemFullScreen(): Boolean {
        return SystemBarsUtils.isLandscape(this)
    }

    // 全屏时隐藏标题栏、提示文案和会议信息
    private fun setFullScreen(isFull: Boolean) {
        // The flag is stored before updateInviteVisibility runs, because that method reads it.
        this.fullScreen = isFull
        with(binding) {
            warmUpHeadView.visible(!isFull)
            tvTipsText.visible(!isFull)
            warmUpMeetingInfoView.visible(!isFull)
            updateInviteVisibility()
        }
    }

    // 数据采集成功
    private fun reportSucceed(succeed: Boolean) {
        // onReportSucceed always passes true here; onReportSucceedResult passes its flag through
        // unchanged.
        if (this.isViewModelAttached()) {
            this.getViewModel().handle(
                554738,
                Variant.ofBoolean(succeed)
            )
        }
    }

    // 图片和视频全屏状态上报
    private fun reportFullScreenSize(isFull: Boolean) {
        if (this.isViewModelAttached()) {
            // Sends a one-entry map whose boolean says whether the image was enlarged to full
            // screen.
            this.getViewModel().handle(
                640156,
                Variant.newMap().apply {
                    set("WarmupMediaImageSizeAdjustFields_kBooleanFullScreen", isFull)
                }
            )
        }
    }

    // 关闭WarmUpImageView恢复原样
    private fun resetWarmUpImage() {
        // Toggles the image view. It is called only from onBackPressed when not in landscape and
        // the image flag is set, so the toggle leaves full screen.
        binding.warmUpImageView.performFullScreenClick()
    }

    private fun updateInviteVisibility() {
        // For example, fullScreen false and inviteButtonVisible true shows both the line and the
        // button; if either flag flips, both are hidden.
        val visible = !fullScreen && inviteButtonVisible
        binding.infoBottomLine.visible(visible)
        binding.warmUpInviteBtn.visible(visible)
    }

    private fun resetVideoPlayer() {
        // Called only in landscape, where the player's full-screen toggle is used to leave system
        // full screen.
        binding.warmUpMediaPlayerView.clickFullScreen()
    }

    /**
     * Always returns true, so the host should treat every back press as consumed. The landscape
     * check must come first because isFullScreenState is also true in landscape; swapping the
     * order would send landscape presses to the image reset.
     */
    fun onBackPressed(): Boolean {
        return when {
            // 系统全屏直接退出系统全屏
            isSystemFullScreen() -> {
                resetVideoPlayer()
                true
            }
            // 应用内全屏直接退出全屏
            isFullScreenState() -> {
                resetWarmUpImage()
                true
            }
            // 其他情况通知外界关闭页面
            else -> {
                notifyFinish()
                true
            }
        }
    }

    @VMProperty(name = 884902)
    fun dismissWarmupView() {
        (context as? AppCompatActivity)?.finish()
    }

    @VMProperty(name = 825677)
    fun onCopyMeetingCode(msg: String) {
        ClipboardUtil.copyTextToClipboard(context, msg)
    }

    @VMProperty(name = 492139)
    fun onCopyMeetingCodeButtonVisible(visible: Boolean) {
        binding.warmUpMeetingInfoView.setCopyMeetingCodeButtonVisible(visible)
    }

    /**
     * Also performs the first access of the lazy finish listener. The defaultView placeholder
     * shows only in portrait until setMediaInfo hides it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.warmUpHeadView.run {
            setMiddleTextSize(DimenUtil.getDimen(R.dimen.warm_up_title_text_size))
            setLeftImageVisible(false)
            setMiddleTextColor(Color.parseColor("#FFFFFFFF"))
            setMiddleText(com.tencent.wemeet.sdk.wmp.R.string.wemeet_app_name)
            setRightTextImage(0)
            setRightTextColor(Color.parseColor("#FFFF3C33"))
            setRightText(com.tencent.wemeet.sdk.wmp.R.string.wemeet_app_name)
            setRightTextSize(DimenUtil.getDimen(R.dimen.warm_up_title_right_text_size))
            setRightClickListener(onWarmUpMediaViewFinishClickListener)
        }
        binding.defaultView.visible(!SystemBarsUtils.isLandscape(this))
    }

    @VMProperty(name = 660614)
    fun onInviteButtonVisible(visible: Boolean) {
        // The new value is stored before the shared visibility rule is recomputed.
        inviteButtonVisible = visible
        updateInviteVisibility()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Child listeners are registered here, after attachment, because their callbacks forward
        // to the view model.
        super.onViewModelAttached(vm)
        // 视频
        binding.warmUpMediaPlayerView.setFullScreenListener(object : FullScreenListener {
            override fun onFullScreenChanged(isFullScreen: Boolean) {
                setFullScreen(isFullScreen)
            }
        })

        // 图片
        binding.warmUpImageView.setFullScreenListener(object : FullScreenListener {
            override fun onFullScreenChanged(isFullScreen: Boolean) {
                setFullScreen(isFullScreen)
            }
        })
        binding.warmUpImageView.setOnDataReportingListener(object : DataReportingListener {
            override fun onReportSucceed() {
                reportSucceed(true)
            }

            override fun onReportSucceedResult(succeed: Boolean) {
                reportSucceed(succeed)
            }

            override fun onFullScreenSizeAdjust(isFull: Boolean) {
                reportFullScreenSize(isFull)
            }
        })
        // Throttled so that rapid taps do not send repeated invite requests.
        binding.warmUpInviteBtn.setOnThrottleClickListener {
            this.getViewModel().handle(818024)
        }
    }

    /**
     * State 1 shows progress and disables the button, and state 2 re-enables it. Any other state
     * value leaves the button untouched.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        val state = value.getInt("state")
        if (state == 1) {
            with(binding) {
                this.warmUpInviteBtn.setProgressEnable(true)
                this.warmUpInviteBtn.isEnabled = false
            }
        }
        if (state == 2) {
            val data = value["data"]
            // The type is checked before asMap. The active selector background is used only when
            // invite_disable is present and false; a missing key or true gives the
            // disabled-looking shape, though the button stays enabled either way.
            if (data.type() == 7) {
                val map = data.asMap()
                with(binding) {
                    this.warmUpInviteBtn.setProgressEnable(false)
                    this.warmUpInviteBtn.isEnabled = true
                    if (map.has("invite_disable") &&
                        !map.getBoolean("invite_disable")
                        ) {
                        warmUpInviteBtn.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.selector_can_disable_btn)
                    } else {
                        warmUpInviteBtn.setBackgroundResource(com.tencent.wemeet.module.base.R.drawable.shape_light_blue_disabled)
                    }
                }
            } else {
                with(binding) {
                    this.warmUpInviteBtn.setProgressEnable(false)
                    this.warmUpInviteBtn.isEnabled = true
                }
            }
        }
    }

    /**
     * 处理恢复，调整图片是否全屏
     */
    fun restoreInstanceState(savedInstanceState: Bundle) {
        // Acts only when the key exists and the saved value differs from the current flag. For
        // example, saved true with current false calls updateFullScreenState once to toggle the
        // image view.
        if (savedInstanceState.containsKey("warmup_full_screen_state")) {
            val isFullScreen = savedInstanceState.getBoolean("warmup_full_screen_state")
            if (isFullScreen != fullScreen) {
                LoggerHolder.e(LogTag.DEFAULT, "WarmUpModeView isFullScreen=$fullScreen")
                binding.warmUpImageView.updateFullScreenState()
            }
        }
    }

    /**
     * view状态保存，需要保存view是否全屏状态
     */
    fun saveInstanceState(outState: Bundle) {
        // Written under the same key that restoreInstanceState reads back.
        outState.putBoolean("warmup_full_screen_state", fullScreen)
    }

    @VMProperty(name = 264515)
    fun setMediaInfo(data: Variant.Map) {
        val streamUrl = data.getString("WarmupMediaMediaInfoFields_kStringStreamUrl")
        val imageUrl = data.getString("WarmupMediaMediaInfoFields_kStringImageUrl")
        val webUrl = data.getString("WarmupMediaMediaInfoFields_kStringWebUrl")
        val materialType = data.getInteger("WarmupMediaMediaInfoFields_kIntegerMaterialType").toInt()
        LoggerHolder.e(
            LogTag.DEFAULT,
            "streamUrl: " +
                "${MimeTypeUtils.getMimeType(streamUrl)} " +
                "${MimeTypeUtils.isVideoUrl(streamUrl)} " +
                "webUrl:$webUrl " +
                "${MimeTypeUtils.getMimeType(webUrl)} " +
                "${MimeTypeUtils.isVideoUrl(webUrl)}" +
                "imageUrl:$imageUrl " +
                "${MimeTypeUtils.getMimeType(imageUrl)} " +
                "${MimeTypeUtils.isImageUrl(imageUrl)}" +
                "materialType:$materialType"
        )
        // Hidden before dispatch, so an unrecognized materialType still removes the placeholder
        // while showing no media.
        binding.defaultView.gone()
        when (materialType) {
            0 -> {
                changeMode(
                    webUrl = webUrl,
                    streamUrl = streamUrl,
                    imageUrl = imageUrl,
                    warmUpModel = WarmUpModel.PICTURE,
                )
            }
            1 -> {
                if (webUrl.isEmpty()) {
                    // 无网页地址时按图片展示
                    changeMode(
                        webUrl = webUrl,
                        streamUrl = streamUrl,
                        imageUrl = imageUrl,
                        warmUpModel = WarmUpModel.PICTURE,
                    )
                } else {
                    // 按视频展示
                    changeMode(
                        webUrl = webUrl,
                        streamUrl = streamUrl,
                        imageUrl = imageUrl,
                        warmUpModel = WarmUpModel.VIDEO,
                    )
                }
            }
            2 -> { // 音乐
                // The music URL takes the stream URL's place, so changeMode decodes and plays it
                // instead.
                val music = data.getString("WarmupMediaMediaInfoFields_kStringMusicUrl")
                changeMode(
                    webUrl = webUrl,
                    streamUrl = music,
                    imageUrl = imageUrl,
                    warmUpModel = WarmUpModel.MUSIC,
                )
            }
        }
    }

    @VMProperty(name = 1026451)
    fun setUIData(data: Variant.Map) {
        // 离开会议
        if (data.has("WarmupMediaUiDataFields_kStringLeaveTitle")) {
            // Each text is applied only when its key is present, so a partial map leaves the other
            // texts as they were.
            binding.warmUpHeadView.setRightText(data.getString("WarmupMediaUiDataFields_kStringLeaveTitle"))
        }
        // 提示文案
        if (data.has("WarmupMediaUiDataFields_kStringWarmupTitle")) {
            binding.tvTipsText.text = data.getString("WarmupMediaUiDataFields_kStringWarmupTitle")
        }
        // 标题表头
        if (data.has("WarmupMediaUiDataFields_kStringNavHeaderTitle")) {
            binding.warmUpHeadView.setMiddleText(data.getString("WarmupMediaUiDataFields_kStringNavHeaderTitle"))
        }
        // 邀请按钮文案
        if (data.has("WarmupMediaUiDataFields_kStringInviteBtnText")) {
            binding.warmUpInviteBtn.setText(data.getString("WarmupMediaUiDataFields_kStringInviteBtnText"))
        }
        // The meeting info view receives the result of copy() rather than the map passed in.
        binding.warmUpMeetingInfoView.setUIData(data.copy())
        // When a detail is requested, the subject is sent to the view model first, and then a fade
        // transition is applied to the activity.
        binding.warmUpMeetingInfoView.showMeetingInfoDetail {
            getViewModel().handle(
                674071,
                Variant.ofMap("meeting_subject" to it)
            )
            getActivity().transitionWithVersionCheck(
                TransitionType.OPEN,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }
        // Forwards the string supplied by the meeting info view's copy click to the view model.
        binding.warmUpMeetingInfoView.setCopyMeetingCodeClickListener {
            getViewModel().handle(
                549802,
                Variant.ofString(it)
            )
        }
    }
}
