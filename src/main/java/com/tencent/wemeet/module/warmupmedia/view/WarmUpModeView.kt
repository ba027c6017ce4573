/*
 * Hosts the warm-up media screen: a header bar, an image view, a media player view, an invite
 * button and a copy-meeting-code view, all inflated into this layout. The view model pushes data
 * in through the VMProperty methods and onStateChange, and user actions go back to it as numeric
 * codes through getViewModel().handle. setMediaInfo picks a mode from the material type, and
 * changeMode switches between the image and the player view. Both child views report full-screen
 * changes to one shared listener, which hides the header and the invite row. Back presses go first
 * to whichever child is full screen, and otherwise to the view model.
 */
package com.tencent.wemeet.module.warmupmedia.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.warmupmedia.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.ClipboardHelper
import com.tencent.wemeet.sdk.util.DimensionHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import java.net.URLDecoder
import joinmeeting.binding.WarmUpModeViewBinding
import warmup.DataReportingListener
import warmup.FullScreenListener
import warmup.FullScreenUtil
import warmup.MediaUrlInfo
import com.tencent.wemeet.module.joinmeeting.util.WarmUpModel as WarmUpMode

/**
 * The JvmOverloads constructor gives the (Context, AttributeSet) overload that XML inflation
 * needs.
 */
