/*
 * Blurs a bitmap cheaply by shrinking it to a quarter of each side, lightening it toward a
 * background color, blurring that copy in place and scaling it back up. The blur is a stack blur.
 * A horizontal pass over each row writes averages into separate red, green and blue arrays, and a
 * vertical pass over each column reads them and writes opaque pixels back. Each pass slides a
 * window of 2·radius+1 triangularly weighted samples, updating running sums as one pixel enters
 * and one leaves instead of re-summing.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object GaussianBlur {
    private fun stackBlur(
        bmp: Bitmap,
        radius: Int
    ) {
        if (radius < 1) {
            return
        }
        val w = bmp.width
        val h = bmp.height
        val pix = IntArray(w * h)
        bmp.getPixels(pix, 0, w, 0, 0, w, h)
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        // div is the window length; radius 2 gives 5 samples weighted 1,2,3,2,1.
        val div = radius + radius + 1
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        val vmin = IntArray(max(w, h))
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var x: Int
        var y: Int
        var i: Int
        var p: Int
        var yp: Int
        var yi: Int
        var yw: Int
        var stackpointer: Int
        var stackstart: Int
        var rbs: Int
        val r1 = radius + 1
        val divsum = div + 1 shr 1
        // divsum is radius+1, so divsum² is the window's total weight (9 for radius 2). dv divides
        // a weighted sum by that weight via lookup, with room for 255 per channel: radius 2 gives
        // 2304 entries, and dv[900] is 100.
        val dv = IntArray(256 * divsum * divsum)
        i = 0
        while (i < 256 * divsum * divsum) {
            dv[i] = i / (divsum * divsum)
            i++
        }
        // Circular buffer of the red, green and blue values currently in the window.
        val stack = Array(div) { IntArray(3) }
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int
        yw = 0
        yi = 0
        y = 0
        while (y < h) {
            routsum = 0
            goutsum = 0
            boutsum = 0
            rinsum = 0
            ginsum = 0
            binsum = 0
            rsum = 0
            gsum = 0
            bsum = 0
            x = -radius
            // Seeds the window for a row, repeating the first pixel left of the image and the last
            // past the right edge. Samples at or left of centre go into the out sums, those right
            // of centre into the in sums.
            while (x <= radius) {
                p = pix[yi + min(wm, max(x, 0))]
                val sir = stack[x + radius]
                sir[0] = (p and 0xff0000).shr(16)
                sir[1] = (p and 0x00ff00).shr(8)
                sir[2] = p and 0x0000ff
                rbs = r1 - abs(x)
                rsum += sir[0] * rbs
                gsum += sir[1] * rbs
                bsum += sir[2] * rbs
                if (x > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                x++
            }
            stackpointer = radius
            x = 0
            while (x < w) {
                // Guards the dv lookup; if a sum is out of range the method returns before
                // setPixels, so the bitmap stays unchanged.
                if (rsum >= 256 * divsum * divsum || gsum >= 256 * divsum * divsum || bsum >= 256 * divsum * divsum) return
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                // Subtracting the out sum lowers every left-hand weight by one; the oldest sample
                // then leaves the out sums.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                // stackstart modulo div is the slot of the sample leaving the window; with radius
                // 2 and stackpointer 2 it is slot 0.
                stackstart = stackpointer - radius + div
                var sir = stack[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                // vmin caches each column's entering pixel index, clamped to the last column. It
                // is filled on the first row and reused for every later row.
                if (y == 0) {
                    vmin[x] = min(x + radius + 1, wm)
                }
                p = pix[yw + vmin[x]]
                sir[0] = (p and 0xff0000).shr(16)
                sir[1] = (p and 0x00ff00).shr(8)
                sir[2] = p and 0x0000ff
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                // Adding the in sum raises every right-hand weight by one; the new centre slot
                // then moves from the in sums to the out sums.
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer % div]
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]
                yi++
                x++
            }
            yw += w
            y++
        }
        x = 0
        while (x < w) {
            rinsum = 0
            ginsum = 0
            binsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rsum = 0
            gsum = 0
            bsum = 0
            // yp starts radius rows above the top, and max(0, yp) repeats the first row there. yp
            // stops growing once i reaches hm, so rows past the bottom repeat the last one.
            yp = -radius * w
            i = -radius
            while (i <= radius) {
                y = max(0, yp) + x
                val sir = stack[i + radius]
                sir[0] = r[y]
                sir[1] = g[y]
                sir[2] = b[y]
                rbs = r1 - abs(i)
                rsum += r[y] * rbs
                gsum += g[y] * rbs
                bsum += b[y] * rbs
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                if (i < hm) {
                    yp += w
                }
                i++
            }
            yp = x
            stackpointer = radius
            y = 0
            while (y < h) {
                // Force the alpha channel to opaque
                pix[yp] = -0x1000000 or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stackpointer - radius + div
                var sir = stack[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                if (x == 0) {
                    // Here vmin holds each entering pixel's row offset, clamped to the last row
                    // and filled on the first column. It overwrites the column indices left by the
                    // horizontal pass, which is why the array is sized max(w, h).
                    vmin[y] = min(y + r1, hm) * w
                }
                p = x + vmin[y]
                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer]
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]
                yp += w
                y++
            }
            x++
        }
        bmp.setPixels(pix, 0, w, 0, 0, w, h)
    }

    fun blurBitmap(
        bitmap: Bitmap,
        radius: Int,
        backgroundColor: String
    ): Bitmap? {
        val scaleFactor = 4 // 缩放图像以减少模糊计算的工作量，提升性能
        // Integer division: a 100×60 bitmap is blurred at 25×15, and a side under 4 pixels takes
        // the null branch.
        val scaledWidth = bitmap.width / scaleFactor
        val scaledHeight = bitmap.height / scaleFactor
        return if (scaledWidth > 0 && scaledHeight > 0) {
            val scaledBmp = scaledWidth.let { w ->
                scaledHeight.let { h ->
                    Bitmap.createScaledBitmap(
                        bitmap,
                        w,
                        h,
                        true
                    )
                }
            }
            val canvas = Canvas()
            canvas.setBitmap(scaledBmp)
            // LIGHTEN keeps the lighter of pixel and background per channel, so dark areas rise
            // toward that color before blurring.
            canvas.drawColor(backgroundColor.toColorOrDefault(), PorterDuff.Mode.LIGHTEN)
            // radius counts pixels of the quarter-size copy, so the blur spreads about four times
            // as far on the output.
            stackBlur(scaledBmp, radius)
            // 恢复成原始尺寸
            val resultBmp = Bitmap.createScaledBitmap(
                scaledBmp,
                bitmap.width,
                bitmap.height,
                true
            )
            resultBmp
        } else {
            // The exception is only built to carry a stack trace into the log; nothing is thrown
            // and the caller gets null.
            val e = IllegalArgumentException("scaled width and height must be > 0")
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "invalid bitmap(${bitmap.width} x ${bitmap.height}) for gaussian blur.",
                e,
                "GaussianBlur.kt",
                "blurBitmap",
                18
            )
            null
        }
    }
}
