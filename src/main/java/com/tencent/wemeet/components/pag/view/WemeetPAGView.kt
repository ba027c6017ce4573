/*
 * Plays PAG animations from file paths or asset paths. Loaded PAGFile and PAGImage objects are
 * cached by path. playWithCallback loads and edits a file on the IO dispatcher, then returns to
 * mainScope. There it either hands the result to a callback or passes it to playComposition.
 * playComposition stacks each new animation as a layer in one shared container composition, so
 * earlier animations keep running underneath. playFromParams instead replaces the whole
 * composition. Every play goes through the overridden play(), which can force sync mode based on a
 * flag shared by all instances.
 */
package com.tencent.wemeet.components.pag.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGLayer
import org.libpag.PAGView

open class WemeetPAGView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PAGView(context, attrs, defStyleAttr) {

    /**
     * Both caches are keyed by the raw path string, so an asset path and a file path for the same
     * content are cached separately.
     */
    private var pagFileCache = PAGFileCache(20)
    private var pagImageCache = PAGImageCache(3L * 1024 * 1024)
    private val mainScope = MainImmediateScope()
    /**
     * This is the single container reused by every playComposition call on this view.
     */
    private var cachedComposition: PAGComposition? = null

    companion object {
        /**
         * This flag lives in the companion object, so updateForceSync changes behaviour for every
         * WemeetPAGView at once.
         */
        private var forceSync = true

        fun updateForceSync(value: Boolean) {
            forceSync = value
        }
    }

    /**
     * Only the first call creates the container, and it takes that composition's width and height.
     * Later calls ignore the argument, so the container keeps its first size.
     */
    open fun getOrCreateComposition(composition: PAGComposition): PAGComposition {
        val container = cachedComposition ?: PAGComposition.Make(composition.width(), composition.height())
        cachedComposition = container
        return container
    }

    open fun getImage(path: String) = pagImageCache.getOrCreate(path) {
        if (AssetPathResolver.isAssetPath(path)) {
            PAGImage.FromAssets(
                AppGlobals.application.assets,
                AssetPathResolver.toAssetPath(path)
            )
        } else {
            PAGImage.FromPath(path)
        }
    }

    open fun getPAGFile(path: String): PAGFile? = pagFileCache.getOrCreate(path) {
        if (AssetPathResolver.isAssetPath(path)) {
            PAGFile.Load(
                AppGlobals.application.assets,
                AssetPathResolver.toAssetPath(path)
            )
        } else {
            PAGFile.Load(path)
        }
    }

    interface CompositionCallback {
        fun onCompositionReady(composition: PAGComposition)
    }

