/*
 * Turns camera frames or picked images into barcode results with a ZXing reader. init must run
 * first: before it, or after release, both decode calls return null. Camera data is cropped and
 * turned by cropGrayData and then decoded. Each decode stores the found code's points and bounds,
 * which getDetectInfo copies out under the same lock.
 */
package com.tencent.wemeet.scanlib.decoder

import android.graphics.Point
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.tencent.qbar.QBar
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.ScanUtil

/**
 * The code decoder behind the scan queues. The QR engine's own decoder is not here, so decoding
 * hands on to ZXing: gray (Y plane) frames from the camera and ARGB pixels from picked images.
 * There is no AI zoom advice, so [getZoomInfo] gives null.
 */
class BaseQBarAIDecoder(private val tag: String) {

    class ZoomInfo(val isZoom: Boolean, val zoomFactor: Float)

    /**
     * Volatile so that init or release on one thread is seen by decode on another.
     */
    @Volatile
    private var inited = false
    private var formats: List<BarcodeFormat> = listOf(BarcodeFormat.QR_CODE)
    private val reader = MultiFormatReader()
    private val lastPoints = ArrayList<List<Point>>()
    private val lastRects = ArrayList<Rect>()

    fun isInited(): Boolean = inited

    fun isInitialized(): Boolean = isInited()

    /**
     * mode and options are only logged; the current formats (QR unless set otherwise) go to the
     * reader here.
     */
    fun init(mode: Int, options: ScanUtil.ModelParam?) {
        ScanLibLog.i(tag, "init mode=$mode, model=${options?.modelDir}")
        inited = true
        applyFormats()
    }

    fun initialize(mode: Int, options: ScanUtil.ModelParam?) = init(mode, options)

    /** Reader types as the view model names them: 1 one-dimensional codes, 2 QR, 3 data matrix. */
    fun setDecodeTypes(types: IntArray?) {
        val list = ArrayList<BarcodeFormat>()
        types?.forEach {
            when (it) {
                1 -> list.addAll(listOf(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.UPC_A))
                2 -> list.add(BarcodeFormat.QR_CODE)
                3 -> list.add(BarcodeFormat.DATA_MATRIX)
            }
        }
        // A null list, or one of only unknown values, keeps the old formats; for example, [2, 9]
        // gives QR alone and [1, 3] gives six formats.
        if (list.isNotEmpty()) {
            formats = list
            applyFormats()
        }
    }

    fun setModelTypes(types: IntArray?) = setDecodeTypes(types)

    private fun applyFormats() {
        reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats, DecodeHintType.TRY_HARDER to true))
    }

    /**
     * Copies the Y plane of [cropRect] out of an NV21 preview frame into [dst], turned by
     * [orientation] degrees; [outSize] gets the width and height of the result.
     */
    fun cropGrayData(src: ByteArray, dst: ByteArray, resolution: Point, orientation: Int, cropRect: Rect, outSize: IntArray): Boolean {
        val w = cropRect.width()
        val h = cropRect.height()
        // Fails on an empty crop, on a crop past the frame's right or bottom edge, or when either
        // buffer is too small for the frame or the crop.
        if (w <= 0 || h <= 0 || cropRect.right > resolution.x || cropRect.bottom > resolution.y
            || src.size < resolution.x * resolution.y || dst.size < w * h) {
            return false
        }
        val turned = orientation == 90 || orientation == 270
        val outW = if (turned) h else w
        val outH = if (turned) w else h
        for (y in 0 until h) {
            // NV21 starts with the Y plane at one byte per pixel, so row y of the crop begins at
            // this offset.
            val row = (cropRect.top + y) * resolution.x + cropRect.left
            for (x in 0 until w) {
                val v = src[row + x]
                // A 4x2 crop at 90 degrees gives a 2x4 result: source (0,0) lands at index
                // 0*2+(2-1-0)=1, the top-right, so the turn is clockwise.
                val index = when (orientation) {
                    90 -> x * outW + (h - 1 - y)
                    180 -> (h - 1 - y) * outW + (w - 1 - x)
                    270 -> (w - 1 - x) * outW + y
                    else -> y * outW + x
                }
                dst[index] = v
            }
        }
        outSize[0] = outW
        outSize[1] = outH
        return true
    }

    fun decode(gray: ByteArray, width: Int, height: Int): List<QBar.QBarResult>? {
        if (!inited) return null
        return decodeSource(PlanarYUVLuminanceSource(gray, width, height, 0, 0, width, height, false))
    }

    fun decode(pixels: IntArray, size: Point): List<QBar.QBarResult>? {
        if (!inited) return null
        return decodeSource(RGBLuminanceSource(size.x, size.y, pixels))
    }

    @Synchronized
    private fun decodeSource(source: LuminanceSource): List<QBar.QBarResult> {
        // Cleared first so that a failed decode leaves nothing for getDetectInfo.
        lastPoints.clear()
        lastRects.clear()
        return try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            val points = result.resultPoints.orEmpty().filterNotNull().map { Point(it.x.toInt(), it.y.toInt()) }
            lastPoints.add(points)
            lastRects.add(boundsOf(points))
            // At most one code per call, typed by the ZXing format's ordinal and name.
            listOf(QBar.QBarResult(result.barcodeFormat.ordinal, result.barcodeFormat.name, result.text, result.rawBytes, "UTF-8"))
        } catch (e: NotFoundException) {
            // No code in the image: this is caught ahead of its superclass ReaderException and is
            // not logged.
            emptyList()
        } catch (e: ReaderException) {
            ScanLibLog.d(tag, "decode failed: ${e.javaClass.simpleName}")
            emptyList()
        } finally {
            // Clears the reader state left by decodeWithState, whether the decode succeeded or
            // failed.
            reader.reset()
        }
    }

    private fun boundsOf(points: List<Point>): Rect {
        // Otherwise this is the smallest rect holding all points: (3,8) and (10,2) give left 3,
        // top 2, right 10, bottom 8.
        if (points.isEmpty()) return Rect()
        return Rect(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
    }

    fun getZoomInfo(): ZoomInfo? = null

    /** Hands out the corner points and bounds of the codes found by the last decode. */
    @Synchronized
    fun getDetectInfo(points: ArrayList<Any>, rects: ArrayList<Any>) {
        // Appends without clearing the caller's lists.
        points.addAll(lastPoints)
        rects.addAll(lastRects)
    }

    fun release() {
        inited = false
        reader.reset()
    }
}