@WemeetModule(name = "warmup_media")
class WarmUpModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    /**
     * Inflating with this as parent adds the children during construction, so binding fields are
     * ready in init and in onFinishInflate.
     */
    private val binding = WarmUpModeViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Records the mode most recently passed to changeMode. It starts as NONE and is only written
     * there.
     */
    private var warmUpModel = WarmUpMode.NONE
    /**
     * Last value reported through fullScreenListener. updateInviteVisibility combines it with
     * inviteButtonVisible.
     */
    private var isFullScreen = false
    private var inviteButtonVisible = false

    /**
     * Registers only when the context is an AppCompatActivity; any other context skips it
     * silently. The listener only logs.
     */
    init {
        (context as? AppCompatActivity)?.window?.let { window ->
            FullScreenUtil.addSystemUIVisibilityListener(window) {
                LoggerHolder.log(
                    Log.ERROR, LogTag.DEFAULT.name, "addSystemUIVisibilityListener:$it",
                    null, "WarmUpModeView.kt", "invoke", 40
                )
            }
        }
    }

    override val viewModelMetadata get() = ViewModelMetadata(377810521)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Android calls onFinishInflate only for XML inflation, so a view built in code never gets
        // this header setup. The right-text click ends in handleDefaultBack.
        binding.warmUpHeadView.let {
            it.setMiddleTextSize(DimensionHelper.getDimension(R.dimen.warm_up_title_text_size))
            it.setMiddleTextBold(false)
            it.setMiddleTextColor(Color.parseColor("#FFFFFFFF"))
            it.setMiddleText(R.string.wemeet_app_name)
            it.setLeftImage(0)
            it.setRightTextColor(Color.parseColor("#FFFF3C33"))
            it.setRightText(R.string.wemeet_app_name)
            it.setRightTextSize(DimensionHelper.getDimension(R.dimen.warm_up_title_right_text_size))
            it.setRightClickListener(finishClickListener)
        }
        // The default view stays visible until setMediaInfo hides it.
        binding.defaultView.visible()
    }

    /**
     * Listeners are attached here rather than in init because their callbacks reach the view
     * model.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.warmUpMediaPlayerView.setFullScreenListener(fullScreenListener)
        binding.warmUpImageView.setFullScreenListener(fullScreenListener)
        binding.warmUpImageView.setOnDataReportingListener(object : DataReportingListener {
            override fun onReportSucceeded() {
                reportDataResult(true)
            }

            override fun onReportFinished(open: Boolean) {
                reportDataResult(open)
            }

            override fun onSizeAdjusted(isFull: Boolean) {
                reportFullScreenState(isFull)
            }
        })
        // The throttled listener limits how often repeated taps reach the view model.
        binding.warmUpInviteBtn.setOnThrottleClickListener {
            getViewModel().handle(818024)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // State 1 shows progress and disables the button, and state 2 undoes both. Any other value
        // leaves the button unchanged.
        val state = value.getInt("state")
        if (state == 1) {
            binding.warmUpInviteBtn.setProgressEnable(true)
            binding.warmUpInviteBtn.isEnabled = false
        }
        if (state == 2) {
            binding.warmUpInviteBtn.setProgressEnable(false)
            binding.warmUpInviteBtn.isEnabled = true
        }
    }

    // The back press is always consumed by this view.
    fun onBackPressed(): Boolean {
        // This check must come first: isFullScreenActive is also true for window full screen, so
        // reversing the order would send that case to the image view instead of the player.
        if (isWindowFullScreen()) {
            onVideoBackPressed()
            return true
        }
        if (isFullScreenActive()) {
            onImageBackPressed()
            return true
        }
        // Outside full screen the view model decides what to do, but true is still returned.
        handleDefaultBack()
        return true
    }

    @VMProperty(name = 825677)
    fun onCopyMeetingCode(msg: String) {
        ClipboardHelper.copyText(context, msg)
    }

    @VMProperty(name = 492139)
    fun onCopyMeetingCodeButtonVisible(visible: Boolean) {
        binding.copyMeetingCodeView.setCopyMeetingCodeButtonVisible(visible)
    }

    @VMProperty(name = 660614)
    fun onInviteButtonVisible(visible: Boolean) {
        // The flag is kept so that leaving full screen can restore the row through
        // updateInviteVisibility.
        inviteButtonVisible = visible
        updateInviteVisibility()
    }

    @VMProperty(name = 884902)
    fun dismissWarmupView() {
        (context as? AppCompatActivity)?.finish()
    }

    @VMProperty(name = 264515)
    fun setMediaInfo(data: Variant.Map) {
        // The stream, image and web URLs are read for every type, but the music URL only for type
        // 2.
        val streamUrl = data.getString("WarmupMediaMediaInfoFields_kStringStreamUrl")
        val imageUrl = data.getString("WarmupMediaMediaInfoFields_kStringImageUrl")
        val webUrl = data.getString("WarmupMediaMediaInfoFields_kStringWebUrl")
        val materialType =
            data.getInteger("WarmupMediaMediaInfoFields_kIntegerMaterialType").toInt()

        LoggerHolder.log(
            Log.ERROR,
            LogTag.DEFAULT.name,
            "streamUrl: ${MediaUrlInfo.describe(streamUrl)} ${MediaUrlInfo.describeMedia(streamUrl)} webUrl:${webUrl} ${
                MediaUrlInfo.describe(
                    webUrl
                )
            } ${MediaUrlInfo.describeMedia(webUrl)}" + "imageUrl:${imageUrl} ${MediaUrlInfo.describe(imageUrl)} ${
                MediaUrlInfo.describeImage(
                    imageUrl
                )
            }" + "materialType:${materialType}",
            null,
            "WarmUpModeView.kt",
            "setMediaInfo",
            216
        )
        // The default view is hidden for any material type. For a type other than 0, 1 or 2,
        // changeMode is not called, so the mode and the visibility of both media views stay as
        // they were.
        binding.defaultView.gone()
        when (materialType) {
            0 -> {
                changeMode(webUrl, streamUrl, imageUrl, WarmUpMode.PICTURE)
            }
            1 -> {
                changeMode(webUrl, streamUrl, imageUrl, WarmUpMode.VIDEO)
            }
            2 -> {
                val musicUrl =
                    data.getString("WarmupMediaMediaInfoFields_kStringMusicUrl")
                // For music, the music URL takes the stream slot, and the image URL is passed to
                // the player alongside it.
                changeMode(webUrl, musicUrl, imageUrl, WarmUpMode.MUSIC)
            }
        }

    }

    @VMProperty(name = 1026451)
    fun setUIData(data: Variant.Map) {
        if (data.has("WarmupMediaUiDataFields_kStringLeaveTitle")) {
            val leaveTitle = data.getString("WarmupMediaUiDataFields_kStringLeaveTitle")
            binding.warmUpHeadView.setRightText(leaveTitle)
        }
        if (data.has("WarmupMediaUiDataFields_kStringWarmupTitle")) {
            val warmupTitle =
                data.getString("WarmupMediaUiDataFields_kStringWarmupTitle")
            binding.warmUpTitle.setText(warmupTitle)
        }
        if (data.has("WarmupMediaUiDataFields_kStringNavHeaderTitle")) {
            val headerTitle =
                data.getString("WarmupMediaUiDataFields_kStringNavHeaderTitle")
            binding.warmUpHeadView.setMiddleText(headerTitle)
        }
        if (data.has("WarmupMediaUiDataFields_kStringInviteBtnText")) {
            val inviteBtnText =
                data.getString("WarmupMediaUiDataFields_kStringInviteBtnText")
            binding.warmUpInviteBtn.setText(inviteBtnText)
        }
        // The click listener is replaced on every setUIData call. A tapped code is sent back as a
        // string variant.
        binding.copyMeetingCodeView.setUIData(data.copy())
        binding.copyMeetingCodeView.setCopyMeetingCodeClickListener { code ->
            getViewModel().handle(
                549802, Variant.ofString(code)
            )
        }
    }

    private fun changeMode(webUrl: String, streamUrl: String, imageUrl: String, mode: WarmUpMode) {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "media path:$streamUrl",
            null, "WarmUpModeView.kt", "changeMode", 241
        )
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "image path:$imageUrl",
            null, "WarmUpModeView.kt", "changeMode", 242
        )
        // The mode is stored before the switch, so it is updated even when the else branch only
        // logs.
        this.warmUpModel = mode
        when (mode) {
            WarmUpMode.PICTURE -> {
                // The player is released and hidden so that only the image shows.
                binding.warmUpImageView.setUrl(imageUrl)
                binding.warmUpMediaPlayerView.releasePlayer()
                binding.warmUpImageView.visible()
                binding.warmUpMediaPlayerView.gone()
            }
            WarmUpMode.VIDEO -> {
                // The stream URL is decoded once as UTF-8, so "a%2Fb" becomes "a/b" and '+'
                // becomes a space. A malformed percent sequence makes URLDecoder throw
                // IllegalArgumentException, which is not caught here. The web and image URLs are
                // passed undecoded.
                var newUrl = URLDecoder.decode(streamUrl, "UTF-8")
                binding.warmUpMediaPlayerView.setUrl(
                    webUrl, newUrl
                )
                // The image view is only hidden here, not released.
                binding.warmUpImageView.gone()
                binding.warmUpMediaPlayerView.visible()
            }
            WarmUpMode.MUSIC -> {
                var newUrl = URLDecoder.decode(streamUrl, "UTF-8")
                binding.warmUpMediaPlayerView.setUrl(
                    webUrl, newUrl, imageUrl, isMusic = true
                )
                binding.warmUpImageView.gone()
                binding.warmUpMediaPlayerView.visible()
            }
            else -> {
                LoggerHolder.log(
                    Log.ERROR, LogTag.DEFAULT.name, "not support",
                    null, "WarmUpModeView.kt", "changeMode", 264
                )
            }
        }
    }

    /**
     * The same instance is shared by the player and the image view, so either one can drive the
     * full-screen state.
     */
    private val fullScreenListener = object : FullScreenListener {
        override fun onFullScreenChanged(isFull: Boolean) {
            updateFullScreen(isFull)
        }
    }

    /**
     * The header is hidden while in full screen, and the invite row is recomputed from the new
     * state.
     */
    private fun updateFullScreen(isFull: Boolean) {
        isFullScreen = isFull
        binding.warmUpHeadView.setVisible(!isFull)
        updateInviteVisibility()
    }

    /**
     * Callbacks from the image view may arrive when no view model is attached, and the report is
     * then dropped.
     */
    private fun reportDataResult(open: Boolean) {
        if (isViewModelAttached()) {
            getViewModel().handle(
                554738, Variant.ofBoolean(open)
            )
        }
    }

    /**
     * Sends a one-entry map holding the image's full-screen flag.
     */
    private fun reportFullScreenState(isFull: Boolean) {
        if (isViewModelAttached()) {
            getViewModel().handle(640156, Variant.newMap().apply {
                set(
                    "WarmupMediaImageSizeAdjustFields_kBooleanFullScreen",
                    isFull
                )
            })
        }
    }

    /**
     * The header's right-text click leads to the same path as a back press outside full screen.
     */
    private val finishClickListener = View.OnClickListener {
        onFinishClicked()
    }

    private fun onFinishClicked() {
        handleDefaultBack()
    }

    private fun handleDefaultBack() {
        if (isViewModelAttached()) {
            getViewModel().handle(
                1025399
            )
        }
    }

    /**
     * True when the window is full screen or when the image view's own mFullScreen flag is set.
     */
    private fun isFullScreenActive(): Boolean {
        return FullScreenUtil.isFullScreen(this) || binding.warmUpImageView.mFullScreen
    }

    private fun isWindowFullScreen(): Boolean {
        return FullScreenUtil.isFullScreen(this)
    }

    private fun onImageBackPressed() {
        binding.warmUpImageView.onBackPressed()
    }

    /**
     * The row shows only if the view model allows it and the view is not full screen. For example,
     * allowed and full screen gives hidden, and leaving full screen shows it again. The bottom
     * line follows the button.
     */
    private fun updateInviteVisibility() {
        val visible = !isFullScreen && inviteButtonVisible
        binding.infoBottomLine.setVisible(visible)
        binding.warmUpInviteBtn.setVisible(visible)
    }

    /**
     * Reached only when the window itself is full screen.
     */
    private fun onVideoBackPressed() {
        binding.warmUpMediaPlayerView.onBackPressed()
    }
}
