/*
 * A Glide target that reports progress through an optional LoadingCallback and shows the decoded
 * bitmap in one of two views. Loading is shown when the request starts. It is hidden on failure
 * and on every delivered resource. ImageSizeUtil.isLongImage, applied to the bitmap's pixel size,
 * decides whether the bitmap goes to the SubsamplingScaleImageView or to the plain ImageView. The
 * other view is set to GONE.
 */
package com.tencent.wemeet.module.chat.view.util

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.ImageSource
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.ImageViewState
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.widget.longimage.SubsamplingScaleImageView
import imageloading.LoadingCallback
import imageutil.ImageSizeUtil
import viewtarget.ImageTarget

class LoadingBitmapTarget(
    private val imageView: ImageView,
    private val callback: LoadingCallback?,
    private val longImageView: SubsamplingScaleImageView,
) : ImageTarget<Bitmap>(imageView) {

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        callback?.onShowLoading()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onHideLoading()
    }

    /**
     * This does not call super. Loading is hidden before the null check, so a null resource still
     * clears the indicator but leaves both views' visibility and content untouched.
     */
    override fun setResource(resource: Bitmap?) {
        callback?.onHideLoading()
        resource?.let {
            val isLongImg = ImageSizeUtil.isLongImage(it.width, it.height)
            // The two visibility lines are exact opposites, so exactly one of the two views is
            // visible after a non-null result.
            longImageView.visibility = if (isLongImg) View.VISIBLE else View.GONE
            imageView.visibility = if (!isLongImg) View.VISIBLE else View.GONE
            if (isLongImg) {
                // 长图
                longImageView.setQuickScaleEnabled(true)
                // 缩放
                longImageView.setZoomEnabled(true)
                // 拖拽
                longImageView.setPanEnabled(true)
                longImageView.setDoubleTapZoomDuration(100)
                // 初次长图的展示效果
                longImageView.setMinimumScaleType(2)
                longImageView.setDoubleTapZoomDpi(2)
                // 展示一张长图，第一个参数是图，第二个参数是状态
                longImageView.setImage(ImageSource.bitmap(it), ImageViewState(0f, PointF(0f, 0f), 0))
            } else {
                // 普通图
                imageView.setImageBitmap(it)
            }
        }
    }
}
