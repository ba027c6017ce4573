/*
 * Loads local image files into ImageViews through Glide and sizes each view as a thumbnail. When
 * the caller passes nonzero dimensions, the view is sized before loading; otherwise ImageTarget
 * sizes it once the bitmap is decoded. computeSize maps image dimensions into a dp box bounded by
 * minSize and maxSize, and dpToPx turns that into pixels using display metrics cached lazily in
 * the object's fields.
 */
package app.thumbnail

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tencent.wemeet.components.reddot.R
import com.bumptech.glide.request.target.ImageViewTarget
import java.io.File

/**
 * 公用 缩略图（本地文件）加载
 */
object ThumbnailLoader {

    private var screenHeight = 0
    private var screenWidth = 0
    private var density = 0.0f
    private var widthScale = 0f
    private var densityDpi = 0
    private var scaledDensity = 0f

    // 最大尺寸
    private const val maxSize = 158

    // 最小尺寸
    private const val minSize = 60

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 60 dp at density 2.75
        // gives 165.5, which becomes 165.
        return (dp * getDensity() + 0.5f).toInt()
    }

    @JvmStatic
    fun getDensity(): Float {
        // A density of 0 means the metrics have not been read yet, so the first call fills every
        // cached field from the system resources.
        if (density <= 0) {
            loadDisplayMetrics()
        }
        return density
    }

    private fun loadDisplayMetrics() {
        Resources.getSystem().displayMetrics.let {
            screenHeight = it.heightPixels
            screenWidth = it.widthPixels
            density = it.density
            densityDpi = it.densityDpi
            scaledDensity = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                it
            )
            widthScale = screenWidth / 360f
        }
    }


    fun loadThumbnail(
        context: Context,
        imageView: ImageView,
        path: String,
        width: Int,
        height: Int
    ) {
        // A zero dimension is treated as unknown size, so the image is decoded as a Bitmap and
        // ImageTarget sizes the view from the decoded bitmap's own width and height.
        if (width == 0 || height == 0) {
            Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_thumb_damaged)
                .error(R.drawable.ic_thumb_damaged)
                .load(File(path))
                .into(ImageTarget(imageView))
        } else {
            applyThumbnailSize(imageView, width, height)
            Glide.with(context)
                .load(File(path))
                .error(R.drawable.ic_thumb_damaged)
                .into(imageView)
        }
    }

    /**
     * 计算缩略图尺寸
     */
    fun computeSize(width: Int, height: Int): ThumbnailSize {
        val size = ThumbnailSize(width, height)

        if (width <= maxSize && height <= maxSize) {
            // An image whose sides both lie within 60..158 keeps its size unchanged.
            if (width >= minSize && height >= minSize) {
                size.width = width
                size.height = height
                return size
            }
            // This raises the short side to minSize, e.g. 30x120 becomes 60x240, then height is
            // capped at 158. The cap tests the scaled height, so the result never exceeds
            // maxSize.
            if (width < height) {
                size.width = minSize
                size.height = minSize * height / width
                if (size.height > maxSize) {
                    size.height = maxSize
                    return size
                }
            } else {
                size.height = minSize
                // For example, 120x30 becomes 240x60 before the check. Like the height branch, the
                // check tests the scaled width.
                size.width = minSize * width / height
                if (size.width > maxSize) {
                    size.width = maxSize
                }
            }
            return size
        }
        // Images with a side above maxSize are scaled so the longer side becomes 158 with integer
        // division, e.g. 200x400 becomes 79x158.
        if (width < height) {
            size.height = maxSize
            size.width = maxSize * width / height
            return size
        }
        size.width = maxSize
        size.height = maxSize * height / width
        return size
    }

    fun applyThumbnailSize(imageView: ImageView, width: Int, height: Int) {
        imageView.layoutParams =
            imageView.layoutParams.also {
                val realSize = computeSize(width, height)
                it.width = dpToPx(realSize.width.toFloat())
                it.height = dpToPx(realSize.height.toFloat())
            }
    }

    /**
     * 缩略图（图片）加载
     */
    private class ImageTarget(private val imageView: ImageView) : ImageViewTarget<Bitmap>(imageView) {
        /**
         * Glide calls this with the decoded bitmap; a null resource leaves the view unchanged.
         */
        override fun setResource(resource: Bitmap?) {
            showBitmap(resource)
        }

        protected fun showBitmap(bitmap: Bitmap?) {
            bitmap?.let {
                applyThumbnailSize(imageView, it.width, it.height)
                imageView.setImageBitmap(it)
            }
        }
    }
}
