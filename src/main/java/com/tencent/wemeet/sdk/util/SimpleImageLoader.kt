/*
 * Loads bitmaps from URLs on a thread pool and shows them circular-cropped in image views, with an
 * optional placeholder. loadImage and loadCircularImage start a placeholder, then loadWithTarget
 * builds a request keyed by the target's uniqueId or the URL and passes it to loadRequest.
 * loadRequest answers from the two in-memory caches when it can. Otherwise it groups callbacks per
 * URL in pendingRequests so one download serves every concurrent caller. fetchImage downloads and
 * decodes on a worker, stores the bitmap, then posts to the main thread, where a notify method
 * removes the URL's callback list and runs each callback and listener.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.widget.ImageView
import com.tencent.qmethod.pandoraex.monitor.NetHttpMonitor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import com.tencent.wemeet.sdk.base.widget.setCircularBitmap
import com.tencent.wemeet.sdk.base.widget.setCircularBitmapWithConfig
import com.tencent.wemeet.sdk.base.widget.setCircularImageResource
import com.tencent.wemeet.sdk.base.widget.setImageResourceAsync
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Job
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 读写内存缓存图片
 *
 * - 线程池加载url图片
 * - 处理头像显示：加载头像、圆角裁剪、设置占位图
 * - 双缓存：LruCache 一级缓存、ConcurrentHashMap 二级缓存
 */
object SimpleImageLoader : ImageLoader {
    // 加载图片
    private fun fetchImage(url: String, req: ImageRequest, cacheType: Int) {
        var input: InputStream? = null
        try {
            // Any exception from opening or reading lands in the catch and fails every callback
            // waiting on this URL.
            val connection = NetHttpMonitor.openConnection(URL(url))
            input = connection.getInputStream()
            val bitmap = BitmapFactory.decodeStream(input)

            // decodeStream returns null rather than throwing when the bytes cannot be decoded, so
            // that case is reported separately.
            if (bitmap == null) {
                mainHandler.post { notifyDecodeFailure(req, url) }
                return
            }

            // Caching here, on the worker and before the main-thread post, stores the bitmap under
            // the first request's key only; joined requests with other keys store their own entry
            // in their wrapper callback.
            cacheBitmap(req, bitmap, cacheType)

            mainHandler.post { notifySuccess(req, bitmap) }
        } catch (e: Exception) {
            mainHandler.post { notifyFailure(req, e) }
        } finally {
            input?.close() // close() 无论是否抛异常均保证执行
        }
    }

    private fun loadWithTarget(url: String, target: ImageTarget, cacheType: Int, style: AvatarStyle?) {
        // Example: a KeyedImageTarget with uniqueId "a" loading url u caches under "a", while a
        // plain target caches under u itself.
        val key = if (target is KeyedImageTarget) target.uniqueId else url
        val req = ImageRequest(key, url)
        val callback = CircularLoadCallback(target, style)
        loadRequest(req, callback, cacheType)
    }

