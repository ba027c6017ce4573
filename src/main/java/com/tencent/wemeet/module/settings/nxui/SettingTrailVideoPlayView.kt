/*
 * Wraps the trail video player in a ConstraintLayout that has one child binding. Image and video
 * URLs are passed straight to that player. The player is attached when the layout enters a window
 * and released when it leaves. Clicks on the inner player are re-sent to the `onClick` listener
 * with this layout as the source.
 */
package com.tencent.wemeet.module.settings.nxui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.settings.view.SettingTrailVideoPlayerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

import settings.binding.TrailVideoPlayBinding

@WemeetModule(name = "settings")
class SettingTrailVideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = TrailVideoPlayBinding.inflate(LayoutInflater.from(context), this)

    private var clickListener: View.OnClickListener? = null
    /**
     * The init lambda reads this listener only when a click happens, so a later assignment takes
     * effect without re-registering, and null makes clicks do nothing.
     */
    var onClick: View.OnClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    init {
        // Clicks on the player are reported as clicks on this view
        binding.playerView.setOnClickListener { clickListener?.onClick(this) }
    }

    override fun onAttachedToWindow() {
        val playerView: SettingTrailVideoPlayerView = binding.playerView
        // The player is attached before `super.onAttachedToWindow`, and on detach it is released
        // only after `super.onDetachedFromWindow`.
        playerView.attach(context)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.playerView.release()
    }

    /**
     * Both setters only forward to the player, so they work whether or not the view is attached
     * yet.
     */
    fun setImageUrl(imageUrl: String) {
        binding.playerView.setImageUrl(imageUrl)
    }

    fun setVideoUrl(videoUrl: String) {
        binding.playerView.setVideoUrl(videoUrl)
    }
}
