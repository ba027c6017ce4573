/*
 * Chooses and applies a scale type for a GLSingleVideoView from the shapes of the video image and
 * of the view. Each image-size or layout change stores a flag from ImageScaleUtils.isWider and
 * posts a recomputation through AppGlobals.postAction. That posted step applies the scale only
 * when the type changed, then reports the type's ordinal to the optional listener. The companion
 * functions register one instance as both the view's video event handler and its layout listener.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.IRenderControl
import java.lang.ref.WeakReference
import scaletype.ScaleTypeConverter

/**
 * 监听图像与 View 的尺寸变化，为 GLSingleVideoView 选择并应用缩放类型
 */
class AutoScaleListener(
    view: GLSingleVideoView,
    private var listener: ImageSizeListener?,
) : IRenderControl.VideoViewEvent, View.OnLayoutChangeListener {
    /**
     * 图片宽高比
     */
    @Volatile
    private var imageSizeValid = false

    /**
     * View 宽高比
     */
    @Volatile
    private var viewSizeValid = false

    /**
     * 当前最终应用的缩放类型
     */
    private var scaleType: ImageView.ScaleType? = null

    /**
     * A weak reference keeps the view collectable; if it is gone, no scale is applied, but the
     * listener is still told the index.
     */
    private val viewRef: WeakReference<GLSingleVideoView> = WeakReference(view)

    init {
        // The layout listener is added here, while attachTo adds the video-event side, so both
        // callbacks feed the same two flags.
        view.addOnLayoutChangeListener(this)
    }

    override fun onImageSizeChange(width: Int, height: Int) {
        listener?.onImageSizeChange(width, height)
        // The listener gets the raw size before the flag is updated and the scale type is
        // recomputed.
        imageSizeValid = ImageScaleUtils.isWider(width, height)
        updateScaleType()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A null view gives no size, so the event is ignored.
        v ?: return
        viewSizeValid = ImageScaleUtils.isWider(v.width, v.height)
        updateScaleType()
    }

    private fun updateScaleType() {
        // The flags are @Volatile because the posted action may read them after the callbacks that
        // wrote them have returned.
        AppGlobals.postAction {
            val type = ImageScaleUtils.getScaleType(imageSizeValid, viewSizeValid)

            // The video scale is changed only on an actual type change, which avoids repeated set
            // calls for the same layout.
            if (scaleType != type) {
                viewRef.get()?.setVideoViewScale(ScaleTypeConverter.toXcScaleType(type))
            }

            scaleType = type
            // A null type skips the notification; otherwise the listener hears the index even when
            // it did not change.
            scaleType?.ordinal?.let { listener?.onIndexChanged(it) }
        }
    }

    companion object {
        fun attachTo(view: GLSingleVideoView) {
            view.setVideoViewEvent(
                AutoScaleListener(view, null)
            )
        }

        fun attachToWithListener(view: GLSingleVideoView, listener: ImageSizeListener) {
            view.setVideoViewEvent(
                AutoScaleListener(view, listener)
            )
        }
    }
}