    class CircularLoadCallback(
        private val target: ImageTarget,
        private val style: AvatarStyle?
    ) : LoadCallback() {
        override fun onSuccess(req: ImageRequest, bitmap: Bitmap) {
            // 绑定一致性检查
            if (target is KeyedImageTarget) {
                // The target may have been given another uniqueId since the load began; then the
                // bitmap belongs to an older request and is dropped instead of being set.
                if (req.key != target.uniqueId) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "key not matched: req = $req, target = $target", null,
                        "SimpleImageLoader.kt", "onLoadSuccess", 212
                    )
                    return
                }
            }
            val imageView = target.imageView ?: run {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "null image view: req = $req, target = $target", null,
                    "SimpleImageLoader.kt", "onLoadSuccess", 217
                )
                return
            }
            // The placeholder is held as a coroutine Job; cancelling it here stops a still-running
            // placeholder job before the bitmap is set.
            cancelPlaceholderJob(imageView)

            // With an AvatarStyle the bitmap is drawn with that config; without one the plain
            // circular crop is used, so every success sets a circular image.
            if (style != null) {
                imageView.setCircularBitmapWithConfig(bitmap, style)
            } else {
                imageView.setCircularBitmap(bitmap)
            }
        }
    }

    /**
     * Runs on the caller's thread; a cache hit calls the callback synchronously, while every other
     * outcome is delivered later on the main thread.
     */
    fun loadRequest(req: ImageRequest, callback: LoadCallback, cacheType: Int) {
        val url = req.url

        // noCache skips only the lookup; fetchImage still stores the downloaded bitmap.
        val bitmap = if (req.noCache) {
            null
        } else {
            loadCached(req)
        }

        if (bitmap != null) {
            onLoadSuccess(callback, req, bitmap)
            return
        }

        // pendingRequests is keyed by URL and guarded by its own monitor; an entry exists from the
        // first miss until a notify method removes it on the main thread.
        synchronized(pendingRequests) {
            val existCallbacks = pendingRequests[url]

            if (existCallbacks != null) {
                // A joined request keeps its own key for the callback and the cache.
                existCallbacks.add(object : LoadCallback() {
                    // r is the group's first request, as passed to the notify methods. Example:
                    // keys "a" then "b" for one URL share a download cached under "a"; this
                    // wrapper adds the "b" entry and reports with the "b" request, so a keyed
                    // target's check still matches.
                    override fun onSuccess(r: ImageRequest, bitmap: Bitmap) {
                        if (req.key != r.key) {
                            cacheBitmap(req, bitmap, cacheType)
                        }
                        callback.onSuccess(req, bitmap)
                    }

                    override fun onFailure(r: ImageRequest, e: Exception) {
                        callback.onFailure(req, e)
                    }
                })
                return
            } else {
                // The first caller for a URL owns the download; its callback is called directly
                // with its own request.
                pendingRequests[url] = ArrayList<LoadCallback>().apply { add(callback) }
            }
        }

        try {
            // The pool keeps four core threads over an unbounded queue, so extra tasks wait in the
            // queue rather than adding threads.
            executor.execute {
                fetchImage(url, req, cacheType)
            }
        } catch (e: Exception) {
            // Without this, the URL's entry would stay in pendingRequests and later callers would
            // only join it, so the whole group is failed and removed on the main thread.
            mainHandler.post { notifyExecutorRejected(req, e) }
        }
    }

    // 主线程 handler
    private val mainHandler = Handler(Looper.getMainLooper())

    // 并发请求去重后的回调合并
    private val pendingRequests = HashMap<String, ArrayList<LoadCallback>>()

    // 线程池
    private val executor = ThreadPoolExecutor(
        4,
        16,
        1, TimeUnit.MINUTES,
        LinkedBlockingQueue()
    )

    // 一级缓存
    private val memoryCache = LruCache<String, Bitmap>(64)

    // 二级缓存
    private val secondaryCache = ConcurrentHashMap<String, Bitmap>()

    // 监听图片下载
    private val listeners = CopyOnWriteArrayList<LoadCallback>()

    private fun cacheBitmap(req: ImageRequest, bitmap: Bitmap, cacheType: Int) {
        // Any cacheType other than the two constants stores nothing; the shown callers always pass
        // LOAD_CACHE.
        when (cacheType) {
            LOAD_CACHE -> {
                // The LruCache counts each entry as one by default, so it holds at most 64 bitmaps
                // and evicts the least recently used.
                memoryCache.put(req.key, bitmap)
            }
            BACKUP_CACHE -> {
                // Nothing here removes entries from this map; it has no size limit.
                secondaryCache.put(req.key, bitmap)
            }
        }
    }

    fun loadCached(req: ImageRequest): Bitmap? {
        return getCachedBitmap(req.key)
    }

    fun getCachedBitmap(key: String): Bitmap? {
        // The LRU cache is checked first; the secondary map is read only on a miss there.
        val bitmap = memoryCache.get(key) ?: secondaryCache[key]

        return bitmap
    }

    // 图片解码失败的回调
    private fun notifyDecodeFailure(req: ImageRequest, url: String) {
        synchronized(pendingRequests) {
            // Each notify method removes the whole group under the lock before running it, so a
            // request arriving afterwards starts a new download instead of joining a finished one.
            val callbacks = pendingRequests.remove(req.url)!!

            callbacks.forEach {
                onLoadFailed(it, req, IllegalArgumentException("cannot decode $url"))
            }
        }
    }

    // 下载图片失败的回调
    private fun notifyFailure(req: ImageRequest, e: Exception) {
        synchronized(pendingRequests) {
            val callbacks = pendingRequests.remove(req.url)!!
            callbacks.forEach { onLoadFailed(it, req, e) }
        }
    }

    // 下载完成的回调
    private fun notifySuccess(req: ImageRequest, bitmap: Bitmap) {
        synchronized(pendingRequests) {
            val callbacks = pendingRequests.remove(req.url)!!
            callbacks.forEach { onLoadSuccess(it, req, bitmap) }
        }
    }

    private val defaultCallback = LoadCallback()

    // 线程池拒绝执行，进行的回调
    private fun notifyExecutorRejected(req: ImageRequest, e: Exception) {
        synchronized(pendingRequests) {
            val callbacks = pendingRequests.remove(req.url)!!

            callbacks.forEach { group ->
                onLoadFailed(group, req, e)
            }
        }
    }

    // 下载图片失败的回调
    private fun onLoadFailed(
        callback: LoadCallback,
        req: ImageRequest,
        e: Exception
    ) {
        LoggerHolder.log(
            3, LogTag.DEFAULT.name, "onLoadFailed: req = $req, e = ${e.message}", e,
            "SimpleImageLoader.kt", "onLoadFailed", 186
        )

        // The request's own callback runs before every registered listener, and all get the same
        // request and exception.
        callback.onFailure(req, e)
        listeners.forEach { it.onFailure(req, e) }
    }

    // 下载完成的回调
    private fun onLoadSuccess(
        callback: LoadCallback,
        req: ImageRequest,
        bitmap: Bitmap
    ) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onLoadSuccess: req = $req, bitmap = $bitmap， callback = $callback", null,
            "SimpleImageLoader.kt", "onLoadSuccess", 194
        )

        // Same order as on failure: the callback first, then each listener.
        callback.onSuccess(req, bitmap)
        listeners.forEach { it.onSuccess(req, bitmap) }
    }

    /**
     * The Job returned by either helper is kept in a view tag so a later load or a successful
     * bitmap can cancel it.
     */
    private fun applyPlaceholder(view: ImageView, placeholderResId: Int, circular: Boolean, hasBorder: Boolean) {
        val job = if (circular) {
            view.setCircularImageResource(placeholderResId, hasBorder)
        } else {
            view.setImageResourceAsync(placeholderResId)
        }
        view.setTag(PLACEHOLDER_JOB_TAG_KEY, job)
    }

    // 取消占位Job协程
    private fun cancelPlaceholderJob(view: ImageView) {
        val value = view.getTag(PLACEHOLDER_JOB_TAG_KEY)
        // A missing tag or one that is not a Job means there is nothing to cancel.
        if (value == null || value !is Job) {
            return
        }

        // A finished or already-cancelled job is left in the tag; only a live job is cancelled and
        // cleared.
        if (value.isCancelled || value.isCompleted) {
            return
        }
        value.cancel()
        view.setTag(PLACEHOLDER_JOB_TAG_KEY, null)
    }

    /**
     * Both methods do nothing by default, so subclasses override only the outcome they need.
     */
    open class LoadCallback {
        open fun onSuccess(req: ImageRequest, bitmap: Bitmap) {}

        open fun onFailure(req: ImageRequest, e: Exception) {}
    }

    override fun loadImage(context: Context, url: String, imageTarget: ImageTarget, circleCrop: Boolean, loadRoundCorner: Boolean, hasBorder: Boolean) {
        // Without an image view nothing is loaded, not even the placeholder.
        imageTarget.imageView?.let {
            cancelPlaceholderJob(it)

            // 加载占位图
            if (imageTarget.placeHolder != 0) {
                // circleCrop only decides the placeholder's shape; the loaded bitmap goes through
                // CircularLoadCallback and is always circular.
                applyPlaceholder(it, imageTarget.placeHolder, circleCrop, hasBorder)
            }

            loadWithTarget(
                url,
                imageTarget,
                LOAD_CACHE,
                null
            )
        }
    }

    override fun loadCircularImage(
        context: Context,
        url: String,
        imageTarget: ImageTarget,
        circleCrop: Boolean,
        loadRoundCorner: Boolean,
        circularImageConfig: AvatarStyle
    ) {
        imageTarget.imageView?.let {
            cancelPlaceholderJob(it)

            if (imageTarget.placeHolder != 0) {
                // The placeholder's border comes from the style, which is also passed on to draw
                // the loaded bitmap.
                applyPlaceholder(it, imageTarget.placeHolder, circleCrop, circularImageConfig.hasBorder)
            }

            loadWithTarget(url, imageTarget, LOAD_CACHE, circularImageConfig)
        }
    }

    // imageview图片tag
    private val PLACEHOLDER_JOB_TAG_KEY = R.id.tag_simple_img_loader_placeholder_job

    // 一级缓存
    private const val LOAD_CACHE = 0

    // 二级缓存
    private const val BACKUP_CACHE = 1

    // 仅以 key 判等
    open class ImageRequest(
        val key: String,
        val url: String,
        private val extra: Any? = null,
        val noCache: Boolean = false
    ) {
        /**
         * Equality uses the key and the exact runtime class only, so ImageRequest("k", "u1")
         * equals ImageRequest("k", "u2"), while a subclass instance never equals a plain one.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ImageRequest
            if (key != other.key) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashing the key alone keeps hashCode consistent with equals.
            return key.hashCode()
        }

        override fun toString(): String {
            return "ImageRequest(key='$key', url='$url')"
        }
    }
}
