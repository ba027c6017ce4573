/*
 * Helpers that decode, render, scale and crop Android bitmaps. The two decode functions move
 * BitmapFactory work onto the IO dispatcher and turn any failure into null. Drawables and views
 * are rendered by drawing them onto a Canvas backed by a new ARGB_8888 bitmap. scaleDrawable
 * chains drawableToBitmap with scaleBitmap, and viewBeCovered2Drawable renders one view and crops
 * out the area lying under another.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {

    /**
     * 从文件构建 Bitmap
     */
    suspend fun decodeFileAsync(path: String, options: BitmapFactory.Options? = null): Bitmap? {
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                // Throwable is caught so that an OutOfMemoryError from a large image also yields
                // null rather than propagating out of the coroutine.
                bitmap = BitmapFactory.decodeFile(path, options)
            } catch (e: Throwable) {
                Log.e("BitmapFactory", "decodeFile failed $e")
            }
            bitmap
        }
    }

    /**
     * 从Resource id构建 Bitmap
     */
    suspend fun decodeResourceAsync(
        res: Resources,
        resId: Int,
        options: BitmapFactory.Options? = null
    ): Bitmap? {
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                // Same handling as decodeFileAsync: a null decode or any Throwable gives null.
                bitmap = BitmapFactory.decodeResource(res, resId, options)
            } catch (e: Throwable) {
                Log.e("BitmapFactory", "decodeRes failed $e")
            }
            bitmap
        }
    }

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            // The drawable's existing bitmap is returned as is, with no new bitmap drawn.
            return drawable.bitmap!!
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // setBounds changes the drawable's own bounds, and callers keep that change after this
        // returns. The new bitmap takes the drawable's intrinsic size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * view 转 bitmap
     *
     * @param view 需要转的view
     * @return 返回bitmap
     */
    fun viewToBitmap(view: View?): Bitmap? {
        if (view == null) {
            return null
        }
        // A view that has not been laid out has zero size, which createBitmap would reject, so
        // null is returned instead.
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        // 利用bitmap生成画布
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // 把view中的内容绘制在画布上
        val canvas = Canvas(bitmap)

        // 先把default背景画上，否则会成为透明背景
        val bg = view.background
        if (bg != null) {
            bg.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }

        view.draw(canvas)
        return bitmap
    }

    fun scaleBitmap(origin: Bitmap, scale: Float): Bitmap {
        val width = origin.width
        val height = origin.height
        val matrix = Matrix()
        matrix.preScale(scale, scale) // 长和宽放大缩小的比例
        // For example, a 200x100 origin with scale 0.5 yields a 100x50 bitmap. Passing filter as
        // false samples pixels without smoothing.
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false)
    }

    fun scaleDrawable(res: Resources, drawable: Drawable, scale: Float): Drawable {
        return BitmapDrawable(res, scaleBitmap(drawableToBitmap(drawable), scale))
    }

    /**
     * 将被覆盖的 view 渲染到 bitmap 上
     */
    fun viewBeCovered2Drawable(context: Context, coveredView: View, blurView: View): Drawable? {
        // A zero-sized view on either side returns null before any bitmap is allocated.
        if (blurView.width <= 0 || blurView.height <= 0 || coveredView.width <= 0 || coveredView.height <= 0) {
            return null
        }

        var blurBitmap = Bitmap.createBitmap(coveredView.width, coveredView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(blurBitmap)
        coveredView.draw(canvas)
        try {
            // blurView.x and y are used as pixel offsets into coveredView's bitmap, so both views
            // must share a coordinate origin. For example, a 1080x1920 coveredView and a 1080x320
            // blurView at y 1600 crop out the bottom 320 rows.
            blurBitmap = Bitmap.createBitmap(
                blurBitmap,
                blurView.x.toInt(),
                blurView.y.toInt(),
                blurView.width,
                blurView.height
            )
        } catch (e: IllegalArgumentException) {
            // If the crop region runs past the bitmap edges, the error is logged and the full
            // uncropped bitmap is used.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "make blur bitmap error: ${e.message}",
                null, "BitmapUtil.kt", "viewBeCovered2Drawable", 122
            )
        }
        val drawable = BitmapDrawable(context.resources, blurBitmap)
        // Bounds are set to the bitmap's size so the drawable can be drawn without first being
        // placed by a view.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
        return drawable
    }
}
