/*
 * A frame layout that inflates a layout holding a SingleVideoViewWrapper and forwards stream ids
 * to it, logging each one. Construction also attaches a SensorOrientationController to the hosting
 * activity.
 */
package com.tencent.wemeet.nxui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.SensorOrientationController
import com.tencent.wemeet.sdk.util.log.logInfo
import rd.WMVideoViewBinding

class WMVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: WMVideoViewBinding =
        WMVideoViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The cast requires the context to resolve to a BaseActivity; otherwise it fails and
        // construction throws.
        SensorOrientationController.attach(context.asActivity() as BaseActivity, false)
    }


    fun getWrapper(): SingleVideoViewWrapper {
        return binding.wrapper
    }

    /**
     * Every call is logged and forwarded, but the wrapper ignores a repeated id, and an empty id
     * removes its video view.
     */
    fun setStreamId(streamId: String) {
        logInfo("streamId = $streamId", "VideoViewBindings.kt", "setStreamId", 27)
        binding.wrapper.setStreamId(streamId)
    }
}
