/*
 * Decodes images from content or file URIs, or from file paths, into bitmaps, shrinks large ones,
 * and runs one shared QBar AI decoder over their pixels, handing results to callbacks keyed by
 * session id. decodeUri blocks its caller while the work runs on the IO dispatcher. addDecodeTask
 * queues one task per distinct path on a single-thread executor, so sessions asking for the same
 * path share one decode. Three maps guarded by lock record which sessions wait on which path and
 * with which callback. The decoder is initialized on demand before work and released by a file
 * task once no path is pending.
 */
package com.tencent.wemeet.scanlib.decoder

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import com.tencent.qbar.QBar
import com.tencent.wemeet.scanlib.ScanLibLog
import com.tencent.wemeet.scanlib.ScanUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.InputStream
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FileDecodeQueue {


    /**
     * Model types applied to the decoder only right after an initialization that succeeded.
     */
    private var modelTypes = intArrayOf(2);
    /**
     * Entries are added on submission and removed when that path's task delivers.
     */
    private val sessionToPath = HashMap<Long, String>();
    /**
     * Holds only sessions that passed a non-null callback; others are tracked but never notified.
     */
    private val sessionCallbacks =
        HashMap<Long, ((session: Long, results: List<QBar.QBarResult>?) -> Unit)>()

    /**
     * The key count is the number of distinct pending paths, which addDecodeTask caps below 5; a
     * key lives from first submission until its DecodeFileTask delivers.
     */
    private val pathToSessions = HashMap<String, MutableList<Long>>();

    /**
     * Guards the three maps and the decoder initialize and release steps in addDecodeTask and
     * DecodeFileTask.
     */
    private val lock = Object();

    private val decoder = BaseQBarAIDecoder("FileDecodeQueue");

    /**
     * One worker thread, so file tasks run one at a time in submission order and never call
     * decoder.decode in parallel with each other.
     */
    val executor = Executors.newSingleThreadExecutor();

    /**
     * A failed bitmap decode is logged and yields null; the callback runs, and the decoder is
     * released, only when decode returns non-null results, so a missing bitmap or null results
     * means no callback at all.
     */
    private fun decodeAndScan(context: Context,session: Long,uri:Uri,onDecoded: ((session: Long, r: List<QBar.QBarResult>?) -> Unit)?){
        val bitmap : Bitmap? = try{
            val options = computeDecodeOptions(context,uri)
            decodeBitmapFromUri(context, uri, options)
        }catch (t:Throwable){
            LoggerHolder.log(3, LogTag.DEFAULT.name, "decode uri to bitmap error  ${t.message} ", null, "FileDecodeQueue.kt", "decode", 66);
            null
        }

        if(bitmap!=null){
            // One int per pixel, row-major with a stride of the width; a 1000x800 bitmap needs
            // 800000 ints.
            val pixels = IntArray(bitmap.width * bitmap.height)
            //从 Bitmap 中取 pixel 数据
            bitmap.getPixels(
                pixels,
                0,
                bitmap.width,
                0,
                0,
                bitmap.width,
                bitmap.height
            )
            //建议在运行在子线程中
            val results = decoder.decode(
                pixels,
                Point(bitmap.width, bitmap.height)
            )
            if(results!=null){
                onDecoded?.invoke(session,results);
                decoder.release();
            }
        }
    }


    /**
     * Two-pass decode: a bounds-only read, then a power-of-two sample size when the estimate at 3
     * bytes per pixel exceeds 10485760. For 4000x3000 the estimate is 36000000; s goes 1, 2, 4 and
     * stops at 4, when both 1000 and 750 are at most 1080.
     */
    private fun computeDecodeOptions(context: Context, uri: Uri): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        readImageBounds(context, uri, options)

        val bitmapSizeBytes = options.outWidth * options.outHeight * 3
        if(bitmapSizeBytes > 10*1024*1024){
            var s = 1
            while (options.outHeight / s > 1080 || options.outWidth / s > 1080 ) {
                s *= 2;
            }
            options.inSampleSize = s;
        }
        // Cleared so the same options object now decodes real pixels at the chosen sample size.
        options.inJustDecodeBounds = false
        return options
    }

    /**
     * Handles only content and file schemes; any other scheme leaves options untouched, and open
     * or decode errors are logged and swallowed.
     */
    private fun readImageBounds(context: Context, uri: Uri, options: BitmapFactory.Options) {
        val scheme: String? = uri.getScheme()
        var inputStream: InputStream? = null
        if (ContentResolver.SCHEME_CONTENT == scheme || ContentResolver.SCHEME_FILE == scheme) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri)
                BitmapFactory.decodeStream(inputStream, null, options)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "resolve uri failed ," + e.message, null, "FileDecodeQueue.kt", "resolveUri", 113);
            } finally {
                inputStream?.close()
            }
        }
    }

    /**
     * Returns null for other schemes or on failure; the finally block closes the stream after
     * decodeStream has returned.
     */
    private fun decodeBitmapFromUri(
        context: Context,
        uri: Uri,
        options: BitmapFactory.Options
    ): Bitmap? {
        val scheme: String? = uri.getScheme()
        var inputStream: InputStream? = null
        if (ContentResolver.SCHEME_CONTENT == scheme || ContentResolver.SCHEME_FILE == scheme) {
            try {
                inputStream = context.getContentResolver().openInputStream(uri)
                return BitmapFactory.decodeStream(inputStream, null, options)
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "resolve uri failed ," + e.message, null, "FileDecodeQueue.kt", "resolveUriForBitmap", 130);
            } finally {
                inputStream?.close()
            }
        }
        return null
    }


    /**
     * runBlocking holds the calling thread until decodeAndScan finishes on the IO dispatcher; this
     * initialization check runs outside lock.
     */
    fun decodeUri(
        context: Context,
        session: Long,
        uri: Uri,
        onDecoded: ((session: Long, results: List<QBar.QBarResult>?) -> Unit)?
    ){
        runBlocking {
            if(!decoder.isInitialized()){
                val params = ScanUtil.loadAiModelParam(context);
                decoder.initialize(1,params);
                if(decoder.isInitialized()) {
                    decoder.setModelTypes(modelTypes);
                }
            }

            withContext(Dispatchers.IO){
                decodeAndScan(context,session,uri,onDecoded);
            }
        }


    }


    /**
     * Under lock, a repeated path only appends the session to that path's list, and a repeated
     * session id overwrites its path and callback. The cap of 5 counts paths, not sessions.
     */
    fun addDecodeTask(context: Context,session: Long,filePath:String,onDecoded: ((session:Long,results:List<QBar.QBarResult>?)->Unit)?){
        runBlocking {
            synchronized(lock) {
                if(!decoder.isInitialized()){
                    val params = ScanUtil.loadAiModelParam(context);
                    decoder.initialize(1,params);
                    if(decoder.isInitialized()) {
                        decoder.setModelTypes(modelTypes);
                    }
                }

                if(pathToSessions.size<5) {
                    ScanLibLog.info("FileDecodeQueue", String.format("submit decode task %d %s", session, filePath));
                    sessionToPath.put(session, filePath);
                    if (onDecoded != null) {
                        sessionCallbacks.put(session, onDecoded);
                    }
                    if (!pathToSessions.containsKey(filePath)) {
                        pathToSessions.put(filePath, ArrayList<Long>())
                        // The task is submitted while lock is held, so it cannot deliver before
                        // the session is added to the list just below.
                        executor.execute(DecodeFileTask(filePath));
                    }
                    pathToSessions.get(filePath)?.add(session);
                }else{
                    ScanLibLog.warn("FileDecodeQueue", "too many files are waiting!");
                    // A rejected session gets null at once, on the caller's thread and still under
                    // lock, and is not recorded.
                    onDecoded?.invoke(session,null);

                }
            }
        }
    }

    /**
     * Same sampling rule as computeDecodeOptions, but a fresh Options object is used for the pixel
     * decode.
     */
    private class DecodeFileTask(private val filePath: String): Runnable{

        override fun run() {
            val bitmap : Bitmap? = try{
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set this returns no bitmap and only fills outWidth and
                // outHeight.
                BitmapFactory.decodeFile(filePath, options);
                val decodeOptions = BitmapFactory.Options()
                val bitmapSizeBytes = options.outWidth * options.outHeight * 3
                if(bitmapSizeBytes > 10*1024*1024){
                    ScanLibLog.info("FileDecodeQueue", "bitmap too large ${options.outWidth} x ${options.outHeight}");
                    var s = 1
                    while (options.outHeight / s > 1080 || options.outWidth / s > 1080 ) {
                        s *= 2;
                    }
                    decodeOptions.inSampleSize = s;
                }
                BitmapFactory.decodeFile(filePath, decodeOptions);
            }catch (t:Throwable){
                ScanLibLog.error("FileDecodeQueue","decode file to bitmap error! ",t);
                null
            }

            var results: List<QBar.QBarResult>? = null
            if(bitmap!=null){
                ScanLibLog.debug("FileDecodeQueue", "bitmap width=${bitmap.width},height=${bitmap.height}");
                val pixels = IntArray(bitmap.width * bitmap.height)
                //从 Bitmap 中取 pixel 数据
                bitmap.getPixels(
                    pixels,
                    0,
                    bitmap.width,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height
                )
                //建议在运行在子线程中
                results = decoder.decode(
                    pixels,
                    Point(bitmap.width, bitmap.height)
                )
                // results may be null here, and the formatted count then reads null.
                ScanLibLog.info("FileDecodeQueue", String.format("get %d decode results",results?.size));
                if(results!=null&&results.isNotEmpty()) {
                    results.forEach {
                        ScanLibLog.info("FileDecodeQueue","result ${it.typeName} ,data=${it.data}");
                    }
                }
            }
            // With no bitmap or null results, every waiting session gets null.
            synchronized(lock) {
                // Callbacks run on the executor thread while lock is held; each one is removed
                // after its first call, so a session listed twice is notified once.
                if(pathToSessions.containsKey(filePath)) {
                    pathToSessions.get(filePath)?.forEach {
                        if(sessionCallbacks.containsKey(it)){
                            sessionCallbacks.get(it)?.invoke(it,results);
                            sessionCallbacks.remove(it)
                        }
                        sessionToPath.remove(it);
                    }
                    pathToSessions.remove(filePath)
                }

                // Release happens only when no other path is still waiting; a later addDecodeTask
                // checks isInitialized before decoding again.
                if(pathToSessions.isEmpty()){
                    ScanLibLog.info("FileDecodeQueue", "release QBar");
                    decoder.release();
                }
            }
        }
    }
}
