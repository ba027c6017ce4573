/*
 * Fetches bitmaps from URLs on a thread pool with optional in-memory caching. load reads a cache
 * only when the request disables skipCache, and otherwise queues downloadBitmap. downloadBitmap
 * opens the connection through NetHttpMonitor, decodes the stream, stores the bitmap in the cache
 * chosen by cacheMode, and posts success or decode failure to the main thread. Cache hits and
 * rejected tasks are reported on the caller's thread, and network exceptions on the worker thread,
 * so listeners can run on either.
 */
package com.tencent.wemeet.sdk.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.tencent.qmethod.pandoraex.monitor.NetHttpMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object ThumbLoader {

    /**
     * With an unbounded LinkedBlockingQueue, tasks wait behind the four core threads rather than
     * starting extra threads up to sixteen.
     */
    private val executor = ThreadPoolExecutor(
        4,
        16,
        1,
        TimeUnit.MINUTES,
        LinkedBlockingQueue<Runnable>()
    )

    /**
     * LruCache counts entries here, since sizeOf is not overridden, so it holds at most 32 bitmaps
     * and evicts the least recently used.
     */
    private val memoryCache = LruCache<String, Bitmap>(32)
    /**
     * This map has no size limit or eviction in the shown code, so its entries stay until the
     * process ends.
     */
    private val concurrentCache = ConcurrentHashMap<String, Bitmap>()

    /**
     * Success and decode-failure callbacks are posted through this handler so that they arrive on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val defaultCallback = ThumbLoadListener()

    /**
     * Equality and hashCode use only key, so two requests with the same key but different URLs
     * compare equal. skipCache defaults to true, so caches are read only when a caller opts in.
     * The secondary constructor uses the URL as the key.
     */
    internal open class ThumbRequest(
        val key: String,
        val url: String,
        private val tag: Any? = null,
        val skipCache: Boolean = true //为true时不读取缓存
    ) {
        constructor(url: String, tag: Any? = null) : this(
            url,
            url,
            tag,
            skipCache = true
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ThumbRequest

            if (key != other.key) return false

            return true
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        override fun toString(): String {
            return "ThumbRequest(key='$key', url='$url')"
        }
    }

    internal open class ThumbLoadListener {
        open fun onLoadFailed(req: ThumbRequest, e: Exception) {}
        open fun onLoadSucceeded(req: ThumbRequest, bitmap: Bitmap) {}
    }

    fun load(
        req: ThumbRequest,
        callback: ThumbLoadListener = defaultCallback,
        cacheMode: Int = 0 //0-MemoryCache 1-ConcurrentCache
    ) {
        val url = req.url

        // Only the cache read depends on skipCache; a successful download is still cached by
        // cacheBitmap.
        val bitmap: Bitmap? = when (req.skipCache) {
            true -> null
            false -> getCachedBitmap(req)
        }

        if (bitmap != null) {
            notifyLoaded(callback, req, bitmap)
        } else {
            try {
                // execute can throw if the pool rejects the task, and that failure is reported
                // synchronously to the callback.
                executor.execute { downloadBitmap(url, req, cacheMode, callback) }
            } catch (e: Exception) {
                callback.onLoadFailed(req, e)
            }
        }
    }

    private fun downloadBitmap(
        url: String,
        req: ThumbRequest,
        cacheMode: Int,
        callback: ThumbLoadListener
    ) {
        var inputStream: InputStream? = null
        try {
            val openConnection = NetHttpMonitor.openConnection(URL(url))

            inputStream = openConnection.inputStream
            // decodeStream returns null when the bytes are not a decodable image, which becomes an
            // IllegalArgumentException failure.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            if (bitmap == null) {
                mainHandler.post { notifyDecodeFailed(callback, req, url) }
            } else {
                cacheBitmap(req, bitmap, cacheMode)
                mainHandler.post { notifyBitmapLoaded(callback, req, bitmap) }
            }
        } catch (e: Exception) {
            // Malformed URLs, connection errors and read errors are reported directly from the
            // worker thread, not through mainHandler.
            notifyLoadFailed(callback, req, e)
        } finally {
            // The stream is closed whether decoding succeeded or threw.
            inputStream?.close()
        }
    }

    private fun notifyDecodeFailed(callback: ThumbLoadListener, req: ThumbRequest, url: String) {
        notifyLoadFailed(callback, req, IllegalArgumentException("cannot decode $url"))
    }

    private fun notifyBitmapLoaded(
        callback: ThumbLoadListener,
        req: ThumbRequest,
        bitmap: Bitmap
    ) {
        notifyLoaded(callback, req, bitmap)
    }

    private fun getCachedBitmap(req: ThumbRequest): Bitmap? {
        val key = req.key
        return getCachedBitmapByKey(key)
    }

    private fun getCachedBitmapByKey(key: String): Bitmap? {
        // The LRU cache is checked first, and the concurrent map is consulted only on a miss.
        return when (val bitmap = memoryCache[key]) {
            null -> concurrentCache[key]
            else -> bitmap
        }
    }

    private fun notifyLoadFailed(callback: ThumbLoadListener, req: ThumbRequest, e: Exception) {
        LoggerHolder.log(
            3,
            LogTag.DEFAULT.name,
            "onLoadFailed: req = $req, e = ${e.message}",
            e,
            "RemoteThumbLoader.kt",
            "onLoadFailed",
            138
        )
        callback.onLoadFailed(req, e)
    }

    private fun notifyLoaded(
        callback: ThumbLoadListener,
        req: ThumbRequest,
        bitmap: Bitmap
    ) {
        callback.onLoadSucceeded(req, bitmap)
    }

    private fun cacheBitmap(req: ThumbRequest, bitmap: Bitmap, cacheMode: Int) {
        // A cacheMode other than 0 or 1 stores nothing, so later cached reads miss.
        when (cacheMode) {
            0 -> memoryCache.put(req.key, bitmap)
            1 -> concurrentCache[req.key] = bitmap
        }
    }
}
