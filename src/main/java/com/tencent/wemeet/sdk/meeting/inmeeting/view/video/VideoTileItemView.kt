/*
 * Renders one participant tile in the meeting grid from a Variant.Map that describes the user.
 * bindUserItem pushes the nickname, role badge, network signal, mic state, interpretation label,
 * phone-calling cover and either a GL video surface or an avatar into child views. Every child is
 * reached through getCachedView, which keeps findViewById results in a lazily built map.
 * onFinishInflate makes the surface's scale type follow frame size and orientation. Attach and
 * detach add and remove a layout listener that keeps the nickname narrow enough to sit beside the
 * icons.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.occupiedWidth
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMBindingOptions
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.view.endSpacing
import com.tencent.wemeet.sdk.view.startSpacing
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.GLVideoView

@WemeetModule(name = "app")
@VMBindingOptions(searchSupers = true)
class VideoTileItemView(ctx: Context, attrs: AttributeSet) : BaseVideoTileItemView(ctx, attrs) {
    /**
     * Overwritten from "video_stream" on every bindUserItem and stays false until the first bind.
     */
    var video = false
    /**
     * Fixed at 1 for every instance of this class.
     */
    override val viewItemType: Int
        get() = 1

    /**
     * Stays null until the first getCachedView call. An id with no matching view is stored as
     * null, so it is looked up again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Kept in a field so that onDetachedFromWindow can remove this same listener instance.
     */
    private val nicknameLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustNicknameWidth() }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The cast fails at inflation if the layout has no view with this id, because
        // getCachedView then returns null.
        val inMeetingSingleVideoView = getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView
        inMeetingSingleVideoView.videoView.setBackgroundColor(inMeetingSingleVideoView.resources.getColor(R.color.in_meeting_video_view_bg_color_user_camera))
        inMeetingSingleVideoView.setVideoViewEvent(object : GLVideoView.VideoViewEvent {
            override fun onDrawBegin(view: GLVideoView) {}

            override fun onDrawEnd(view: GLVideoView) {}

            // This runs whenever the incoming frame size changes. It replaces the CENTER_CROP that
            // bindUserItem sets, choosing the scale type from the new width and height and the
            // current orientation.
            override fun onImageSizeChange(view: GLVideoView, width: Int, height: Int) {
                val isLandscape = inMeetingSingleVideoView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                view.scaleType = VideoSizeUtils.getImageScaleType(isLandscape, width, height)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val viewGroup = getCachedView(R.id.llInMeetingTileMask) as LinearLayout
        // The listener runs after layout passes of the view tree, so the nickname width is
        // recomputed whenever the icons or the tile resize.
        viewGroup.viewTreeObserver.addOnGlobalLayoutListener(nicknameLayoutListener)
    }

    /**
     * The listener is removed before super, undoing the registration made in onAttachedToWindow so
     * it does not outlive the attachment.
     */
    override fun onDetachedFromWindow() {
        (getCachedView(R.id.llInMeetingTileMask) as LinearLayout).viewTreeObserver.removeOnGlobalLayoutListener(nicknameLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * A tile can be rebound to another user, so each element is set both visible and gone on its
     * own branch. This clears state left over from the previous item.
     */
    override fun bindUserItem(item: Variant.Map) {

        if (item.getBoolean("is_simultaneous")) {
            (getCachedView(R.id.tvUserLangType) as TextView).text = item.getString("remark")
            (getCachedView(R.id.tvUserLangType) as TextView).visibility = VISIBLE
        } else {
            (getCachedView(R.id.tvUserLangType) as TextView).visibility = GONE

        }

        (getCachedView(R.id.inMeetingNickname) as TextView).text = item.getString("nickname")
        // If the value is 0, the icon stays hidden. Values 1 to 4 choose a signal icon. Any other
        // value, for example 5, first makes the icon visible and then the else branch hides it
        // again.
        val networkState = item.getInt("network_display_state_video")
        if (networkState != 0) {
            (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).visibility = VISIBLE
        }
        when (networkState) {
            1 -> (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).setImageResource(R.drawable.network_quality_signal_great)
            2 -> (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).setImageResource(R.drawable.network_quality_signal_normal)
            3 -> (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).setImageResource(R.drawable.network_quality_signal_bad)
            4 -> (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).setImageResource(R.drawable.network_quality_signal_disconnect)
            else -> {
                (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).visibility = GONE
            }
        }

        // co_host is checked before host, so an item flagged as both shows the co-host badge.
        if (item.getBoolean("co_host")) {
            (getCachedView(R.id.tvInMeetingHostIcon) as ImageView).visibility = VISIBLE
            (getCachedView(R.id.tvInMeetingHostIcon) as ImageView).setImageResource(R.drawable.vedio_icon_cohost_l_default)
        } else if (item.getBoolean("host")) {
            (getCachedView(R.id.tvInMeetingHostIcon) as ImageView).visibility = VISIBLE
            (getCachedView(R.id.tvInMeetingHostIcon) as ImageView).setImageResource(R.drawable.vedio_icon_host_l_default)
        } else {
            (getCachedView(R.id.tvInMeetingHostIcon) as ImageView).visibility = GONE
        }

        // A fresh set of audio drawables is created on each bind, and the whole item is handed to
        // the mic view.
        if (item.getBoolean("has_audio_in_device")) {
            (getCachedView(R.id.ivInMeetingTileMicOn) as MicAnimatorView).visibility = VISIBLE
            (getCachedView(R.id.ivInMeetingTileMicOn) as MicAnimatorView).mAudioDrawables = MicAnimatorView.MicDrawables.createAudioDrawables()
            (getCachedView(R.id.ivInMeetingTileMicOn) as MicAnimatorView).user = item
        } else {
            (getCachedView(R.id.ivInMeetingTileMicOn) as MicAnimatorView).visibility = GONE
        }

        // This flag decides whether the avatar or the surface is shown, the surface's viewId, the
        // tile background and the loading overlay.
        video = item.getBoolean("video_stream")

        (getCachedView(R.id.iv_audience_avatar) as AvatarView).visibility = if (video) GONE else VISIBLE
        (getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).visibility = if (video) VISIBLE else GONE

        (getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).viewId = if (video) {
            // Only a video tile gets the stream id as its viewId. A tile without video gets an
            // empty viewId.
            item.getString("stream_id")
        } else {
            ""
        }

        // Logs the surface's identity hash and its viewId. The next line mirrors that viewId into
        // contentDescription.
        WeMeetLog.i("Log", "view_id_ ${(getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).hashCode()} ${(getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).viewId}")
        (getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).contentDescription = (getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).viewId

        if (video) {
            val videoView = getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView
            // CENTER_CROP holds only until the surface reports a new image size. At that point the
            // callback from onFinishInflate picks the scale type.
            videoView.videoView.scaleType = ImageView.ScaleType.CENTER_CROP
            // A video tile has a transparent background. An avatar tile sits on the dark
            // background instead.
            setBackgroundColor(Color.TRANSPARENT)
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.wm_bg_dark))

            val avatar = getCachedView(R.id.iv_audience_avatar) as AvatarView
            avatar.setAvatarInfo(item)
        }

        val flLoadingProgress = getCachedView(R.id.flLoadingProgress) as FrameLayout
        // The loading overlay stays visible until the stream reports itself active, and only when
        // video is on.
        flLoadingProgress.visibility = if (!video || item.getBoolean("stream_active")) GONE else VISIBLE

        // 电话接入中
        val isPhoneCalling = item.getBoolean("is_phone_calling")
        (getCachedView(R.id.inMeetingPhoneCallingText) as TextView).visibility = if (isPhoneCalling) VISIBLE else GONE
        (getCachedView(R.id.inMeetingPhoneCallingText) as TextView).text = if (isPhoneCalling) item.getString("phone_calling_text") else ""
        (getCachedView(R.id.inMeetingVideoAvatarCover) as FrameLayout).visibility = if (isPhoneCalling) VISIBLE else GONE
        (getCachedView(R.id.voice_activated_foreground) as VoiceActivatedBorder).setUserInfo(item)
        // Logs the entire bound item after every field has been applied.
        WeMeetLog.i("Log", "TileItemChanged $item")
    }

    // Shrinks the nickname so that it fits beside the icons in the tile.
    private fun adjustNicknameWidth() {
        // The width taken by the host badge, language label, mic area and network icon is added
        // together, plus the nickname's start and end spacing.
        var usedWidth = (getCachedView(R.id.tvInMeetingHostIcon) as ImageView).occupiedWidth()
        usedWidth += (getCachedView(R.id.tvUserLangType) as TextView).occupiedWidth()
        usedWidth += (getCachedView(R.id.micLayout) as FrameLayout).occupiedWidth()
        usedWidth += (getCachedView(R.id.ivInMeetingNetworkQuality) as ImageView).occupiedWidth()
        usedWidth += (getCachedView(R.id.inMeetingNickname) as TextView).startSpacing()
        usedWidth += (getCachedView(R.id.inMeetingNickname) as TextView).endSpacing()
        val nicknameTextSize = (getCachedView(R.id.inMeetingNickname) as TextView).paint.measureText((getCachedView(R.id.inMeetingNickname) as TextView).text.toString())
        // Example: tile width 300, icons and spacing 120, text measuring 250: 370 exceeds 300, so
        // the nickname gets 180. If the icons alone exceed the width, the result is zero.
        val targetWidth = if (nicknameTextSize + usedWidth > this.width) {
            (this.width - usedWidth).coerceAtLeast(0)
        } else {
            // When everything fits, the nickname gets its measured text width, truncated to an
            // int.
            nicknameTextSize.toInt()
        }
        // Setting a TextView width requests a new layout, which fires the layout listener again.
        // Assigning only on change keeps that from looping.
        if ((getCachedView(R.id.inMeetingNickname) as TextView).width != targetWidth) {
            (getCachedView(R.id.inMeetingNickname) as TextView).width = targetWidth
        }
    }

    /**
     * Flips only the GL video view horizontally. The nickname and icons are not mirrored.
     */
    override fun setMirrored(mirrored: Boolean) {
        (getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).videoView.setMirrorHorizontal(mirrored)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // After each configuration change, such as rotation, the video view is passed to
        // VideoSizeUtils.variableAspectRatios.
        VideoSizeUtils.variableAspectRatios((getCachedView(R.id.inMeetingSingleVideoView) as GLSingleVideoView).videoView)
    }

    // Looks views up by id once and caches the result.
    override fun getCachedView(resId: Int): View? {
        // The map is created on first use, because getCachedView can already be called from
        // onFinishInflate.
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![resId]
        // A stored null is treated the same as no entry, so an id that was not found is searched
        // for again.
        if (view == null) {
            view = findViewById<View>(resId)
            viewCache!![resId] = view
        }

        return view
    }
}
