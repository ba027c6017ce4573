/*
 * Camera preview frames are cropped to gray data and decoded one at a time on a single worker
 * thread, and the outcome is passed back through the main thread to a listener tied to a session
 * id. addDecodeTask posts a CropGrayTask to the main handler, which submits it to the pool. The
 * task crops the frame with qbarAIDecoder, runs GrayDecodeTask on the same thread, then posts the
 * preview buffer back so the listener can reuse it. Zoom info, paired results or an empty marker
 * are posted as messages tagged with the frame's session. startSession must come before
 * addDecodeTask, and init must have readied the decoder, or no results appear.
 */
package com.tencent.wemeet.scanlib.decoder

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import com.tencent.qbar.QBar.QBarResult
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.ScanUtil
import com.tencent.scanlib.model.DetectCode
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.runBlocking

class ScanDecodeQueue(context: Context) {

    private val appContext: Context = context
    private val qbarAIDecoder = BaseQBarAIDecoder("ScanDecodeQueue")
    private var session: Long = 0
    /**
     * Holds the last crop buffer between frames. It is nulled while a task uses it and restored
     * only after a successful crop, so a failed crop drops it and the next frame allocates a new
     * one.
     */
    var reusableGrayBuffer: ByteArray? = null  // 复用灰度数据缓冲区
    /**
     * Counts frames handed to the decoder in the current session; startSession and a matching
     * stopSession reset it to 0.
     */
    var scanFrameCount: Int = 0

    private var listener: DecodeCallback? = null

    /**
     * One thread with an unbounded queue keeps crops and decodes in submission order. The idle
     * thread may exit after 1000 ms and is created again on the next submit.
     */
    private val decodeThreadPool: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1, 1,
            1000L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>()
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    val mainHandler: Handler by lazy {
        // Unknown what values return false so the Handler falls back to its default message
        // handling.
        Handler(Looper.getMainLooper(), Handler.Callback {
            when (it.what) {
                MSG_CROP_GRAY_TASK -> {
                    decodeThreadPool.submit(it.obj as CropGrayTask)
                }

                MSG_SEND_ZOOM_INFO -> {
                    val data = it.obj as Pair<Long, Bundle>
                    listener?.onZoomInfo(data.first, data.second)
                }

                MSG_SEND_RESULTS -> {
                    val data = it.obj as Pair<Long, List<DecodeResult>>
                    listener?.onResults(data.first, data.second)
                }

                MSG_RECYCLE_DATA -> {
                    val data = it.obj as Pair<Long, ByteArray>
                    // Preview buffers from a stopped or replaced session are logged, not handed
                    // back to the listener.
                    if (data.first == session) {
                        listener?.onImageData(data.first, 24L, data.second)
                    } else {
                        ScanLibLog.d(TAG, "session not match receive session:${data.first}, curSession:${session}")
                    }
                }

                MSG_DECODE_RESULT_EMPTY -> {
                    // empty result, nothing to deliver
                }

                else -> return@Callback false
            }
            return@Callback true
        })
    }

    interface DecodeCallback {
        fun onResults(session: Long, results: List<DecodeResult>)
        fun onZoomInfo(session: Long, data: Bundle)
        fun onImageData(curSession: Long, type: Long, data: ByteArray)
    }

    /**
     * Kept here so init can apply them once the decoder becomes ready.
     */
    private var decodeTypes: IntArray = intArrayOf(2)

    /**
     * Null or empty arrays are ignored and the previous types stay. If the decoder is not yet
     * inited, the types are only stored, and init applies them later.
     */
    fun setDecodeTypes(types: IntArray?) {
        if (types != null && types.isNotEmpty()) {
            decodeTypes = types
            if (qbarAIDecoder.isInited()) {
                qbarAIDecoder.setDecodeTypes(decodeTypes)
            }
        }
    }

    fun addDecodeTask(
        previewData: ByteArray, resolution: Point, orientation: Int, rect: Rect,
    ) {
        // Session 0 means none is active, so the frame is dropped and previewData is never
        // returned through MSG_RECYCLE_DATA.
        if (session != 0L) {
            mainHandler.obtainMessage(
                MSG_CROP_GRAY_TASK, CropGrayTask(session, previewData, resolution, orientation, rect)
            ).sendToTarget()
        } else {
            ScanLibLog.d(TAG, "addDecodeTask failed, because curSession = 0 ")
        }
    }

