/*
 * Loads images from plain file paths or asset paths into drawables and image views through Glide,
 * and decodes nine-patch bitmaps with BitmapFactory. The suspend loaders for single and batch
 * images both go through loadSingleImage, which limits each load to one timeout and turns timeouts
 * and errors into null, logging only the errors. Decoded nine-patch bitmaps are kept in a weak
 * map, and clearCache empties that map.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import image.ImageLoader
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UiKitImageLoader : ImageLoader {
    /**
     * Both the Glide loads and the nine-patch decode use this same per-image limit.
     */
    private val timeoutMillis = 1000L
    private suspend fun loadSingleImage(
        context: Context,
        filePath: String,
        widthPixels: Int,
        heightPixels: Int
    ): Drawable? {
        try {
            // Each image gets at most timeoutMillis (1000 ms); on timeout this returns null
            // instead of throwing, and the blocking Glide get() runs interruptibly on the IO
            // dispatcher, so the timeout interrupts it.
            withTimeoutOrNull(timeoutMillis) {
                runInterruptible(Dispatchers.IO) {
                    // Asset paths go to Glide unchanged. Other paths are made absolute, so a
                    // relative path resolves against the process working directory.
                    val path = if (AssetPathResolver.isAssetPath(filePath)) {
                        filePath
                    } else {
                        File(filePath).absolutePath
                    }
                    // RESOURCE stores the decoded, resized result on disk, not the source data.
                    // submit requests that exact size, and get blocks until it is ready.
                    Glide.with(context).asDrawable()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .load(path)
                        .submit(widthPixels, heightPixels)
                        .get()
                }
            }?.let { return it }
        } catch (e: Throwable) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "loadImageFailed,path=$filePath ${Log.getStackTraceString(e)}",
                null, "UiKitImageLoader.kt", "loadSingleImage", 41
            )
        }
        return null
    }

    override fun clearCache() {
        // Only the nine-patch bitmap map is emptied; Glide's own memory and disk caches are left
        // alone.
        bitmapCache.clear()
    }

    override fun loadFileToImageView(context: Context, imageView: ImageView, filePath: String) {
        // The load is skipped unless the context resolves to an activity that is not destroyed. A
        // null isDestroyed also fails the check.
        if (context.asActivity() == null || context.asActivity()?.isDestroyed != false) {
            // 避免出现Activity已经销毁，Glide还在尝试加载图片的问题:
            // Caused by: java.lang.IllegalStateException: You cannot start a load for a destroyed activity
            return
        }
        try {
            // The same asset test as in loadSingleImage decides the input: a raw string for
            // assets, a File otherwise.
            if (AssetPathResolver.isAssetPath(filePath)) {
                Glide.with(context).load(filePath).into(imageView)
            } else {
                Glide.with(context).load(File(filePath)).into(imageView)
            }
        } catch (e: Throwable) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "loadFileToImageView failed,path=$filePath ${Log.getStackTraceString(e)}",
                null, "UiKitImageLoader.kt", "loadFileToImageView", 74
            )
        }
    }

    override suspend fun batchLoadDrawableFromFile(
        context: Context,
        list: List<String>,
        widthPixels: Int,
        heightPixels: Int
    ): List<Drawable> {
        val drawableList = mutableListOf<Drawable>()
        // Images load one after another, so three items can take about 3000 ms in total. The first
        // null drops every drawable loaded so far, so the result is either complete or empty. An
        // empty input list gives an empty list.
        for (item in list) {
            drawableList.add(
                loadSingleImage(context, item, widthPixels, heightPixels) ?: return emptyList()
            )
        }
        return drawableList
    }

    override suspend fun loadImage(
        context: Context,
        filePath: String,
        widthPixels: Int,
        heightPixels: Int,
    ): Drawable? {
        // Returns null on timeout or on any error.
        return loadSingleImage(context, filePath, widthPixels, heightPixels)
    }

    // Decoded nine-patch bitmaps keyed by path, source density and target density
    private val bitmapCache = WeakHashMap<String, Bitmap>()

    override suspend fun loadNinePatchDrawable(
        context: Context,
        path: String,
        inDensity: Int
    ): Drawable? {
        val inTargetDensity: Int = context.resources.displayMetrics.densityDpi
        // For example, path "a.9.png" at inDensity 160 on a 480 dpi screen gives the key
        // "a.9.png#160#480". The same file asked for at another density gets a separate entry.
        val cacheKey = "$path#$inDensity#$inTargetDensity"
        val bitmap = bitmapCache[cacheKey] ?: run {
            val options = BitmapFactory.Options()
            // BitmapFactory scales by inTargetDensity / inDensity, so 160 to 480 triples the width
            // and height.
            options.inDensity = inDensity
            options.inTargetDensity = inTargetDensity
            try {
                withTimeoutOrNull(timeoutMillis) {
                    withContext(Dispatchers.IO) {
                        if (AssetPathResolver.isAssetPath(path)) {
                            val assetPath = AssetPathResolver.toAssetPath(path)
                            context.assets.open(assetPath).use { BitmapFactory.decodeStream(it, null, options) }
                        } else {
                            BitmapFactory.decodeFile(path, options)
                        }
                    }
                }?.also {
                    // Only a successful decode is cached. A decode that returns null, or a
                    // timeout, makes the method return null without logging.
                    bitmapCache[cacheKey] = it
                } ?: return null
            } catch (e: Throwable) {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name,
                    "loadNinePatchFailed,path=$path ${Log.getStackTraceString(e)}",
                    null, "UiKitImageLoader.kt", "loadNinePatchDrawable", 99
                )
                // When decoding throws, the error is logged with its stack trace and nothing is
                // cached.
                return null
            }
        }

        // The nine-patch chunk is read from the decoded bitmap. An empty Rect is passed as the
        // padding.
        return NinePatchDrawable(context.resources, bitmap, bitmap.ninePatchChunk, Rect(), null)
    }
}
