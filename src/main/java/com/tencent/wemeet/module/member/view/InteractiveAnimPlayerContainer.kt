/*
 * Plays emoji-reply PAG animations side by side in one wide composition split into equal
 * horizontal rows: 12 in landscape, 6 in portrait. onAnimInfo turns view-model data into a play
 * request for one row. RowOffsetCallback shifts that animation to its row, starts playback and
 * schedules cleanup on the main-thread handler. removeFinishedLayers and removeOldLayer drop
 * finished layers and report each freed row back to the view model. Changing the row count clears
 * the shared composition, so getOrCreateComposition rebuilds it at the new width and onMeasure
 * resizes the view to match.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import androidx.lifecycle.Lifecycle
import android.content.res.Configuration
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.tencent.wemeet.components.pag.view.WemeetPAGView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGLayer
import org.libpag.PAGView
import viewbinding.InteractiveAnimPlayerContainerBinding
import app.torvirio.getBaseActivity

/**
 * PAG view bound to a view model; it reports the row count, each row it starts and each row it
 * frees.
 */
@WemeetModule(name = "member")
class InteractiveAnimPlayerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WemeetPAGView(context, attrs, defStyleAttr), MVVMStatefulView {

    private lateinit var binding: InteractiveAnimPlayerContainerBinding

    /**
     * Number of rows in the current orientation; onAnimInfo accepts only row indices in 0 until
     * rowCount.
     */
    private var rowCount = 0
    /**
     * Shared composition that holds every playing row; null until getOrCreateComposition builds
     * it, and reset to null whenever the row count changes.
     */
    private var composition: PAGComposition? = null
    /**
     * Scratch array reused by removeOldLayer to read a layer's matrix without allocating on each
     * removal.
     */
    private val matrixValues = FloatArray(9)

    /**
     * Raw file bytes keyed by path, so repeat plays of the same file skip disk reads; concurrent
     * so getPAGFile can fill it from any thread.
     */
    private val fileCache = ConcurrentHashMap<String, ByteArray>()

    /**
     * Holds the row index by reference and applies it once the composition for a play request is
     * ready.
     */
    inner class RowOffsetCallback(private val rowIndex: Ref.IntRef): CompositionCallback {

        override fun onCompositionReady(composition: PAGComposition) {
            val displayWidth = composition.width()
            val matrix = Matrix()
            // Each row is one composition width wide, so row 3 with a 100-unit-wide animation
            // starts at x = 300.
            matrix.postTranslate(rowIndex.element * displayWidth.toFloat(), 0f)
            composition.setMatrix(matrix)
            setInteractiveAnimVisible(true)
            playComposition(composition)
            // PAG durations are in microseconds, so a 2,000,000 µs animation schedules cleanup
            // after 20 + 2000 = 2020 ms; the extra 20 ms lets playback pass the layer's end first.
            handler.sendEmptyMessageDelayed(0, 20 + composition.duration()/1000)
        }
    }

