/*
 * Sets up the UI runtime once per process. It starts the native runtime with a callback that picks
 * a JNI call mode from fast-native detection results, registers view mappings and extensions, and
 * shows the overlay window. It then installs a Glide-backed image loader and loads the nxui_app
 * native library. The loader hands ordinary images to Glide request helpers and decodes nine-patch
 * images itself, falling back from a compiled chunk to stretch regions built from padding, then to
 * a plain bitmap.
 */
package com.tencent.wemeet.nxui.app

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import android.widget.ImageView
import appsetup.AppViewSetup
import com.bumptech.glide.Glide
import com.tencent.wemeet.nxui.NXRuntime
import com.tencent.wemeet.nxui.NXViewCreator
import com.tencent.wemeet.nxui.component.NXExtensionViewInterceptor
import com.tencent.wemeet.nxui.foundation.NXImage
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.jni.FastNativeDetector
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ninepatch.NinePatchCompat

object NXApp {
    private var initialized = false

    @JvmStatic
    fun init(application: Application, automationTestingEnabled: Boolean) {
        // A second call throws IllegalStateException, because the flag is set only after every
        // later step has returned.
        check(!initialized)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "automationTestingEnabled = $automationTestingEnabled",
            null, "NXApp.kt", "init", 59
        )
        NXRuntime.run {
            // The automation-testing flag is stored in NXRuntime's isInitialized property before
            // the runtime's init runs.
            this.isInitialized = automationTestingEnabled
            // The block's last expression is its result, a mode number. The detector service is
            // started only when jniMode is 0.
            init(application) {
                if (jniMode == 0) {
                    FastNativeDetector.startDetectorServiceIfNeeded()
                }

                val crtAvailable = FastNativeDetector.isCriticalNativeAvailable()
                val fastNativeAvailable = FastNativeDetector.isFastNativeAvailable()
                // Detection results are reported as "1"/"0" strings together with the try counts,
                // before the mode is chosen.
                Statistics.statSticky("e#nxui_fast_native_detection", mapOf(
                    "critical" to (if (crtAvailable) 1 else 0).toString(),
                    "fast" to (if (fastNativeAvailable) 1 else 0).toString(),
                    "critical_try_count" to FastNativeDetector.getCriticalNativeTryCount().toString(),
                    "fast_try_count" to FastNativeDetector.getFastNativeTryCount().toString(),
                ))

                // Critical native wins over fast native. For example, critical unavailable and
                // fast available yields 2; neither yields 1.
                if (crtAvailable) {
                    3
                } else if (fastNativeAvailable) {
                    2
                } else {
                    1
                }
            }
        }
        // EmptyViewMapping is registered before the factory is handed to NXRuntime, so the runtime
        // receives a factory that already contains it.
        with(NXViewCreator.holder) {
            viewMappingFactory.registerMapping(EmptyViewMapping.INSTANCE)
            NXRuntime.setFactory(viewMappingFactory)
        }
        AppViewSetup.install()
        NXExtensionViewInterceptor.register()
        NXApplicationOverlayWindow.overlay.show()

        NXImage.setLoader(AppImageLoader)
        // NXImage is enabled only in non-release builds.
        NXImage.setEnabled(!BuildFlags.isRelease())

        LibraryLoader.loader.loadLibrary("nxui_app")
        initialized = true
    }

    private object AppImageLoader : NXImage.ImageLoader {

        /**
         * Glide.with(view) ties the request to the view's lifecycle.
         */
        override suspend fun loadIntoView(view: ImageView, source: NXImage.ImageSource, options: NXImage.LoadOptions) {
            val requestManager = Glide.with(view)
            requestManager.loadIntoRequest(source, view, options)
        }

        override suspend fun loadToDrawable(context: Context, source: NXImage.ImageSource, options: NXImage.LoadOptions): Drawable? {
            val requestManager = Glide.with(context)
            return requestManager.loadToDrawableRequest(source, options)
        }

        override suspend fun loadNinePatch(context: Context, filePath: String, padding: RectF, scale: Int): Drawable? {
            val options = BitmapFactory.Options().apply {
                // The file is treated as 160·scale dpi, so BitmapFactory rescales to the screen.
                // For example, scale 2 gives 320 dpi, and a 480 dpi screen enlarges it by 1.5.
                inDensity = 160 * scale
                inTargetDensity = context.resources.displayMetrics.densityDpi
            }
            // Decoding runs on the IO dispatcher. Any thrown exception is logged and becomes null,
            // and a null bitmap ends the method with null.
            val bitmap = runCatching {
                withContext(Dispatchers.IO) {
                    if (AssetPathResolver.isAssetPath(filePath)) {
                        context.assets.open(AssetPathResolver.toAssetPath(filePath)).use {
                            BitmapFactory.decodeStream(it, null, options)
                        }
                    } else {
                        BitmapFactory.decodeFile(filePath, options)
                    }
                }
            }.recover {
                LogTag.DEFAULT.d { "loadNinePatchFailed,path=$filePath ${Log.getStackTraceString(it)}" }
                null
            }.getOrNull() ?: return null

            val ninePatchChunk = bitmap.ninePatchChunk
            // A bitmap carrying a compiled nine-patch chunk uses it directly, with empty padding.
            return if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                NinePatchDrawable(context.resources, bitmap, ninePatchChunk, Rect(), null)
            } else {
                // Padding arrives in dp and is converted to pixels in place, which overwrites the
                // caller's RectF. For example, left 4 at density 2 becomes 8.
                val density = context.resources.displayMetrics.density
                padding.set(
                    padding.left * density,
                    padding.top * density,
                    padding.right * density,
                    padding.bottom * density
                )
                // The stretchable span starts after the left/top padding and is the size minus
                // both paddings. For example, width 100 with 8 px on each side gives start 8 and
                // 84.
                NinePatchCompat(context.resources, bitmap)
                    .addXRegion(padding.left.toInt(), (bitmap.width - padding.left - padding.right).toInt())
                    .addYRegion(padding.top.toInt(), (bitmap.height - padding.top - padding.bottom).toInt())
                    .build()
                    ?: run {
                        LogTag.DEFAULT.d { "loadNinePatchFailed，NinePatch is null" }
                        // When build returns null, a plain bitmap sized to its intrinsic bounds is
                        // returned instead.
                        BitmapDrawable(context.resources, bitmap).apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                        }
                    }
            }
        }
    }
}