    private inner class CropGrayTask(
        private val session: Long,//发送时的session
        private val previewData: ByteArray,
        private val resolution: Point,
        private val orientation: Int,
        private val cropRect: Rect,
    ) : Runnable {
        override fun run() {
            // Compares the session captured at enqueue time with the current one. If it was
            // stopped or replaced before the task ran, the whole frame is skipped, including the
            // recycle message.
            if (session == this@ScanDecodeQueue.session) {
                // cropGrayData fills this with the width and height of the cropped gray image,
                // which become GrayData's size.
                var dstBytesToY = IntArray(2)
                // Allows 1.5 bytes per pixel of the crop area, for example a 100x80 rect gives
                // 8000*3 = 24000, shifted right once to 12000 bytes.
                val dstSize = cropRect.width() * cropRect.height() * 3 shr 1
                // A buffer is reused only if it is at least dstSize, and a larger one is passed
                // whole.
                val dstFrame = if (reusableGrayBuffer != null && reusableGrayBuffer!!.size >= dstSize) {
                    reusableGrayBuffer!!
                } else {
                    ByteArray(dstSize)
                }
                reusableGrayBuffer = null  // buffer is used in GrayData, just release it here
                if (!qbarAIDecoder.cropGrayData(
                        previewData, dstFrame, resolution, orientation, cropRect, dstBytesToY
                    )
                ) {
                    ScanLibLog.d(TAG, "cropGrayData failed")
                } else {
                    val grayData = GrayData(dstFrame, Point(dstBytesToY[0], dstBytesToY[1]))
                    // Decoding runs synchronously on the pool thread, so the next queued frame
                    // waits until results are posted.
                    GrayDecodeTask(session, grayData).decodeAndReport()
                    // 重用前景数据缓冲区
                    reusableGrayBuffer = dstFrame
                }
                // 回收预览数据缓冲区
                mainHandler.obtainMessage(
                    MSG_RECYCLE_DATA,
                    Pair(session, previewData)
                )
                    .sendToTarget()
            }
        }
    }

    private inner class GrayDecodeTask(
        private val session: Long,//发送时的session
        private val grayData: GrayData,
    ) {
        fun decodeAndReport() {
            // Stays null when the decoder is not inited, which leads to the empty-result message.
            var results: List<QBarResult>? = null
            val bundle = Bundle()
            val pbPointParam = ArrayList<Any>()
            val pbRectParam = ArrayList<Any>()
            if (qbarAIDecoder.isInited()) {
                scanFrameCount++
                results = qbarAIDecoder.decode(grayData.data, grayData.size.x, grayData.size.y)
                val info = qbarAIDecoder.getZoomInfo()
                qbarAIDecoder.getDetectInfo(pbPointParam, pbRectParam)
                results?.run {
                    forEach {
                        ScanLibLog.i(TAG, "result ${it}")
                    }
                }
                // The zoom message is posted before the results message, and the main handler
                // delivers them in that order.
                if (info != null && info.isZoom) {
                    ScanLibLog.i(TAG, "isZoom ${info.isZoom}, zoomFactor ${info.zoomFactor}")
                    bundle.putFloat("param_zoom_ratio", info.zoomFactor)
                    mainHandler.obtainMessage(MSG_SEND_ZOOM_INFO, Pair(session, bundle))
                        .sendToTarget()
                }
            } else {
                ScanLibLog.d(TAG, "qBarAIDecoder has not inited")
            }
            // pair each QBarResult with its DetectCode
            val decodeResults: MutableList<DecodeResult> = ArrayList()
            // Built from the point and rect lists filled by getDetectInfo. Both lists stay empty
            // when the decoder is not inited.
            val detectCodeResults: List<DetectCode?>? = ScanUtil.toDetectCodes(pbPointParam, pbRectParam)
            if (results != null && results.isNotEmpty() && detectCodeResults != null && detectCodeResults.isNotEmpty()) {
                // Pairs by index and stops at the shorter list, so 3 results and 2 detect codes
                // yield 2 DecodeResults.
                for (index in 0 until min(results.size, detectCodeResults.size)) {
                    val result = results[index]
                    val code = detectCodeResults[index] as DetectCode
                    decodeResults.add(DecodeResult(result, code))
                }
                val data = Pair(session, decodeResults)
                mainHandler.obtainMessage(MSG_SEND_RESULTS, data)
                    .sendToTarget()
            } else {
                // The session is sent as obj, but the handler does nothing with this message.
                mainHandler.obtainMessage(MSG_DECODE_RESULT_EMPTY, session)
                    .sendToTarget()
            }
        }
    }

