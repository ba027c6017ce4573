package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.tencent.wemeet.sdk.glide.GlideHelper

/**
 * Loads the ui kit's theme images (asset or file paths). UiKitManager.init hands in the app's
 * implementation. The suspend loaders return null (or an empty list) when an image fails.
 */
interface ImageLoader {
    fun clearCache()

    fun loadFileToImageView(context: Context, imageView: ImageView, filePath: String)

    suspend fun batchLoadDrawableFromFile(
        context: Context,
        list: List<String>,
        widthPixels: Int,
        heightPixels: Int
    ): List<Drawable>

    suspend fun loadImage(context: Context, filePath: String, widthPixels: Int, heightPixels: Int): Drawable?

    /** inDensity is the density the nine-patch file was drawn for. */
    suspend fun loadNinePatchDrawable(
        context: Context,
        path: String,
        inDensity: Int = DisplayMetrics.DENSITY_XXHIGH
    ): Drawable?

    fun loadImage(context: Context, imageView: ImageView, filePath: String) =
        loadFileToImageView(context, imageView, filePath)

    fun load(context: Context, imageView: ImageView, filePath: String) =
        loadFileToImageView(context, imageView, filePath)

    /** Tinted icons are drawn in their own colours by the theme; they load like any image. */
    fun loadTintImage(context: Context, imageView: ImageView, filePath: String) =
        loadFileToImageView(context, imageView, filePath)

    /** Int.MIN_VALUE for both sizes loads the image at its own size. */
    suspend fun loadDrawable(
        context: Context,
        filePath: String,
        widthPixels: Int = Int.MIN_VALUE,
        heightPixels: Int = Int.MIN_VALUE
    ): Drawable? = loadImage(context, filePath, widthPixels, heightPixels)

    suspend fun loadDrawables(context: Context, list: List<String>, widthPixels: Int, heightPixels: Int): List<Drawable> =
        batchLoadDrawableFromFile(context, list, widthPixels, heightPixels)

    companion object {
        /** A request manager bound to the view's lifecycle, for loading an image url into an image view. */
        @JvmStatic
        fun with(view: View): RequestManager = GlideHelper.getRequestManager(view)
    }
}
