/*
 * Forwards image size changes to a weakly referenced VideoViewEvent, so this wrapper never keeps
 * it alive; once it is collected, events are dropped.
 */
package com.tencent.wemeet.module.video.view

import com.tencent.xcast.IRenderControl
import java.lang.ref.WeakReference

class WeakVideoViewEvent(impl: IRenderControl.VideoViewEvent) : IRenderControl.VideoViewEvent {
    private val target = WeakReference(impl)
    override fun onImageSizeChange(width: Int, height: Int) {
        target.get()?.onImageSizeChange(width, height)
    }
}
