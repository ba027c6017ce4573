/*
 * A BaseVideoView whose only change is the renderer it supplies: a WebBigRenderer built from the
 * view's own context.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import c8.VideoRenderer
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "video")
class VideoCustomWebBigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoView(
    context,
    attrs
) {

    override fun createRenderer(): VideoRenderer = WebBigRenderer(context)
}
