/*
 * Turns image descriptions (string URIs, file paths, base64 text, bitmap objects and nine-patch
 * maps) into Drawables or ImageView content by handing them to a pluggable ImageLoader held in
 * process-wide state. The Variant-based entry points read an integer "type" and a "data" entry and
 * dispatch either to the URI loaders or to private helpers for base64 and nine-patch. When no
 * loader is set, Drawable calls return null and view calls leave the view untouched. Failures
 * other than coroutine cancellation are logged and become null or a no-op. Cancellation is
 * rethrown so the caller's scope still stops.
 */
package com.tencent.wemeet.nxui.foundation

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import app.ui.toRectF
import com.tencent.wemeet.nxui.graphics.NXBitmap
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object NXImage {
  private var loader: ImageLoader? = null
  private var enabled = false

  interface ImageSource {
    data class Uri(val uri: String) : ImageSource
    data class Buffer(val data: ByteArray) : ImageSource {
      /**
       * Reports only the byte count, for example Buffer(data=Buffer[1024]), so logging a source
       * never prints the array's default identity string.
       */
      override fun toString(): String = "Buffer(data=Buffer[${data.size}])"
    }
  }

  /**
   * @param noClearPrevious A hint parameter to indicate that the loader should not clear the
   * previous drawable while loading new content to display.
   * @see ImageLoader.loadIntoView 查看其他说明
   */
  data class LoadOptions(
    val samplingStrategy: Int,
    val noClearPrevious: Boolean = false
  )

  interface ImageLoader {
    suspend fun loadToDrawable(context: Context, source: ImageSource, options: LoadOptions): Drawable?

    /**
     * 加载图片到 ImageView。
     * **如果需要进行额外的图片编码解码等操作，本函数请使用 [withContext] 挂到其他线程执行，
     * 而不是直接使用 [Dispatchers.Main].dispatch]，否则会阻塞UI线程**
     *
     * @param target 传递进来的View有可能会导致内存泄漏，请不要在挂起函数中进行逻辑操作
     */
    suspend fun loadIntoView(target: ImageView, source: ImageSource, options: LoadOptions)
    suspend fun loadNinePatch(context: Context, path: String, insets: RectF, density: Int): Drawable?
  }

  fun setEnabled(enabled: Boolean) {
    NXImage.enabled = enabled
  }

  fun setLoader(loader: ImageLoader?) {
    NXImage.loader = loader
  }

  suspend fun loadImage(context: Context, uri: String, options: LoadOptions): Drawable? {
    // An empty URI returns null before any loader is consulted.
    if (uri.isEmpty()) return null

    return try {
      // A missing loader yields null rather than an error.
      val loader = loader ?: return null
      loader.loadToDrawable(context, ImageSource.Uri(uri), options)
    } catch (e: Exception) {
      // Cancellation must propagate; swallowing it here would let a cancelled coroutine continue
      // as if the load had failed.
      if (e is CancellationException) throw e
      LoggerHolder.log(3, LogTag.DEFAULT.name, "load $uri error", e, "NXImage.kt", "loadImage", 166)
      null
    }
  }

  private suspend fun loadBase64ImageInto(imageView: ImageView, base64: String, options: LoadOptions) {
    try {
      // Decoding runs on the Default dispatcher so a large string does not block the caller's
      // thread. Malformed base64 throws and is logged below.
      val buffer = withContext(Dispatchers.Default) {
        Base64.decode(base64, Base64.NO_WRAP)
      }
      // Checks for cancellation after returning from the decode, before the buffer reaches the
      // loader and the view.
      coroutineContext.ensureActive()
      loader?.loadIntoView(imageView, ImageSource.Buffer(buffer), options)
      // The tag is set once loadIntoView returns, even when no loader is set.
      imageView.tag = "base64"
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      LoggerHolder.log(
        3, LogTag.DEFAULT.name, "load base64 ${base64.take(16)}... into view $imageView error", e,
        "NXImage.kt", "loadBase64ImageInto", 183
      )
    }
  }

  private suspend fun loadNinePatchImage(context: Context, data: Variant.Map): Drawable? {
    return try {
      // Missing "data" or "nine_patch" maps throw through the non-null assertions and end up in
      // the catch below as a null result; cancellation is rethrown.
      val data = data.getMap("data")!!
      val path = data.getString("path")
      val ninePatch = data.getMap("nine_patch")!!
      // The density is truncated toward zero, so 2.75 becomes 2.
      val insets = ninePatch["insets"].toRectF()
      val density = ninePatch.getDouble("density").toInt()
      val loader = loader ?: return null
      loader.loadNinePatch(context, path, insets, density)
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      LoggerHolder.log(3, LogTag.DEFAULT.name, "load $data error", e, "NXImage.kt", "loadNinePatchImage", 196)
      null
    }
  }

  suspend fun loadImageInto(imageView: ImageView, uri: String, options: LoadOptions) {
    if (uri.isEmpty()) {
      // An empty URI clears the view instead of leaving stale content.
      imageView.setImageDrawable(null)
      return
    }

    try {
      loader?.loadIntoView(imageView, ImageSource.Uri(uri), options)
      // The tag records the URI only after a successful call. A thrown error skips this line, so
      // the tag that loadDrawable cleared stays null.
      imageView.tag = uri
    } catch (e: Exception) {
      if (e is CancellationException) throw e
      LoggerHolder.log(
        3, LogTag.DEFAULT.name, "load $uri into view $imageView error", e,
        "NXImage.kt", "loadImageInto", 152
      )
    }
  }

  suspend fun createDrawable(context: Context, drawable: Variant, options: LoadOptions): Drawable? {
    val data = drawable.asMap()
    val type = data.getInt("type")
    return when (type) {
      0 -> null
      1 -> loadImage(context, data.getString("data"), options)
      // XS 传过来的可能是一个文件路径
      2 -> loadImage(context, android.net.Uri.fromFile(File(data.getString("data"))).toString(), options)
      3 -> loadImage(context, data.getString("data"), options)
      7 -> {
        loadNinePatchImage(context, data)
      }
      else -> throw IllegalArgumentException("unknown type: $type, drawable = $drawable")
    }
  }

  suspend fun loadDrawable(imageView: ImageView, drawable: Variant, options: LoadOptions) {
    val map = drawable.asMap()
    // The tag is cleared first, so an empty, failed or unsupported load leaves no stale tag from
    // earlier content.
    imageView.tag = null
    val type = map.getInt("type")
    when (type) {
      0 -> {
        imageView.setImageDrawable(null)
      }
      // 统一处理，由 loader 实现获取
      1 -> loadImageInto(imageView, map.getString("data"), options)
      // XS 传过来的可能是一个文件路径
      2 -> loadImageInto(imageView, android.net.Uri.fromFile(File(map.getString("data"))).toString(), options)
      3 -> loadImageInto(imageView, map.getString("data"), options)
      // 直接使用 NXBitmap
      4 -> run {
        // A null object still produces a BitmapDrawable, but one with no bitmap.
        val nxBitmap = map.getObject("data") as NXBitmap?
        val drawable = BitmapDrawable(imageView.resources, nxBitmap?.bitmap)
        // Filtering is disabled, so a scaled bitmap keeps hard pixel edges instead of being
        // smoothed.
        drawable.isFilterBitmap = false
        imageView.setImageDrawable(drawable)
        imageView.tag = "bitmap"
      }
      // SVG only logs; the view keeps whatever drawable it had.
      5 -> LoggerHolder.log(1, LogTag.DEFAULT.name, "svg is not supported", null, "NXImage.kt", "loadDrawable", 98)
      // base64 格式
      6 -> {
        loadBase64ImageInto(imageView, map.getString("data"), options)
      }
      7 -> run {
        val context = imageView.context
        // A null nine-patch result is still set, which clears the view.
        val nineDrawable = loadNinePatchImage(context, map)
        imageView.setImageDrawable(nineDrawable)
        imageView.tag = "nine_patch"
      }
      else -> {
        // Unknown types throw to the caller after the tag has already been cleared.
        throw IllegalArgumentException("unknown type: $type, drawable = $drawable")
      }
    }
  }
}
