package com.tencent.wemeet.scanlib

import android.content.Context
import android.graphics.Point
import com.tencent.scanlib.model.DetectCode
import java.io.File

/**
 * Helpers of the scan decoders: where the decoder's model files live, and turning the decoder's
 * detect info into [DetectCode]s.
 */
object ScanUtil {

    /** Reader id given to each detected code: 2 is a QR code, as in the decoder's types. */
    private const val READER_QR = 2

    class ModelParam(val modelDir: String)

    fun loadModelParam(context: Context): ModelParam =
        ModelParam(File(context.filesDir, "qbar_model").absolutePath)

    fun loadAiModelParam(context: Context): ModelParam = loadModelParam(context)

    /**
     * One [DetectCode] per entry of [points] (each a list of corner points); entries of another
     * type give null, so the list stays aligned with the decode results.
     */
    fun toDetectCodes(points: List<Any>, rects: List<Any>): List<DetectCode?> =
        points.map { entry ->
            (entry as? List<*>)?.filterIsInstance<Point>()?.let { DetectCode(READER_QR, it, 1f) }
        }
}