    /**
     * equals and hashCode compare the byte contents and size rather than array identity.
     */
    class GrayData(val data: ByteArray, val size: Point) : Parcelable {
        /**
         * Reads in the same order writeToParcel writes: the byte array first, then the Point.
         */
        constructor(parcel: Parcel) : this(
            parcel.createByteArray()!!,
            parcel.readParcelable(Point::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByteArray(data)
            parcel.writeParcelable(size, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as GrayData
            if (!data.contentEquals(other.data)) return false
            if (size != other.size) return false
            return true
        }

        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints every byte, so the string grows with the image size.
            return "GrayData(data=${data.contentToString()}, size=$size)"
        }

        companion object CREATOR : Parcelable.Creator<GrayData> {
            override fun createFromParcel(parcel: Parcel): GrayData {
                return GrayData(parcel)
            }

            override fun newArray(size: Int): Array<GrayData?> {
                return arrayOfNulls(size)
            }
        }

    }

    private inner class ReleaseTask : Runnable {
        override fun run() {
            ScanLibLog.i(TAG, "release QBar")
            qbarAIDecoder.release()
        }
    }

    fun init(context: Context) {
        // Blocks the calling thread until the decoder init finishes. Later calls return early once
        // the decoder is inited.
        runBlocking {
            if (qbarAIDecoder.isInited()) {
                return@runBlocking
            }
            val options = ScanUtil.loadModelParam(context)
            qbarAIDecoder.init(0, options)
            if (qbarAIDecoder.isInited()) {
                qbarAIDecoder.setDecodeTypes(decodeTypes)
            }
        }
    }

    /**
     * Does not clear the session or the listener, so frames submitted afterwards still reach the
     * decode thread.
     */
    fun release() {
        // Runs on the decode thread, after the frames already queued there.
        decodeThreadPool.execute(ReleaseTask())
    }

    fun startSession(session: Long, callback: DecodeCallback?) {
        // Starting a new session first stops the current one. Frames still queued under the old id
        // are then skipped by CropGrayTask.
        if (this.session != 0L) {
            stopSession(this.session)
        }
        this.session = session
        //curSession, 报告检测结果需要判断session
        this.listener = callback
        this.scanFrameCount = 0
        ScanLibLog.i(TAG, "startSession curSession =$session")
    }

    /**
     * An id that does not match the current session is ignored. The log shows the frame count
     * before it is reset.
     */
    fun stopSession(session: Long) {
        ScanLibLog.i(TAG, "stopSession curSession =${this.session},scanFrameCount=${this.scanFrameCount}")
        if (this.session == session) {
            this.session = 0L
            this.listener = null
            this.scanFrameCount = 0
        }
    }

    companion object {
        private const val TAG = "ScanDecodeQueue"
        private const val MSG_CROP_GRAY_TASK = 1
        private const val MSG_SEND_ZOOM_INFO = 2
        private const val MSG_SEND_RESULTS = 3
        private const val MSG_RECYCLE_DATA = 4
        private const val MSG_DECODE_RESULT_EMPTY = 5
    }

    data class DecodeResult(
        val qBarResult: QBarResult,
        val code: DetectCode,
    ) {
        /**
         * These two getters return the same objects as the constructor properties.
         */
        val scanResult: QBarResult get() = qBarResult
        val detectCode: DetectCode get() = code
    }
}
