package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mediaprocess.binding.VideoDecorationBinding

/**
 * The video decoration panel of the beauty controls (BeautyControlBinding's VideoDecorationView):
 * its layout holds the decoration list (VideoDecorationBinding).
 */
class VideoDecorationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = VideoDecorationBinding.inflate(LayoutInflater.from(context), this)
}
