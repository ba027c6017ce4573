/*
 * PAG animation view for like effects that turns on sync playback for every instance. Images whose
 * path mentions avatar are loaded straight from that file path, and all other paths go through the
 * parent view's image lookup.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.components.pag.view.DurationScaleReader
import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.libpag.PAGImage

/**
 * 点赞动画播放器。
 */
class LikeAnimPlayer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, style: Int = 0
) : WemeetPAGView(context, attrs, style) {
    companion object {
        private var syncEnabled: Boolean = false

        fun setSyncEnabled(isEnabled: Boolean) {
            syncEnabled = isEnabled
        }
    }

    interface AnimPlayerListener {
        fun onPlayerReady(player: LikeAnimPlayer)
    }

    init {
        this.setSync(true)
        // Logs the device animation duration scale once for each new player.
        LoggerHolder.d(LogTag.DEFAULT, "AnimationScale: ${DurationScaleReader.getDurationScale(context)}")
    }

    override fun getImage(path: String): PAGImage {
        // The match ignores case, so a path such as /x/Avatar_1.png takes the direct file path.
        if (path.contains("avatar", ignoreCase = true)) {
            return PAGImage.FromPath(path)
        }
        return super.getImage(path)
    }
}