    // message 0: drop the layers whose playback has finished
    private val handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            removeFinishedLayers()
        }
        true
    }

    /**
     * Binding must happen after inflation, when the child views exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InteractiveAnimPlayerContainerBinding.bind(this)
        addListener(object : PAGViewListener {

            override fun onAnimationStart(view: PAGView) {

            }

            override fun onAnimationEnd(view: PAGView) {
                // When the whole view finishes playing, picture-in-picture is disabled again to
                // undo the enable from RowOffsetCallback.
                setInteractiveAnimVisible(false)
            }

            override fun onAnimationCancel(view: PAGView) {

            }

            override fun onAnimationRepeat(view: PAGView) {

            }

            override fun onAnimationUpdate(view: PAGView?) {

            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows the composition's aspect ratio, e.g. 1200 px wide with a 1200×100
        // composition gives exactly 100 px; without a composition the parent's spec is used
        // unchanged.
        composition?.apply {
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) * height() / width(),
                    MeasureSpec.EXACTLY
                )
            )
        } ?: run {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Only resume matters; the cleanup is posted so it runs on the main thread after the
        // resume is handled.
        if (event != Lifecycle.Event.ON_RESUME) return
        logInfo("interactive anim player container resume!", "InteractiveAnimPlayerContainer.kt", "onResume", 216)
        handler.post {
            removeFinishedLayers(true)
        }
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(51416482)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Row count depends on orientation and is sent to the view model as soon as one is
        // attached.
        updateAnimPlayerRows(resources.configuration)
    }

    override fun removeOldLayer(container: PAGComposition, layer: PAGLayer) {
        super.removeOldLayer(container, layer)
        // Index 2 of the matrix values is the horizontal translation set by RowOffsetCallback.
        layer.matrix().getValues(matrixValues)
        // row index derived from the layer's horizontal translation
        val row = (matrixValues[2] / (layer as PAGComposition).width() + 0.5f).toInt()
        getViewModelScope(this).launch {
            getViewModel(this@InteractiveAnimPlayerContainer)
                .handle(431990071, Variant.ofInt(row))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Layers are cleared before the row count changes, so their rows are still derived from
        // the old layout.
        removeFinishedLayers(true)
        updateAnimPlayerRows(newConfig)
    }

    @VMProperty(name = 51382507)
    fun onAnimInfo(params: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "add emoji msg info", null,
            "InteractiveAnimPlayerContainer.kt", "onAnimInfo", 95)
        // Copies only the fields that are present and valid into a new map, under the key names
        // that playWithCallback reads.
        val configs = Variant.newMap()
        if (params.has("InMeetingEmojiReplyEmojiReplyMsgFields_kStringImagePath")) {
            params.get("InMeetingEmojiReplyEmojiReplyMsgFields_kStringImagePath").takeIf { it.isValid() }?.let {
                configs.set("path", it.asString())
            }
        }
        if (params.has("InMeetingEmojiReplyEmojiReplyMsgFields_kStringTransformPath")) {
            params.get("InMeetingEmojiReplyEmojiReplyMsgFields_kStringTransformPath").takeIf { it.isValid() }?.let {
                configs.set("transform", it.asString())
            }
        }
        if (params.has("InMeetingEmojiReplyEmojiReplyMsgFields_kImageModifiers")) {
            params.get("InMeetingEmojiReplyEmojiReplyMsgFields_kImageModifiers").takeIf { it.isValid() }?.let {
                configs.set("image_modifiers", it)
            }
        }
        if (params.has("InMeetingEmojiReplyEmojiReplyMsgFields_kTextModifiers")) {
            params.get("InMeetingEmojiReplyEmojiReplyMsgFields_kTextModifiers").takeIf { it.isValid() }?.let {
                configs.set("text_modifiers", it)
            }
        }
        if (params.has("InMeetingEmojiReplyEmojiReplyMsgFields_kStringAvatarName")) {
            params.get("InMeetingEmojiReplyEmojiReplyMsgFields_kStringAvatarName").takeIf { it.isValid() }?.let {
                configs.set("avatar_name", it)
            }
        }
        val showRowCount = Ref.IntRef()
        showRowCount.element = -1
        if (params.has("InMeetingEmojiReplyEmojiReplyMsgFields_kIntegerShowRowCount")) {
            showRowCount.element = params.get("InMeetingEmojiReplyEmojiReplyMsgFields_kIntegerShowRowCount").asInt()
        }
        // A missing row field leaves -1, so requests without a row are rejected along with
        // out-of-range ones.
        if (showRowCount.element < 0 || showRowCount.element >= rowCount) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "interactive emoji anim player showRowCount ${showRowCount.element} is wrong!", null,
                "InteractiveAnimPlayerContainer.kt", "onAnimInfo", 132)
            return
        }
        // The view model learns of the row only when playback is actually requested with a
        // non-blank path.
        if (configs.has("path") && configs.get("path").asString().isNotBlank()) {
            playWithCallback(configs, RowOffsetCallback(showRowCount))
            getViewModel(this@InteractiveAnimPlayerContainer).handle(
                97962837,
                Variant.ofInt(showRowCount.element)
            )
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "interactive emoji anim player pag file path is not exist or blank ,anim info:$params", null,
                "InteractiveAnimPlayerContainer.kt", "onAnimInfo", 136)
        }
    }

    private fun updateAnimPlayerRows(newConfig: Configuration) {
        rowCount = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 12 else 6
        // Dropping the composition forces getOrCreateComposition to rebuild it at the new width.
        composition = null
        getViewModelScope(this).launch {
            getViewModel(this@InteractiveAnimPlayerContainer)
                .handle(706327719, Variant.ofInt(rowCount))
        }
    }

    private fun setInteractiveAnimVisible(visible: Boolean) {
        // With no parent the view is detached, so picture-in-picture is left alone.
        parent ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "interactive parent visible:$visible ,self visible:$visibility", null,
            "InteractiveAnimPlayerContainer.kt", "setInteractiveAnimVisible", 85)
        ProviderRegistry.Accessor(InMeetingScreen::class.java).get(getBaseActivity()).setPipEnabled(visible)
    }

    override fun getOrCreateComposition(composition: PAGComposition): PAGComposition {
        // Built once per row count at rowCount times the width of the first animation;
        // requestLayout lets onMeasure apply the new aspect ratio.
        return this.composition ?: run {
            val c =
                PAGComposition.Make(composition.width() * rowCount, composition.height())
            this.composition = c
            requestLayout()
            return c
        }
    }

    /**
     * With isEnd true, every layer is removed regardless of time. Iterating from the last index
     * down keeps removals from shifting layers not yet visited.
     */
    private fun removeFinishedLayers(isEnd: Boolean = false) {
        composition?.apply {
            val currentTime = currentTime()
            for (i in numChildren() - 1 downTo 0) {
                val layer = getLayerAt(i)
                if (isEnd || layer.startTime() + layer.duration() <= currentTime) {
                    removeOldLayer(this@apply, layer)
                }
            }
        }
    }

    /**
     * Returns null for a blank path, a missing, unreadable or empty file, or any read or load
     * error.
     */
    override fun getPAGFile(path: String): PAGFile? {
        if (path.isBlank()) {
            return null
        }
        try {
            val file = File(path)
            if (!file.exists() || !file.canRead() || file.length() == 0L) {
                return null
            }
            val content = fileCache[path] ?: run {
                val fileBytes = file.readBytes()
                // If another thread cached this path first, its bytes win and the local copy is
                // discarded.
                fileCache.putIfAbsent(path, fileBytes) ?: fileBytes
            }
            return PAGFile.Load(content)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name,
                "interactive emoji anim player read path failed. please check $path file is exist or file size is 0",
                null, "InteractiveAnimPlayerContainer.kt", "getPAGFile", 169)
            return null
        }
    }

    companion object
}