    /**
     * Layers are visited from the last index down so that removing one does not shift the indices
     * still to be visited.
     */
    fun playComposition(composition: PAGComposition, delay: Long = 0, maxLayerCount: Int = 100) {
        val container = getOrCreateComposition(composition)
        val now = container.currentTime()
        for (i in (container.numChildren() - 1) downTo 0) {
            val oldLayer = container.getLayerAt(i)
            if (oldLayer != null) {
                // A layer counts as finished when its end time, start plus duration, is not after
                // the container's current time.
                if (oldLayer.startTime() + oldLayer.duration() <= now) {
                    // 已经播完了
                    removeOldLayer(container, oldLayer)
                } else {
                    // Still-running layers get their start moved back by their elapsed time. For
                    // example, 300 elapsed gives a start of -300. After setProgress(0.0) below
                    // resets the container, such a layer resumes 300 into its playback instead of
                    // restarting.
                    val removedDuration = oldLayer.currentTime() - oldLayer.startTime()
                    oldLayer.setStartTime(-removedDuration)
                }
            }
        }
        composition.setStartTime(delay)
        container.addLayer(composition)

        // Index 0 is the earliest-added layer, so the oldest animations are dropped first once the
        // count passes maxLayerCount.
        while (container.numChildren() > maxLayerCount) {
            val removedLayer = container.removeLayerAt(0)
            val name = if (removedLayer is PAGFile) {
                removedLayer.path()
            } else {
                removedLayer.javaClass.simpleName
            }
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "composition add too many layers, remove oldest $name remains ${container.numChildren()}",
                null,
                "WemeetPAGView.kt",
                "play",
                85
            )
        }
        setComposition(container)
        setProgress(0.0)
        if (!isPlaying) {
            play()
        }
    }

    fun playWithCallback(params: Variant.Map, compositionPlayer: CompositionCallback? = null) {
        // Everything below, including the background block, reads p rather than params.
        val p = params.copy()
        mainScope.launch {
            val composition = withContext(Dispatchers.IO) {
                // 选中挑一个合适的path
                var selectedPath = ""
                if (p.has("dark_path")) {
                    selectedPath = p.getString("dark_path")
                }
                // dark_path is used only in dark theme and only when it is present and non-empty.
                // Otherwise path is used.
                selectedPath = if (AppThemeUtil.isDarkTheme() && selectedPath.isNotEmpty()) {
                    p.getString("dark_path")
                } else {
                    p.getString("path")
                }

                // 选中了合适的，创建PAGFile，并应用modifier，注意，这个是在后台线程下进行的
                var pagFile = getPAGFile(selectedPath)?.copyOriginal()
                if (pagFile != null) {
                    if (p.has("image_modifiers")) {
                        p.get("image_modifiers").asList().forEach { m ->
                            val args = m.asMap()
                            pagFile.replaceImage(
                                args.getInt("index"), getImage(args.getString("path"))
                            )
                        }
                    } else {
                        // The onPrepareFile hook runs only when image_modifiers is absent, and it
                        // runs inside the IO block.
                        onPrepareFile(p, pagFile)
                    }

                    if (p.has("text_modifiers")) {
                        p.get("text_modifiers").asList().forEach { m ->
                            val map = m.asMap()
                            val index = map.getInt("index")
                            val text = map.getString("text")
                            val td = pagFile.getTextData(index)
                            // A text modifier whose index has no text data is skipped silently.
                            if (td != null) {
                                td.text = text
                                pagFile.replaceText(index, td)
                            }
                        }
                    }
                }

                // 现在有了pag file，如果需要，做特殊处理，比如 transform
                if (pagFile != null) {
                    // 包一层，做transform
                    if (p.has("transform")) {
                        // The transform file's first layer becomes a wrapper: its children are
                        // replaced by pagFile, and the whole transform file is returned. If the
                        // transform file fails to load, the plain pagFile is returned instead.
                        val composition = getPAGFile(p.getString("transform"))?.copyOriginal()
                        composition?.apply {
                            (getLayerAt(0) as PAGComposition).apply {
                                removeAllLayers()
                                addLayer(pagFile)
                            }
                            return@withContext this
                        }
                    }
                }
                pagFile
            }

            if (composition != null) {
                // Without a callback, the result is stacked onto the shared container by
                // playComposition.
                compositionPlayer?.onCompositionReady(composition) ?: playComposition(composition)
            } else {
                LoggerHolder.log(
                    3,
                    LogTag.DEFAULT.name,
                    "no pag file: $p",
                    null,
                    "WemeetPAGView.kt",
                    "invokeSuspend",
                    149
                )
            }
        }
    }

    fun playFromParams(params: Variant.Map) {
        // repeat_count defaults to 1 and sync defaults to false. This path bypasses the shared
        // container and shows only this composition.
        val repeatCount = if (params.has("repeat_count")) params.getInt("repeat_count") else 1
        val sync = if (params.has("sync")) params.getBoolean("sync") else false
        playWithCallback(params, object : CompositionCallback {
            override fun onCompositionReady(composition: PAGComposition) {
                setComposition(composition)
                this@WemeetPAGView.setRepeatCount(repeatCount)
                setProgress(0.0)
                this@WemeetPAGView.setSync(sync)
                play()
            }
        })
    }

    open fun onPrepareFile(params: Variant.Map, pagFile: PAGFile) {}

    open fun removeOldLayer(container: PAGComposition, oldLayer: PAGLayer) {
        container.removeLayer(oldLayer)
    }

    override fun play() {
        // On API 34 and above, sync is forced on whenever forceSync is true. This overrides a
        // false sync set by playFromParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && forceSync) {
            setSync(true)
        }
        super.play()
    }
}
