/*
 * A video list item with no content of its own: updates and mirroring are ignored, getVideoView
 * returns null, and only the user and background color are applied.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import app.video.binding.VideoCustomEmptyItemBinding
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.xcast.IRenderControl

@WemeetModule("video")
class VideoCustomEmptyItemView(ctx: Context, attrs: AttributeSet) : BaseVideoView(ctx, attrs) {
    private lateinit var binding: VideoCustomEmptyItemBinding

    override fun updateUserParams(item: Variant.Map) {
    }

    override fun applyBackgroundColor() {
        // Falls back to 0, a fully transparent color, when mBackgroundColor cannot be converted.
        setBackgroundColor(mBackgroundColor.toColorOrDefault(0))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before any binding access, since binding is lateinit.
        binding = VideoCustomEmptyItemBinding.bind(this)
    }

    override fun getViewItemType(): Int {
        return 1
    }

    /**
     * Passes the user straight to the base class, because updateUserParams here ignores item data.
     */
    fun setVideoItem(user: Variant) {
        setUser(user)
    }

    override fun applyMirror(enable: Boolean) {
    }

    override fun getVideoView(): IRenderControl? {
        return null
    }

}
